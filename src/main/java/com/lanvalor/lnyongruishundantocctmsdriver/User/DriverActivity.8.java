/*
 * Collects a driver's and a vehicle's document photos for a form. Each photo upload comes back to
 * this activity with a kind code. The matching branch stores the returned upload reference, copies
 * any recognised text into the form and marks that document's label as done. View fields are bound
 * by ButterKnife. The String fields keep the upload references, dates, region codes and category
 * codes that sit beside the visible text. A second result path takes a base64 image from a
 * detection step, writes it to a file and passes it on for upload, or re-enables the button when
 * detection failed.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OcrBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;

import java.io.File;

/**
 * Keeps all form state in plain fields, so values from different uploads build up across many
 * onActivityResult calls until something reads them for submission.
 */
public class DriverActivity extends BaseActivity {
    /**
     * ButterKnife fills each annotated field with the view of that id only once binding has run.
     * Until then these fields are null, so results must not arrive before the layout is bound.
     */
    @BindView(R.id.tv_vehicleLicenseDeputyPageImg)
    TextView tvVehicleLicenseDeputyPageImg;
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;
    @BindView(R.id.tv_guache)
    TextView tv_guache;
    @BindView(R.id.tv_trailerVehicleLicenseDeputyPageImg)
    TextView tvTrailerVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.tv_yingyun)
    TextView tv_yingyun;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
    @BindView(R.id.tv_chezhushengming)
    TextView tvChezhushengming;
    @BindView(R.id.tv_anquanzerenxian)
    TextView tvAnquanzerenxian;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_yunshu)
    TextView tv_yunshu;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;
    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;
    @BindView(R.id.txt_car_length)
    EditText txtCarLength;
    @BindView(R.id.txt_car_width)
    EditText txtCarWidth;
    @BindView(R.id.txt_car_height)
    EditText txtCarHeight;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;
    /**
     * Shows the formatted issue date. The same string is kept in issueDatetime, so the label and
     * the stored value always change together.
     */
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.txt_daolu_jingji)
    EditText txtDaoluJingji;
    @BindView(R.id.tv_jingying_image)
    TextView tvJingyingImage;
    /**
     * Filled straight from the recognised ID card expiry text. The hint view below is hidden once
     * a value is present.
     */
    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;
    @BindView(R.id.txt_idCardDueDate_tishi)
    TextView txtIdCardDueDateTishi;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    @BindView(R.id.tv_guakao)
    TextView tvGuakao;
    @BindView(R.id.daolu)
    EditText daolu;
    @BindView(R.id.chepai_num)
    EditText chepai_num;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;
    @BindView(R.id.tv_zizhong)
    EditText tv_zizhong;
    @BindView(R.id.tv_all_zhong)
    EditText tvAllZhong;
    @BindView(R.id.congye)
    EditText congye;
    @BindView(R.id.tv_car_image)
    TextView tvCarImage;
    @BindView(R.id.tv_jia_time)
    TextView tv_jia_time;
    @BindView(R.id.tv_new_gua)
    TextView tvNewGua;
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;
    @BindView(R.id.jiashi)
    EditText jiashi;
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Made clickable again when face detection reports failure, so the user can start another
     * attempt.
     */
    @BindView(R.id.but)
    Button but;
    /**
     * Each holds the "bean" string returned for one upload kind. Every code branch writes exactly
     * one of these and never clears the others, so earlier uploads survive later ones.
     */
    String zheng_img, fan_img, xingshi_img, siji_img, jiashi_img, daolu_img, congye_img,
            guaxing_img, guaying_img, car_image, newgua_img, daolujingying_img, anquanzeren_img,
            guakaoxieyi_img, chezhushengming_image,trailerVehicleLicenseDeputyPageImg;
    /**
     * The date strings here are the output of formatDate, the same text put into their labels.
     * congye_time is set only when the cleaned expiry text passes checkDate.
     */
    String jiashi_time, jiashi_start_time, congye_time, issueDatetime, registerDatetime;
    /**
     * Set only by the ID card front branch, down to the finest level whose code was recognised. A
     * coarser result does not clear finer codes left by an earlier scan.
     */
    String city_name, city_code, pro_name, pro_code, county_code, county_name;
    /**
     * Each keeps a code while its label shows the matching name. bank_code takes the permit
     * classification code, carcolor_code the plate colour code and typeAllowCode the licence
     * vehicle class.
     */
    String bank_code, carcolor_code, typeAllowCode;
    /**
     * Filled from the licence side page with unit letters removed. For example, "1500kg" becomes
     * "1500".
     */
    String lengthcode, weightcode, hightcode, zaizhong_code, chezhong_code, allzhong_code;
    /**
     * Side page upload reference, plus trailer load and total mass with the letters k and g
     * stripped.
     */
    String VehicleLicenseDeputyPageImg,GuaZaiZhong,GuaZongZhong;

    /**
     * Routes returned results by request code. Code 100 is a document upload carrying a kind code.
     * The pair 3335 with result 6663 is a face detection image. Any other combination is ignored
     * after the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result up first, so the base class and any fragments still receive it before
        // this activity reads the intent.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful upload changes anything. A cancelled or failed upload leaves every
        // field and label as it was.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // code 表示上传的证件类型，bean 为上传后的图片
                String code = data.getStringExtra("code");
                String bean = data.getStringExtra("bean");
                if ("0".equals(code)) {
                    //行驶证正页
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    // OCR data may be absent, for example when recognition gave nothing. Both the
                    // bean and its data are null-checked before any getter runs.
                    if (ocrBean != null && ocrBean.getData() != null) {
                        // Each recognised field is copied only when it is non-empty and not "无". A
                        // blank or placeholder result therefore leaves whatever the user already
                        // typed.
                        if (!TextUtils.isEmpty(ocrBean.getData().getOwner()) && !"无".equals(ocrBean.getData().getOwner())) {
                            txtSuoyouren.setText(ocrBean.getData().getOwner());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getPlateNumber()) && !"无".equals(ocrBean.getData().getPlateNumber())) {
                            chepai_num.setText(ocrBean.getData().getPlateNumber());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getUseNature()) && !"无".equals(ocrBean.getData().getUseNature())) {
                            txtShiyongxingzhi.setText(ocrBean.getData().getUseNature());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getIdentificationNumber()) && !"无".equals(ocrBean.getData().getIdentificationNumber())) {
                            txtCarVin.setText(ocrBean.getData().getIdentificationNumber());
                        }
                        // Dates must also pass AppUtils.checkDate before formatDate runs. On
                        // failure, neither the stored string nor the label changes.
                        if (!TextUtils.isEmpty(ocrBean.getData().getRegistrationDate()) && !"无".equals(ocrBean.getData().getRegistrationDate())
                                && AppUtils.checkDate(ocrBean.getData().getRegistrationDate())) {
                            registerDatetime = formatDate(ocrBean.getData().getRegistrationDate());
                            tvZhuceTime.setText(registerDatetime);
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getDateOfIssue()) && !"无".equals(ocrBean.getData().getDateOfIssue())
                                && AppUtils.checkDate(ocrBean.getData().getDateOfIssue())) {
                            issueDatetime = formatDate(ocrBean.getData().getDateOfIssue());
                            tvFazhengTime.setText(issueDatetime);
                        }
                    }
                    // The reference is stored and the label updated whether or not OCR succeeded,
                    // so a photo with unreadable text still counts as uploaded.
                    xingshi_img = bean;
                    tv_xingshi.setText("车辆行驶证正页照片已上传");
                    // Switching the label to tx_color is the visual sign that this document is
                    // done. Every branch ends the same way.
                    tv_xingshi.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("1".equals(code)) {
                    //驾驶证
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getValidStartDate()) && !"无".equals(ocrBean.getData().getValidStartDate())
                                && AppUtils.checkDate(ocrBean.getData().getValidStartDate())) {
                            // The start date goes through the same checkDate and formatDate steps
                            // as the registration date.
                            jiashi_start_time = formatDate(ocrBean.getData().getValidStartDate());
                            tvJiaStartTime.setText(jiashi_start_time);
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getValidDate()) && !"无".equals(ocrBean.getData().getValidDate())
                                && AppUtils.checkDate(ocrBean.getData().getValidDate())) {
                            jiashi_time = formatDate(ocrBean.getData().getValidDate());
                            tv_jia_time.setText(jiashi_time);
                            // Only the expiry label is also switched to black once a real date is
                            // in it. The start date label keeps its colour.
                            tv_jia_time.setTextColor(getResources().getColor(R.color.black));
                        }
                        // The guard tests the class code but the label shows the class name. The
                        // code itself is kept in typeAllowCode for later use.
                        if (!TextUtils.isEmpty(ocrBean.getData().getVehicleClass()) && !"无".equals(ocrBean.getData().getVehicleClass())) {
                            txtZhunjia.setText(ocrBean.getData().getVehicleClassName());
                            typeAllowCode = ocrBean.getData().getVehicleClass();
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getCertificateNumber()) && !"无".equals(ocrBean.getData().getCertificateNumber())) {
                            jiashi.setText(ocrBean.getData().getCertificateNumber());
                        }
                    }
                    jiashi_img = bean;
                    tv_zheng.setText("机动车驾驶证图片已上传");
                    tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("2".equals(code)) {
                    //身份证正面
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getName()) && !"无".equals(ocrBean.getData().getName())) {
                            nick.setText(ocrBean.getData().getName());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getIdentity()) && !"无".equals(ocrBean.getData().getIdentity())) {
                            idcard_num.setText(ocrBean.getData().getIdentity());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getAddress()) && !"无".equals(ocrBean.getData().getAddress())) {
                            etAddress.setText(ocrBean.getData().getAddress());
                        }
                        // Region is taken at the finest level available. If a county code exists,
                        // all three levels are copied. Otherwise a city code gives province and
                        // city, and otherwise a province code gives the province alone.
                        if (!TextUtils.isEmpty(ocrBean.getData().getCountyCode()) && !"无".equals(ocrBean.getData().getCountyCode())) {
                            pro_code = ocrBean.getData().getProvinceCode();
                            pro_name = ocrBean.getData().getProvinceName();
                            city_code = ocrBean.getData().getCityCode();
                            city_name = ocrBean.getData().getCityName();
                            county_code = ocrBean.getData().getCountyCode();
                            county_name = ocrBean.getData().getCountyName();
                            // The names are joined with no separator. For example, a province name
                            // followed by a city name and a county name forms one string.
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
                    tv_fan.setText("司机身份证正面照已上传");
                    tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("3".equals(code)) {
                    //身份证反面
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    // The expiry date is shown exactly as recognised. Unlike the other dates, it
                    // gets no checkDate or formatDate step.
                    if (ocrBean != null && ocrBean.getData() != null
                            && !TextUtils.isEmpty(ocrBean.getData().getExpiryDate()) && !"无".equals(ocrBean.getData().getExpiryDate())) {
                        txtIdCardDueDate.setText(ocrBean.getData().getExpiryDate());
                        txtIdCardDueDateTishi.setVisibility(View.GONE);
                        txtIdCardDueDate.setTextColor(getResources().getColor(R.color.black));
                    }
                    fan_img = bean;
                    tv_shou.setText("司机身份证反面照已上传");
                    tv_shou.setTextColor(getResources().getColor(R.color.tx_color));
                    // After the back side is uploaded, the front label is recoloured again when a
                    // front reference already exists. The two ID card labels then match.
                    if (!TextUtils.isEmpty(zheng_img)) {
                        tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
                    }
                } else if ("4".equals(code)) {
                    //道路运输许可证
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getHao()) && !"无".equals(ocrBean.getData().getHao())) {
                            daolu.setText(ocrBean.getData().getHao());
                        }
                        // As with the vehicle class, the classification code is the guard and is
                        // stored, while its name is what the user sees.
                        if (!TextUtils.isEmpty(ocrBean.getData().getClassificationCode()) && !"无".equals(ocrBean.getData().getClassificationCode())) {
                            tv_style.setText(ocrBean.getData().getClassificationName());
                            bank_code = ocrBean.getData().getClassificationCode();
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getVehicleLicenseColor()) && !"无".equals(ocrBean.getData().getVehicleLicenseColor())) {
                            tv_chepai_color.setText(ocrBean.getData().getVehicleLicenseColorName());
                            carcolor_code = ocrBean.getData().getVehicleLicenseColor();
                        }
                    }
                    daolu_img = bean;
                    tv_yunshu.setText("道路运输许可证照片已上传");
                    tv_yunshu.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("5".equals(code)) {
                    //从业资格证
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getZhenghao()) && !"无".equals(ocrBean.getData().getZhenghao())) {
                            congye.setText(ocrBean.getData().getZhenghao());
                        }
                        // Every listed character is removed wherever it appears. For example,
                        // "2026年01月01日" becomes "20260101" before checkDate sees it. Any other
                        // leftover text makes checkDate decide.
                        if (!TextUtils.isEmpty(ocrBean.getData().getYouxiaoqixian()) && !"无".equals(ocrBean.getData().getYouxiaoqixian())) {
                            // 去掉有效期中的文字和括号，只留数字日期
                            String date = ocrBean.getData().getYouxiaoqixian().replace("至", "")
                                    .replace("年", "").replace("月", "").replace("日", "").replace("(", "")
                                    .replace(")", "").replace("盖", "").replace("章", "");
                            // A value that fails the check leaves congye_time and its label
                            // unchanged, although the certificate number above may already have
                            // been filled.
                            if (AppUtils.checkDate(date)) {
                                congye_time = formatDate(date);
                                tv_congye.setText(congye_time);
                                tv_congye.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    }
                    congye_img = bean;
                    tv_ying.setText("道路运输从业资格证照片已上传");
                    tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("6".equals(code)) {
                    siji_img = bean;
                    tv_driver.setText("司机照已上传");
                    tv_driver.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("7".equals(code)) {
                    guaxing_img = bean;
                    tv_guache.setText("挂车车辆行驶证正页照片已上传");
                    tv_guache.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("8".equals(code)) {
                    guaying_img = bean;
                    tv_yingyun.setText("挂车道路运输许可证照片已上传");
                    tv_yingyun.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("9".equals(code)) {
                    car_image = bean;
                    tvCarImage.setText("车辆照片已上传");
                    tvCarImage.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("10".equals(code)) {
                    newgua_img = bean;
                    tvNewGua.setText("挂车照片已上传");
                    tvNewGua.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("11".equals(code)) {
                    //道路运输经营许可证
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    // Only the permit number is read for this kind. The shared getHao getter is
                    // the same one the road transport permit branch uses.
                    if (ocrBean != null && ocrBean.getData() != null
                            && !TextUtils.isEmpty(ocrBean.getData().getHao()) && !"无".equals(ocrBean.getData().getHao())) {
                        txtDaoluJingji.setText(ocrBean.getData().getHao());
                    }
                    daolujingying_img = bean;
                    tvJingyingImage.setText("道路运输经营许可证照片已上传");
                    tvJingyingImage.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("12".equals(code)) {
                    anquanzeren_img = bean;
                    tvAnquanzerenxian.setText("安全责任险照片已上传");
                    tvAnquanzerenxian.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("13".equals(code)) {
                    guakaoxieyi_img = bean;
                    tvGuakao.setText("挂靠协议照片已上传");
                    tvGuakao.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("14".equals(code)) {
                    chezhushengming_image = bean;
                    tvChezhushengming.setText("车主声明照片已上传");
                    tvChezhushengming.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("15".equals(code)) {
                    //行驶证副页
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getFileNumber()) && !"无".equals(ocrBean.getData().getFileNumber())) {
                            xingshiCode.setText(ocrBean.getData().getFileNumber());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getGabarite()) && !"无".equals(ocrBean.getData().getGabarite())) {
                            // 外廓尺寸：长X宽X高
                            String[] split = ocrBean.getData().getGabarite().replace("m", "").split("X");
                            // Only an exact three-part result is used. A lowercase separator, or a
                            // missing or extra part, leaves length, width and height untouched.
                            if (split.length == 3) {
                                txtCarLength.setText(split[0]);
                                lengthcode = split[0];
                                txtCarWidth.setText(split[1]);
                                weightcode = split[1];
                                txtCarHeight.setText(split[2]);
                                hightcode = split[2];
                            }
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getLoadCapacity()) && !"无".equals(ocrBean.getData().getLoadCapacity())) {
                            // Every k and g is removed, not only a trailing unit. The field and
                            // the stored code are computed the same way, so they always agree.
                            zaizhong_code = ocrBean.getData().getLoadCapacity().replace("k", "").replace("g", "");
                            tv_zaizhong.setText(ocrBean.getData().getLoadCapacity().replace("k", "").replace("g", ""));
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getCurbWeight()) && !"无".equals(ocrBean.getData().getCurbWeight())) {
                            chezhong_code = ocrBean.getData().getCurbWeight().replace("k", "").replace("g", "");
                            tv_zizhong.setText(ocrBean.getData().getCurbWeight().replace("k", "").replace("g", ""));
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getTotalMass()) && !"无".equals(ocrBean.getData().getTotalMass())) {
                            // Here the text is set before the code, unlike the two fields above.
                            // Both come from the same expression, so the order changes nothing.
                            tvAllZhong.setText(ocrBean.getData().getTotalMass().replace("k", "").replace("g", ""));
                            allzhong_code = ocrBean.getData().getTotalMass().replace("k", "").replace("g", "");
                        }
                    }
                    VehicleLicenseDeputyPageImg = bean;
                    tvVehicleLicenseDeputyPageImg.setText("车辆行驶证副页片已上传");
                    tvVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("16".equals(code)) {
                    //挂车行驶证副页
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getLoadCapacity()) && !"无".equals(ocrBean.getData().getLoadCapacity())) {
                            // replaceAll treats its first argument as a regular expression. For
                            // the plain letters k and g this gives the same result as replace in
                            // the branch above.
                            etTrailerLoadWeight.setText(ocrBean.getData().getLoadCapacity().replaceAll("k", "").replaceAll("g", ""));
                            GuaZaiZhong = ocrBean.getData().getLoadCapacity().replaceAll("k", "").replaceAll("g", "");
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getTotalMass()) && !"无".equals(ocrBean.getData().getTotalMass())) {
                            etTrailerTotalWeight.setText(ocrBean.getData().getTotalMass().replaceAll("k", "").replaceAll("g", ""));
                            GuaZongZhong = ocrBean.getData().getTotalMass().replaceAll("k", "").replaceAll("g", "");
                        }
                    }
                    // The trailer side page reference is kept apart from the vehicle side page
                    // reference. Uploading one never overwrites the other.
                    trailerVehicleLicenseDeputyPageImg = bean;
                    tvTrailerVehicleLicenseDeputyPageImg.setText("挂车车辆行驶证副页照片已上传");
                    tvTrailerVehicleLicenseDeputyPageImg.setTextColor(getResources().getColor(R.color.tx_color));
                }
            }
        } else if (requestCode == 3335 && resultCode == 6663) {
            // 检测返回的图片为 base64，保存成文件后上传
            String image = data.getStringExtra("bestImage0");
            // The flag defaults to 0 when absent, so a result with no flag is handled as a failed
            // detection.
            if (data.getIntExtra("flag", 0) == 1) {
                // The loading state is shown before the file is written, covering both the save
                // and the upload handed to updataToImage.
                loading(true);
                // The base64 text is decoded to a bitmap and saved by ImageUtils. The returned
                // path is wrapped as a File for updataToImage.
                String path = ImageUtils.saveBitmapInPath(this, ImageUtils.base64ToBitmap(image));
                updataToImage(new File(path));
            } else {
                // On failure, nothing is saved or uploaded. The user is told to retry, and the
                // button is made clickable again.
                toast("检测失败请重试");
                but.setClickable(true);
            }
        }
    }
}
