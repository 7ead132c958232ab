/*
 * Collects a driver's and vehicle's certification details on one form, checks them, and then
 * starts submission. onClick is the single dispatcher for every tappable view. The submit branch
 * copies the form's text into String fields, then runs a chain of guards. Each field is required
 * only when its flag in driverFieldFromBean's data equals 1, and the chain stops at the first
 * failure with a toast. Date and option values are not read from views; they come from the shared
 * mPvTime, whose target is chosen by xuanze, and from the option pickers. Image values travel to
 * and from MineAuthenActivity.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.MineAuthenActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverFieldFromBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public class DriverActivity extends BaseActivity {
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.et_chepai)
    EditText et_chepai;

    @BindView(R.id.daolu)
    EditText daolu;

    @BindView(R.id.congye)
    EditText congye;
    //从业资格证号

    @BindView(R.id.jiashi)
    EditText jiashi;//驾驶证号


    @BindView(R.id.tv_zizhong)
    EditText tv_zizhong;
    //自重

    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;
    //载重

    @BindView(R.id.tv_all_zhong)
    EditText tvAllZhong;
    //核定载质量 总质量


    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    /**
     * Expand state of layBig: 0 means collapsed and 1 means expanded. The ll_chakan45 branch flips
     * it and swaps the arrow image to match.
     */
    int is45 = 0;


    /**
     * Filled from txtDaoluJingji on submit. Only checked for emptiness, and only when
     * getRoadPermitNumber() is 1.
     */
    String DaoluJingji;

    /**
     * Required when getAreaList() is 1. onClick only reads it, so an empty value means no county
     * was chosen.
     */
    String county_code;
    /**
     * The three weights below are raw text from the form. Submit checks only that they are
     * non-empty, never that they are numeric.
     */
    String chezhong_code;
    String allzhong_code;
    String zaizhong_code;


    /**
     * Trailer values. Submit looks at them only when guache is "1".
     */
    String newgua_img;
    /**
     * Holds the vehicle width from txtCarWidth, despite its name. It is checked together with
     * length and height under the dimension flag.
     */
    String weightcode;
    String guaying_img;
    String GuaZaiZhong;
    String GuaZongZhong;

    String fan_img;

    /**
     * Trailer load weight, read into GuaZaiZhong on submit.
     */
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;

    /**
     * Trailer vehicle-licence image. It is sent to MineAuthenActivity with CODE "7".
     */
    String guaxing_img;

    /**
     * Read into issuingOrganizations on submit. It is required when
     * getDriverIssuingOrganizations() is 1.
     */
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;
    //机动车驾驶证发证机关


    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;
    //车辆行驶证发证机关
    @BindView(R.id.img_chakan)
    ImageView imgChakan;
    @BindView(R.id.img_chakan45)
    ImageView imgChakan45;
    @BindView(R.id.lay_big)
    LinearLayout layBig;
    /**
     * Submit reads this view's text directly for the ID-card due date. The date picker opened with
     * xuanze "7" is tied to this view.
     */
    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;


    /**
     * Trailer road transport number. Submit reads it straight from the view, not into a field, and
     * checks it only in the trailer block.
     */
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;
    /**
     * Real owner and owner phone are checked only in the tax block, which needs the stored "type"
     * to differ from "2" and the stored "isTax" to equal "1".
     */
    @BindView(R.id.edt_real_owner)
    EditText edtRealOwner;
    @BindView(R.id.edt_real_owner_phone)
    EditText edtRealOwnerPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.txt_daolu_jingji)
    EditText txtDaoluJingji;



    /**
     * Every image branch in onClick declares its own local Intent, so this field is not touched
     * here.
     */
    Intent intent;

    /**
     * Vehicle-licence second-page image. It is sent with CODE "15".
     */
    String VehicleLicenseDeputyPageImg;


    @BindView(R.id.xingshi_code)
    EditText xingshiCode;

    @BindView(R.id.chepai_num)
    EditText chepai_num;//车辆牌照号


    /**
     * Never read from a view. The ll_jiatime branch opens mPvTime with xuanze "2" for this date,
     * and submit requires it when getDriverLicenseDueDate() is 1.
     */
    String jiashi_time;
    String car_image;//车辆图片
    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;





    @BindView(R.id.zhankai)
    LinearLayout zhankai;

    @BindView(R.id.txt_car_height)
    EditText txtCarHeight;
    @BindView(R.id.txt_car_width)
    EditText txtCarWidth;
    @BindView(R.id.txt_car_length)
    EditText txtCarLength;
    @BindView(R.id.txt_car_brand)
    EditText txtCarBrand;//车型品牌



    /**
     * congye_img is sent with CODE "5" and zheng_img with CODE "2". Both are checked only for
     * emptiness.
     */
    String congye_img;
    String zheng_img;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;//VIN 码

    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;//车辆所有人
    String gongzuodanwei;//工作单位


    /**
     * These values are overwritten from the form on every submit tap, before any check runs. After
     * a failed attempt they still hold the last text that was entered.
     */
    String name;//姓名
    String identificationNumber;//身份证号
    String licenseNumber;//车牌照号
    String roadTransportCertificateNumber;//道路运输证号
    String workLicense;//道路运输从业资格证号 从业资格证号
    String lengthcode;//车长
    String hightcode;//高
    /**
     * Not read from a view. It is tied to pvOptionsEnergyType, which the ll_energy_ype branch
     * shows.
     */
    String energytype_code;//燃料
    String owner;//所有人
    String driverLicense;//驾驶证
    String xingshiode;//行驶证
    /**
     * Tied to the picker opened with xuanze "3".
     */
    String xingshi_time;//行证到期
    /**
     * Tied to pvOptionsTypeAllow, which the lay_zhunjia branch shows. It is required when
     * getVehicleClass() is 1.
     */
    String typeAllowCode;//准驾车型
    String issuingOrganizations;//发放机关
    /**
     * Tied to the picker opened with xuanze "4".
     */
    String jiashi_start_time;//机动车驾驶证 有效期自
    String useCharacter;//使用性质
    String vin;//VIN
    String vissuingOrganizations;//车辆行驶证发证机关
    /**
     * Registration date ("5") and issue date ("6") come from the same shared picker.
     */
    String registerDatetime;//注册登记日期
    String issueDatetime;//发证日期
    /**
     * The image values below are sent as the "img" extra when MineAuthenActivity opens, and submit
     * checks only that they are non-empty. Codes used: driver licence "1", road permit "11",
     * driver photo "6", vehicle licence "0".
     */
    String jiashi_img;
    String trailerNum;
    String trailerVehicleLicenseDeputyPageImg;
    String carcolor_code;
    String daolujingying_img;
    String siji_img;
    String xingshi_img;
    /**
     * Tells the one shared mPvTime which date the next pick belongs to. "0" road transport permit
     * expiry, "1" work licence expiry, "2" driver licence to, "3" vehicle licence expiry, "4"
     * driver licence from, "5" registration, "6" issue, "7" ID-card due date. Each branch sets it
     * right before show(), so forgetting that step would route the pick to the previous target.
     */
    String xuanze;
    /**
     * Shared date picker that every date branch opens. Its result target depends on xuanze at the
     * moment it is shown.
     */
    private TimePickerView mPvTime;

    /**
     * Any of these pickers may still be null. Their branches show a picker only when it is
     * non-null, so a tap before it exists does nothing.
     */
    OptionsPickerView pvOptionsbank;    //车辆类型选择器
    OptionsPickerView pvOptionsTypeAllow;//准驾车型选择
    OptionsPickerView pvOptionsCarColor;    //车牌颜色
    OptionsPickerView pvOptionsEnergyType;//能源类型

    /**
     * Safety-duty insurance image. It is sent with CODE "12".
     */
    String anquanzeren_img;
    /**
     * Tied to pvOptionsbank through the ll_style branch. Submit checks it against
     * getClassificationCode() with the vehicle-type prompt.
     */
    String bank_code;
    /**
     * daolu_img is sent with CODE "4". The two dates below come from the picker with xuanze "0"
     * and "1".
     */
    String daolu_img;
    String daolu_time;
    String congye_time;

    /**
     * Its data holds one int flag per field, where 1 makes that field required. Submit refuses to
     * run while the bean or its data is null.
     */
    DriverFieldFromBean driverFieldFromBean;

    /**
     * Sent with CODE "13". It is required only when isgaokaoyes is 1 and getDepenDealImg() is 1.
     */
    String guakaoxieyi_img;//挂靠协议图片
    /**
     * Sent with CODE "14". It is checked only inside the tax block.
     */
    String chezhushengming_image;//车主声明照片

    /**
     * "0" means zhankai is collapsed and "1" means expanded. It starts collapsed.
     */
    String dianji = "0";
    /**
     * Only "1" turns on the trailer checks. Because it starts at "0", trailer fields are ignored
     * until something sets it.
     */
    String guache = "0";
    /**
     * Gates the address picker. While it is false, the ll_xuanze branch sends message 1 to
     * mHandler instead of showing the picker.
     */
    boolean addressok = false;
    /**
     * Starts true. Submit refuses to continue while it is false.
     */
    boolean ischeckyes = true;
    /**
     * The attachment-agreement image is demanded only while this is 1.
     */
    int isgaokaoyes = 0;

    /**
     * One handler serves every bound view, and each case is chosen by view id. Picker and date
     * branches refuse users whose stored "type" is "2". The image and web branches do not check
     * that type.
     */
    @OnClick({R.id.back, R.id.ll_jingying_image, R.id.ll_anquanzerenxian, R.id.ll_car_image, R.id.ll_daolu, R.id.but, R.id.ll_xingtime, R.id.ll_xuanze, R.id.ll_jiatime, R.id.ll_jia_start_time, R.id.ll_shou, R.id.ll_guakao, R.id.xieyi, R.id.ll_congye, R.id.ll_yunshu, R.id.ll_driver, R.id.ll_fan, R.id.ll_style, R.id.ll_chepai_color, R.id.ll_energy_ype, R.id.ll_ying, R.id.ll_chakan, R.id.ll_chakan45, R.id.ll_zheng, R.id.ll_xingshi, R.id.ll_vehicleLicenseDeputyPageImg, R.id.guache_photo, R.id.yingyun_photo, R.id.lay_zhuce_time, R.id.lay_fazheng_time, R.id.txt_idCardDueDate, R.id.lay_new_gua, R.id.lay_trailerVehicleLicenseDeputyPageImg, R.id.lay_zhunjia, R.id.lay_chezhushengming, 2131296841, 2131296843, 2131296848})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.but://提交审核
                // Checked before the bean, so the authorisation prompt shows even while field
                // flags are still loading.
                if (!ischeckyes) {
                    toast("请阅读并同意《司机授权委托书》");
                    return;
                }
                if (driverFieldFromBean == null || driverFieldFromBean.getData() == null) {
                    toast("请稍等...数据加载中...");
                    return;
                }

                // Every text field is captured first, so the checks below compare stored Strings
                // and not the views. The date and option fields are not refreshed here.
                name = nick.getText().toString();//姓名
                identificationNumber = idcard_num.getText().toString();//身份证号
                licenseNumber = chepai_num.getText().toString();//车辆牌照号
                roadTransportCertificateNumber = daolu.getText().toString();//道路运输证号
                workLicense = congye.getText().toString();//道路运输从业资格证号
                driverLicense = jiashi.getText().toString();//驾驶证
                trailerNum = et_chepai.getText().toString();
                DaoluJingji = txtDaoluJingji.getText().toString();
                vin = txtCarVin.getText().toString();//车架号 vin 码
                useCharacter = txtShiyongxingzhi.getText().toString();
                owner = txtSuoyouren.getText().toString();//车辆所有人
                issuingOrganizations = txtJiashizhengFazhengjiguan.getText().toString();//机动车驾驶证发证机关
                vissuingOrganizations = txtFazhengjiguan.getText().toString();//车辆行驶证发证机关
                xingshiode = xingshiCode.getText().toString();//行驶证档案编号
                gongzuodanwei = etGongzuodanwei.getText().toString();//工作单位
                hightcode = txtCarHeight.getText().toString();//车高
                weightcode = txtCarWidth.getText().toString();//车宽
                lengthcode = txtCarLength.getText().toString();//车长
                GuaZongZhong = etTrailerTotalWeight.getText().toString();//总质量kg

                GuaZaiZhong = etTrailerLoadWeight.getText().toString();//载质量kg

                allzhong_code = tvAllZhong.getText().toString();//核定载质量 总质量  KG
                zaizhong_code = tv_zaizhong.getText().toString();//核定载质量 载重 kg
                chezhong_code = tv_zizhong.getText().toString();//核定载质量 自重  kg


                // The checks run in fixed order, and only the first failing one is reported.
                // Reordering them changes which message the user sees first.
                if (driverFieldFromBean.getData().getName() == 1 && TextUtils.isEmpty(name)) {
                    toast("请输入驾驶员姓名");
                    return;
                }
                // If the field is required, an empty or invalid ID fails. If it is not required,
                // an empty ID passes, but any text that is present must still pass
                // Validation.isIdCard. For example, with the flag at 0, "" passes and a rejected
                // number still fails.
                if (driverFieldFromBean.getData().getIdentificationNumber() == 1 && (TextUtils.isEmpty(identificationNumber) || !Validation.isIdCard(identificationNumber))) {
                    toast("请输入正确身份证号");
                    return;
                } else if (!TextUtils.isEmpty(identificationNumber) && !Validation.isIdCard(identificationNumber)) {
                    toast("请输入正确身份证号");
                    return;
                }

                if (driverFieldFromBean.getData().getIdCardDueDate() == 1 && TextUtils.isEmpty(txtIdCardDueDate.getText().toString())) {
                    toast("请选择身份证有效期");
                    return;
                }

                if (driverFieldFromBean.getData().getAreaList() == 1 && TextUtils.isEmpty(county_code)) {
                    toast("请选择通信地址，精确到县区");
                    return;
                }
                if (driverFieldFromBean.getData().getHomeAddress() == 1 && TextUtils.isEmpty(etAddress.getText().toString())) {
                    toast("请输入详细地址");
                    return;
                }
                if (driverFieldFromBean.getData().getWorkCompany() == 1 && TextUtils.isEmpty(gongzuodanwei)) {
                    toast("请输入工作单位");
                    return;
                }
                if (driverFieldFromBean.getData().getWorkLicense() == 1 && TextUtils.isEmpty(workLicense)) {
                    toast("请输入道路运输从业资格证号");
                    return;
                }
                // The plate is always required, whatever the flags say, and it must pass
                // AppUtils.is_Car_number_NO.
                if (TextUtils.isEmpty(licenseNumber)) {
                    toast("请输入车辆牌照号");
                    return;
                }
                if (!TextUtils.isEmpty(licenseNumber) && !AppUtils.is_Car_number_NO(licenseNumber)) {
                    toast("请输入正确车辆牌照号");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleLicenseColor() == 1 && TextUtils.isEmpty(carcolor_code)) {
                    toast("请选择车辆牌照颜色");
                    return;
                }

                if (driverFieldFromBean.getData().getClassificationCode() == 1 && TextUtils.isEmpty(bank_code)) {
                    toast("请选择车辆类型");
                    return;
                }

                if (driverFieldFromBean.getData().getRoadTransportCertificateNumber() == 1 && TextUtils.isEmpty(roadTransportCertificateNumber)) {
                    toast("请输入车辆道路运输证号");
                    return;
                }


                if (driverFieldFromBean.getData().getTotalWeight() == 1 && TextUtils.isEmpty(allzhong_code)) {
                    toast("请输入车辆总质量（kg）");
                    return;
                }
                if (driverFieldFromBean.getData().getLoadWeight() == 1 && TextUtils.isEmpty(zaizhong_code)) {
                    toast("请输入核定载质量（kg）");
                    return;
                }

                if (driverFieldFromBean.getData().getRoadPermitNumber() == 1 && TextUtils.isEmpty(DaoluJingji)) {
                    toast("请输入道路运输经营许可证号");
                    return;
                }

                if (driverFieldFromBean.getData().getVehicleEnergyType() == 1 && TextUtils.isEmpty(energytype_code)) {
                    toast("请选择车辆能源类型");
                    return;
                }
                if (driverFieldFromBean.getData().getOwner() == 1 && TextUtils.isEmpty(owner)) {
                    toast("请输入车辆所有人");
                    return;
                }

                if (driverFieldFromBean.getData().getDriverLicense() == 1 && TextUtils.isEmpty(driverLicense)) {
                    toast("请输入机动车驾驶证号");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleLicense() == 1 && TextUtils.isEmpty(xingshiode)) {
                    toast("请输入车辆行驶证档案编号");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleLicenseDueDate() == 1 && TextUtils.isEmpty(xingshi_time)) {
                    toast("请选择车辆行驶证到期日期");
                    return;
                }
                if (driverFieldFromBean.getData().getDriverLicenseDueDate() == 1 && TextUtils.isEmpty(jiashi_time)) {
                    toast("请选择机动车驾驶证有效期至");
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
                if (driverFieldFromBean.getData().getDriverLicenseFromDate() == 1 && TextUtils.isEmpty(jiashi_start_time)) {
                    toast("请选择机动车驾驶证有效期自");
                    return;
                }
                if (driverFieldFromBean.getData().getUseCharacter() == 1 && TextUtils.isEmpty(useCharacter)) {
                    toast("请输入使用性质");
                    return;
                }
                if (driverFieldFromBean.getData().getVin() == 1 && TextUtils.isEmpty(vin)) {
                    toast("请输入车辆识别码VIN");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleIssuingOrganizations() == 1 && TextUtils.isEmpty(vissuingOrganizations)) {
                    toast("请填写车辆行驶证发证机关");
                    return;
                }
                if (driverFieldFromBean.getData().getRegisterDate() == 1 && TextUtils.isEmpty(registerDatetime)) {
                    toast("请选择车辆行驶证注册日期");
                    return;
                }
                if (driverFieldFromBean.getData().getIssueDate() == 1 && TextUtils.isEmpty(issueDatetime)) {
                    toast("请选择车辆行驶证发证日期");
                    return;
                }

                // The brand, real-owner, statement and agreement checks apply only when the stored
                // "type" is not "2" and the stored "isTax" is "1". Otherwise they are skipped,
                // even when their flags are 1.
                if (!"2".equals(MyPreferenceManager.getString("type", ""))) {
                    if (!TextUtils.isEmpty(MyPreferenceManager.getString("isTax", "")) && "1".equals(MyPreferenceManager.getString("isTax", ""))) {
                        if (driverFieldFromBean.getData().getBrand() == 1 && TextUtils.isEmpty(txtCarBrand.getText().toString())) {
                            toast("请输入车辆品牌");
                            return;
                        }
                        if (driverFieldFromBean.getData().getRealOwner() == 1 && TextUtils.isEmpty(edtRealOwner.getText().toString())) {
                            toast("请填写车辆实际所有人");
                            return;
                        }

                        if (driverFieldFromBean.getData().getRealOwnerPhone() == 1 && TextUtils.isEmpty(edtRealOwnerPhone.getText().toString())) {
                            toast("请填写车辆实际所有人联系方式");
                            return;
                        }
                        if (driverFieldFromBean.getData().getStateImg() == 1 && TextUtils.isEmpty(chezhushengming_image)) {
                            toast("请上传车主声明照片");
                            return;
                        }
                        if (isgaokaoyes == 1 && driverFieldFromBean.getData().getDepenDealImg() == 1 && TextUtils.isEmpty(guakaoxieyi_img)) {
                            toast("请上传挂靠协议照片");
                            return;
                        }
                    }
                }


                //在外廓尺寸下车辆尺寸
                if (driverFieldFromBean.getData().getDimension() == 1 && (TextUtils.isEmpty(lengthcode) || TextUtils.isEmpty(weightcode) || TextUtils.isEmpty(hightcode))) {
                    toast("请在外廓尺寸下，输入车长,车宽，车高");
                    return;
                }
                if (driverFieldFromBean.getData().getWorkLicenseDueDate() == 1 && TextUtils.isEmpty(congye_time)) {
                    toast("请选择道路运输从业资格证到期日期");
                    return;
                }
                if (driverFieldFromBean.getData().getRoadTransportCertificateDate() == 1 && TextUtils.isEmpty(daolu_time)) {
                    toast("请选择道路运输许可证到期日期");
                    return;
                }
                if (driverFieldFromBean.getData().getSelfRespect() == 1 && TextUtils.isEmpty(chezhong_code)) {
                    toast("请输入车身自重（kg）");
                    return;
                }

                //判断图片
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
                if (driverFieldFromBean.getData().getRoadPermitNumberImg() == 1 && TextUtils.isEmpty(daolujingying_img)) {
                    toast("请上传道路运输经营许可证照片");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleLicenseImg() == 1 && TextUtils.isEmpty(xingshi_img)) {
                    toast("请上传车辆行驶证正页照片");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleLicenseDeputyPageImg() == 1 && TextUtils.isEmpty(VehicleLicenseDeputyPageImg)) {
                    toast("请上传车辆行驶证副页照片");
                    return;
                }
                if (driverFieldFromBean.getData().getVehicleImg() == 1 && TextUtils.isEmpty(car_image)) {
                    toast("请上传车辆照片");
                    return;
                }

                if (driverFieldFromBean.getData().getRoadTransportCertificateImg() == 1 && TextUtils.isEmpty(daolu_img)) {
                    toast("请上传道路运输许可证照片");
                    return;
                }
                if (driverFieldFromBean.getData().getSafeDutyInsureImg() == 1 && TextUtils.isEmpty(anquanzeren_img)) {
                    toast("请上传安全责任险照片");
                    return;
                }


                //挂车是否填写
                if ("1".equals(guache)) {
                    if ((driverFieldFromBean.getData().getTrailerNum() == 1 && TextUtils.isEmpty(trailerNum)) ||
                            (driverFieldFromBean.getData().getTrailerVehicleLicenseImg() == 1 && TextUtils.isEmpty(guaxing_img)) ||
                            (driverFieldFromBean.getData().getTrailerRoadTransportCertificateImg() == 1 && TextUtils.isEmpty(guaying_img)) ||
                            (driverFieldFromBean.getData().getTrailerVehicleImg() == 1 && TextUtils.isEmpty(newgua_img)) ||
                            (driverFieldFromBean.getData().getTrailerRoadTransport() == 1 && TextUtils.isEmpty(etGuacgeDaoluCode.getText().toString())) ||
                            (driverFieldFromBean.getData().getTrailerVehicleLicenseDeputyPageImg() == 1 && TextUtils.isEmpty(trailerVehicleLicenseDeputyPageImg)) ||
                            (driverFieldFromBean.getData().getTrailerTotalWeight() == 1 && TextUtils.isEmpty(GuaZongZhong)) ||
                            (driverFieldFromBean.getData().getTrailerLoadWeight() == 1 && TextUtils.isEmpty(GuaZaiZhong))
                    ) {
                        toast("请完善挂车信息");
                        return;
                    }

                }
                // This runs after the completeness block, so when the flag is 1 and guache is "1",
                // trailerNum is already non-empty here. Only its format is left to check.
                if (driverFieldFromBean.getData().getTrailerNum() == 1 && "1".equals(guache)) {
                    if (!AppUtils.is_Car_number_NO(trailerNum)) {
                        toast("挂车车辆牌照格式输入不正确");//判断车牌是否正确
                        return;
                    }
                }


                // The button is disabled and loading is shown before the next step, so a second
                // tap cannot start another submission. Nothing in onClick re-enables the button.
                but.setClickable(false);

                loading(true);
                // When Constant.isFaceLicense is true, getDriververifyIdentityOnOff runs first.
                // Otherwise submit() is called directly.
                if (Constant.isFaceLicense) {
                    getDriververifyIdentityOnOff();
                } else {
                    submit();
                }

                break;

            case R.id.ll_chakan:

                // Toggles zhankai and its arrow image together, keeping dianji in step with the
                // view's visibility.
                if ("0".equals(dianji)) {
                    zhankai.setVisibility(View.VISIBLE);
                    imgChakan.setImageResource(R.drawable.bg_zheng_sanjiao);
                    dianji = "1";
                } else {
                    imgChakan.setImageResource(R.drawable.bg_dao_sanjiao);

                    zhankai.setVisibility(View.GONE);
                    dianji = "0";
                }
                break;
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

            // The keyboard is hidden before the picker opens. Users whose stored "type" is "2" get
            // a toast, and xuanze is left unchanged.
            case R.id.ll_daolu://道路运输许可证到期日期
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "0";
                    mPvTime.show();
                }

                break;
            case R.id.ll_congye://道路运输从业资格证到期日期
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "1";
                    mPvTime.show();
                }

                break;
            case R.id.ll_jiatime://“机动车驾驶证有效期” 至
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "2";
                    mPvTime.show();
                }

                break;
            case R.id.ll_xingtime://车辆行驶证到期
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "3";
                    mPvTime.show();
                }

                break;
            case R.id.ll_jia_start_time://机动车驾驶证有效期 自
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "4";
                    mPvTime.show();
                }


                break;
            case R.id.lay_zhuce_time:
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "5";
                    mPvTime.show();
                }

                break;
            case R.id.lay_fazheng_time:
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "6";
                    mPvTime.show();
                }

                break;
            case R.id.txt_idCardDueDate:
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    xuanze = "7";
                    mPvTime.show();
                }

                break;
            // Launches with zheng_img and CODE "2". Every image branch uses request code 100, so
            // the request code alone does not tell which image came back.
            case R.id.ll_fan: {//身份证正面
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", zheng_img);
                intent.putExtra("CODE", "2");
                startActivityForResult(intent, 100);
                break;
            }
            // Launches with jiashi_img and CODE "1".
            case R.id.ll_zheng: {//驾驶证正面
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", jiashi_img);
                intent.putExtra("CODE", "1");
                startActivityForResult(intent, 100);
                break;
            }

            // Launches with fan_img and CODE "3".
            case R.id.ll_shou: {//身份证反面
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", fan_img);
                intent.putExtra("CODE", "3");
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.ll_ying: {//从业资格证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", congye_img);
                intent.putExtra("CODE", "5");
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.ll_driver: {//司机头像
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", siji_img);
                intent.putExtra("CODE", "6");
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.ll_yunshu: {//道路运输许可证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", daolu_img);
                intent.putExtra("CODE", "4");
                startActivityForResult(intent, 100);
                break;
            }
            // Launches with xingshi_img and CODE "0".
            case R.id.ll_xingshi: {//车辆行驶证正ye
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", xingshi_img);
                intent.putExtra("CODE", "0");
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.ll_vehicleLicenseDeputyPageImg: {//车辆行驶证副ye
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", VehicleLicenseDeputyPageImg);
                intent.putExtra("CODE", "15");
                startActivityForResult(intent, 100);
                break;
            }


            case R.id.ll_anquanzerenxian: {//安全责任险
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", anquanzeren_img);
                intent.putExtra("CODE", "12");
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.ll_car_image: {//车辆照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", car_image);
                intent.putExtra("CODE", "9");
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.ll_jingying_image: {//经营许可证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", daolujingying_img);
                intent.putExtra("CODE", "11");
                startActivityForResult(intent, 100);
                break;
            }


            // Opens WayWebActivity. The address is built from the stored "HTTPURL" base plus the
            // stored "code" as partyCode, and flag is 3. If either value is not stored, the empty
            // default is used.
            case R.id.xieyi: {//授权委托书
                Intent intent = new Intent(DriverActivity.this, WayWebActivity.class);
                intent.putExtra("tupian", MyPreferenceManager.getString("HTTPURL", "") + "/admin/#/PrintingMobile?partyCode=" + MyPreferenceManager.getString("code", ""));
                intent.putExtra("flag", 3);
                intent.putExtra("title", "授权委托书");
                startActivity(intent);
                break;
            }

            // Shows pvOptionsbank, which is tied to bank_code and the vehicle-type check.
            case R.id.ll_style:
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (pvOptionsbank != null)
                        pvOptionsbank.show();
                }
                break;

            case R.id.ll_chepai_color:
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (pvOptionsCarColor != null) {
                        pvOptionsCarColor.show();
                    }
                }


                break;
            case R.id.ll_guakao: {
                //挂靠协议照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", guakaoxieyi_img);
                intent.putExtra("CODE", "13");
                startActivityForResult(intent, 100);
                break;
            }

            // Shows pvOptionsTypeAllow, which is tied to typeAllowCode.
            case R.id.lay_zhunjia:

                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (pvOptionsTypeAllow != null) {
                        pvOptionsTypeAllow.show();
                    }
                }

                break;


            case R.id.ll_energy_ype://能源类型

                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (pvOptionsEnergyType != null) {
                        pvOptionsEnergyType.show();
                    }
                }

                break;

            // Trailer images use CODE "7", "8", "10" and "16". Submit checks them only when guache
            // is "1".
            case R.id.guache_photo: {//挂车 行驶证照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", guaxing_img);
                intent.putExtra("CODE", "7");
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.yingyun_photo: {//挂车 运输许可证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", guaying_img);
                intent.putExtra("CODE", "8");
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.lay_new_gua: {//新的挂车照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", newgua_img);
                intent.putExtra("CODE", "10");
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.lay_trailerVehicleLicenseDeputyPageImg: {//挂车 行驶证副页照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", trailerVehicleLicenseDeputyPageImg);
                intent.putExtra("CODE", "16");
                startActivityForResult(intent, 100);
                break;
            }

            case R.id.lay_chezhushengming: {


                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", chezhushengming_image);
                intent.putExtra("CODE", "14");
                startActivityForResult(intent, 100);


                break;
            }

            // The address picker opens only after addressok becomes true. Until then each tap
            // sends message 1 to mHandler and asks the user to retry.
            case R.id.ll_xuanze://通信地址
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (addressok) {
                        showPickerView();
                    } else {
                        toast("地址解析中请稍后重试");
                        mHandler.sendEmptyMessage(1);
                    }
                }



                break;
        }
    }


}
