/*
 * Collects a driver's identity, licence and vehicle details and sends them to the server as one
 * form. Each option picker shows a label list and, on selection, stores the entry at the same
 * index in a parallel code list. One shared date picker writes into whichever field the xuanze
 * selector names, so xuanze must be set before that picker is shown. updataToImage uploads a file
 * and passes the returned value to getDriververifyIdentity. submit then reads the many String
 * fields into one map and sends it. On failure, the callbacks clear the loading state and
 * re-enable the button; success closes the screen.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverActivity extends BaseActivity {
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_daolu)
    TextView tv_daolu;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;

    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;
    @BindView(R.id.tv_jia_time)
    TextView tv_jia_time;
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.edt_real_owner)
    EditText edtRealOwner;
    @BindView(R.id.edt_real_owner_phone)
    EditText edtRealOwnerPhone;
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.txt_car_brand)
    EditText txtCarBrand;
    /**
     * Sent as identificationImg and identificationBackImg. Date picker case 7 also checks whether
     * each one is empty before recolouring a label.
     */
    String zheng_img;
    String fan_img;


    /**
     * Sent unchanged under the "code" key.
     */
    String code;
    private TimePickerView mPvTime;
    /**
     * Selects which date field the next time pick fills, from "0" to "7". Any other value,
     * including null, makes a pick change nothing.
     */
    String xuanze;
    /**
     * pro_code, city_code and county_code are sent as provinceCode, cityCode and countyCode, in
     * that order.
     */
    String pro_code;
    String city_code;
    String county_code;
    String guaxing_img;
    String guaying_img;
    /**
     * trailerNum and DaoluJingji go through replaceAll in submit, so both must be non-null before
     * it runs; otherwise submit throws a NullPointerException.
     */
    String trailerNum;
    String DaoluJingji;
    String GuaZongZhong;
    String GuaZaiZhong;


    //  车辆类型
    OptionsPickerView pvOptionsbank;
    /**
     * Parallel to datacode: the label at index i maps to the code at index i. Both lists must be
     * the same length, or selecting a later label throws IndexOutOfBoundsException.
     */
    List<String> data = new ArrayList<>();
    List<String> datacode = new ArrayList<>();
    /**
     * Set only by the vehicle-type picker and sent as vehicleDTO.classificationCode. It stays null
     * until a pick is made.
     */
    String bank_code;

    //    车牌颜色
    OptionsPickerView pvOptionsCarColor;
    List<String> ListCarcolor = new ArrayList<>();
    List<String> ListCarcolorCode = new ArrayList<>();

    //  车辆能源类型
    OptionsPickerView pvOptionsEnergyType;
    List<String> ListVehicleEnergyType = new ArrayList<>();
    List<String> ListVehicleEnergyTypeCpde = new ArrayList<>();

    //  准驾车型
    OptionsPickerView pvOptionsTypeAllow;
    List<String> ListVehicleTypeAllow = new ArrayList<>();
    List<String> ListVehicleTypeAllowCode = new ArrayList<>();
    String typeAllowCode;

    ///////////////////////上传接口要数据//////////////////
    String name;//姓名
    String identificationNumber;//证件号码
    String licenseNumber;//车牌号
    String energytype_code;//车辆能源类型
    String roadTransportCertificateNumber;//道路运输证号
    String workLicense;//从业资格证号
    String driverLicense;//驾驶证号
    String carcolor_code;//车牌颜色
    String chezhong_code;//车自重
    String zaizhong_code;//车载重
    String allzhong_code;//车总重
    String xingshi_time;//车行驶证有效日期
    String xingshiode;//车行驶证证号
    String lengthcode;//车长
    String weightcode;//车宽
    String hightcode;//车高


    String gongzuodanwei;//工作单位
    String chezhushengming_image;//车主声明照片
    String anquanzeren_img;//安全责任险照片
    String car_image;//车辆照片
    String siji_img;//司机照片

    /**
     * Starts as "0", so vehicleDTO.isHasTrailer is sent as "0" unless something assigns another
     * value.
     */
    String guache = "0";//是否挂车
    String guakaoxieyi_img;//挂靠协议照片

    String daolu_time;//道路运输证日期
    String congye_time;//从业资格证过期时间
    String jiashi_time;//驾驶证过期时间
    String xingshi_img;//行驶证照片
    String congye_img;//从业资格证照片
    String daolu_img;//道路运输证照片
    String issuingOrganizations;//发证机构
    String VehicleLicenseDeputyPageImg;//车辆行驶证副页照片
    String trailerVehicleLicenseDeputyPageImg;//挂车行驶证副页照片
    String jiashi_img;

    /**
     * vin, useCharacter, owner and vissuingOrganizations are all passed to replaceAll in submit,
     * so each must hold a value first.
     */
    String vin;
    String useCharacter;
    String owner;
    String vissuingOrganizations;
    String jiashi_start_time;
    String registerDatetime;
    String issueDatetime;


    String daolujingying_img;

    /**
     * Sent as vehicleDTO.isLinked by string concatenation, so the default 0 becomes "0". It is
     * sent only when the isTax condition in submit holds.
     */
    int isgaokaoyes=0;



    /**
     * Rewrites an eight-digit year-month-day string into the same date with hyphens between the
     * parts. Unparseable input prints a stack trace and returns an empty string. The argument must
     * be non-null, because the null check is not handled here.
     */
    public static String formatDate(String date) {
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into the
        // next period instead of causing a ParseException.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String s;
        try {
            s = sdf2.format(sdf1.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }


    public void updataToImage(File file) {
        // Both headers come from stored preferences. An empty stored token still produces the
        // header value "Bearer " with nothing after it.
        PostRequest postRequest = OkGo.<String>post(HttpPath.update).headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", "")).headers("deviceId", MyPreferenceManager.getString("deviceid", ""));
        // The file is sent as a multipart part named "file".
        postRequest.params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // getString throws JSONException if "data" is missing. In that case
                            // the local file is kept and the catch block restores the button.
                            String data = object.getString("data");
                            // The local file is deleted only after the response has been parsed,
                            // so a failed upload leaves it in place for a retry.
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            // The server's data string, not the local path, is what the identity
                            // check receives.
                            getDriververifyIdentity(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            but.setClickable(true);
                            loading(false);
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        loading(false);
                        but.setClickable(true);
                    }
                });
    }

    /**
     * Reads the current config from the FaceSDKManager singleton, overrides its thresholds and
     * writes it back. The liveness list and randomness flag come from static BaseApp fields, so
     * those must be set before this call.
     */
    private void setFaceConfig() {
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        faceConfig.setLivenessTypeList(BaseApp.livenessList);
        faceConfig.setLivenessRandom(BaseApp.isLivenessRandom);
        faceConfig.setBlurnessValue(0.5f);
        faceConfig.setBrightnessValue(40);
        faceConfig.setCropFaceValue(400);
        faceConfig.setHeadPitchValue(10);
        faceConfig.setHeadRollValue(10);
        faceConfig.setHeadYawValue(10);
        faceConfig.setMinFaceSize(200);
        faceConfig.setNotFaceValue(0.6f);
        faceConfig.setOcclusionValue(0.5f);
        faceConfig.setCheckFaceQuality(true);
        faceConfig.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

    /**
     * Sent as vehicleDTO.trailerVehicleImg.
     */
    String newgua_img;

    /**
     * Keys prefixed with "vehicleDTO." carry vehicle data, and the others carry driver data.
     * replaceAll(" ", "") removes every space, not just the leading or trailing ones, so "AB 12"
     * is sent as "AB12". Every field passed through replaceAll must be non-null. Fields that are
     * put in directly can be null when they are added to the HashMap.
     */
    private void submit() {

        HashMap<String, String> maps = new HashMap<>();
        maps.put("name", name.replaceAll(" ", ""));
        maps.put("code", code);
        maps.put("identificationNumber", identificationNumber.replaceAll(" ", ""));
        maps.put("vehicleDTO.licenseNumber", licenseNumber);
        maps.put("vehicleDTO.classificationCode", bank_code);
        maps.put("vehicleDTO.vehicleEnergyType", energytype_code);
        maps.put("vehicleDTO.roadTransportCertificateNumber", roadTransportCertificateNumber.replaceAll(" ", ""));
        maps.put("workLicense", workLicense.replaceAll(" ", ""));
        maps.put("vehicleDTO.roadTransportCertificateDate", daolu_time);
        maps.put("workLicenseDueDate", congye_time);
        maps.put("driverLicense", driverLicense.replaceAll(" ", ""));
        maps.put("vehicleDTO.vehicleLicenseColor", carcolor_code);
        maps.put("vehicleDTO.selfRespect", chezhong_code);
        maps.put("vehicleDTO.loadWeight", zaizhong_code);
        maps.put("vehicleDTO.totalWeight", allzhong_code);
        maps.put("vehicleDTO.vehicleLicenseDueDate", xingshi_time);
        maps.put("vehicleDTO.vehicleLicense", xingshiode);
        maps.put("vehicleDTO.isHasTrailer", guache.replaceAll(" ", ""));
        maps.put("vehicleDTO.vehicleLicenseImg", xingshi_img);
        maps.put("driverLicenseImg", jiashi_img);
        maps.put("identificationImg", zheng_img);
        maps.put("identificationBackImg", fan_img);
        maps.put("vehicleDTO.roadTransportCertificateImg", daolu_img);
        maps.put("workLicenseImg", congye_img);
        maps.put("vehicleDTO.vehicleImg", car_image);
        maps.put("driverImg", siji_img);
        maps.put("vehicleDTO.trailerNum", trailerNum.replaceAll(" ", ""));
        maps.put("vehicleDTO.trailerVehicleLicenseImg", guaxing_img);
        maps.put("vehicleDTO.trailerVehicleImg", newgua_img);
        // Text is read from the EditText at submit time, so it is never null; an empty box sends
        // "".
        maps.put("vehicleDTO.trailerRoadTransport", etGuacgeDaoluCode.getText().toString().replaceAll(" ", ""));
        maps.put("vehicleDTO.trailerRoadTransportCertificateImg", guaying_img);
        maps.put("vehicleDTO.roadPermitNumber", DaoluJingji.replaceAll(" ", ""));
        maps.put("vehicleDTO.roadPermitNumberImg", daolujingying_img);
        maps.put("vehicleDTO.length", lengthcode);
        maps.put("vehicleDTO.width", weightcode);
        maps.put("vehicleDTO.height", hightcode);
        maps.put("issuingOrganizations", issuingOrganizations.replaceAll(" ", ""));
        maps.put("driverLicenseDueDate", jiashi_time);
        maps.put("driverLicenseFromDate", jiashi_start_time);
        maps.put("vehicleDTO.issuingOrganizations", vissuingOrganizations.replaceAll(" ", ""));
        maps.put("vehicleDTO.registerDate", registerDatetime);
        maps.put("vehicleDTO.issueDate", issueDatetime);
        maps.put("vehicleDTO.vin", vin.replaceAll(" ", ""));
        maps.put("vehicleDTO.useCharacter", useCharacter.replaceAll(" ", ""));
        maps.put("vehicleDTO.owner", owner.replaceAll(" ", ""));
        maps.put("vehicleClass", typeAllowCode);
        maps.put("provinceCode", pro_code);
        maps.put("cityCode", city_code);
        maps.put("countyCode", county_code);
        maps.put("homeAddress", etAddress.getText().toString().replaceAll(" ", ""));
        maps.put("workCompany", gongzuodanwei.replaceAll(" ", ""));

        maps.put("safeDutyInsureImg", anquanzeren_img);
        maps.put("vehicleDTO.depenDealImg", guakaoxieyi_img);

        // The four extra fields are added only when the stored type is anything but "2" and the
        // stored isTax is exactly "1". Otherwise the keys are left out of the map entirely.
        if (!"2".equals(MyPreferenceManager.getString("type", ""))) {
            if (!TextUtils.isEmpty(MyPreferenceManager.getString("isTax", ""))) {
                if ("1".equals(MyPreferenceManager.getString("isTax", ""))) {
                    maps.put("vehicleDTO.isLinked", isgaokaoyes + "");
                    maps.put("vehicleDTO.realOwner", edtRealOwner.getText().toString().replaceAll(" ", ""));
                    maps.put("vehicleDTO.realOwnerPhone", edtRealOwnerPhone.getText().toString().replaceAll(" ", ""));
                    maps.put("vehicleDTO.stateImg", chezhushengming_image);
                }
            }
        }

        // No separate field holds this date. The value is whatever the view shows, which date
        // picker case 7 sets.
        maps.put("idCardDueDate", txtIdCardDueDate.getText().toString());

        maps.put("vehicleDTO.vehicleLicenseDeputyPageImg", VehicleLicenseDeputyPageImg);
        maps.put("vehicleDTO.trailerVehicleLicenseDeputyPageImg", trailerVehicleLicenseDeputyPageImg);

        maps.put("vehicleDTO.trailerTotalWeight", GuaZongZhong);
        maps.put("vehicleDTO.trailerLoadWeight", GuaZaiZhong);
        maps.put("vehicleDTO.brand", txtCarBrand.getText().toString().replaceAll(" ", ""));

        // On success the message is shown and the screen finishes. On error the message is shown
        // and the button becomes clickable again, so the user can resubmit.
        OkgoUtils.put(HttpPath.info_submit, maps, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean bean) {
                toast(bean.msg);
                loading(false);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                toast(bean.msg);
                loading(false);
                but.setClickable(true);
            }
        });

    }

    private void initBankOptionsPicker() {// 选项选择器
        // Only the first picker level is used. options1 indexes both data and datacode, and
        // option2 and options3 are ignored.
        pvOptionsbank = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);
                bank_code = datacode.get(options1);
                tv_style.setText(tx);
            }
        }).setTitleText("车辆类型").build();
        // data should be filled before the picker is shown; if it is empty, there is nothing to
        // select.
        pvOptionsbank.setPicker(data);//添加数据
    }

    private void initCarColorOptionsPicker() {// 选项选择器
        // Uses the same index lookup, mapping ListCarcolor to ListCarcolorCode and storing the
        // result in carcolor_code.
        pvOptionsCarColor = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = ListCarcolor.get(options1);
                carcolor_code = ListCarcolorCode.get(options1);
                tv_chepai_color.setText(tx);
            }
        }).setTitleText("车辆牌照颜色").build();
        pvOptionsCarColor.setPicker(ListCarcolor);//添加数据
    }

    private void initEnergyTypeOptionsPicker() {// 选项选择器
        // Uses the same index lookup, mapping ListVehicleEnergyType to ListVehicleEnergyTypeCpde
        // and storing the result in energytype_code.
        pvOptionsEnergyType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = ListVehicleEnergyType.get(options1);
                energytype_code = ListVehicleEnergyTypeCpde.get(options1);
                tvEnergyYpe.setText(tx);
            }
        }).setTitleText("车辆能源类型").build();
        pvOptionsEnergyType.setPicker(ListVehicleEnergyType);//添加数据
    }

    private void initTypeAllowOptionsPicker() {// 选项选择器
        // Uses the same index lookup, mapping ListVehicleTypeAllow to ListVehicleTypeAllowCode and
        // storing the result in typeAllowCode, which is sent as vehicleClass.
        pvOptionsTypeAllow = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = ListVehicleTypeAllow.get(options1);
                typeAllowCode = ListVehicleTypeAllowCode.get(options1);
                txtZhunjia.setText(tx);
            }
        }).setTitleText("准驾车型").build();
        pvOptionsTypeAllow.setPicker(ListVehicleTypeAllow);//添加数据
    }
    //选择时间控件

    private void picker() {
        // One picker is shared by all the date fields, and xuanze chooses the target at the moment
        // of selection. setType shows year, month and day only, with the hour, minute and second
        // columns turned off.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Cases 0 to 3 write both the label and the matching field, then turn the label
                // black. Cases 4 to 6 write the label and the field but leave the colour alone.
                if ("0".equals(xuanze)) {
                    tv_daolu.setText(getTime(date));
                    daolu_time = getTime(date);
                    tv_daolu.setTextColor(getResources().getColor(R.color.black));
                } else if ("1".equals(xuanze)) {
                    tv_congye.setText(getTime(date));
                    congye_time = getTime(date);
                    tv_congye.setTextColor(getResources().getColor(R.color.black));
                } else if ("2".equals(xuanze)) {
                    tv_jia_time.setText(getTime(date));
                    jiashi_time = getTime(date);
                    tv_jia_time.setTextColor(getResources().getColor(R.color.black));

                } else if ("3".equals(xuanze)) {
                    tv_xing.setText(getTime(date));
                    xingshi_time = getTime(date);
                    tv_xing.setTextColor(getResources().getColor(R.color.black));

                } else if ("4".equals(xuanze)) {
                    tvJiaStartTime.setText(getTime(date));
                    jiashi_start_time = getTime(date);
                } else if ("5".equals(xuanze)) {
                    tvZhuceTime.setText(getTime(date));
                    registerDatetime = getTime(date);
                } else if ("6".equals(xuanze)) {
                    tvFazhengTime.setText(getTime(date));
                    issueDatetime = getTime(date);
                } else if ("7".equals(xuanze)) {
                    // Case 7 stores no field; it only sets the label text. After that, the two
                    // other labels are recoloured depending on whether zheng_img and fan_img are
                    // empty.
                    txtIdCardDueDate.setText(getTime(date));
                    txtIdCardDueDate.setTextColor(getResources().getColor(R.color.black));
                    if (!TextUtils.isEmpty(zheng_img)) {
                        tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                    }
                    if (!TextUtils.isEmpty(fan_img)) {
                        tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    /**
     * Formats the date as zero-padded year-month-day in the device's default time zone. A new
     * formatter is built on each call, because SimpleDateFormat holds mutable state.
     */
    private String getTime(Date date) {//获取时间方法
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * This override has an empty body, so this screen applies no light status bar mode of its own.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {
    }

}
