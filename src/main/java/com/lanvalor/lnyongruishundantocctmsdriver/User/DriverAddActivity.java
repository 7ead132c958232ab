/*
 * Runs a form for adding a driver, or for editing one when the launching intent carries a CODE
 * extra, in which case the stored record is loaded and submitted back with that code. On creation
 * it fetches the server's per-field required flags, then the driver record in edit mode, then the
 * vehicle-class dictionary for a one-column picker, and it starts a background build of the
 * province/city/county lists from a tree cached in preferences or fetched from the network.
 * Document photos are captured in AddDriverActivity through startActivityForResult, and
 * onActivityResult stores the returned image value and copies recognised text into the form. All
 * date fields share one time picker, and timePickerTarget chooses which field it fills. Submit
 * checks the required fields in a fixed order, stops at the first gap with a toast, and otherwise
 * posts every collected value.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.AddDriverActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusStyleBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DistrictModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverEdit;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverFieldFromBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OcrBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps its form state in package-private fields: the EditTexts are read once at
 * submit time, while dates, image values, region codes and the vehicle class code are written by
 * pickers, network callbacks and onActivityResult, and are then read by the checks in onClick and
 * by submit.
 */
public class DriverAddActivity extends BaseActivity {
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_siji)
    TextView tv_siji;
    @BindView(R.id.tv_jiashi)
    TextView tv_jiashi;
    @BindView(R.id.siji_idcard)
    EditText siji_idcard;
    @BindView(R.id.siji_name)
    EditText siji_name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.zige)
    EditText zige;
    @BindView(R.id.jiashi_num)
    EditText jiashi_num;
    @BindView(R.id.sure_pwd)
    EditText sure_pwd;
    @BindView(R.id.jiashi_style)
    EditText jiashi_style;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.siji_tel)
    EditText siji_tel;
    @BindView(R.id.zige_time)
    TextView zige_time;
    @BindView(R.id.jiashi_time)
    TextView jiashi_time;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_zhengzhao)
    LinearLayout llZhengzhao;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_siji)
    LinearLayout llSiji;
    @BindView(R.id.ll_jiashi)
    LinearLayout llJiashi;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;
    @BindView(R.id.ll_congye)
    LinearLayout llCongye;
    @BindView(R.id.countyCode_logo)
    TextView countyCodeLogo;
    @BindView(R.id.identificationNumber_logo)
    TextView identificationNumberLogo;
    @BindView(R.id.name_logo)
    TextView nameLogo;
    @BindView(R.id.homeAddress_logo)
    TextView homeAddressLogo;
    @BindView(R.id.workCompany_logo)
    TextView workCompanyLogo;
    @BindView(R.id.workLicense_logo)
    TextView workLicenseLogo;
    @BindView(R.id.workLicenseDueDate_logo)
    TextView workLicenseDueDateLogo;
    @BindView(R.id.driverLicense_logo)
    TextView driverLicenseLogo;
    @BindView(R.id.driverLicenseDueDate_logo)
    TextView driverLicenseDueDateLogo;
    @BindView(R.id.password_logo)
    TextView passwordLogo;
    @BindView(R.id.passwordsure_logo)
    TextView passwordsureLogo;
    @BindView(R.id.phone_logo)
    TextView phoneLogo;
    @BindView(R.id.identificationImg_logo)
    TextView identificationImgLogo;
    @BindView(R.id.identificationBackImg_logo)
    TextView identificationBackImgLogo;
    @BindView(R.id.driverImg_logo)
    TextView driverImgLogo;
    @BindView(R.id.driverLicenseImg_logo)
    TextView driverLicenseImgLogo;
    @BindView(R.id.safeDutyInsureImg_logo)
    TextView safeDutyInsureImgLogo;

    /**
     * Snapshots of the EditText contents, refreshed at the start of each submit click before
     * validation, so submit sees exactly the values that were checked.
     */
    String name;
    String identificationNumber;
    String phone;
    String workLicense;
    String driverLicense;
    String password;
    String surepassword;
    @BindView(R.id.ll_anquanzerenxian)
    LinearLayout llAnquanzerenxian;
    @BindView(R.id.tv_anquanzerenxian)
    TextView tvAnquanzerenxian;
    /**
     * Reused for each upload launch in onClick; a fresh Intent is built every time, so extras from
     * an earlier launch never carry over.
     */
    Intent intent;
    /**
     * Not read or written anywhere in the code shown.
     */
    String dricer_xingshi_img;
    /**
     * Driver code from the launching intent; when non-empty, the screen is in edit mode, getDriver
     * loads the record, and submit sends it as "code".
     */
    String dricercode;
    String zheng_img;
    String fan_img;
    String siji_img;
    String jiashi_img;
    /**
     * The three date strings start as "" rather than null, so the required-date checks treat an
     * untouched picker as missing, and submit sends an empty value instead of null.
     */
    String cong_time = "";
    String jia_time = "";
    String congye_img;
    String jiashi_start_time = "";
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.logo_jia_start_time)
    TextView logoJiaStartTime;
    @BindView(R.id.ll_jia_start_time)
    LinearLayout llJiaStartTime;
    /**
     * Each image field holds the "bean" string returned by AddDriverActivity or the stored value
     * from getDriver, and it is sent unchanged in submit; the required-image checks only test for
     * emptiness.
     */
    String anquanzeren_img;
    /**
     * Optional party code from the intent; it is added to both the record query and the submit map
     * only when non-empty.
     */
    String partyCode;

    /**
     * Message codes for mHandler: MSG_LOAD_DATA starts the region parse and MSG_LOAD_SUCCESS marks
     * it finished; MSG_LOAD_FAILED is posted only by parseData.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Parsed province tree, kept parallel to optionsa1Items, options2Items and options3Items so
     * the picker's three indices can also look up region codes here.
     */
    private List<ProvinceModel> lisdata;

    /**
     * Guards against starting a second parse thread; it is reset to null only when the region
     * download fails, which lets a later MSG_LOAD_DATA try again.
     */
    private Thread mThread;

    /**
     * Set only by MSG_LOAD_SUCCESS; the region picker refuses to open until it is true.
     */
    boolean addressok = false;//判断联系地址是否完成
    /**
     * Region selection, filled by the region picker, by getDriver, or by ID-card-front OCR;
     * county_code is the value the required-area check tests.
     */
    String pro_code;
    String city_code;
    String county_code;
    String pro_name;
    String city_name;
    String county_name;

    @BindView(R.id.txt_xingshizheng_img)
    TextView txtXingshizhengImg;
    @BindView(R.id.lay_xingshizheng_img)
    LinearLayout layXingshizhengImg;
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;
    @BindView(R.id.lay_zhunjia)
    LinearLayout layZhunjia;

    /**
     * One request code is shared by all six upload launches, and the "code" extra in the result
     * tells onActivityResult which document came back.
     */
    public static final int ZHENG_CODE = 100;
    /**
     * Code of the chosen vehicle class; it is set by the vehicle-class picker, by getDriver, or by
     * driver-licence OCR, and sent as "vehicleClass".
     */
    String typeAllowCode;
    /**
     * Stays null until the vehicle-class dictionary has loaded, which is why the click handler
     * checks it before calling show.
     */
    OptionsPickerView pvOptionsTypeAllow;
    /**
     * Parallel to ListVehicleTypeAllowCode: the name at index i belongs to the code at index i, as
     * both lists are appended together in initTypeAllow.
     */
    List<String> ListVehicleTypeAllow = new ArrayList<>();  //准驾车型

    List<String> ListVehicleTypeAllowCode = new ArrayList<>();  //准驾车型编码

    /**
     * Picker columns for the region picker: province names, then city names per province, then
     * district names per city, all built in initProvinceDatas.
     */
    private ArrayList<String> optionsa1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //时间选择器
    private TimePickerView mPvTime;

    String timePickerTarget;//0-资格证到期日期，1-驾驶证有效期至，2-驾驶证有效期自，3-身份证有效期

    @BindView(R.id.lay_jiashizheng_fazhengjiguan)
    LinearLayout layJiashizhengFazhengjiguan;
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;
    @BindView(R.id.logo_jiashizheng_fazhengjiguan)
    TextView logoJiashizhengFazhengjiguan;
    @BindView(R.id.logo_zhunjia)
    TextView logoZhunjia;

    String issuingOrganizations;

    /**
     * Required-field flags from the server; a getter value of 1 marks a field as required. The
     * value is null until GetFieldFrom succeeds, and the submit button refuses to run until then.
     */
    DriverFieldFromBean driverFieldFromBean;
    @BindView(R.id.workLicenseImg_logo)
    TextView workLicenseImgLogo;

    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;
    @BindView(R.id.idCardDueDate_logo)
    TextView idCardDueDateLogo;

    /**
     * Not read or written anywhere in the code shown.
     */
    String driverLicenseDueDate;
    @BindView(R.id.txt_idCardDueDate_tishi)
    TextView txtIdCardDueDateTishi;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    /**
     * Work-unit text, snapshotted from etGongzuodanwei on submit.
     */
    String gongzuodanwei;

    /**
     * Sets up the form, then starts the asynchronous loads. GetFieldFrom must come first in
     * effect, because getDriver is started only from its success callback, so record data never
     * arrives before the required flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_add);
        ButterKnife.bind(this);
        // A null or empty CODE means add mode; the same test later picks the title and decides
        // whether submit sends "code".
        dricercode = getIntent().getStringExtra("CODE");
        partyCode = getIntent().getStringExtra("partyCode");
        // Each editable field gets its own watcher built from a PropertysBean. The phone field is
        // the only one configured with "int" and true, and the last argument is 20 for the phone,
        // 255 for issuing authority, address and work unit, and 32 for the rest.
        siji_name.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),siji_name));
        siji_idcard.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),siji_idcard));
        siji_tel.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("int",true,"",20),siji_tel));
        zige.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),zige));
        jiashi_style.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),jiashi_style));
        jiashi_num.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),jiashi_num));
        et_pwd.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),et_pwd));
        sure_pwd.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",32),sure_pwd));
        txtJiashizhengFazhengjiguan.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("",false,"",255),txtJiashizhengFazhengjiguan));
        etAddress.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean("",false,"",255),etAddress));
        etGongzuodanwei.addTextChangedListener(new MySpecificationTextWatcher(this,new PropertysBean("",false,"",255),etGongzuodanwei));
        // The flag request shows a loading state, and on success it updates the required markers
        // and, in edit mode, chains to getDriver.
        GetFieldFrom();
        if (!TextUtils.isEmpty(dricercode)) {
            setTitle("编辑司机");
        } else {
            setTitle("新增司机");
        }
        // The time picker and vehicle-class request are set up here; the region parse is queued
        // through mHandler so the thread start happens inside handleMessage.
        picker();
        initTypeAllow();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * One click handler for every tappable row and for submit. Date rows set timePickerTarget and
     * then open the shared picker; upload rows start AddDriverActivity with a document code and
     * the current image value; submit runs the validation chain.
     */
    @OnClick({R.id.ll_xuanze, R.id.ll_zhengzhao, R.id.ll_fan, R.id.ll_siji, R.id.ll_jiashi,
            R.id.ll_zheng, R.id.ll_anquanzerenxian, R.id.ll_congye, R.id.btn_submit, R.id.ll_jia_start_time
            , R.id.txt_idCardDueDate, R.id.lay_zhunjia, R.id.ll_zige})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanze:
                // The keyboard is hidden before any picker opens, so the picker is not covered.
                AppUtils.hideKeyBord(this);
                // While the region tree is still parsing, the tap only shows a toast and re-posts
                // MSG_LOAD_DATA. That starts a new parse only if mThread was cleared after a
                // failed download; otherwise the running thread is left alone.
                if (addressok) {
                    showPickerView();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);

                }
                break;
            case R.id.txt_idCardDueDate:
                AppUtils.hideKeyBord(this);
                // Target "3" makes the picker callback write the ID-card due date and reset its
                // red overdue styling.
                timePickerTarget = "3";
                mPvTime.show();
                break;
            case R.id.ll_zhengzhao:
                // Document codes used here match onActivityResult: 0 is the driver licence, 1 the
                // ID front, 2 the ID back, 3 the driver photo, 4 the qualification certificate and
                // 5 safety insurance. The current image value is passed as "img".
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "0");
                intent.putExtra("img", jiashi_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_fan:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("img", fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_siji:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "3");
                intent.putExtra("img", siji_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_jiashi:
                AppUtils.hideKeyBord(this);
                timePickerTarget = "1";
                mPvTime.show();
                break;
            case R.id.ll_zheng:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("img", zheng_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_anquanzerenxian:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "5");
                intent.putExtra("img", anquanzeren_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_congye:
                intent = new Intent(DriverAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "4");
                intent.putExtra("img", congye_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_zige:
                AppUtils.hideKeyBord(this);
                timePickerTarget = "0";
                mPvTime.show();
                break;
            case R.id.lay_zhunjia:
                AppUtils.hideKeyBord(this);
                // The vehicle-class picker exists only after the dictionary request succeeds, so
                // taps before that (or after a failed request) do nothing.
                if (pvOptionsTypeAllow != null) {
                    pvOptionsTypeAllow.show();
                }
                break;
            case R.id.ll_jia_start_time:
                AppUtils.hideKeyBord(this);
                timePickerTarget = "2";
                mPvTime.show();
                break;
            case R.id.btn_submit:
                // Submitting is blocked until the required flags have loaded, because every check
                // below reads them.
                if (driverFieldFromBean == null || driverFieldFromBean.getData() == null) {
                    toast("请稍等...数据加载中...");
                    return;
                }
                // Field values are read here, once per click, and the checks and submit both use
                // these snapshots.
                name = siji_name.getText().toString();
                identificationNumber = siji_idcard.getText().toString();
                phone = siji_tel.getText().toString();
                workLicense = zige.getText().toString();
                driverLicense = jiashi_num.getText().toString();
                password = et_pwd.getText().toString();
                surepassword = sure_pwd.getText().toString();
                issuingOrganizations = txtJiashizhengFazhengjiguan.getText().toString();
                gongzuodanwei = etGongzuodanwei.getText().toString();

                // Checks run in screen order and the first failure toasts and returns, so only one
                // problem is reported per tap. For example, with name required and left blank, the
                // user sees only the name prompt even if the phone is also missing.
                if (driverFieldFromBean.getData().getName() == 1
                        && TextUtils.isEmpty(name)) {
                    toast("请输入驾驶员姓名");
                    return;
                }
                if (driverFieldFromBean.getData().getPhone() == 1
                        && TextUtils.isEmpty(phone)) {
                    toast("请输入联系方式（司机登录账号）");
                    return;
                }
                // The phone format is checked whenever a phone is entered, even when the phone is
                // not required; an empty optional phone skips this check.
                if (!TextUtils.isEmpty(phone) && !Validation.isMobile(phone)) {
                    toast("请输入正确联系方式");
                    return;
                }
                // The ID number is format-checked only when non-empty, so an optional blank ID
                // passes, while a required blank ID stops at the first branch.
                if (driverFieldFromBean.getData().getIdentificationNumber() == 1 && TextUtils.isEmpty(identificationNumber)) {
                    toast("请输入身份证号");
                    return;
                } else if (!TextUtils.isEmpty(identificationNumber)) {
                    if (!Validation.isIdCard(identificationNumber)) {
                        toast("请输入正确身份证号");
                        return;
                    }
                }

                // The ID due date is read from the TextView itself rather than a field, because
                // both the picker and the ID-back OCR write it straight into the view.
                if (driverFieldFromBean.getData().getIdCardDueDate() == 1
                        && TextUtils.isEmpty(txtIdCardDueDate.getText().toString())) {
                    toast("请选择身份证有效期");
                    return;
                }
                // The area is complete only when a county code exists; a selection that stopped at
                // province or city level, as getDriver or OCR can leave it, fails here when the
                // area is required.
                if(driverFieldFromBean.getData().getAreaList() == 1&&TextUtils.isEmpty(county_code)){
                    toast("请选择通信地址，精确到县区");
                    return;
                }
                if (driverFieldFromBean.getData().getHomeAddress() == 1
                        && TextUtils.isEmpty(etAddress.getText().toString())) {
                    toast("请输入详细地址");
                    return;
                }
                if (driverFieldFromBean.getData().getWorkCompany() == 1
                        && TextUtils.isEmpty(gongzuodanwei)) {
                    toast("请输入工作单位");
                    return;
                }

                if (driverFieldFromBean.getData().getWorkLicense() == 1
                        && TextUtils.isEmpty(workLicense)) {
                    toast("请输入道路运输从业资格证号");
                    return;
                }

                if (driverFieldFromBean.getData().getDriverLicense() == 1
                        && TextUtils.isEmpty(driverLicense)) {
                    toast("请输入机动车驾驶证号");
                    return;
                }

                // The password and its confirmation are required together by the same flag; their
                // equality is checked separately at the end.
                if (driverFieldFromBean.getData().getPassword()==1&& TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                    return;
                }

                if (driverFieldFromBean.getData().getPassword()==1&& TextUtils.isEmpty(surepassword)) {
                    toast("请确认密码");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleClass() == 1 && TextUtils.isEmpty(typeAllowCode)) {
                    toast("请选择准驾车型");
                    return;
                }
                if (driverFieldFromBean.getData().getDriverIssuingOrganizations() == 1 && TextUtils.isEmpty(issuingOrganizations)) {
                    toast("请填写机动车驾驶证发证机关");
                    return;
                }

                // The three date checks test the string fields set by the picker, getDriver or
                // OCR, not the TextViews, so a date shown only in the view would not count.
                if (driverFieldFromBean.getData().getDriverLicenseFromDate() == 1 && TextUtils.isEmpty(jiashi_start_time)) {
                    toast("请选择机动车驾驶证有效期自");
                    return;
                }
                if (driverFieldFromBean.getData().getDriverLicenseDueDate() == 1 && TextUtils.isEmpty(jia_time)) {
                    toast("请选择机动车驾驶证有效期至");
                    return;
                }

                if (driverFieldFromBean.getData().getWorkLicenseDueDate() == 1 && TextUtils.isEmpty(cong_time)) {
                    toast("请选择道路运输从业资格证到期日期");
                    return;
                }

                // Image checks look only at the stored values, so a value loaded by getDriver
                // satisfies them without a new upload.
                if (driverFieldFromBean.getData().getIdentificationImg() == 1 && TextUtils.isEmpty(zheng_img)) {
                    toast("请上传司机身份证正面照");
                    return;
                }
                if (driverFieldFromBean.getData().getIdentificationBackImg() == 1 && TextUtils.isEmpty(fan_img)) {
                    toast("请上传司机身份证反面照");
                    return;
                }

                if (driverFieldFromBean.getData().getDriverImg() == 1 && TextUtils.isEmpty(siji_img)) {
                    toast("请上传司机照片");
                    return;
                }
                if (driverFieldFromBean.getData().getDriverLicenseImg() == 1 && TextUtils.isEmpty(jiashi_img)) {
                    toast("请上传机动车驾驶证图片");
                    return;
                }
                if (driverFieldFromBean.getData().getWorkLicenseImg() == 1 && TextUtils.isEmpty(congye_img)) {
                    toast("请上传道路运输从业资格证照片");
                    return;
                }
                if (driverFieldFromBean.getData().getSafeDutyInsureImg() == 1 && TextUtils.isEmpty(anquanzeren_img)) {
                    toast("请上传安全责任险照片");
                    return;
                }

                // Equality is checked even when the password is optional, so two blank fields are
                // equal and pass. The button is disabled before submitting so a second tap cannot
                // post twice; submit's error callback re-enables it, and its success callback
                // finishes the activity.
                if (password.equals(surepassword)) {
                    btnSubmit.setClickable(false);
                    loading(true);
                    submit();
                } else {
                    toast("两次密码不一样");
                }
                break;
        }
    }

    /**
     * Fetches the driver field settings and stores them in driverFieldFromBean. For every flag it
     * shows the matching marker when the value is 1 and hides it otherwise, and the password flag
     * controls both password markers.
     */
    private void GetFieldFrom() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("fieldFrom", "driver");
        // On error only a toast is shown, driverFieldFromBean stays null, and submit keeps
        // refusing with the loading message.
        OkgoUtils.get(HttpPath.FieldRequiredSettingFindByFieldFrom, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The response text is parsed into a JSONObject and then turned back into a
                    // string for Gson; a malformed body throws JSONException, which is logged and
                    // leaves the markers and edit data unset.
                    driverFieldFromBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), DriverFieldFromBean.class);

                    if (driverFieldFromBean.getData().getDriverIssuingOrganizations()==1) {
                        logoJiashizhengFazhengjiguan.setVisibility(View.VISIBLE);
                    }else {
                        logoJiashizhengFazhengjiguan.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getVehicleClass()==1) {
                        logoZhunjia.setVisibility(View.VISIBLE);
                    }else {
                        logoZhunjia.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getDriverLicenseFromDate()==1) {
                        logoJiaStartTime.setVisibility(View.VISIBLE);
                    }else {
                        logoJiaStartTime.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getWorkLicense()==1) {
                        workLicenseLogo.setVisibility(View.VISIBLE);
                    }else {
                        workLicenseLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getDriverLicense()==1) {
                        driverLicenseLogo.setVisibility(View.VISIBLE);
                    }else {
                        driverLicenseLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getHomeAddress()==1) {
                        homeAddressLogo.setVisibility(View.VISIBLE);
                    }else {
                        homeAddressLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getAreaList()==1) {
                        countyCodeLogo.setVisibility(View.VISIBLE);
                    }else {
                        countyCodeLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getWorkCompany()==1) {
                        workCompanyLogo.setVisibility(View.VISIBLE);
                    }else {
                        workCompanyLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getName()==1) {
                        nameLogo.setVisibility(View.VISIBLE);
                    }else {
                        nameLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdentificationNumber()==1) {
                        identificationNumberLogo.setVisibility(View.VISIBLE);
                    }else {
                        identificationNumberLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getWorkLicenseDueDate()==1) {
                        workLicenseDueDateLogo.setVisibility(View.VISIBLE);
                    }else {
                        workLicenseDueDateLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getPassword()==1) {
                        passwordLogo.setVisibility(View.VISIBLE);
                        passwordsureLogo.setVisibility(View.VISIBLE);
                    }else {
                        passwordLogo.setVisibility(View.GONE);
                        passwordsureLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getDriverLicenseDueDate()==1) {
                        driverLicenseDueDateLogo.setVisibility(View.VISIBLE);
                    }else {
                        driverLicenseDueDateLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getPhone()==1) {
                        phoneLogo.setVisibility(View.VISIBLE);
                    }else {
                        phoneLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getIdentificationImg()==1) {
                        identificationImgLogo.setVisibility(View.VISIBLE);
                    }else {
                        identificationImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdentificationBackImg()==1) {
                        identificationBackImgLogo.setVisibility(View.VISIBLE);
                    }else {
                        identificationBackImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getDriverImg()==1) {
                        driverImgLogo.setVisibility(View.VISIBLE);
                    }else {
                        driverImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getDriverLicenseImg()==1) {
                        driverLicenseImgLogo.setVisibility(View.VISIBLE);
                    }else {
                        driverLicenseImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getWorkLicenseImg()==1) {
                        workLicenseImgLogo.setVisibility(View.VISIBLE);
                    }else {
                        workLicenseImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getSafeDutyInsureImg()==1) {
                        safeDutyInsureImgLogo.setVisibility(View.VISIBLE);
                    }else {
                        safeDutyInsureImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdCardDueDate()==1) {
                        idCardDueDateLogo.setVisibility(View.VISIBLE);
                    }else {
                        idCardDueDateLogo.setVisibility(View.GONE);
                    }


                    // Chaining here makes the record load wait for the flags, so both reach the
                    // screen in a fixed order.
                    if (!TextUtils.isEmpty(dricercode)) {
                        getDriver();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                loading(false);
                toast(e.msg);
            }
        });
    }

    /**
     * Loads the stored driver by code, fills every text field, sets the region, date and image
     * fields from the record, marks uploaded documents as done, and colours expired items red
     * according to the overDueType string.
     */
    private void getDriver() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        // partyCode is added to the query only when present, in the same way as in submit.
        if(!TextUtils.isEmpty(partyCode)){
            map.put("partyCode",partyCode);
        }
        OkgoUtils.get(HttpPath.driver_edit + "/" + dricercode, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    DriverEdit driverEdit = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), DriverEdit.class);
                    // A response with no data leaves the form empty and still in edit mode; a
                    // JSONException is swallowed without a message.
                    if (driverEdit.getData() != null) {
                        siji_name.setText(driverEdit.getData().getName());
                        siji_idcard.setText(driverEdit.getData().getIdentificationNumber());
                        siji_tel.setText(driverEdit.getData().getPhone());
                        etGongzuodanwei.setText(driverEdit.getData().getWorkCompany());
                        etAddress.setText(driverEdit.getData().getHomeAddress());
                        // The region is taken at the deepest level present: a county code sets all
                        // six region fields, a city code only province and city, and a province
                        // code only the province, so the displayed text joins just those names.
                        if (!TextUtils.isEmpty(driverEdit.getData().getCountyCode())) {
                            pro_code = driverEdit.getData().getProvinceCode();
                            pro_name = driverEdit.getData().getProvinceName();
                            city_code = driverEdit.getData().getCityCode();
                            city_name = driverEdit.getData().getCityName();
                            county_code = driverEdit.getData().getCountyCode();
                            county_name = driverEdit.getData().getCountyName();
                            address.setText(pro_name + city_name + county_name);
                        } else if (!TextUtils.isEmpty(driverEdit.getData().getCityCode())) {
                            pro_code = driverEdit.getData().getProvinceCode();
                            pro_name = driverEdit.getData().getProvinceName();
                            city_code = driverEdit.getData().getCityCode();
                            city_name = driverEdit.getData().getCityName();
                            address.setText(pro_name + city_name);
                        } else if (!TextUtils.isEmpty(driverEdit.getData().getProvinceCode())) {
                            pro_code = driverEdit.getData().getProvinceCode();
                            pro_name = driverEdit.getData().getProvinceName();
                            address.setText(pro_name);
                        }
                        zige.setText(driverEdit.getData().getWorkLicense());
                        jiashi_num.setText(driverEdit.getData().getDriverLicense());
                        txtJiashizhengFazhengjiguan.setText(driverEdit.getData().getIssuingOrganizations());
                        // A non-empty vehicle class is both shown and used as typeAllowCode, so
                        // the label displays the raw stored value rather than a dictionary name.
                        if(!TextUtils.isEmpty(driverEdit.getData().getVehicleClass())){
                            txtZhunjia.setText(driverEdit.getData().getVehicleClass());
                            typeAllowCode = driverEdit.getData().getVehicleClass();
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getDriverLicenseDueDate())) {
                            jia_time = driverEdit.getData().getDriverLicenseDueDate();
                            jiashi_time.setText(jia_time);
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getDriverLicenseFromDate())) {
                            jiashi_start_time = driverEdit.getData().getDriverLicenseFromDate();
                            tvJiaStartTime.setText(jiashi_start_time);
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getWorkLicenseDueDate())) {
                            cong_time = driverEdit.getData().getWorkLicenseDueDate();
                            zige_time.setText(cong_time);
                        }
                        // Each non-empty stored image becomes the upload value and turns its label
                        // to the uploaded colour; the overdue checks below may then turn those
                        // same labels red.
                        if (!TextUtils.isEmpty(driverEdit.getData().getDriverLicenseImg())) {
                            jiashi_img = driverEdit.getData().getDriverLicenseImg();
                            tv_jiashi.setText("机动车驾驶证图片已上传");
                            tv_jiashi.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getSafeDutyInsureImg())) {
                            anquanzeren_img = driverEdit.getData().getSafeDutyInsureImg();
                            tvAnquanzerenxian.setText("安全责任险照片已上传");
                            tvAnquanzerenxian.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getIdentificationImg())) {
                            zheng_img = driverEdit.getData().getIdentificationImg();
                            tv_zheng.setText("司机身份证正面照已上传");
                            tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getIdentificationBackImg())) {
                            fan_img = driverEdit.getData().getIdentificationBackImg();
                            tv_fan.setText("司机身份证反面照已上传");
                            tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getDriverImg())) {
                            siji_img = driverEdit.getData().getDriverImg();
                            tv_siji.setText("司机照片已上传");
                            tv_siji.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(driverEdit.getData().getWorkLicenseImg())) {
                            congye_img = driverEdit.getData().getWorkLicenseImg();
                            tv_congye.setText("道路运输从业资格证照片已上传");
                            tv_congye.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        // overDueType is tested by substring: "work" reddens the qualification
                        // date and image, "driver" the licence date and image, and "idCard" the ID
                        // due date and both ID photos, and shows the hint view.
                        if (driverEdit.getData().getOverDueType() != null && driverEdit.getData().getOverDueType().contains("work")) {
                            zige_time.setTextColor(getResources().getColor(R.color.red));
                            tv_congye.setTextColor(getResources().getColor(R.color.red));
                        }
                        if (driverEdit.getData().getOverDueType() != null && driverEdit.getData().getOverDueType().contains("driver")) {
                            jiashi_time.setTextColor(getResources().getColor(R.color.red));
                            tv_jiashi.setTextColor(getResources().getColor(R.color.red));
                        }

                        // The due date is written even when null or empty, replacing whatever the
                        // view held.
                        txtIdCardDueDate.setText(driverEdit.getData().getIdCardDueDate());
                        if (driverEdit.getData().getOverDueType() != null && driverEdit.getData().getOverDueType().contains("idCard")) {
                            txtIdCardDueDate.setTextColor(getResources().getColor(R.color.red));
                            txtIdCardDueDateTishi.setVisibility(View.VISIBLE);
                            tv_fan.setTextColor(getResources().getColor(R.color.red));
                            tv_zheng.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                loading(false);
                toast(e.msg);
            }
        });
    }

    /**
     * Builds the request map from the validated snapshots and posts it. Free-text values have
     * every space character removed, while dates, image values, region codes and the vehicle class
     * go unchanged. Code and partyCode are included only when set.
     */
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(dricercode)) {
            map.put("code", dricercode);
        }
        if(!TextUtils.isEmpty(partyCode)){
            map.put("partyCode",partyCode);
        }
        // replaceAll(" ", "") removes only the plain space character, including spaces inside the
        // value; other whitespace stays.
        map.put("name", name.replaceAll(" ",""));
        map.put("identificationNumber", identificationNumber.replaceAll(" ",""));
        map.put("phone", phone.replaceAll(" ",""));
        map.put("workLicense", workLicense.replaceAll(" ",""));
        // Optional dates not picked are sent as "", because these fields start empty, not null.
        map.put("workLicenseDueDate", cong_time);
        map.put("driverLicense", driverLicense.replaceAll(" ",""));
        map.put("driverLicenseDueDate", jia_time);
        map.put("password", password.replaceAll(" ",""));
        map.put("driverLicenseImg", jiashi_img);
        map.put("identificationImg", zheng_img);
        map.put("identificationBackImg", fan_img);
        map.put("driverImg", siji_img);
        map.put("workLicenseImg", congye_img);
        map.put("driverLicenseFromDate", jiashi_start_time);
        map.put("vehicleClass",typeAllowCode);
        map.put("issuingOrganizations",issuingOrganizations.replaceAll(" ",""));
        // The driver type is always sent as "2".
        map.put("driverType","2");
        // The region codes can be null when no region was ever chosen, and they go into the map as
        // null values.
        map.put("provinceCode", pro_code);//省
        map.put("cityCode", city_code);//市
        map.put("countyCode", county_code);//县
        map.put("homeAddress", etAddress.getText().toString().replaceAll(" ",""));//详细地址
        map.put("workCompany",gongzuodanwei.replaceAll(" ",""));
        map.put("safeDutyInsureImg", anquanzeren_img);
        map.put("idCardDueDate", txtIdCardDueDate.getText().toString());

        // Success shows the server message and closes the screen. Error shows the message and
        // re-enables the submit button that onClick disabled, so the user can retry after fixing
        // the input.
        OkgoUtils.post(HttpPath.bus_add, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean response) {
                loading(false);
                toast(response.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean e) {
                loading(false);
                toast(e.msg);
                btnSubmit.setClickable(true);
            }
        });
    }

    /**
     * Handles results from AddDriverActivity. Only a RESULT_OK reply to ZHENG_CODE is used; the
     * "code" extra picks the document, "bean" becomes the image value, and an optional serialized
     * "ocrBean" fills form fields.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            // The same "code" values that onClick sent out come back here, which is how one
            // request code can serve all six documents.
            String code = data.getStringExtra("code");
            String bean = data.getStringExtra("bean");
            //0：驾驶证，1：身份证正面，2：身份证反面，3：司机本人，4：从业资格证，5：安全责任险
            if ("0".equals(code)) {
                //驾驶证 字段映射
                OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                // For each recognised field, an empty value or the literal "无" is skipped, so
                // recognition never clears what the user already entered.
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getValidStartDate()) && !"无".equals(ocrBean.getData().getValidStartDate())) {
                        //yyyyMMdd格式  开始日期
                        if(AppUtils.checkDate(ocrBean.getData().getValidStartDate())){
                            // Licence dates arrive as yyyyMMdd and are stored as yyyy-MM-dd, the
                            // same format the time picker produces; values that AppUtils.checkDate
                            // rejects are ignored.
                            jiashi_start_time = formatDate(ocrBean.getData().getValidStartDate());
                            tvJiaStartTime.setText(jiashi_start_time);
                        }
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getValidDate()) && !"无".equals(ocrBean.getData().getValidDate())) {
                        //yyyyMMdd格式  结束日期
                        if(AppUtils.checkDate(ocrBean.getData().getValidDate())){
                            jia_time = formatDate(ocrBean.getData().getValidDate());
                            jiashi_time.setText(jia_time);
                        }
                    }
                    // The recognised class code goes to typeAllowCode while the label shows the
                    // class name, unlike getDriver, which shows the code.
                    if (!TextUtils.isEmpty(ocrBean.getData().getVehicleClass()) && !"无".equals(ocrBean.getData().getVehicleClass())) {
                        txtZhunjia.setText(ocrBean.getData().getVehicleClassName());
                        typeAllowCode = ocrBean.getData().getVehicleClass();

                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getCertificateNumber()) && !"无".equals(ocrBean.getData().getCertificateNumber())) {
                        jiashi_num.setText(ocrBean.getData().getCertificateNumber());
                    }
                }
                // The image value is stored and the label updated even when recognition returned
                // nothing.
                jiashi_img = bean;
                tv_jiashi.setText("机动车驾驶证图片已上传");
                tv_jiashi.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("1".equals(code)) {
                //身份证正面 字段映射
                OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                // ID-front recognition fills name, ID number and street address, and sets the
                // region with the same county-then-city-then-province fallback used by getDriver.
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getName()) && !"无".equals(ocrBean.getData().getName())) {
                        siji_name.setText(ocrBean.getData().getName());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getIdentity()) && !"无".equals(ocrBean.getData().getIdentity())) {
                        siji_idcard.setText(ocrBean.getData().getIdentity());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getAddress()) && !"无".equals(ocrBean.getData().getAddress())) {
                        etAddress.setText(ocrBean.getData().getAddress());
                    }
                    if (!TextUtils.isEmpty(ocrBean.getData().getCountyCode()) && !"无".equals(ocrBean.getData().getCountyCode())) {
                        pro_code = ocrBean.getData().getProvinceCode();
                        pro_name = ocrBean.getData().getProvinceName();
                        city_code = ocrBean.getData().getCityCode();
                        city_name = ocrBean.getData().getCityName();
                        county_code = ocrBean.getData().getCountyCode();
                        county_name = ocrBean.getData().getCountyName();
                        address.setText(pro_name + city_name + county_name);
                    } else if (!TextUtils.isEmpty(ocrBean.getData().getCityCode()) && !"无".equals(ocrBean.getData().getCityCode())) {
                        pro_code = ocrBean.getData().getProvinceCode();
                        pro_name = ocrBean.getData().getProvinceName();
                        city_code = ocrBean.getData().getCityCode();
                        city_name = ocrBean.getData().getCityName();
                        address.setText(pro_name + city_name);
                    } else if (!TextUtils.isEmpty(ocrBean.getData().getProvinceCode()) && !"无".equals(ocrBean.getData().getProvinceCode())) {
                        pro_code = ocrBean.getData().getProvinceCode();
                        pro_name = ocrBean.getData().getProvinceName();
                        address.setText(pro_name);
                    }
                }
                zheng_img = bean;
                tv_zheng.setText("司机身份证正面照已上传");
                tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));

            } else if ("2".equals(code)) {
                //身份证反面 字段映射
                OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                // A recognised ID expiry is written to the due-date view and clears the red
                // overdue styling and the hint that getDriver may have shown.
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getExpiryDate())
                            && !"无".equals(ocrBean.getData().getExpiryDate())) {
                        //身份证有效期
                        txtIdCardDueDate.setText(ocrBean.getData().getExpiryDate());
                        txtIdCardDueDateTishi.setVisibility(View.GONE);
                        txtIdCardDueDate.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                fan_img = bean;
                tv_fan.setText("司机身份证反面照已上传");
                tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                // Once a new back image arrives, the front label loses its red overdue colour if a
                // front image already exists.
                if (!TextUtils.isEmpty(zheng_img)) {
                    tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                }
            } else if ("3".equals(code)) {
                // The driver photo and the safety insurance image carry no recognition data, so
                // only the image value and label change.
                siji_img = bean;
                tv_siji.setText("司机照片已上传");
                tv_siji.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("4".equals(code)) {
                //道路运输从业资格证 字段映射
                OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                // Qualification-certificate recognition fills the certificate number and, when the
                // validity text can be cleaned to a date, the due date.
                if (ocrBean != null && ocrBean.getData() != null) {
                    if (!TextUtils.isEmpty(ocrBean.getData().getZhenghao()) && !"无".equals(ocrBean.getData().getZhenghao())) {
                        zige.setText(ocrBean.getData().getZhenghao());
                    }

                    // The validity text has the characters 至, 年, 月, 日, full-width parentheses, 盖
                    // and 章 stripped out. A value written as year, month and day with those
                    // characters between the digits becomes the bare eight digits that formatDate
                    // expects.
                    if (!TextUtils.isEmpty(ocrBean.getData().getYouxiaoqixian()) && !"无".equals(ocrBean.getData().getYouxiaoqixian())) {
                        //去掉文字后按yyyyMMdd格式解析有效期
                        String time = ocrBean.getData().getYouxiaoqixian().replace("至", "").replace("年", "").replace("月", "").replace("日", "").replace("（", "").replace("）", "").replace("盖", "").replace("章", "");
                        // The cleaned text is used only when AppUtils.checkDate accepts it, and
                        // then the date colour is reset to black.
                        if (AppUtils.checkDate(time)) {
                            cong_time = formatDate(time);
                            zige_time.setText(cong_time);
                            zige_time.setTextColor(getResources().getColor(R.color.black));
                        }
                    }
                }
                congye_img = bean;
                tv_congye.setText("道路运输从业资格证照片已上传");
                tv_congye.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("5".equals(code)) {
                anquanzeren_img = bean;
                tvAnquanzerenxian.setText("安全责任险照片已上传");
                tvAnquanzerenxian.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    /**
     * Converts yyyyMMdd text into yyyy-MM-dd by parsing with one SimpleDateFormat and formatting
     * with another. Eight digits get hyphens after the fourth and sixth digit. Input that fails to
     * parse is logged and returns "".
     */
    public static String formatDate(String date) {
        SimpleDateFormat srcSdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat destSdf = new SimpleDateFormat("yyyy-MM-dd");
        String formatDate = "";
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts such as a thirteenth
            // month roll over into the next year instead of failing.
            formatDate = destSdf.format(srcSdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatDate;
    }

    /**
     * Builds the one time picker shared by all four date fields. Its callback formats the chosen
     * date as yyyy-MM-dd and routes it by timePickerTarget, and setType shows only the year, month
     * and day columns.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Targets 0 and 1 update both the stored string and the view and reset the red
                // overdue colour; target 2 stores the licence start date; target 3 writes only the
                // view, since the ID due date is read back from the view at submit.
                if ("0".equals(timePickerTarget)) {
                    zige_time.setText(getTime(date));
                    cong_time = getTime(date);
                    zige_time.setTextColor(getResources().getColor(R.color.black));
                } else if ("1".equals(timePickerTarget)) {
                    jiashi_time.setText(getTime(date));
                    jia_time = getTime(date);
                    jiashi_time.setTextColor(getResources().getColor(R.color.black));
                } else if ("2".equals(timePickerTarget)) {
                    tvJiaStartTime.setText(getTime(date));
                    jiashi_start_time = getTime(date);
                } else if ("3".equals(timePickerTarget)) {
                    txtIdCardDueDate.setText(getTime(date));
                    txtIdCardDueDate.setTextColor(getResources().getColor(R.color.black));
                    // Picking a new ID due date also takes the ID photo labels out of the red
                    // overdue state, but only for photos already uploaded.
                    if (!TextUtils.isEmpty(zheng_img)) {
                        tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                    }

                    if (!TextUtils.isEmpty(fan_img)) {
                        tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    /**
     * Formats a picked date as yyyy-MM-dd, the same format formatDate produces, so picked and
     * recognised dates look alike.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Runs on the main thread. MSG_LOAD_DATA starts the region parse on a worker thread unless one
     * was already started, and MSG_LOAD_SUCCESS, posted at the end of initProvinceDatas, enables
     * the region picker.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because mThread is cleared only by a failed download, repeated MSG_LOAD_DATA
                    // messages after a successful start do not start another parse.
                    if (mThread == null) {
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initProvinceDatas();
                            }
                        });
                        //启动线程
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    addressok = true;
                    break;
            }
        }
    };

    /**
     * Builds a new three-column region picker on every open from the prepared lists. The three
     * selected indices index optionsa1Items, options2Items and options3Items for names and lisdata
     * for codes, which works because both structures were built with the same shape.
     */
    private void showPickerView() {// 弹出选择器
        // The shown text is province, city and district names joined with no separator;
        // placeholder levels add "", so a province with no cities shows only its own name.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DriverAddActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsa1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);
                address.setText(tx);
                // Province and city codes come from getCode, but the county code comes from the
                // district's getZipcode.
                pro_code = lisdata.get(options1).getCode();
                city_code = lisdata.get(options1).getCityList().get(options2).getCode();
                // Placeholder districts carry an empty zipcode, so picking one leaves county_code
                // empty and the required-area check in onClick fails.
                county_code = lisdata.get(options1).getCityList().get(options2).getDistrictList().get(options3).getZipcode();
                pro_name = optionsa1Items.get(options1);
                city_name = options2Items.get(options1).get(options2);
                county_name = options3Items.get(options1).get(options2).get(options3);
            }
        })
                .setTitleText("")
                .setContentTextSize(20)//设置滚轮文字大小
                .build();
        // Three lists set together link the columns: the second column shows options2Items at the
        // first index, and the third shows options3Items at both indices.
        pvOptions.setPicker(optionsa1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Downloads the province tree when no cached copy exists; on success the raw body is cached
     * under "AllAddressBean" and parsed by calling initProvinceDatas again.
     */
    private void getAddress() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                MyPreferenceManager.commitString("AllAddressBean", response);
                initProvinceDatas();
            }

            @Override
            public void onTransformError(ErrorBean e) {
                // Clearing mThread on failure is what lets the next region tap start a fresh load
                // through MSG_LOAD_DATA.
                mThread = null;
            }
        });
    }

    /**
     * Builds the picker lists from the cached province tree, or starts the download when the cache
     * is empty. Every province gets at least one city and every city at least one district, using
     * empty placeholders that are also written back into lisdata, so the three index levels always
     * exist in both structures.
     */
    private void initProvinceDatas() {
        try {
            //地址
            String BeanAddress = MyPreferenceManager.getString("AllAddressBean", "");

            // An empty cache means the download's success callback will re-enter this method with
            // the stored body.
            if (TextUtils.isEmpty(BeanAddress)) {
                getAddress();
            } else {
                //通过Gson插件，直接解析数据
                AllAddressBean addressBean = GsonUtil.gsonIntance().gsonToBean(BeanAddress, AllAddressBean.class);
                //将解析的数据给省级集合
                lisdata = addressBean.getData().getRecords();

                //解析省份数据
                for (int i = 0; i < lisdata.size(); i++) {
                    //添加省份名称
                    optionsa1Items.add(lisdata.get(i).getName());
                    //创建二级城市
                    ArrayList<String> options2itemList = new ArrayList<>();
                    //利用二纬数组创建三级城市
                    ArrayList<ArrayList<String>> options3Addlist = new ArrayList<>();
                    //检查该省份的二级城市是否为null
                    if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {
                        // A province with no cities gets one empty city holding one empty
                        // district, and matching "" entries go into the second and third columns.
                        List<DistrictModel> counties = new ArrayList<DistrictModel>();
                        DistrictModel countiesModelItem = new DistrictModel();
                        countiesModelItem.setName("");
                        countiesModelItem.setZipcode("");
                        counties.add(countiesModelItem);

                        CityModel cityModelItem = new CityModel();
                        cityModelItem.setName("");
                        cityModelItem.setCode("");
                        cityModelItem.setDistrictList(counties);

                        List<CityModel> cityList = new ArrayList<CityModel>();
                        cityList.add(cityModelItem);

                        // The placeholder is written back into lisdata, so showPickerView's
                        // getCityList().get(options2) lookup finds it.
                        lisdata.get(i).setCityList(cityList);
                        options2itemList.add("");
                        ArrayList<String> options3list = new ArrayList<>();
                        options3list.add("");
                        options3Addlist.add(options3list);

                    } else {
                        //遍历该省份的所有城市
                        for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {
                            //添加城市
                            options2itemList.add(lisdata.get(i).getCityList().get(c).getName());
                            //创建城市的县集合
                            ArrayList<String> cityList = new ArrayList<>();
                            //检查该城市的县区是否为null
                            if (lisdata.get(i).getCityList().get(c).getDistrictList() == null || lisdata.get(i).getCityList().get(c).getDistrictList().size() == 0) {
                                // A city with no districts gets one empty district, both in
                                // lisdata and as a "" column entry, for the same index reason.
                                List<DistrictModel> counties = new ArrayList<DistrictModel>();
                                DistrictModel countiesModelItem = new DistrictModel();
                                countiesModelItem.setName("");
                                countiesModelItem.setZipcode("");
                                counties.add(countiesModelItem);

                                lisdata.get(i).getCityList().get(c).setDistrictList(counties);
                                cityList.add("");

                            } else {
                                //遍历该城市的其他区县
                                for (int k = 0; k < lisdata.get(i).getCityList().get(c).getDistrictList().size(); k++) {
                                    //添加区县
                                    String countiesName = lisdata.get(i).getCityList().get(c).getDistrictList().get(k).getName();
                                    //添加该城市的所有区县数据
                                    cityList.add(countiesName);
                                }
                            }
                            //将该省份的所有城市数据添加到options3items集合中
                            options3Addlist.add(cityList);
                        }
                    }
                    // One city list and one list of district lists is added per province, keeping
                    // the outer indices aligned with optionsa1Items and lisdata.
                    options2Items.add(options2itemList);
                    options3Items.add(options3Addlist);
                }
                // Posting through the handler moves the addressok update onto the main thread
                // where the click handler reads it.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);//子线程中运行完，发送子线程的消息到消息队列

            }

        } catch (RuntimeException e2) {
            // A parse failure is only logged; MSG_LOAD_SUCCESS is never posted, so the region
            // picker keeps reporting that it is still loading.
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    //读取assets中的json文件
    public String getJson(Context context, String fileName) {
        // Reads a text asset line by line and joins the lines without line breaks; on an
        // IOException it logs and returns whatever was read before the failure.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Parses a JSON array into ProvinceModel objects one element at a time with Gson. On any
     * failure it posts MSG_LOAD_FAILED and returns the models parsed so far.
     */
    public ArrayList<ProvinceModel> parseData(String result) {//Gson 解析
        ArrayList<ProvinceModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceModel entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * 从接口获取准驾车型
     */
    private void initTypeAllow() {
        // Requests the vehicle-class dictionary by type "vehicleTypeAllow". Only the first data
        // group's entries are used, and each entry's name and code are appended at the same index
        // in the two parallel lists before the picker is built.
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleTypeAllow");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    BusStyleBean busStyleBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusStyleBean.class);
                    //DataBean数据类型中是dictList数据，还要继续解析才能获取相应的name数据。
                    BusStyleBean.DataBean data = busStyleBean.getData().get(0);
                    // An empty dictionary list still builds a picker, but one with no rows.
                    List<BusStyleBean.DataBean.DictListBean> busStyleList = data.getDictList();
                    String type;
                    String typeCode;
                    for (BusStyleBean.DataBean.DictListBean Dict : busStyleList) {
                        type = Dict.getName();
                        typeCode = Dict.getCode();
                        ListVehicleTypeAllow.add(type);
                        ListVehicleTypeAllowCode.add(typeCode);
                    }
                    // The picker is built only after the lists are filled, so until this runs
                    // pvOptionsTypeAllow stays null and the vehicle-class row ignores taps.
                    initTypeAllowOptionsPicker();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed dictionary request is ignored silently, and the vehicle-class row then
            // never opens a picker.
            @Override
            public void onTransformError(ErrorBean e) {
            }
        });
    }

    /**
     * 准驾车型Picker
     */
    private void initTypeAllowOptionsPicker() {
        // Single-column picker over the class names; the chosen row index reads the parallel code
        // list, so name and code always match.
        pvOptionsTypeAllow = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = ListVehicleTypeAllow.get(options1);
                typeAllowCode = ListVehicleTypeAllowCode.get(options1);
                txtZhunjia.setText(s);
            }
        })
                .setTitleText("准驾车型")
                .build();
        // Passing one list gives a picker with a single column, so only options1 carries a
        // meaningful index in the callback.
        pvOptionsTypeAllow.setPicker(ListVehicleTypeAllow);//添加数据
    }
}
