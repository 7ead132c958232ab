/*
 * Loads one driver's profile and vehicle record and shows it in a form screen. initData sends a
 * GET to the info endpoint with no parameters, turns the reply into an InfoBean and copies its
 * values into the bound views. It also copies many of those values into plain String fields, so
 * the activity keeps the server codes, dates and image references it displayed. Labels for images
 * already on the server change to a confirmation text in tx_color. Items named in the overdue-type
 * string are then turned red, and because that pass runs later, red wins. A failed request clears
 * the loading indicator and shows the server message as a toast.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverActivity extends BaseActivity {

    /**
     * Shows the vehicle licence due date, which is also kept in xingshi_time.
     */
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    /**
     * Road transport certificate number, filled from VehicleVO without a null or empty check.
     */
    @BindView(R.id.daolu)
    EditText daolu;
    /**
     * Shows the road transport certificate date, which is also kept in daolu_time. It turns red
     * when the overdue type contains "road".
     */
    @BindView(R.id.tv_daolu)
    TextView tv_daolu;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    /**
     * Shows the driver licence start date, which is also kept in jiashi_start_time.
     */
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;

    /**
     * congye_time is the work licence due date. The three names are the region names that initData
     * joins into the address text.
     */
    String congye_time, pro_name, city_name, county_name;
    /**
     * checkGuakaoYes and checkGuakaoNo show the isLinked flag. initData always checks exactly one
     * of the pair: yes only when the flag equals 1.
     */
    @BindView(R.id.check_guakao_yes)
    CheckBox checkGuakaoYes;
    @BindView(R.id.check_guakao_no)
    CheckBox checkGuakaoNo;
    /**
     * The two deputy-page image references and the trailer total and load weights. Each is
     * assigned only when the server value is non-empty, so otherwise it keeps its earlier value,
     * which is null on first load.
     */
    String VehicleLicenseDeputyPageImg, trailerVehicleLicenseDeputyPageImg, GuaZongZhong, GuaZaiZhong;
    /**
     * Vehicle register date and issue date, each stored only when the server sends a non-empty
     * value.
     */
    String registerDatetime, issueDatetime;

    /**
     * Shows the region as province, city and county names joined with no separator, down to the
     * deepest level the server filled in.
     */
    @BindView(R.id.address)
    TextView address;
    /**
     * Total vehicle weight string as sent by the server. The same value is shown in tvAllZhong.
     */
    String allzhong_code;
    String anquanzeren_img;
    /**
     * In the shown code this receives the vehicle classification code, paired with the
     * classification name shown in tv_style.
     */
    String bank_code;
    String car_image;
    /**
     * Licence plate colour code taken from VehicleVO. The display uses the colour name from the
     * data level instead.
     */
    String carcolor_code;
    /**
     * Mirrors isHasTrailer: checked for any value other than 0.
     */
    @BindView(R.id.check_guache)
    CheckBox checkGuache;
    @BindView(R.id.chepai_num)
    EditText chepai_num;
    /**
     * Holds the value from getSelfRespect, which is also shown in tv_zizhong.
     */
    String chezhong_code;
    String chezhushengming_image;
    String city_code;
    /**
     * Vehicle record code from VehicleVO. It is assigned with no empty check, so it can become
     * null or empty whenever a vehicle block is present.
     */
    String code;
    @BindView(R.id.congye)
    EditText congye;
    String congye_img;
    String county_code;
    String daolu_img;
    String daolu_time;
    String daolujingying_img;
    @BindView(R.id.edt_real_owner)
    EditText edtRealOwner;
    @BindView(R.id.edt_real_owner_phone)
    EditText edtRealOwnerPhone;
    String energytype_code;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    String fan_img;
    String guakaoxieyi_img;
    String guaxing_img;
    String guaying_img;
    /**
     * Vehicle height string, stored only when the server sends one. The same text goes to
     * txtCarHeight.
     */
    String hightcode;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    /**
     * Arrow image that switches between two drawables together with the visibility of ll_yincang.
     */
    @BindView(R.id.img_chakan)
    ImageView imgChakan;
    @BindView(R.id.jiashi)
    EditText jiashi;
    String jiashi_img;
    String jiashi_start_time;
    String jiashi_time;
    /**
     * Vehicle length string, stored only when non-empty, alongside txtCarLength.
     */
    String lengthcode;
    /**
     * Container for the trailer section. It is GONE when isHasTrailer is 0 and VISIBLE otherwise.
     */
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    String newgua_img;
    @BindView(R.id.nick)
    EditText nick;
    String pro_code;
    String siji_img;
    @BindView(R.id.tv_all_zhong)
    EditText tvAllZhong;
    @BindView(R.id.tv_anquanzerenxian)
    TextView tvAnquanzerenxian;
    @BindView(R.id.tv_car_image)
    TextView tvCarImage;
    @BindView(R.id.tv_chezhushengming)
    TextView tvChezhushengming;
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.tv_guakao)
    TextView tvGuakao;
    @BindView(R.id.tv_jingying_image)
    TextView tvJingyingImage;
    @BindView(R.id.tv_new_gua)
    TextView tvNewGua;
    @BindView(R.id.tv_trailerVehicleLicenseDeputyPageImg)
    TextView tvTrailerVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_vehicleLicenseDeputyPageImg)
    TextView tvVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_guache)
    TextView tv_guache;
    @BindView(R.id.tv_jia_time)
    TextView tv_jia_time;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_syatus)
    TextView tv_syatus;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.tv_yingyun)
    TextView tv_yingyun;
    @BindView(R.id.tv_yunshu)
    TextView tv_yunshu;
    /**
     * Load weight display. Its value is also kept in zaizhong_code.
     */
    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    /**
     * Vehicle class from the driver-level data, also shown in txtZhunjia. It is set only when
     * non-empty.
     */
    String typeAllowCode;

    /**
     * Fetches the driver and vehicle information, fills the form fields and image labels,
     * and colours the items that are overdue.
     */
    private void initData() {
        // The loading indicator is turned on before the request. Both callback paths switch it off
        // again.
        loading(true);
        // The map is empty, so the info request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.info, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    // The text is first parsed as a JSONObject and then re-serialised for Gson.
                    // Malformed text therefore raises JSONException here, before Gson runs.
                    JSONObject object = new JSONObject(s);
                    InfoBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), InfoBean.class);
                    // This is only reached after parsing succeeds. A JSONException skips this line
                    // and the form filling, and lands in the catch below.
                    loading(false);
                    // When data is null the screen keeps its layout defaults, and none of the
                    // String fields change.
                    if (bean.getData() != null) {
                        // Maps auth status 0 to 3 to "not reviewed", "under review", "review
                        // failed" and "approved". Any other value leaves tv_syatus unchanged.
                        if (bean.getData().getAuthStatus() == 0) {
                            tv_syatus.setText("未审核");
                        } else if (bean.getData().getAuthStatus() == 1) {
                            tv_syatus.setText("审核中");
                        } else if (bean.getData().getAuthStatus() == 2) {
                            tv_syatus.setText("审核未通过");
                        } else if (bean.getData().getAuthStatus() == 3) {
                            tv_syatus.setText("审核通过");
                        }
                        // These setText calls run without checks, so a missing value clears the
                        // field. TextView shows a null text as empty.
                        congye.setText(bean.getData().getWorkLicense());
                        nick.setText(bean.getData().getName());
                        idcard_num.setText(bean.getData().getIdentificationNumber());
                        etGongzuodanwei.setText(bean.getData().getWorkCompany());
                        etAddress.setText(bean.getData().getHomeAddress());
                        txtIdCardDueDate.setText(bean.getData().getIdCardDueDate());

                        // Picks the deepest level that has a code. For example, province and city
                        // codes with an empty county code take the second branch, show
                        // province+city, and leave county_code and county_name as they were. With
                        // no province code either, nothing is assigned.
                        if (!TextUtils.isEmpty(bean.getData().getCountyCode())){
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            city_code = bean.getData().getCityCode();
                            city_name = bean.getData().getCityName();
                            county_code = bean.getData().getCountyCode();
                            county_name = bean.getData().getCountyName();
                            address.setText(pro_name + city_name + county_name);
                        }else if (!TextUtils.isEmpty(bean.getData().getCityCode())){
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            city_code = bean.getData().getCityCode();
                            city_name = bean.getData().getCityName();
                            address.setText(pro_name + city_name);
                        }else if (!TextUtils.isEmpty(bean.getData().getProvinceCode())){
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            address.setText(pro_name);
                        }
                        // The classification name is shown, but only when its code is present. The
                        // code itself is kept in bank_code.
                        if (!TextUtils.isEmpty(bean.getData().getVehicleClassificationCode())) {
                            tv_style.setText(bean.getData().getVehicleClassificationName());
                            bank_code = bean.getData().getVehicleClassificationCode();
                        }
                        // Each date is kept in a field and shown only when non-empty. Otherwise
                        // the view keeps its earlier text.
                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseDueDate())) {
                            jiashi_time = bean.getData().getDriverLicenseDueDate();
                            tv_jia_time.setText(jiashi_time);
                        }
                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseFromDate())) {
                            jiashi_start_time = bean.getData().getDriverLicenseFromDate();
                            tvJiaStartTime.setText(jiashi_start_time);
                        }
                        if (!TextUtils.isEmpty(bean.getData().getWorkLicenseDueDate())) {
                            congye_time = bean.getData().getWorkLicenseDueDate();
                            tv_congye.setText(congye_time);
                        }

                        // Driver licence number, set unconditionally.
                        jiashi.setText(bean.getData().getDriverLicense());

                        if (!TextUtils.isEmpty(bean.getData().getVehicleClass())) {
                            txtZhunjia.setText(bean.getData().getVehicleClass());
                            typeAllowCode = bean.getData().getVehicleClass();
                        }

                        // Issuing authority of the driver licence, set unconditionally.
                        txtJiashizhengFazhengjiguan.setText(bean.getData().getIssuingOrganizations());

                        // Upload labels follow one pattern. A non-empty image reference is stored,
                        // and the label changes to an "already uploaded" text in tx_color. An
                        // empty reference leaves the label and its colour unchanged.
                        if (!TextUtils.isEmpty(bean.getData().getIdentificationImg())) {
                            zheng_img = bean.getData().getIdentificationImg();
                            tv_fan.setText("司机身份证正面照已上传");
                            tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getIdentificationBackImg())) {
                            fan_img = bean.getData().getIdentificationBackImg();
                            tv_shou.setText("司机身份证反面照已上传");
                            tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverImg())) {
                            siji_img = bean.getData().getDriverImg();
                            tv_driver.setText("司机照片已上传");
                            tv_driver.setTextColor(getResources().getColor(R.color.tx_color));
                        }


                        // Safety liability insurance photo. It follows the same rule as the labels
                        // above.
                        if (!TextUtils.isEmpty(bean.getData().getSafeDutyInsureImg())) {
                            anquanzeren_img = bean.getData().getSafeDutyInsureImg();
                            tvAnquanzerenxian.setText("安全责任险照片已上传");
                            tvAnquanzerenxian.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getDriverLicenseImg())) {
                            jiashi_img = bean.getData().getDriverLicenseImg();
                            tv_zheng.setText("机动车驾驶证图片已上传");
                            tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(bean.getData().getWorkLicenseImg())) {
                            congye_img = bean.getData().getWorkLicenseImg();
                            tv_ying.setText("道路运输从业资格证照片已上传");
                            tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        // The overdue type is tested by substring, so one string can mark several
                        // groups. For example, a value containing both "work" and "idCard" reddens
                        // both sets. These checks run after the upload labels, so red replaces
                        // tx_color.
                        if (bean.getData().getOverDueType() != null && bean.getData().getOverDueType().contains("work")) {
                            tv_congye.setTextColor(getResources().getColor(R.color.red));
                            tv_ying.setTextColor(getResources().getColor(R.color.red));
                        }
                        // "driver" reddens the driver licence due date and its photo label.
                        if (bean.getData().getOverDueType() != null && bean.getData().getOverDueType().contains("driver")) {
                            tv_jia_time.setTextColor(getResources().getColor(R.color.red));
                            tv_zheng.setTextColor(getResources().getColor(R.color.red));
                        }
                        // An overdue ID card also reveals the hint view, and it reddens both ID
                        // photo labels as well as the due date.
                        if (bean.getData().getOverDueType() != null && bean.getData().getOverDueType().contains("idCard")) {
                            txtIdCardDueDate.setTextColor(getResources().getColor(R.color.red));
                            txtIdCardDueDateTishi.setVisibility(View.VISIBLE);
                            tv_fan.setTextColor(getResources().getColor(R.color.red));
                            tv_shou.setTextColor(getResources().getColor(R.color.red));
                        }

                        // Everything about the vehicle, including the "road" and "vehicle" overdue
                        // checks, runs only when VehicleVO is present.
                        if (bean.getData().getVehicleVO() != null) {
                            txtCarBrand.setText(bean.getData().getVehicleVO().getBrand());
                            txtDaoluJingji.setText(bean.getData().getVehicleVO().getRoadPermitNumber());

                            // Road transport business permit photo. It is stored and relabelled
                            // only when non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRoadPermitNumberImg())) {
                                daolujingying_img = bean.getData().getVehicleVO().getRoadPermitNumberImg();
                                tvJingyingImage.setText("道路运输经营许可证照片已上传");
                                tvJingyingImage.setTextColor(getResources().getColor(R.color.tx_color));
                            }
                            // Vehicle licence number, shown unconditionally.
                            xingshiCode.setText(bean.getData().getVehicleVO().getVehicleLicense());

                            code = bean.getData().getVehicleVO().getCode();
                            chepai_num.setText(bean.getData().getVehicleVO().getLicenseNumber());
                            daolu.setText(bean.getData().getVehicleVO().getRoadTransportCertificateNumber());
                            // isLinked is read as a number. Only 1 counts as yes; 0 or any other
                            // value checks the "no" box.
                            isgaokaoyes = bean.getData().getVehicleVO().getIsLinked();
                            if (isgaokaoyes == 1) {
                                checkGuakaoYes.setChecked(true);
                                checkGuakaoNo.setChecked(false);
                            } else {
                                checkGuakaoYes.setChecked(false);
                                checkGuakaoNo.setChecked(true);
                            }
                            // Owner name and phone are swapped for an empty string when null, so
                            // any previous text is cleared.
                            edtRealOwner.setText(bean.getData().getVehicleVO().getRealOwner() == null ? "" : bean.getData().getVehicleVO().getRealOwner());
                            edtRealOwnerPhone.setText(bean.getData().getVehicleVO().getRealOwnerPhone() == null ? "" : bean.getData().getVehicleVO().getRealOwnerPhone());

                            // Owner statement photo. It is stored and relabelled only when
                            // non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getStateImg())) {
                                chezhushengming_image = bean.getData().getVehicleVO().getStateImg();
                                tvChezhushengming.setText("车主声明照片已上传");
                                tvChezhushengming.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseDueDate())) {
                                xingshi_time = bean.getData().getVehicleVO().getVehicleLicenseDueDate();
                                tv_xing.setText(xingshi_time);
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRoadTransportCertificateDate())) {
                                daolu_time = bean.getData().getVehicleVO().getRoadTransportCertificateDate();
                                tv_daolu.setText(daolu_time);
                            }

                            // Only 0 means no trailer. In that case guache and dianji are set to
                            // "0", the box is unchecked and the trailer section is hidden. Any
                            // other value sets both to "1" and shows the section.
                            if (bean.getData().getVehicleVO().getIsHasTrailer() == 0) {
                                guache = "0";
                                dianji = "0";
                                checkGuache.setChecked(false);
                                ll_yincang.setVisibility(View.GONE);
                                imgChakan.setImageResource(R.drawable.bg_dao_sanjiao);
                            } else {
                                guache = "1";
                                checkGuache.setChecked(true);
                                dianji = "1";
                                ll_yincang.setVisibility(View.VISIBLE);
                                imgChakan.setImageResource(R.drawable.bg_zheng_sanjiao);
                            }


                            // The trailer plate and its transport number are written even when
                            // there is no trailer. The section is hidden then, but the values are
                            // still in the views.
                            et_chepai.setText(bean.getData().getVehicleVO().getTrailerNum());
                            etGuacgeDaoluCode.setText(bean.getData().getVehicleVO().getTrailerRoadTransport());

                            // The vehicle licence photo goes into xingshi_img. Its label can later
                            // turn red through the "vehicle" overdue check.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseImg())) {
                                xingshi_img = bean.getData().getVehicleVO().getVehicleLicenseImg();
                                tv_xingshi.setText("车辆行驶证正页照片已上传");
                                tv_xingshi.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseDeputyPageImg())) {
                                VehicleLicenseDeputyPageImg = bean.getData().getVehicleVO().getVehicleLicenseDeputyPageImg();
                                tvVehicleLicenseDeputyPageImg.setText("车辆行驶证副页照片已上传");
                                tvVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            // The trailer deputy-page image is stored regardless of the trailer
                            // flag.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerVehicleLicenseDeputyPageImg())) {
                                trailerVehicleLicenseDeputyPageImg = bean.getData().getVehicleVO().getTrailerVehicleLicenseDeputyPageImg();
                                tvTrailerVehicleLicenseDeputyPageImg.setText("挂车车辆行驶证副页照片已上传");
                                tvTrailerVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            // Trailer weights are kept both in the EditTexts and in GuaZongZhong
                            // and GuaZaiZhong, and only when non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerTotalWeight())) {
                                GuaZongZhong = bean.getData().getVehicleVO().getTrailerTotalWeight();
                                etTrailerTotalWeight.setText(bean.getData().getVehicleVO().getTrailerTotalWeight());
                            }
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerLoadWeight())) {
                                GuaZaiZhong = bean.getData().getVehicleVO().getTrailerLoadWeight();
                                etTrailerLoadWeight.setText(bean.getData().getVehicleVO().getTrailerLoadWeight());
                            }

                            // Affiliation agreement photo. It is stored and relabelled only when
                            // non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getDepenDealImg())) {
                                guakaoxieyi_img = bean.getData().getVehicleVO().getDepenDealImg();
                                tvGuakao.setText("挂靠协议照片已上传");
                                tvGuakao.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            // Road transport certificate photo. The "road" overdue check below can
                            // turn its label red.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRoadTransportCertificateImg())) {
                                daolu_img = bean.getData().getVehicleVO().getRoadTransportCertificateImg();
                                tv_yunshu.setText("道路运输许可证照已上传");
                                tv_yunshu.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleImg())) {
                                car_image = bean.getData().getVehicleVO().getVehicleImg();
                                tvCarImage.setText("车辆照片已上传");
                                tvCarImage.setTextColor(getResources().getColor(R.color.tx_color));
                            }


                            // The trailer photos and trailer permit follow the same upload-label
                            // rule, and no trailer-specific overdue check recolours them.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerVehicleLicenseImg())) {
                                guaxing_img = bean.getData().getVehicleVO().getTrailerVehicleLicenseImg();
                                tv_guache.setText("挂车车辆行驶证正页照片已上传");
                                tv_guache.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerVehicleImg())) {
                                newgua_img = bean.getData().getVehicleVO().getTrailerVehicleImg();
                                tvNewGua.setText("挂车照片已上传");
                                tvNewGua.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTrailerRoadTransportCertificateImg())) {
                                guaying_img = bean.getData().getVehicleVO().getTrailerRoadTransportCertificateImg();
                                tv_yingyun.setText("挂车营运证照已上传");
                                tv_yingyun.setTextColor(getResources().getColor(R.color.tx_color));
                            }

                            // This runs after the tv_yunshu and tv_xingshi labels were set to
                            // tx_color, so an overdue "road" or "vehicle" entry leaves them red.
                            if (bean.getData().getOverDueType() != null && bean.getData().getOverDueType().contains("road")) {
                                tv_daolu.setTextColor(getResources().getColor(R.color.red));
                                tv_yunshu.setTextColor(getResources().getColor(R.color.red));
                            }
                            if (bean.getData().getOverDueType() != null && bean.getData().getOverDueType().contains("vehicle")) {
                                tv_xing.setTextColor(getResources().getColor(R.color.red));
                                tv_xingshi.setTextColor(getResources().getColor(R.color.red));
                            }
                            // The colour name shown comes from the data level. It is displayed
                            // only when the VehicleVO colour code is non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleLicenseColor())) {
                                tv_chepai_color.setText(bean.getData().getVehicleLicenseColorName());
                                carcolor_code = bean.getData().getVehicleVO().getVehicleLicenseColor();
                            }

                            // Self weight, load weight and total weight are each shown and stored
                            // only when non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getSelfRespect())) {
                                tv_zizhong.setText(bean.getData().getVehicleVO().getSelfRespect());
                                chezhong_code = bean.getData().getVehicleVO().getSelfRespect();
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getLoadWeight())) {
                                tv_zaizhong.setText(bean.getData().getVehicleVO().getLoadWeight());
                                zaizhong_code = bean.getData().getVehicleVO().getLoadWeight();
                            }

                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getTotalWeight())) {
                                tvAllZhong.setText(bean.getData().getVehicleVO().getTotalWeight());
                                allzhong_code = bean.getData().getVehicleVO().getTotalWeight();
                            }
                            // The energy type name comes from the data level, and the code comes
                            // from VehicleVO.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getVehicleEnergyType())) {
                                tvEnergyYpe.setText(bean.getData().getVehicleEnergyTypeName());
                                energytype_code = bean.getData().getVehicleVO().getVehicleEnergyType();
                            }
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getHeight())) {
                                txtCarHeight.setText(bean.getData().getVehicleVO().getHeight());
                                hightcode = bean.getData().getVehicleVO().getHeight();
                            }
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getLength())) {
                                txtCarLength.setText(bean.getData().getVehicleVO().getLength());
                                lengthcode = bean.getData().getVehicleVO().getLength();
                            }
                            // The width value goes into weightcode.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getWidth())) {
                                txtCarWidth.setText(bean.getData().getVehicleVO().getWidth());
                                weightcode = bean.getData().getVehicleVO().getWidth();
                            }
                            // Owner, use character, VIN and issuing authority are set without
                            // checks, so null clears them.
                            txtSuoyouren.setText(bean.getData().getVehicleVO().getOwner());
                            txtShiyongxingzhi.setText(bean.getData().getVehicleVO().getUseCharacter());
                            txtCarVin.setText(bean.getData().getVehicleVO().getVin());
                            txtFazhengjiguan.setText(bean.getData().getVehicleVO().getIssuingOrganizations());
                            // Register and issue dates are stored and shown only when non-empty.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getRegisterDate())) {
                                registerDatetime = bean.getData().getVehicleVO().getRegisterDate();
                                tvZhuceTime.setText(registerDatetime);
                            }
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getIssueDate())) {
                                issueDatetime = bean.getData().getVehicleVO().getIssueDate();
                                tvFazhengTime.setText(issueDatetime);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged. There is no toast, and loading(false) above is
                    // never reached on this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // Error path: the indicator is cleared and the message carried by ErrorBean is
                // shown as a toast. The form keeps its existing content.
                loading(false);
                toast(bean.msg);
            }
        });
    }

}
