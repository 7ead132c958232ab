/*
 * Activity screen that gathers a vehicle's plate, documents, dimensions, weights, dates and
 * photos, checks them against server-supplied required-field flags, and posts them in one request.
 * onCreate attaches input watchers and starts three dictionary requests, which fill parallel
 * name/code lists and build option pickers. It also builds one shared date picker, then requests
 * the required-field settings. That response shows the required markers and then either loads the
 * existing vehicle, when a "CODE" extra was passed, or prefills the road permit from account info.
 * Photo rows open AddBusActivity with a launch code from 0 to 9, and onActivityResult routes the
 * returned image and any recognized text back by that code.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.AddBusActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusStyleBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CarEdit;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverFieldFromBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OcrBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加车辆
 */
public class BusAddActivity extends BaseActivity {
    /**
     * Required marker for the brand input. GetFieldFrom shows it only when the brand flag equals
     * 1, the same flag that makes submit reject an empty brand.
     */
    @BindView(R.id.car_brand_logo)
    TextView carBrandLogo;
    /**
     * Parallel lists for the classification picker. Entry i of data is the name shown and entry i
     * of datacode is the code sent. initData fills both together, and the picker reads both with
     * the same index.
     */
    List<String> data = new ArrayList<>();
    List<String> datacode = new ArrayList<>();
    List<String> datasscode = new ArrayList<>();
    List<String> datass = new ArrayList<>();
    @BindView(R.id.bus_style)
    LinearLayout busStyle;
    @BindView(R.id.bus_weight)
    LinearLayout busWeight;
    @BindView(R.id.bus_zaizhong)
    LinearLayout busZaizhong;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.yunshu)
    EditText yunshu;
    @BindView(R.id.yunshuyunshujingying)
    EditText yunshuyunshujingying;
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;
    @BindView(R.id.ll_xingshi)
    LinearLayout llXingshi;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_daolu)
    LinearLayout llDaolu;
    @BindView(R.id.ll_jiashi)
    LinearLayout llJiashi;
    @BindView(R.id.jiashi_style)
    EditText jiashiStyle;
    @BindView(R.id.ll_chepai_color)
    LinearLayout llChepaiColor;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
    @BindView(R.id.tv_daolu)
    TextView tv_daolu;
    @BindView(R.id.tv_dao)
    TextView tv_dao;
    @BindView(R.id.jiashi_time)
    TextView jiashi_time;
    @BindView(R.id.chepai)
    EditText chepai;
    @BindView(R.id.check_guache)
    CheckBox checkGuache;
    @BindView(R.id.tv_guache)
    TextView tv_guache;
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;
    @BindView(R.id.guache_photo)
    LinearLayout guachePhoto;
    @BindView(R.id.yingyun_photo)
    LinearLayout yingyunPhoto;
    @BindView(R.id.chetou_photo)
    LinearLayout chetouPhoto;
    @BindView(R.id.tv_chetou)
    TextView tv_chetou;
    @BindView(R.id.tv_guakao)
    TextView tvGuakao;
    @BindView(R.id.daolu_time)
    TextView daolu_time;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_yingyun)
    TextView tv_yingyun;
    @BindView(R.id.tv_new_gua)
    TextView tvNewGua;
    @BindView(R.id.ll_guakao)
    LinearLayout llGuakao;
    @BindView(R.id.lay_new_gua)
    LinearLayout layNewGua;
    /**
     * One date picker serves four dates. pickerTarget decides which field a selection writes to,
     * so each date row sets it just before calling show().
     */
    private TimePickerView mPvTime;
    private String share_text = "";
    private String share_wight = "";
    private String share_zaiwight = "";
    /**
     * Vehicle code from the "CODE" extra. When it is non-empty the screen runs in edit mode: the
     * title changes, getCar loads the vehicle, and submit adds a "code" entry to the request map.
     */
    String buscode;
    /**
     * Classification code that is sent. It is filled by the picker, by getCar or by road transport
     * certificate recognition, and is required only when the classification flag equals 1.
     */
    String classification_code;
    /**
     * Image values returned by AddBusActivity, keyed by launch code: zheng_img is code 1 (road
     * transport certificate), fan_img code 2 (vehicle photo), siji_img code 3 (trailer license
     * front page) and jiashi_img code 0 (vehicle license front page). Also congye_img is code 4,
     * newgua_img code 5, guakaoxieyi_img code 6 and daolu_img code 7. Each value is passed back as
     * the "img" extra when its row is opened again.
     */
    String zheng_img;
    String fan_img;
    String siji_img;
    String jiashi_img;
    String congye_img;
    String newgua_img;
    String guakaoxieyi_img;
    String daolu_img;
    /**
     * Vehicle license and road transport due dates as yyyy-MM-dd text. They start as empty strings
     * rather than null, and only the date picker or getCar sets them.
     */
    String xing_time = "";
    String dao_time = "";
    //判断有无挂车
    String guache = "0";
    @BindView(R.id.txt_car_brand)
    EditText txtCarBrand;
    @BindView(R.id.txt_car_height)
    EditText txtCarHeight;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;
    @BindView(R.id.txt_car_length)
    EditText txtCarLength;
    @BindView(R.id.txt_car_width)
    EditText txtCarWidth;
    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;
    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    /**
     * The date picker's single listener reads this value when a date is chosen. A row that forgets
     * to set it would write into whichever target was used last.
     */
    String pickerTarget;  //1 行驶证到期日期，2 道路运输证到期日期，5 注册日期，6 发证日期
    @BindView(R.id.tv_all_zhong)
    EditText tvAllZhong;
    @BindView(R.id.ll_all_zhong)
    LinearLayout llAllZhong;
    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;
    @BindView(R.id.tv_wight)
    EditText tv_wight;
    @BindView(R.id.tv_chakan45)
    TextView tvChakan45;
    @BindView(R.id.ll_chakan45)
    LinearLayout llChakan45;
    @BindView(R.id.lay_big)
    LinearLayout layBig;
    //lay_big 展开状态：1 展开，0 收起
    int is45;
    @BindView(R.id.img_chakan45)
    ImageView imgChakan45;
    LinearLayout layCarHeight;
    @BindView(R.id.lay_car_length)
    LinearLayout layCarLength;
    @BindView(R.id.lay_car_vin)
    LinearLayout layCarVin;
    @BindView(R.id.lay_fazheng_time)
    LinearLayout layFazhengTime;
    @BindView(R.id.lay_fazhengjiguan)
    LinearLayout layFazhengjiguan;
    @BindView(R.id.lay_shiyongxingzhi)
    LinearLayout layShiyongxingzhi;
    @BindView(R.id.lay_suoyouren)
    LinearLayout laySuoyouren;
    @BindView(R.id.lay_zhuce_time)
    LinearLayout layZhuceTime;
    @BindView(R.id.classificationCode_logo)
    TextView classificationCodeLogo;
    @BindView(R.id.depenDealImg_logo)
    TextView depenDealImgLogo;
    @BindView(R.id.length_width_height_logo)
    TextView lengthWidthHeightLogo;
    @BindView(R.id.licenseNumber_logo)
    TextView licenseNumberLogo;
    @BindView(R.id.loadWeight_logo)
    TextView loadWeightLogo;
    @BindView(R.id.logo_car_vin)
    TextView logoCarVin;
    @BindView(R.id.logo_fazheng_time)
    TextView logoFazhengTime;
    @BindView(R.id.logo_fazhengjiguan)
    TextView logoFazhengjiguan;
    @BindView(R.id.logo_shiyongxingzhi)
    TextView logoShiyongxingzhi;
    @BindView(R.id.logo_suoyouren)
    TextView logoSuoyouren;
    @BindView(R.id.logo_zhuce_time)
    TextView logoZhuceTime;
    @BindView(R.id.roadPermitNumberImg_logo)
    TextView roadPermitNumberImgLogo;
    @BindView(R.id.roadPermitNumber_logo)
    TextView roadPermitNumberLogo;
    @BindView(R.id.roadTransportCertificateDate_logo)
    TextView roadTransportCertificateDateLogo;
    @BindView(R.id.roadTransportCertificateImg_logo)
    TextView roadTransportCertificateImgLogo;
    @BindView(R.id.roadTransportCertificateNumber_logo)
    TextView roadTransportCertificateNumberLogo;
    @BindView(R.id.selfRespect_logo)
    TextView selfRespectLogo;
    @BindView(R.id.totalWeight_logo)
    TextView totalWeightLogo;
    @BindView(R.id.trailerLoadWeight_logo)
    TextView trailerLoadWeightLogo;
    @BindView(R.id.trailerNum_logo)
    TextView trailerNumLogo;
    @BindView(R.id.trailerRoadTransportCertificateImg_logo)
    TextView trailerRoadTransportCertificateImgLogo;
    @BindView(R.id.trailerRoadTransport_logo)
    TextView trailerRoadTransportLogo;
    @BindView(R.id.trailerTotalWeight_logo)
    TextView trailerTotalWeightLogo;
    @BindView(R.id.trailerVehicleImg_logo)
    TextView trailerVehicleImgLogo;
    @BindView(R.id.trailerVehicleLicenseDeputyPageImg_logo)
    TextView trailerVehicleLicenseDeputyPageImgLogo;
    @BindView(R.id.trailerVehicleLicenseImg_logo)
    TextView trailerVehicleLicenseImgLogo;
    @BindView(R.id.vehicleEnergyType_logo)
    TextView vehicleEnergyTypeLogo;
    @BindView(R.id.vehicleImg_logo)
    TextView vehicleImgLogo;
    @BindView(R.id.vehicleLicenseColor_logo)
    TextView vehicleLicenseColorLogo;
    @BindView(R.id.vehicleLicenseDeputyPageImg_logo)
    TextView vehicleLicenseDeputyPageImgLogo;
    @BindView(R.id.vehicleLicenseDueDate_logo)
    TextView vehicleLicenseDueDateLogo;
    @BindView(R.id.vehicleLicenseImg_logo)
    TextView vehicleLicenseImgLogo;
    @BindView(R.id.vehicleLicense_logo)
    TextView vehicleLicenseLogo;
    /**
     * Parallel name/code lists for plate color. initCarColor fills them in the same order, so one
     * picker index selects both the label and the code.
     */
    List<String> ListCarcolor = new ArrayList<>();
    List<String> ListCarcolorCode = new ArrayList<>();
    /**
     * Plate color code sent as vehicleLicenseColor. It is set by the picker, by getCar or by road
     * transport certificate recognition, and is checked instead of the shown label.
     */
    String carcolor_code;
    //能源类型
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.ll_energy_ype)
    LinearLayout llEnergyYpe;
    /**
     * Parallel name/code lists for energy type, filled in step by initEnergyType and read with one
     * picker index.
     */
    List<String> ListVehicleEnergyType = new ArrayList<>();
    List<String> ListVehicleEnergyTypeCpde = new ArrayList<>();
    /**
     * Energy type code sent as vehicleEnergyType. It is set by its picker or by getCar.
     */
    String energytype_code;
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;

    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.lay_trailerVehicleLicenseDeputyPageImg)
    LinearLayout layTrailerVehicleLicenseDeputyPageImg;
    //行驶证副页
    @BindView(R.id.ll_vehicleLicenseDeputyPageImg)
    LinearLayout llVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_vehicleLicenseDeputyPageImg)
    TextView tvVehicleLicenseDeputyPageImg;
    //挂车行驶证副页
    @BindView(R.id.tv_trailerVehicleLicenseDeputyPageImg)
    TextView tvTrailerVehicleLicenseDeputyPageImg;
    /**
     * Image values for the vehicle license back page (launch code 8) and the trailer license back
     * page (launch code 9).
     */
    String VehicleLicenseDeputyPageImg;
    String trailerVehicleLicenseDeputyPageImg;
    /**
     * Each option picker stays null until its dictionary request succeeds with a list. onClick
     * therefore checks for null before calling show().
     */
    OptionsPickerView pvOptionsClassification, pvOptionsCarColor, pvOptionsEnergyType;

    /**
     * Snapshots of form text. getCar and recognition also write several of these, but the submit
     * branch reads every one again from its input before validating, so the inputs' current text
     * is what gets checked and sent.
     */
    String GuaZongZhong;
    String GuaZaiZhong;
    String licenseNumber;
    String roadTransportCertificateNumber;
    String trailerNum;
    String vin;
    String useCharacter;
    String owner;
    String vissuingOrganizations;
    String xingshiode;
    /**
     * Required-field settings; a getter returning 1 marks its field as required. Only the
     * GetFieldFrom response fills this, and submit refuses to go on while it or its data is null.
     */
    DriverFieldFromBean driverFieldFromBean;
    String allzhong_code;
    String zaizhong_code;
    String weight_code;
    String hightcode;
    String widthcode;
    String lengthcode;
/**
 * Register and issue dates as yyyy-MM-dd. Unlike the other dates they start as null, which
 * TextUtils.isEmpty also treats as empty.
 */
String issueDatetime;
String registerDatetime;
    /**
     * Reused for every upload launch; each click replaces it with a new Intent.
     */
    Intent intent;
    /**
     * One request code covers all upload launches. The result's "code" extra, not the request
     * code, tells which document came back.
     */
    public static final int ZHENG_CODE = 100;

    /**
     * Binds the layout, attaches input watchers, wires the trailer check box and starts the
     * network loads that fill the pickers and the form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_add);
        ButterKnife.bind(this);
        // Read before GetFieldFrom starts, because that response chooses between getCar and
        // initTeamData from this value.
        buscode = getIntent().getStringExtra("CODE");
        // Each input gets a MySpecificationTextWatcher with its own PropertysBean. Text
        // identifiers use ("", false, "") with 32 or 255 as the last value. Length, width and
        // height use ("int", true, "", 6), and weight inputs use ("int", true, "", 10).
        yunshu.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), yunshu));
        xingshiCode.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), xingshiCode));
        txtSuoyouren.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), txtSuoyouren));
        txtShiyongxingzhi.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), txtShiyongxingzhi));
        txtCarVin.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), txtCarVin));
        txtFazhengjiguan.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), txtFazhengjiguan));
        yunshuyunshujingying.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), yunshuyunshujingying));
        txtCarLength.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 6), txtCarLength));
        txtCarWidth.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 6), txtCarWidth));
        txtCarHeight.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 6), txtCarHeight));
        tvAllZhong.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 10), tvAllZhong));
        tv_zaizhong.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 10), tv_zaizhong));
        tv_wight.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 10), tv_wight));
        etTrailerLoadWeight.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 10), etTrailerLoadWeight));
        etTrailerTotalWeight.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int", true, "", 10), etTrailerTotalWeight));
        txtCarBrand.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 32), txtCarBrand));
        // The three dictionary requests and GetFieldFrom are asynchronous and may finish in any
        // order. picker() runs synchronously, so mPvTime exists before any date row can be
        // clicked, since those rows call show() with no null check.
        initData();
        picker();
        GetFieldFrom();
        // The title is chosen from buscode alone: non-empty means edit, empty or missing means
        // add.
        if (!TextUtils.isEmpty(buscode)) {
            setTitle("编辑车辆");
        } else {
            setTitle("新增车辆");
        }
        // Keeps guache in step with the check box and shows the trailer section only while it is
        // checked. getCar also calls setChecked, which runs this listener again with the same
        // result.
        checkGuache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_yincang.setVisibility(View.VISIBLE);
                    guache = "1";
                } else {
                    ll_yincang.setVisibility(View.GONE);
                    guache = "0";
                }

            }
        });
        initCarColor();
        initEnergyType();
    }

    /**
     * Loads the energy type dictionary from HttpPath.IDCARD with types=vehicleEnergyType. Only the
     * first element of the response data is read, and its names and codes are appended to the two
     * lists in the same order. The picker is built once, after the loop. A null dictList leaves
     * the picker null, so its row does nothing. A network error is ignored and a JSON error is
     * only printed.
     */
    private void initEnergyType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleEnergyType");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> titles = bean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean pojo : titles) {
                            String title = pojo.getName();
                            String casecode = pojo.getCode();
                            ListVehicleEnergyType.add(title);
                            ListVehicleEnergyTypeCpde.add(casecode);
                        }
                        initEnergyTypeOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean eb) {
            }
        });
    }

    /**
     * Same flow as initEnergyType for the "vehicleLicenseColor" dictionary. It fills ListCarcolor
     * and ListCarcolorCode, then builds the plate color picker.
     */
    private void initCarColor() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleLicenseColor");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> titles = bean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean pojo : titles) {
                            String title = pojo.getName();
                            String casecode = pojo.getCode();
                            ListCarcolor.add(title);
                            ListCarcolorCode.add(casecode);
                        }
                        initCarColorOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean eb) {
            }
        });
    }

    /**
     * Same flow for the "vehicleClassification" dictionary. It fills data and datacode, then
     * builds the classification picker.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleClassification");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {
                        List<BusStyleBean.DataBean.DictListBean> titles = bean.getData().get(0).getDictList();
                        for (BusStyleBean.DataBean.DictListBean pojo : titles) {
                            String title = pojo.getName();
                            String casecode = pojo.getCode();
                            // The outer-class prefix is needed here because the callback's String
                            // parameter is also named data and hides the list field.
                            BusAddActivity.this.data.add(title);
                            datacode.add(casecode);
                        }
                        initClassificationOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean eb) {
            }
        });
    }

    /**
     * Builds a one-column picker over data. On selection, options1 is the chosen row; it indexes
     * both data for the label and datacode for the stored code. The other two indexes are unused
     * for a single column.
     */
    private void initClassificationOptionsPicker() {
        pvOptionsClassification = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = data.get(options1);
                classification_code = datacode.get(options1);
                tv_style.setText(tx);
            }
        }).setTitleText("车辆类型").build();
        pvOptionsClassification.setPicker(data);
    }

    /**
     * Builds the plate color picker. The chosen row index reads the label from ListCarcolor and
     * the code from ListCarcolorCode, so both lists must stay the same length and order.
     */
    private void initCarColorOptionsPicker() {
        pvOptionsCarColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ListCarcolor.get(options1);
                carcolor_code = ListCarcolorCode.get(options1);
                tv_chepai_color.setText(tx);
            }
        }).setTitleText("车辆牌照颜色").build();
        pvOptionsCarColor.setPicker(ListCarcolor);
    }

    /**
     * Builds the energy type picker. Its selection stores the code in energytype_code and shows
     * the name in tvEnergyYpe.
     */
    private void initEnergyTypeOptionsPicker() {
        pvOptionsEnergyType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ListVehicleEnergyType.get(options1);
               energytype_code= ListVehicleEnergyTypeCpde.get(options1);
             tvEnergyYpe.setText(tx);
            }
        }).setTitleText("车辆能源类型").build();
        pvOptionsEnergyType.setPicker(ListVehicleEnergyType);
    }

    /**
     * One handler for every bound row, dispatched by view id. Photo rows start AddBusActivity for
     * a result, passing a "CODE" extra and the current image value as "img". Date rows set
     * pickerTarget and show mPvTime. Option rows show their picker if it has been built. Submit
     * validates and then posts.
     */
    @OnClick({R.id.btn_submit, R.id.bus_style, R.id.chetou_photo, R.id.guache_photo, R.id.lay_fazheng_time, R.id.lay_zhuce_time, R.id.lay_new_gua, R.id.ll_daolu, R.id.ll_jiashi, R.id.yingyun_photo, R.id.ll_photo, R.id.ll_daolujingying, R.id.ll_guakao,
            R.id.ll_xingshi, R.id.ll_chakan45, R.id.ll_chepai_color, R.id.ll_energy_ype, R.id.lay_trailerVehicleLicenseDeputyPageImg, R.id.ll_vehicleLicenseDeputyPageImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bus_style:
                // Hides the soft keyboard first so it does not cover the picker.
                AppUtils.hideKeyBord(BusAddActivity.this);
                if (pvOptionsClassification != null) {
                    pvOptionsClassification.show();
                }
                break;
            // Launch code 2; the result is stored in fan_img and relabels tv_chetou.
            case R.id.chetou_photo:  //车头照
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("img", fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 3; the result is stored in siji_img and relabels tv_guache.
            case R.id.guache_photo:  //挂车行驶证照
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("CODE", "3");
                intent.putExtra("img", siji_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Target 6 makes the picker write issueDatetime and tvFazhengTime.
            case R.id.lay_fazheng_time:
                AppUtils.hideKeyBord(BusAddActivity.this);
                pickerTarget = "6";
                mPvTime.show();
                break;
            // Target 5 makes the picker write registerDatetime and tvZhuceTime.
            case R.id.lay_zhuce_time:
                AppUtils.hideKeyBord(BusAddActivity.this);
                pickerTarget = "5";
                mPvTime.show();
                break;
            // Launch code 5; the result is stored in newgua_img and relabels tvNewGua.
            case R.id.lay_new_gua:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("img", newgua_img);
                intent.putExtra("CODE", "5");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 9; the result stores the trailer back page image and can fill the
            // trailer load and total weights.
            case R.id.lay_trailerVehicleLicenseDeputyPageImg:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("img", trailerVehicleLicenseDeputyPageImg);
                intent.putExtra("CODE", "9");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Toggles the expandable section and its arrow, flipping is45 between 0 and 1.
            // GetFieldFrom sets the starting state from the required flags.
            case R.id.ll_chakan45:
                if (is45 == 0) {
                    layBig.setVisibility(View.VISIBLE);
                    imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                    is45 = 1;
                } else {
                    imgChakan45.setImageResource(R.drawable.bg_dao_sanjiao);
                    layBig.setVisibility(View.GONE);
                    is45 = 0;
                }
                break;
            // Shows the plate color picker only after initCarColor has built it.
            case R.id.ll_chepai_color:
                AppUtils.hideKeyBord(BusAddActivity.this);
                if (pvOptionsCarColor != null) {
                    pvOptionsCarColor.show();
                }
                break;
            // Target 2 makes the picker write dao_time and daolu_time.
            case R.id.ll_daolu:
                AppUtils.hideKeyBord(BusAddActivity.this);
                pickerTarget = "2";
                mPvTime.show();
                break;
            // Shows the energy type picker only after initEnergyType has built it.
            case R.id.ll_energy_ype:
                AppUtils.hideKeyBord(BusAddActivity.this);
                if (pvOptionsEnergyType != null) {
                    pvOptionsEnergyType.show();
                }
                break;
            // Target 1 makes the picker write the vehicle license due date, xing_time, shown in
            // jiashi_time.
            case R.id.ll_jiashi:
                AppUtils.hideKeyBord(BusAddActivity.this);
                pickerTarget = "1";
                mPvTime.show();
                break;
            // Launch code 4; the result is stored in congye_img and relabels tv_yingyun.
            case R.id.yingyun_photo:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("CODE", "4");
                intent.putExtra("img", congye_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 1; the result is stored in zheng_img and can also fill the certificate
            // number, classification and plate color.
            case R.id.ll_photo:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("img", zheng_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 7; the result is stored in daolu_img and can fill the road permit
            // number.
            case R.id.ll_daolujingying:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("img", daolu_img);
                intent.putExtra("CODE", "7");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 6; the result is stored in guakaoxieyi_img and relabels tvGuakao.
            case R.id.ll_guakao:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("img", guakaoxieyi_img);
                intent.putExtra("CODE", "6");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 8; the result can fill the file number, the three dimensions and the
            // three weights.
            case R.id.ll_vehicleLicenseDeputyPageImg:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("img", VehicleLicenseDeputyPageImg);
                intent.putExtra("CODE", "8");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Launch code 0; the result is stored in jiashi_img and can fill owner, plate, use
            // character, VIN and the two dates.
            case R.id.ll_xingshi:
                intent = new Intent(BusAddActivity.this, AddBusActivity.class);
                intent.putExtra("CODE", "0");
                intent.putExtra("img", jiashi_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            // Checks run in a fixed order and stop at the first failure with a toast, so the user
            // sees one message at a time. A field is required only when its flag is 1. The plate
            // number is the exception: it is always required and format-checked.
            case R.id.btn_submit:
                if (driverFieldFromBean == null || driverFieldFromBean.getData() == null) {
                    toast("请稍等...数据加载中...");
                    return;
                }
                // Every input is read once into the snapshot fields here; submit() sends those
                // fields, so this must happen before it is called.
                licenseNumber = chepai.getText().toString();
                roadTransportCertificateNumber = yunshu.getText().toString();
                trailerNum = et_chepai.getText().toString();
                vin = txtCarVin.getText().toString();
                useCharacter = txtShiyongxingzhi.getText().toString();
                owner = txtSuoyouren.getText().toString();
                vissuingOrganizations = txtFazhengjiguan.getText().toString();
                xingshiode = xingshiCode.getText().toString();
                GuaZongZhong = etTrailerTotalWeight.getText().toString();
                GuaZaiZhong = etTrailerLoadWeight.getText().toString();
                allzhong_code = tvAllZhong.getText().toString();
                zaizhong_code = tv_zaizhong.getText().toString();
                weight_code = tv_wight.getText().toString();
                hightcode = txtCarHeight.getText().toString();
                widthcode = txtCarWidth.getText().toString();
                lengthcode = txtCarLength.getText().toString();
                if (TextUtils.isEmpty(licenseNumber)) {
                    toast("请输入车辆牌照号");
                    return;
                }
                // The AppUtils.is_Car_number_NO format check runs only after the emptiness check,
                // so an empty plate gets the first message instead.
                if (!TextUtils.isEmpty(licenseNumber) && !AppUtils.is_Car_number_NO(licenseNumber)) {
                    toast("请输入正确车辆牌照号");
                    return;
                }
               //车辆品牌
                if (driverFieldFromBean.getData().getBrand() == 1&&TextUtils.isEmpty(txtCarBrand.getText().toString())) {
                    toast("请输入车辆品牌");
                    return;
                }
                // Picker-backed values are checked through their stored code, not the label text,
                // because the code is what gets sent.
                if (driverFieldFromBean.getData().getVehicleLicenseColor() == 1) {
                    if (TextUtils.isEmpty(carcolor_code)) {
                        toast("请选择车辆牌照颜色");
                        return;
                    }
                }
                // The classification code can also come from getCar or recognition without the
                // picker being opened.
                if (driverFieldFromBean.getData().getClassificationCode() == 1) {
                    if (TextUtils.isEmpty(classification_code)) {
                        toast("请选择车辆类型");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getRoadTransportCertificateNumber() == 1) {
                    if (TextUtils.isEmpty(roadTransportCertificateNumber)) {
                        toast("请输入车辆道路运输证号");
                        return;
                    }
                }
                // Weights are checked as text only. The inputs' watchers govern their content, and
                // no numeric comparison between total, load and curb weight is made here.
                if (driverFieldFromBean.getData().getTotalWeight() == 1) {
                    if (TextUtils.isEmpty(allzhong_code)) {
                        toast("请输入车辆总质量（kg）");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getLoadWeight() == 1) {
                    if (TextUtils.isEmpty(zaizhong_code)) {
                        toast("请输入核定载质量（kg）");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVehicleEnergyType() == 1) {
                    if (TextUtils.isEmpty(energytype_code)) {
                        toast("请选择车辆能源类型");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVehicleLicense() == 1) {
                    if (TextUtils.isEmpty(xingshiode)) {
                        toast("请输入车辆行驶证档案编号");
                        return;
                    }
                }
                // Date checks test the stored strings, which only the date picker, getCar or
                // recognition set; typing is not possible for these rows.
                if (driverFieldFromBean.getData().getVehicleLicenseDueDate() == 1) {
                    if (TextUtils.isEmpty(xing_time)) {
                        toast("请选择车辆行驶证到期日期");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getOwner() == 1) {
                    if (TextUtils.isEmpty(owner)) {
                        toast("请输入车辆所有人");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getRoadPermitNumber() == 1) {
                    // Reads the input directly, since no snapshot field holds the road permit
                    // number.
                    if (TextUtils.isEmpty(yunshuyunshujingying.getText().toString())) {
                        toast("请输入道路运输经营许可证号");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getUseCharacter() == 1) {
                    if (TextUtils.isEmpty(useCharacter)) {
                        toast("请输入使用性质");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVin() == 1) {
                    if (TextUtils.isEmpty(vin)) {
                        toast("请输入车辆识别码VIN");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVehicleIssuingOrganizations() == 1) {
                    if (TextUtils.isEmpty(vissuingOrganizations)) {
                        toast("请填写车辆行驶证发证机关");
                        return;
                    }
                }
                // registerDatetime and issueDatetime can be null, and TextUtils.isEmpty treats
                // null and "" alike.
                if (driverFieldFromBean.getData().getRegisterDate() == 1) {
                    if (TextUtils.isEmpty(registerDatetime)) {
                        toast("请选择车辆行驶证注册日期");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getIssueDate() == 1) {
                    if (TextUtils.isEmpty(issueDatetime)) {
                        toast("请选择车辆行驶证发证日期");
                        return;
                    }
                }
                // The three dimension checks share one flag but stay separate, so the message
                // names whichever of length, width or height is missing.
                if (driverFieldFromBean.getData().getDimension() == 1) {
                    if (TextUtils.isEmpty(lengthcode)) {
                        toast("请在外廓尺寸下，输入车长");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getDimension() == 1) {
                    if (TextUtils.isEmpty(widthcode)) {
                        toast("请在外廓尺寸下，输入车宽");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getDimension() == 1) {
                    if (TextUtils.isEmpty(hightcode)) {
                        toast("请在外廓尺寸下，输入车高");
                        return;
                    }
                }

                if (driverFieldFromBean.getData().getRoadTransportCertificateDate() == 1) {
                    if (TextUtils.isEmpty(dao_time)) {
                        toast("请选择道路运输许可证到期日期");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getSelfRespect() == 1) {
                    if (TextUtils.isEmpty(weight_code)) {
                        toast("请输入车身自重（kg）");
                        return;
                    }
                }
                // Each image field is non-empty only after an upload result, a getCar load or, for
                // daolu_img, an initTeamData prefill.
                if (driverFieldFromBean.getData().getRoadPermitNumberImg() == 1) {
                    if (TextUtils.isEmpty(daolu_img)) {
                        toast("请上传道路运输经营许可证照片");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVehicleLicenseImg() == 1) {
                    if (TextUtils.isEmpty(jiashi_img)) {
                        toast("请上传车辆行驶证正页照片");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVehicleLicenseDeputyPageImg() == 1) {
                    if (TextUtils.isEmpty(VehicleLicenseDeputyPageImg)) {
                        toast("请上传车辆行驶证副页照片");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getVehicleImg() == 1) {
                    if (TextUtils.isEmpty(fan_img)) {
                        toast("请上传车辆照片");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getRoadTransportCertificateImg() == 1) {
                    if (TextUtils.isEmpty(zheng_img)) {
                        toast("请上传道路运输许可证照片");
                        return;
                    }
                }
                if (driverFieldFromBean.getData().getDepenDealImg() == 1) {
                    if (TextUtils.isEmpty(guakaoxieyi_img)) {
                        toast("请上传挂靠协议照片");
                        return;
                    }
                }
                // Trailer fields are checked only while guache is "1". Because && binds tighter
                // than ||, each term pairs one flag with its own emptiness test. For example, a
                // required trailer plate left empty fails the first term. Any failing term gives
                // the same generic message.
                if ("1".equals(guache)) {
                    if (driverFieldFromBean.getData().getTrailerNum() == 1 && TextUtils.isEmpty(trailerNum) || (driverFieldFromBean.getData().getTrailerVehicleLicenseImg() == 1 && TextUtils.isEmpty(siji_img)) || (driverFieldFromBean.getData().getTrailerRoadTransportCertificateImg() == 1 && TextUtils.isEmpty(congye_img))
                            || (driverFieldFromBean.getData().getTrailerVehicleImg() == 1 && TextUtils.isEmpty(newgua_img)) ||
                            (driverFieldFromBean.getData().getTrailerRoadTransport() == 1 && TextUtils.isEmpty(etGuacgeDaoluCode.getText().toString())) || (driverFieldFromBean.getData().getTrailerVehicleLicenseDeputyPageImg() == 1 && TextUtils.isEmpty(trailerVehicleLicenseDeputyPageImg)) ||
                            (driverFieldFromBean.getData().getTrailerTotalWeight() == 1 && TextUtils.isEmpty(GuaZongZhong)) ||
                            (driverFieldFromBean.getData().getTrailerLoadWeight() == 1 && TextUtils.isEmpty(GuaZaiZhong))) {
                        toast("请完善挂车信息");
                        return;
                    }
                    // The trailer plate format is checked only when the trailer plate flag is 1.
                    // When that flag is not 1, whatever text is in the input is sent without a
                    // format check.
                    if (driverFieldFromBean.getData().getTrailerNum() == 1    ) {
                        if(!AppUtils.is_Car_number_NO(trailerNum)){
                            toast("挂车车辆牌照格式输入不正确");
                            return;
                        }
                    }
                }
                // Disables the button and shows loading before the request so a second tap cannot
                // send it again. submit's error callback re-enables it; success closes the screen
                // instead.
                btnSubmit.setClickable(false);
                loading(true);
                submit();
                break;
        }
    }

    /**
     * Builds the form map from the fields read in onClick and posts it to HttpPath.bus_edit.
     * Identifier texts pass through replaceAll(" ", ""), which removes every space; for example
     * "AB 12 34" becomes "AB1234". Dates, codes, weights, dimensions and image values are sent as
     * stored. Trailer values are put in the map even when isHasTrailer is "0".
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        // The "code" key is present only in edit mode. In add mode the map has no "code" entry at
        // all.
        if (!TextUtils.isEmpty(buscode)) {
            map.put("code", buscode);
        }
        // The values given to replaceAll here were all assigned from input text in the submit
        // branch just before this call.
        map.put("licenseNumber", licenseNumber.replaceAll(" ", ""));
        map.put("roadTransportCertificateNumber", roadTransportCertificateNumber.replaceAll(" ", ""));
        map.put("trailerNum", trailerNum.replaceAll(" ", ""));
        map.put("classificationCode", classification_code);
        map.put("totalWeight", allzhong_code);
        map.put("selfRespect", weight_code);
        map.put("loadWeight", zaizhong_code);
        map.put("vehicleLicenseDueDate", xing_time);
        map.put("roadTransportCertificateDate", dao_time);
        // isHasTrailer is sent as the string "0" or "1" held in guache.
        map.put("isHasTrailer", guache);
        map.put("vehicleLicenseImg", jiashi_img);
        map.put("roadTransportCertificateImg", zheng_img);
        map.put("vehicleImg", fan_img);
        map.put("trailerVehicleLicenseImg", siji_img);
        map.put("trailerRoadTransport", etGuacgeDaoluCode.getText().toString().replaceAll(" ", ""));
        map.put("trailerRoadTransportCertificateImg", congye_img);
        map.put("vehicleLicense",xingshiode);

        map.put("vehicleLicenseColor",carcolor_code);
        map.put("vehicleEnergyType", energytype_code);
        map.put("roadPermitNumber", yunshuyunshujingying.getText().toString().replaceAll(" ", ""));
        map.put("roadPermitNumberImg", daolu_img);
        map.put("issuingOrganizations",vissuingOrganizations.replaceAll(" ", ""));
        map.put("registerDate",registerDatetime);
        map.put("issueDate",issueDatetime);
        map.put("vin", vin.replaceAll(" ", ""));
        map.put("useCharacter", useCharacter.replaceAll(" ", ""));

        map.put("owner", owner.replaceAll(" ", ""));
//        车辆长，宽，高
        map.put("length", lengthcode);
        map.put("width", widthcode);
        map.put("height", hightcode);
        map.put("trailerVehicleImg", newgua_img);
         map.put("depenDealImg", guakaoxieyi_img);
         map.put("vehicleLicenseDeputyPageImg",VehicleLicenseDeputyPageImg);
        map.put("trailerVehicleLicenseDeputyPageImg",trailerVehicleLicenseDeputyPageImg);
        map.put("trailerTotalWeight",GuaZongZhong);
        map.put("trailerLoadWeight",GuaZaiZhong);
        //车辆品牌
        map.put("brand", txtCarBrand.getText().toString().replaceAll(" ", ""));
        // Both callbacks get an ErrorBean, hide loading and toast its msg. Success finishes the
        // activity, while an error keeps the form and makes the button clickable again.
        OkgoUtils.post(HttpPath.bus_edit, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean data) {
                loading(false);
                toast(data.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean data) {
                loading(false);
                toast(data.msg);
                btnSubmit.setClickable(true);
            }
        });
    }

    PopupWindow popup;

    /**
     * 获取字段必填数据
     */
    private void GetFieldFrom() {
        // Loading is shown until the settings arrive; both callbacks hide it.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("fieldFrom", "driver");
        OkgoUtils.get(HttpPath.FieldRequiredSettingFindByFieldFrom, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                try {
                    JSONObject object = new JSONObject(data);
                    // Storing the bean is what lets submit get past its first check.
                    driverFieldFromBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), DriverFieldFromBean.class);
                    // The expandable section holds the use character, VIN, issuing organization,
                    // register date and issue date inputs. It opens when at least one of those
                    // five is required and collapses when none is. is45 is set to match, so the
                    // toggle row continues from this state.
                    if (driverFieldFromBean.getData().getUseCharacter() != 1 && driverFieldFromBean.getData().getVin() != 1 &&
                            driverFieldFromBean.getData().getVehicleIssuingOrganizations() != 1 && driverFieldFromBean.getData().getRegisterDate() != 1 &&
                            driverFieldFromBean.getData().getIssueDate() != 1) {
                        imgChakan45.setImageResource(R.drawable.bg_dao_sanjiao);
                        is45 = 0;
                        layBig.setVisibility(View.GONE);
                    } else {
                        layBig.setVisibility(View.VISIBLE);
                        imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                        is45 = 1;
                    }
                    // Each block below shows a field's required marker when its flag is 1 and
                    // hides it otherwise. These are the same flags the submit checks read, so the
                    // markers match what submit enforces.
                    if (driverFieldFromBean.getData().getVehicleIssuingOrganizations() == 1) {
                        logoFazhengjiguan.setVisibility(View.VISIBLE);
                    } else {
                        logoFazhengjiguan.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVin() == 1) {
                        logoCarVin.setVisibility(View.VISIBLE);
                    } else {
                        logoCarVin.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIssueDate() == 1) {
                        logoFazhengTime.setVisibility(View.VISIBLE);
                    } else {
                        logoFazhengTime.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRegisterDate() == 1) {
                        logoZhuceTime.setVisibility(View.VISIBLE);
                    } else {
                        logoZhuceTime.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getOwner() == 1) {
                        logoSuoyouren.setVisibility(View.VISIBLE);
                    } else {
                        logoSuoyouren.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getLoadWeight() == 1) {
                        loadWeightLogo.setVisibility(View.VISIBLE);
                    } else {
                        loadWeightLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getUseCharacter() == 1) {
                        logoShiyongxingzhi.setVisibility(View.VISIBLE);
                    } else {
                        logoShiyongxingzhi.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getVehicleLicenseColor() == 1) {
                        vehicleLicenseColorLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleLicenseColorLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRoadPermitNumber() == 1) {
                        roadPermitNumberLogo.setVisibility(View.VISIBLE);
                    } else {
                        roadPermitNumberLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVehicleEnergyType() == 1) {
                        vehicleEnergyTypeLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleEnergyTypeLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getVehicleLicense() == 1) {
                        vehicleLicenseLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleLicenseLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRoadTransportCertificateNumber() == 1) {
                        roadTransportCertificateNumberLogo.setVisibility(View.VISIBLE);
                    } else {
                        roadTransportCertificateNumberLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getClassificationCode() == 1) {
                        classificationCodeLogo.setVisibility(View.VISIBLE);
                    } else {
                        classificationCodeLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTotalWeight() == 1) {
                        totalWeightLogo.setVisibility(View.VISIBLE);
                    } else {
                        totalWeightLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVehicleLicenseDueDate() == 1) {
                        vehicleLicenseDueDateLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleLicenseDueDateLogo.setVisibility(View.GONE);
                    }
                    // One dimension flag drives a single marker for length, width and height
                    // together.
                    if (driverFieldFromBean.getData().getDimension() == 1) {
                        lengthWidthHeightLogo.setVisibility(View.VISIBLE);
                    } else {
                        lengthWidthHeightLogo.setVisibility(View.GONE);

                    }
                    if (driverFieldFromBean.getData().getRoadTransportCertificateDate() == 1) {
                        roadTransportCertificateDateLogo.setVisibility(View.VISIBLE);
                    } else {
                        roadTransportCertificateDateLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getSelfRespect() == 1) {
                        selfRespectLogo.setVisibility(View.VISIBLE);
                    } else {
                        selfRespectLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRoadPermitNumberImg() == 1) {
                        roadPermitNumberImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        roadPermitNumberImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVehicleLicenseImg() == 1) {
                        vehicleLicenseImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleLicenseImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVehicleImg() == 1) {
                        vehicleImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRoadTransportCertificateImg() == 1) {
                        roadTransportCertificateImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        roadTransportCertificateImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getDepenDealImg() == 1) {
                        depenDealImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        depenDealImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerNum() == 1) {
                        trailerNumLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerNumLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerRoadTransport() == 1) {
                        trailerRoadTransportLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerRoadTransportLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerVehicleLicenseImg() == 1) {
                        trailerVehicleLicenseImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerVehicleLicenseImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerVehicleImg() == 1) {
                        trailerVehicleImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerVehicleImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerRoadTransportCertificateImg() == 1) {
                        trailerRoadTransportCertificateImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerRoadTransportCertificateImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerTotalWeight() == 1) {
                        trailerTotalWeightLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerTotalWeightLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerLoadWeight() == 1) {
                        trailerLoadWeightLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerLoadWeightLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getTrailerVehicleLicenseDeputyPageImg() == 1) {
                        trailerVehicleLicenseDeputyPageImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        trailerVehicleLicenseDeputyPageImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVehicleLicenseDeputyPageImg() == 1) {
                        vehicleLicenseDeputyPageImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        vehicleLicenseDeputyPageImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getBrand() == 1) {
                        carBrandLogo.setVisibility(View.VISIBLE);
                    } else {
                        carBrandLogo.setVisibility(View.GONE);
                    }
                    // Runs only after the settings are parsed. Edit mode loads the vehicle; add
                    // mode prefills the road permit from account info. If parsing throws, neither
                    // runs.
                    if (!TextUtils.isEmpty(buscode)) {
                        getCar();
                    } else {
                        initTeamData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean data) {
                loading(false);
                toast(data.msg);
            }
        });
    }

    /**
     * Loads the vehicle from HttpPath.bus_vehicle plus "/" plus buscode and copies its values into
     * inputs and fields. Picker-backed values keep both the shown name and the stored code. Most
     * optional values are copied only when non-empty, so the defaults remain otherwise.
     */
    private void getCar() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.bus_vehicle + "/" + buscode, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                loading(false);
                try {
                    JSONObject object = new JSONObject(data);
                    CarEdit carEdit = GsonUtil.gsonIntance().gsonToBean(object.toString(), CarEdit.class);
                    if (carEdit.getData() != null) {
                        // Plain text values are set directly, even when the server value is empty
                        // or null.
                        chepai.setText(carEdit.getData().getLicenseNumber());
                        // The color name is shown and the code stored together, so a later submit
                        // sends the loaded code even if the picker is never opened.
                        if(!TextUtils.isEmpty(carEdit.getData().getVehicleLicenseColor())){
                            tv_chepai_color.setText(carEdit.getData().getVehicleLicenseColorName());
                            carcolor_code=carEdit.getData().getVehicleLicenseColor();
                        }
                        //道路运输经营许可证号
                        yunshuyunshujingying.setText(carEdit.getData().getRoadPermitNumber());
                        //车辆品牌
                        txtCarBrand.setText(carEdit.getData().getBrand());
                        if (!TextUtils.isEmpty(carEdit.getData().getClassificationCode())) {
                            tv_style.setText(carEdit.getData().getClassificationCodeName());
                            classification_code = carEdit.getData().getClassificationCode();
                        }
                        // isHasTrailer 0 means no trailer. Any other value checks the box, shows
                        // the trailer section and fills the trailer plate.
                        if (carEdit.getData().getIsHasTrailer() == 0) {  //1 存在 0 不存在
                            guache = "0";
                            checkGuache.setChecked(false);
                            ll_yincang.setVisibility(View.GONE);
                        } else {
                            guache = "1";
                            checkGuache.setChecked(true);
                            ll_yincang.setVisibility(View.VISIBLE);
                            et_chepai.setText(carEdit.getData().getTrailerNum());
                        }
                        // Weight snapshots set here are read again from the inputs on submit, so
                        // the input text is what counts.
                        if (!TextUtils.isEmpty(carEdit.getData().getTotalWeight())) {
                            tvAllZhong.setText(carEdit.getData().getTotalWeight());
                            allzhong_code = carEdit.getData().getTotalWeight();
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getSelfRespect())) {
                            tv_wight.setText(carEdit.getData().getSelfRespect());
                            weight_code = carEdit.getData().getSelfRespect();
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getLoadWeight())) {
                            tv_zaizhong.setText(carEdit.getData().getLoadWeight());
                            zaizhong_code = carEdit.getData().getLoadWeight();
                        }
//能源类型
                        if (!TextUtils.isEmpty(carEdit.getData().getVehicleEnergyType())) {
                            tvEnergyYpe.setText(carEdit.getData().getVehicleEnergyTypeName());
                            energytype_code = carEdit.getData().getVehicleEnergyType();
                        }
                        etGuacgeDaoluCode.setText(carEdit.getData().getTrailerRoadTransport());
                        xingshiCode.setText(carEdit.getData().getVehicleLicense());//行驶证档案编号
                        yunshu.setText(carEdit.getData().getRoadTransportCertificateNumber());//道路运输证
                        txtSuoyouren.setText(carEdit.getData().getOwner());
                        txtShiyongxingzhi.setText(carEdit.getData().getUseCharacter());
                        txtCarVin.setText(carEdit.getData().getVin());
                        txtFazhengjiguan.setText(carEdit.getData().getIssuingOrganizations());
                        //车辆注册时间，发证日期，
                        if(!TextUtils.isEmpty(carEdit.getData().getRegisterDate())){
                            registerDatetime = carEdit.getData().getRegisterDate();
                            tvZhuceTime.setText(registerDatetime);
                        }
                        if(!TextUtils.isEmpty(carEdit.getData().getIssueDate())){
                            issueDatetime = carEdit.getData().getIssueDate();
                            tvFazhengTime.setText(issueDatetime);
                        }
                        // Loaded due dates fill both the stored string and its label, which is
                        // enough to satisfy the required-date checks.
                        if (!TextUtils.isEmpty(carEdit.getData().getVehicleLicenseDueDate())) {
                            xing_time = carEdit.getData().getVehicleLicenseDueDate();
                            jiashi_time.setText(xing_time);
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getRoadTransportCertificateDate())) {
                            dao_time = carEdit.getData().getRoadTransportCertificateDate();
                            daolu_time.setText(dao_time);
                        }
                        // An existing image keeps its stored value, and its row label changes to
                        // an uploaded message in the normal text color.
                        if (!TextUtils.isEmpty(carEdit.getData().getVehicleLicenseImg())) {
                            jiashi_img = carEdit.getData().getVehicleLicenseImg();
                            tv_xingshi.setText("车辆行驶证正页照片已上传");
                            tv_xingshi.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getVehicleLicenseDeputyPageImg())) {
                            VehicleLicenseDeputyPageImg = carEdit.getData().getVehicleLicenseDeputyPageImg();
                            tvVehicleLicenseDeputyPageImg.setText("车辆行驶证副页照片已上传");
                            tvVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getTrailerVehicleLicenseDeputyPageImg())) {
                            trailerVehicleLicenseDeputyPageImg = carEdit.getData().getTrailerVehicleLicenseDeputyPageImg();
                            tvTrailerVehicleLicenseDeputyPageImg.setText("挂车车辆行驶证副页照片已上传");
                            tvTrailerVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getTrailerTotalWeight())) {
                            GuaZongZhong = carEdit.getData().getTrailerTotalWeight();
                            etTrailerTotalWeight.setText(carEdit.getData().getTrailerTotalWeight());
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getTrailerLoadWeight())) {
                            GuaZaiZhong = carEdit.getData().getTrailerLoadWeight();
                            etTrailerLoadWeight.setText(carEdit.getData().getTrailerLoadWeight());
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getDepenDealImg())) {
                            guakaoxieyi_img = carEdit.getData().getDepenDealImg();
                            tvGuakao.setText("挂靠协议照片已上传");
                            tvGuakao.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getRoadTransportCertificateImg())) {
                            zheng_img = carEdit.getData().getRoadTransportCertificateImg();
                            tv_daolu.setText("道路运输许可证照片已上传");
                            tv_daolu.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getVehicleImg())) {
                            fan_img = carEdit.getData().getVehicleImg();
                            tv_chetou.setText("车辆照片已上传");
                            tv_chetou.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getTrailerVehicleLicenseImg())) {
                            siji_img = carEdit.getData().getTrailerVehicleLicenseImg();
                            tv_guache.setText("挂车车辆行驶证正页照片已上传");
                            tv_guache.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getTrailerVehicleImg())) {
                            newgua_img = carEdit.getData().getTrailerVehicleImg();
                            tvNewGua.setText("挂车照片已上传");
                            tvNewGua.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getTrailerRoadTransportCertificateImg())) {
                            congye_img = carEdit.getData().getTrailerRoadTransportCertificateImg();
                            tv_yingyun.setText("挂车道路运输许可证照片已上传");
                            tv_yingyun.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(carEdit.getData().getRoadPermitNumberImg())) {
                            daolu_img = carEdit.getData().getRoadPermitNumberImg();
                            tv_dao.setText("道路运输经营许可证照片已上传");
                            tv_dao.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        // These run after the image labels, so the red overdue color replaces the
                        // normal color just set on tv_daolu and tv_xingshi. overDueType is matched
                        // by substring: "road" marks the road transport date and label, and
                        // "vehicle" marks the vehicle license date and label.
                        if (carEdit.getData().getOverDueType() != null && carEdit.getData().getOverDueType().contains("road")) {
                            daolu_time.setTextColor(getResources().getColor(R.color.red));
                            tv_daolu.setTextColor(getResources().getColor(R.color.red));
                        }
                        if (carEdit.getData().getOverDueType() != null && carEdit.getData().getOverDueType().contains("vehicle")) {
                            jiashi_time.setTextColor(getResources().getColor(R.color.red));
                            tv_xingshi.setTextColor(getResources().getColor(R.color.red));
                        }
                        // Dimensions are copied only when present, filling both the input and its
                        // snapshot field.
                        if(!TextUtils.isEmpty(carEdit.getData().getHeight())){
                            txtCarHeight.setText(carEdit.getData().getHeight());
                            hightcode=carEdit.getData().getHeight();
                        }
                        if(!TextUtils.isEmpty(carEdit.getData().getLength())){
                            txtCarLength.setText(carEdit.getData().getLength());
                            lengthcode=carEdit.getData().getLength();
                        }
                        if(!TextUtils.isEmpty(carEdit.getData().getWidth())){
                            txtCarWidth.setText(carEdit.getData().getWidth());
                            widthcode=carEdit.getData().getWidth();
                        }

                        // When the vehicle lacks either the road permit image or the number,
                        // initTeamData fills whichever of the two is still empty from account
                        // info.
                        if (TextUtils.isEmpty(carEdit.getData().getRoadPermitNumberImg()) || TextUtils.isEmpty(carEdit.getData().getRoadPermitNumber())) {
                            initTeamData();
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure only hides loading. The form keeps whatever was filled
                    // before the exception.
                    loading(false);
                }
            }

            @Override
            public void onTransformError(ErrorBean data) {
                loading(false);
                toast(data.msg);
            }
        });
    }

    /**
     * Fetches HttpPath.info and prefills only the road permit number and image. Each is filled
     * only where it is still empty, so values loaded by getCar or typed by the user are not
     * replaced.
     */
    private void initTeamData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.info, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    InfoBean infoBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), InfoBean.class);
                    // Loading is hidden after parsing whether or not data is present.
                    loading(false);
                    if (infoBean.getData() != null) {
                        if (TextUtils.isEmpty(yunshuyunshujingying.getText().toString())) {
                            yunshuyunshujingying.setText(infoBean.getData().getRoadPermitNumber());
                        }
                        // The image label changes only when the response actually carries a
                        // non-empty image value.
                        if (TextUtils.isEmpty(daolu_img) && !TextUtils.isEmpty(infoBean.getData().getRoadPermitNumberImg())) {
                            daolu_img = infoBean.getData().getRoadPermitNumberImg();
                            tv_dao.setText("道路运输经营许可证照片已上传");
                            tv_dao.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                    }
                } catch (JSONException e) {
                    loading(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean eb) {
                loading(false);
                toast(eb.msg);
            }
        });
    }

    /**
     * Handles uploads from AddBusActivity. Only ZHENG_CODE with RESULT_OK is handled. The "code"
     * extra chooses the document, and "bean" is the image value stored for it. Recognized text
     * arrives in an optional serializable "ocrBean", and any value that is empty or equal to "无"
     * is skipped, so the existing input stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            String code = intent.getStringExtra("code");   //标识码
            String bean = intent.getStringExtra("bean");
            // Vehicle license front page: fills owner, plate, use character and VIN. It also fills
            // the two dates when AppUtils.checkDate accepts them.
            if ("0".equals(code)) {  //车辆行驶证正页
                OcrBean ocrBean = (OcrBean) intent.getSerializableExtra("ocrBean");
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getOwner()) && !"无".equals(ocrBean.getData().getOwner())) {
                        txtSuoyouren.setText(ocrBean.getData().getOwner());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getPlateNumber()) && !"无".equals(ocrBean.getData().getPlateNumber())) {
                        chepai.setText(ocrBean.getData().getPlateNumber());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getUseNature()) && !"无".equals(ocrBean.getData().getUseNature())) {
                        txtShiyongxingzhi.setText(ocrBean.getData().getUseNature());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getIdentificationNumber()) && !"无".equals(ocrBean.getData().getIdentificationNumber())) {
                        txtCarVin.setText(ocrBean.getData().getIdentificationNumber());
                    }
                    // formatDate turns the compact yyyyMMdd digits into yyyy-MM-dd, the same form
                    // the date picker writes.
                    if (!TextUtils.isEmpty(ocrBean.getData().getRegistrationDate()) && !"无".equals(ocrBean.getData().getRegistrationDate())) {
                        if(AppUtils.checkDate(ocrBean.getData().getRegistrationDate())){
                            registerDatetime = formatDate(ocrBean.getData().getRegistrationDate());
                            tvZhuceTime.setText(registerDatetime);
                        }
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getDateOfIssue()) && !"无".equals(ocrBean.getData().getDateOfIssue())) {
                        if(AppUtils.checkDate(ocrBean.getData().getDateOfIssue())){
                            issueDatetime = formatDate(ocrBean.getData().getDateOfIssue());
                            tvFazhengTime.setText(issueDatetime);
                        }
                    }
                }
                // The image is stored and the label changed even when no recognition data came
                // back.
                jiashi_img = bean;
                tv_xingshi.setText("车辆行驶证正页照片已上传");
                tv_xingshi.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("1".equals(code)) {  //道路运输证
                // Road transport certificate: recognition can fill the certificate number, the
                // classification and the plate color.
                OcrBean ocrBean = (OcrBean) intent.getSerializableExtra("ocrBean");
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getHao()) && !"无".equals(ocrBean.getData().getHao())) {
                        yunshu.setText(ocrBean.getData().getHao());
                    }
                    // The classification name and code come from recognition together, so the
                    // picker's label and the stored code stay matched.
                    if (!TextUtils.isEmpty(ocrBean.getData().getClassificationCode()) && !"无".equals(ocrBean.getData().getClassificationCode())) {
                        tv_style.setText(ocrBean.getData().getClassificationName());
                        classification_code=ocrBean.getData().getClassificationCode();
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getVehicleLicenseColor()) && !"无".equals(ocrBean.getData().getVehicleLicenseColor())) {
                        tv_chepai_color.setText(ocrBean.getData().getVehicleLicenseColorName());
                        carcolor_code=ocrBean.getData().getVehicleLicenseColor();
                    }
                }

                zheng_img = bean;
                tv_daolu.setText("道路运输许可证照片已上传");
                tv_daolu.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("2".equals(code)) {  //车辆照片
                // Codes 2 to 6 carry no recognition; only the image value and its label change.
                fan_img = bean;
                tv_chetou.setText("车辆照片已上传");
                tv_chetou.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("3".equals(code)) {  // "挂车行驶证"
                siji_img = bean;
                tv_guache.setText("挂车车辆行驶证正页照片已上传");
                tv_guache.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("4".equals(code)) {  // "挂车道路运输证"
                congye_img = bean;
                tv_yingyun.setText("挂车道路运输许可证照片已上传");
                tv_yingyun.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("5".equals(code)) {  // "挂车照片"
                newgua_img = bean;
                tvNewGua.setText("挂车照片已上传");
                tvNewGua.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("6".equals(code)) {  // "挂靠协议"
                guakaoxieyi_img = bean;
                tvGuakao.setText("挂靠协议照片已上传");
                tvGuakao.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("7".equals(code)) {  // "道路运输证经营许可证号"
                // Road permit: only the permit number is taken from recognition before the image
                // is stored in daolu_img.
                OcrBean ocrBean = (OcrBean) intent.getSerializableExtra("ocrBean");
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getHao()) && !"无".equals(ocrBean.getData().getHao())) {
                        yunshuyunshujingying.setText(ocrBean.getData().getHao());
                    }
                }
                daolu_img = bean;
                tv_dao.setText("道路运输经营许可证照片已上传");
                tv_dao.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("8".equals(code)) {  //车辆行驶证副页
                // Vehicle license back page: can fill the file number, dimensions, load capacity,
                // curb weight and total mass.
                OcrBean ocrBean = (OcrBean) intent.getSerializableExtra("ocrBean");
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getFileNumber()) && !"无".equals(ocrBean.getData().getFileNumber())) {
                        xingshiCode.setText(ocrBean.getData().getFileNumber());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getGabarite()) && !"无".equals(ocrBean.getData().getGabarite())) {
                        // Dimension text such as "4500X1800X1500mm" loses every "m" and is split
                        // on uppercase "X" into "4500", "1800" and "1500". These fill length,
                        // width and height in that order. Any other part count, as with a
                        // lowercase "x" separator, leaves the three inputs unchanged.
                        String[] gabarites=ocrBean.getData().getGabarite().replace("m","").split("X");
                        if(gabarites.length==3){
                            txtCarLength.setText(gabarites[0]);
                            lengthcode=gabarites[0];
                            txtCarWidth.setText(gabarites[1]);
                            widthcode=gabarites[1];
                            txtCarHeight.setText(gabarites[2]);
                            hightcode=gabarites[2];
                        }
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getLoadCapacity()) && !"无".equals(ocrBean.getData().getLoadCapacity())) {
                        // Removing every "k" and "g" turns "1500kg" into "1500"; curb weight and
                        // total mass below are cleaned the same way.
                        zaizhong_code=ocrBean.getData().getLoadCapacity().replace("k","").replace("g","");
                        tv_zaizhong.setText(ocrBean.getData().getLoadCapacity().replace("k","").replace("g",""));}
                    if (!TextUtils.isEmpty(ocrBean.getData().getCurbWeight()) && !"无".equals(ocrBean.getData().getCurbWeight())) {
                        weight_code=ocrBean.getData().getCurbWeight().replace("k","").replace("g","");
                        tv_wight.setText(ocrBean.getData().getCurbWeight().replace("k","").replace("g",""));
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getTotalMass()) && !"无".equals(ocrBean.getData().getTotalMass())) {
                        tvAllZhong.setText(ocrBean.getData().getTotalMass().replace("k","").replace("g",""));
                        allzhong_code=ocrBean.getData().getTotalMass().replace("k","").replace("g","");
                    }
                }
                VehicleLicenseDeputyPageImg = bean;
                tvVehicleLicenseDeputyPageImg.setText("车辆行驶证副页片已上传");
                tvVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
            }else if ("9".equals(code)) {  //挂车行驶证副页
                // Trailer license back page: can fill the trailer load and total weights.
                OcrBean ocrBean = (OcrBean) intent.getSerializableExtra("ocrBean");
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getLoadCapacity()) && !"无".equals(ocrBean.getData().getLoadCapacity())) {
                        // replaceAll removes only the "kg" pair here, so "1500kg" becomes "1500"
                        // but a lone "k" or "g" would stay.
                        etTrailerLoadWeight.setText(ocrBean.getData().getLoadCapacity().replaceAll("kg",""));
                        GuaZaiZhong=ocrBean.getData().getLoadCapacity().replaceAll("kg","");
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getTotalMass()) && !"无".equals(ocrBean.getData().getTotalMass())) {
                        etTrailerTotalWeight.setText(ocrBean.getData().getTotalMass().replaceAll("kg",""));
                        GuaZongZhong=ocrBean.getData().getTotalMass().replaceAll("kg","");
                    }
                }
                trailerVehicleLicenseDeputyPageImg = bean;
                tvTrailerVehicleLicenseDeputyPageImg.setText("挂车车辆行驶证副页照片已上传");
                tvTrailerVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    /**
     * Builds the shared date picker with only year, month and day columns. Targets 1 and 2 also
     * reset their text to black, which clears any red overdue color set by getCar. Targets 5 and 6
     * only update their label and field. Any other target value ignores the selection.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("1".equals(pickerTarget)) {
                    jiashi_time.setText(getTime(date));
                    xing_time = getTime(date);
                    jiashi_time.setTextColor(getResources().getColor(R.color.black));
                } else if ("2".equals(pickerTarget)) {
                    daolu_time.setText(getTime(date));
                    dao_time = getTime(date);
                    daolu_time.setTextColor(getResources().getColor(R.color.black));
                } else if ("5".equals(pickerTarget)) {
                    tvZhuceTime.setText(getTime(date));
                    registerDatetime = getTime(date);

                } else if ("6".equals(pickerTarget)) {
                    tvFazhengTime.setText(getTime(date));
                    issueDatetime = getTime(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Formats with the yyyy-MM-dd pattern, creating a new SimpleDateFormat on each call. All
     * picker dates are stored and shown in this form.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Converts yyyyMMdd text to yyyy-MM-dd. When parsing fails it prints the error and returns an
     * empty string, which the required-date checks then treat as missing.
     */
    public static String formatDate(String originalDate) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate="";

        try {
            Date date = originalFormat.parse(originalDate);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }
}
