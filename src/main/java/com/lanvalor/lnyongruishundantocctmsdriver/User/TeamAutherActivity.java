/*
 * Runs a team certification form. onCreate wires the input watchers, builds the date picker and
 * starts two loads. The first load fetches the field-requirement rules through GetFieldFrom, then
 * chains into initData to prefill saved details. The second builds the three-level region lists on
 * a background thread. Image slots go through TeamAuActivity and return stored image values
 * through onActivityResult. The submit button validates against the loaded rules and can add a
 * face liveness step (FaceLivenessExpActivity, then updataToImage, then getDriververifyIdentity)
 * before submit sends the form. The form values, image values and region codes live in plain
 * fields that these callbacks share.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.TeamAuActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.CityModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DistrictModel;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverFieldFromBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InfoBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OcrBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.FaceLivenessExpActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseApp;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Constant;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.BufferedReader;
import java.io.File;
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

public class TeamAutherActivity extends BaseActivity {
    @BindView(R.id.view_qongfenbilv)
    View viewQongfenbilv;
    @BindView(R.id.ll_anquanzerenxian)
    LinearLayout llAnquanzerenxian;
    @BindView(R.id.tv_anquanzerenxian)
    TextView tvAnquanzerenxian;
    @BindView(R.id.edt_qingfenbilv)
    EditText edtQingfenbilv;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.tv_dao)
    TextView tv_dao;
    @BindView(R.id.lay_qongfenbilv)
    LinearLayout layQongfenbilv;
    @BindView(R.id.check_qingfen)
    CheckBox checkQingfen;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    @BindView(R.id.zhizhao)
    EditText zhizhao;
    @BindView(R.id.faren)
    EditText faren;
    @BindView(R.id.yunshu)
    EditText yunshu;
    @BindView(R.id.tv_syatus)
    TextView tv_syatus;
    /**
     * Each of these holds the image value for one slot. It comes either from the "bean" extra
     * returned by TeamAuActivity or from the saved record in initData. Empty or null means nothing
     * is uploaded, and that is what the required-image checks in onClick test. submit sends the
     * values unchanged.
     */
    String zheng_img;
    String fan_img;
    String ying_img;
    String daolu_img;
    String anquanzeren_img;
    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.but)
    Button but;
    Intent intent;
    @BindView(R.id.ll_zaizhong)
    LinearLayout llZaizhong;
    /**
     * One request code is shared by all five image slots. The slot is identified by the "code"
     * extra in the result, which echoes the "CODE" extra sent when the slot is opened.
     */
    public static final int ZHENG_CODE = 100;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.et_lianxi)
    EditText et_lianxi;
    @BindView(R.id.txt_gongzuodanwei)
    EditText txtGongzuodanwei;
    @BindView(R.id.linkMan_logo)
    TextView linkManLogo;
    @BindView(R.id.name_logo)
    TextView nameLogo;
    @BindView(R.id.homeAddress_logo)
    TextView homeAddressLogo;
    @BindView(R.id.businessLicenseNumber_logo)
    TextView businessLicenseNumberLogo;
    @BindView(R.id.identificationNumber_logo)
    TextView identificationNumberLogo;
    @BindView(R.id.identificationImg_logo)
    TextView identificationImgLogo;
    @BindView(R.id.identificationBackImg_logo)
    TextView identificationBackImgLogo;
    @BindView(R.id.businessLicenseImg_logo)
    TextView businessLicenseImgLogo;
    @BindView(R.id.safeDutyInsureImg_logo)
    TextView safeDutyInsureImgLogo;

    @BindView(R.id.phone_logo)
    TextView phoneLogo;
    @BindView(R.id.legalPerson_logo)
    TextView legalPersonLogo;
    @BindView(R.id.countyCode_logo)
    TextView countyCodeLogo;
    @BindView(R.id.workCompany_logo)
    TextView workCompanyLogo;
    @BindView(R.id.idCardDueDate_logo)
    TextView idCardDueDateLogo;
    @BindView(R.id.logo_daoluyunshujingying)
    TextView logoDaoluyunshujingying;
    @BindView(R.id.logo_yunshujingying)
    TextView logoYunshujingying;
    @BindView(R.id.txt_idCardDueDate_tishi)
    TextView txtIdCardDueDateTishi;

    /**
     * Stays null until GetFieldFrom succeeds, and the submit button refuses to validate while it
     * or its data is null. For each getter, a value of 1 marks that field as required. Any other
     * value leaves the field optional.
     */
    DriverFieldFromBean driverFieldFromBean;
    /**
     * Kept as the string "0" or "1". Both the checkbox listener and initData set it. Only "1"
     * makes submit send shareRatio, and any value other than "0" makes onClick validate the ratio.
     */
    String isShare = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busteam_authen);
        ButterKnife.bind(this);
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorred));
        // Each watcher receives a PropertysBean that differs only in its last argument: 100 for
        // nick, 32 for the next group and 255 for beizhu. The one propertysBean32 instance is
        // shared by five watchers.
        PropertysBean propertysBean100 = new PropertysBean("", false, "", 100);
        nick.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean100, nick));

        PropertysBean propertysBean32 = new PropertysBean("", false, "", 32);
        idcard_num.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean32, idcard_num));
        et_lianxi.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean32, et_lianxi));

        zhizhao.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean32, zhizhao));
        faren.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean32, faren));
        yunshu.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean32, yunshu));

        PropertysBean propertysBean255 = new PropertysBean("", false, "", 255);
        beizhu.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBean255, beizhu));

        // The ratio field's watcher takes the "int" type flag and 3. The submit check separately
        // rejects any parsed value above 100, so "100" passes and "150" is refused.
        PropertysBean propertysBeanqingfen = new PropertysBean("int", true, "", 3);
        edtQingfenbilv.addTextChangedListener(new MySpecificationTextWatcher(TeamAutherActivity.this, propertysBeanqingfen, edtQingfenbilv));
        //清分点击
        checkQingfen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box shows both ratio views and sets isShare to "1". Unchecking
                // hides them and resets isShare to "0", so submit leaves shareRatio out, although
                // the typed text stays in the field. initData's setChecked calls also fire this
                // listener.
                if (isChecked) {
                    isShare = "1";
                    viewQongfenbilv.setVisibility(View.VISIBLE);
                    layQongfenbilv.setVisibility(View.VISIBLE);
                } else {
                    isShare = "0";
                    viewQongfenbilv.setVisibility(View.GONE);
                    layQongfenbilv.setVisibility(View.GONE);
                }
            }
        });
        // Builds mPvTime. This must happen before any click on the date field, because that click
        // only calls mPvTime.show().
        picker();

        // GetFieldFrom calls initData only after the rules parse. Saved values are therefore
        // prefilled after the required markers are set, not in parallel.
        GetFieldFrom();//获取字段限制
        // The handler starts the region-list thread. Later sends of the same message from the
        // picker click do not start a second thread once mThread exists.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.back, R.id.ll_zheng, R.id.ll_shou, R.id.ll_yingye, R.id.ll_daolu, R.id.ll_anquanzerenxian, R.id.but, R.id.txt_idCardDueDate, R.id.ll_xuanze})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_zheng:
                // All five image cases use one pattern. Each passes the slot's current image value
                // and a CODE from "0" to "4" to TeamAuActivity, and the result is routed back by
                // that code.
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", zheng_img);
                intent.putExtra("CODE", "0");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_shou:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", fan_img);
                intent.putExtra("CODE", "3");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_yingye:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", ying_img);
                intent.putExtra("CODE", "1");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_daolu:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", daolu_img);
                intent.putExtra("CODE", "2");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_anquanzerenxian:
                intent = new Intent(this, TeamAuActivity.class);
                intent.putExtra("img", anquanzeren_img);
                intent.putExtra("CODE", "4");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.but:
                // Validation reads the required flags from driverFieldFromBean. Until GetFieldFrom
                // has succeeded, the click only shows a wait toast.
                if (driverFieldFromBean == null || driverFieldFromBean.getData() == null) {
                    toast("请稍等...数据加载中...");
                    return;
                }
                // The inputs are copied into fields here because submit may run much later, after
                // the network check and the face step. submit sends these click-time values, not
                // whatever the views hold at that moment.
                linkMan = nick.getText().toString();
                identificationNumber = idcard_num.getText().toString();
                phone = tel.getText().toString();
                name = et_lianxi.getText().toString();
                homeAddress = et_address.getText().toString();
                businessLicenseNumber = zhizhao.getText().toString();
                legalPerson = faren.getText().toString();
                roadPermitNumber = yunshu.getText().toString();
                gongzuodanwei = txtGongzuodanwei.getText().toString();

                shareRatio = edtQingfenbilv.getText().toString();

                // The checks run in order, and the first failure shows its toast and returns.
                // Phone is always required and must pass Validation.isMobile, whatever the rules
                // say. An ID number is checked with Validation.isIdCard whenever one is entered,
                // even when the field is optional.
                if (driverFieldFromBean.getData().getLinkMan() == 1 && TextUtils.isEmpty(linkMan)) {
                    toast("请输入车队名称");
                    return;
                } else if (driverFieldFromBean.getData().getName() == 1 && TextUtils.isEmpty(name)) {
                    toast("请输入联系人");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    toast("请输入联系方式");
                    return;
                } else if (!Validation.isMobile(phone)) {
                    toast("请输入正确联系方式");
                    return;
                } else if (driverFieldFromBean.getData().getAreaList() == 1 && TextUtils.isEmpty(county_code)) {
                    toast("请选择通信地址，精确到县区");
                    return;
                } else if (driverFieldFromBean.getData().getHomeAddress() == 1 && TextUtils.isEmpty(homeAddress)) {
                    toast("请输入详细地址");
                    return;
                } else if (driverFieldFromBean.getData().getBusinessLicenseNumber() == 1 && TextUtils.isEmpty(businessLicenseNumber)) {
                    toast("请输入统一社会信用代码");
                    return;
                } else if (driverFieldFromBean.getData().getLegalPerson() == 1 && TextUtils.isEmpty(legalPerson)) {
                    toast("请输入法人代表名称");
                    return;
                } else if (driverFieldFromBean.getData().getIdentificationNumber() == 1 && TextUtils.isEmpty(identificationNumber)) {
                    toast("请输入身份证号");
                    return;
                } else if (!TextUtils.isEmpty(identificationNumber) && !Validation.isIdCard(identificationNumber)) {
                    toast("请输入正确身份证号");
                    return;
                } else if (driverFieldFromBean.getData().getIdCardDueDate() == 1 && TextUtils.isEmpty(txtIdCardDueDate.getText().toString())) {
                    toast("请选择身份证有效期");
                    return;
                } else if (driverFieldFromBean.getData().getWorkCompany() == 1 && TextUtils.isEmpty(gongzuodanwei)) {
                    toast("请输入工作单位");
                    return;
                } else if (driverFieldFromBean.getData().getRoadPermitNumber() == 1 && TextUtils.isEmpty(roadPermitNumber)) {
                    toast("请填写道路运输经营许可证号");
                    return;
                } else if (driverFieldFromBean.getData().getRoadPermitNumberImg() == 1 && TextUtils.isEmpty(daolu_img)) {
                    toast("请上传道路运输经营许可证照片");
                    return;
                } else if (!"0".equals(isShare)) {
                    if (TextUtils.isEmpty(shareRatio)) {
                        toast("请填写清分比率(%)");
                        return;
                    } else if (Integer.parseInt(shareRatio) > 100) {
                        toast("请填写正确清分比率(%)，0~100正整数");
                        return;
                    }
                }
                // The image checks are a second chain. A missing image is reported only after
                // every text check above has passed.
                if (driverFieldFromBean.getData().getIdentificationImg() == 1 && TextUtils.isEmpty(zheng_img)) {
                    toast("请上传身份证正面照");
                    return;
                } else if (driverFieldFromBean.getData().getIdentificationBackImg() == 1 && TextUtils.isEmpty(fan_img)) {
                    toast("请上传身份证反面照");
                    return;
                } else if (driverFieldFromBean.getData().getBusinessLicenseImg() == 1 && TextUtils.isEmpty(ying_img)) {
                    toast("请上传统一社会信用代码照片");
                    return;
                } else if (driverFieldFromBean.getData().getSafeDutyInsureImg() == 1 && TextUtils.isEmpty(anquanzeren_img)) {
                    toast("请上传安全责任险照片");
                    return;
                }
                // Disables the button so a second tap cannot start another submission. The error
                // callbacks further down re-enable it.
                but.setClickable(false);
                loading(true);
                // Constant.isFaceLicense decides whether the server is asked about the face step
                // at all. When it is false, the form is sent straight away.
                if (Constant.isFaceLicense) {
                    getDriververifyIdentityOnOff();
                } else {
                    submit();
                }

                break;
            case R.id.txt_idCardDueDate:
                AppUtils.hideKeyBord(TeamAutherActivity.this);
                mPvTime.show();
                break;
            case R.id.ll_xuanze:
                AppUtils.hideKeyBord(TeamAutherActivity.this);
                // addressok turns true only when the handler receives MSG_LOAD_SUCCESS. Until then
                // the click asks for a reload instead of opening an empty picker.
                if (addressok) {
                    showPickerView();
                } else {
                    toast("地址解析中请稍后重试");
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                }
                break;
        }
    }


    //配置活体检测参数
    private void setFaceConfig() {
        // Reads the SDK's shared config, changes it and writes it back. Both paths that launch
        // FaceLivenessExpActivity call this method first, so the liveness screen uses these
        // thresholds.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作
        config.setLivenessTypeList(BaseApp.livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(BaseApp.isLivenessRandom);
        // 设置模糊度阈值
        config.setBlurnessValue(0.5F);
        // 设置光照阈值
        config.setBrightnessValue(40.0F);
        // 设置裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸姿态角阈值：pitch
        config.setHeadPitchValue(10);
        // 人脸姿态角阈值：roll
        config.setHeadRollValue(10);
        // 人脸姿态角阈值：yaw
        config.setHeadYawValue(10);
        // 最小人脸阈值
        config.setMinFaceSize(200);
        // 人脸置信度阈值
        config.setNotFaceValue(0.6F);
        // 设置遮挡阈值
        config.setOcclusionValue(0.5F);
        // 人脸检测是否采集质量检测
        config.setCheckFaceQuality(true);

        // Sets the face decoder to two threads. The values above are liveness and quality
        // thresholds taken from BaseApp and fixed numbers.
        config.setFaceDecodeNumberOfThreads(2);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }


    //查询是否需要身份验证
    private void getDriververifyIdentityOnOff() {
        // Sends the branchCode stored in preferences, or "" when none is stored. The response's
        // data.toVerifyIdentity decides between the face step and a direct submit.
        HashMap<String, String> map = new HashMap<>();
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.get(HttpPath.driververifyIdentityOnOff, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        // "1" hides the loading state and opens the liveness screen with request
                        // code 3335. Its result is handled in onActivityResult. Any other value
                        // submits straight away.
                        if ("1".equals(data.getString("toVerifyIdentity"))) {
                            toast("请先进行身份验证");
                            loading(false);
                            setFaceConfig();
                            intent = new Intent(TeamAutherActivity.this, FaceLivenessExpActivity.class);
                            startActivityForResult(intent, 3335);
                        } else {
                            submit();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    toast("请先进行身份验证");
                    setFaceConfig();
                    intent = new Intent(TeamAutherActivity.this, FaceLivenessExpActivity.class);
                    startActivityForResult(intent, 3335);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.getMsg());
                but.setClickable(true);
            }
        });
    }

    //身份验证
    private void getDriververifyIdentity(String url) {
        // Sends the uploaded face image URL together with zheng_img, the stored image for slot
        // "0". data.pass equal to "1" continues to submit. Otherwise the server's msg plus a fixed
        // suffix is shown and the button is re-enabled.
        HashMap<String, String> map = new HashMap<>();
        map.put("imageUrl", url);
        map.put("identificationImg", zheng_img);
        map.put("livenessVerify", "1");
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.get(HttpPath.driververifyIdentity, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {

                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        if ("1".equals(data.getString("pass"))) {
                            submit();
                        } else {
                            String msg = data.optString("msg");
                            toast(msg + "请确认您上传的身份证是您本人的！");
                            loading(false);
                            but.setClickable(true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("解析失败");
                    loading(false);
                    but.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.getMsg());
                but.setClickable(true);
            }
        });
    }

    public void updataToImage(File file) {
        // Uploads the saved face image as the multipart field "file". The token from preferences
        // goes in a Bearer Authorization header and the stored device id goes in a deviceId
        // header. The response's "data" string is the image URL passed to getDriververifyIdentity.
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            String url = object.getString("data");
                            // The local bitmap file is only needed for the upload, so it is
                            // deleted once the URL has been read and before verification starts.
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            getDriververifyIdentity(url);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            but.setClickable(true);
                            loading(false);
                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        loading(false);
                        but.setClickable(true);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image slot results carry "code", "bean" (the stored image value) and an optional
        // serialized OcrBean. Each branch copies OCR values into the matching inputs, stores the
        // image value and marks its label as uploaded.
        if (requestCode == ZHENG_CODE) {
            if (resultCode == RESULT_OK) {
                String code = data.getStringExtra("code");
                String bean = data.getStringExtra("bean");
                if ("0".equals(code)) {//身份证正面
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        // An OCR value is copied only when it is neither empty nor equal to 无.
                        // Recognized values replace whatever the user had already typed in faren
                        // and idcard_num.
                        if (!TextUtils.isEmpty(ocrBean.getData().getName()) && !"无".equals(ocrBean.getData().getName())) {
                            faren.setText(ocrBean.getData().getName());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getIdentity()) && !"无".equals(ocrBean.getData().getIdentity())) {
                            idcard_num.setText(ocrBean.getData().getIdentity());
                        }
                    }

                    // Saving the new value and recoloring the label undoes the red marking that
                    // initData applies to an overdue ID card.
                    zheng_img = bean;
                    tv_zheng.setText("身份证正面照已上传");
                    tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("1".equals(code)) {//营业执照
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getCompanyName()) && !"无".equals(ocrBean.getData().getCompanyName())) {
                            txtGongzuodanwei.setText(ocrBean.getData().getCompanyName());
                        }
                        if (!TextUtils.isEmpty(ocrBean.getData().getCreditNum()) && !"无".equals(ocrBean.getData().getCreditNum())) {
                            zhizhao.setText(ocrBean.getData().getCreditNum());
                        }
                    }

                    ying_img = bean;
                    tv_ying.setText("统一社会信用代码照片已上传");
                    tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                } else if ("2".equals(code)) {//道路运输经营许可证
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getHao()) && !"无".equals(ocrBean.getData().getHao())) {
                            yunshu.setText(ocrBean.getData().getHao());
                        }
                    }

                    daolu_img = bean;
                    tv_dao.setText("道路运输经营许可证照片已上传");
                    tv_dao.setTextColor(getResources().getColor(R.color.tx_color));

                } else if ("3".equals(code)) {//身份证反面
                    OcrBean ocrBean = (OcrBean) data.getSerializableExtra("ocrBean");
                    if (ocrBean != null && ocrBean.getData() != null) {
                        if (!TextUtils.isEmpty(ocrBean.getData().getExpiryDate()) && !"无".equals(ocrBean.getData().getExpiryDate())) {
                            txtIdCardDueDate.setText(ocrBean.getData().getExpiryDate());
                            // A recognized expiry date replaces the due date, hides the overdue
                            // hint and resets the text to black. The image is stored in any case.
                            txtIdCardDueDateTishi.setVisibility(View.GONE);
                            txtIdCardDueDate.setTextColor(getResources().getColor(R.color.black));
                        }

                    }

                    fan_img = bean;
                    tvFan.setText("身份证反面照已上传");
                    tvFan.setTextColor(getResources().getColor(R.color.tx_color));
                    // Once the back image is replaced, the front label is also returned from red
                    // to normal if a front image exists. Both ID labels are turned red together by
                    // initData.
                    if (!TextUtils.isEmpty(zheng_img)) {
                        tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                    }
                } else if ("4".equals(code)) {//安全责任险
                    anquanzeren_img = bean;
                    tvAnquanzerenxian.setText("安全责任险照片已上传");
                    tvAnquanzerenxian.setTextColor(getResources().getColor(R.color.tx_color));
                }
            }
        } else if (requestCode == 3335) {//判断是否身份验证成功
            if (resultCode == 6663) {//成功
                String image = data.getStringExtra("bestImage0");
                int flag = data.getIntExtra("flag", 0);
                if (flag == 1) {
                    // Loading is turned back on because getDriververifyIdentityOnOff switched it
                    // off before opening the liveness screen. The image is decoded, written to a
                    // file by ImageUtils and uploaded.
                    loading(true);
                    Bitmap bitmap = ImageUtils.base64ToBitmap(image);
                    String bitmapPath = ImageUtils.saveBitmapInPath(this, bitmap);
                    File file = new File(bitmapPath);
                    updataToImage(file);
                } else {
                    toast("检测失败请重试");
                    but.setClickable(true);
                }
            } else {
                but.setClickable(true);
            }
        }
    }


    /**
     * Converts a compact date to dashed form, for example "20300115" to "2030-01-15". Input that
     * cannot be parsed returns "".
     */
    public static String formatDate(String date) {
        SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = "";
        try {
            Date date2 = format2.parse(date);
            date1 = format3.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * These are the click-time copies written in onClick. They are null until the button has been
     * pressed, and submit runs only after that.
     */
    String linkMan;
    String homeAddress;
    String identificationNumber;
    String phone;
    String name;
    String businessLicenseNumber;
    String legalPerson;
    String shareRatio;
    String roadPermitNumber;
    String gongzuodanwei;
    //提交认证
    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("provinceCode", pro_code);
        map.put("cityCode", city_code);
        map.put("countyCode", county_code);
        map.put("isShare", isShare + "");
        if ("1".equals(isShare)) {
            map.put("shareRatio", shareRatio);
        }
        // replaceAll(" ", "") removes every plain space, not just leading and trailing ones, so "A
        // B C" is sent as "ABC". Image values and the due date are sent without this stripping.
        map.put("linkMan", linkMan.replaceAll(" ", ""));
        map.put("identificationNumber", identificationNumber.replaceAll(" ", ""));
        map.put("phone", phone.replaceAll(" ", ""));
        map.put("name", name.replaceAll(" ", ""));
        map.put("homeAddress", homeAddress.replaceAll(" ", ""));
        map.put("businessLicenseNumber", businessLicenseNumber.replaceAll(" ", ""));
        map.put("legalPerson", legalPerson.replaceAll(" ", ""));
        map.put("roadPermitNumber", roadPermitNumber.replaceAll(" ", ""));

        map.put("identificationImg", zheng_img);
        map.put("businessLicenseImg", ying_img);
        map.put("roadPermitNumberImg", daolu_img);
        map.put("workCompany", gongzuodanwei.replaceAll(" ", ""));

        map.put("identificationBackImg", fan_img);
        map.put("safeDutyInsureImg", anquanzeren_img);
        map.put("idCardDueDate", txtIdCardDueDate.getText().toString());
        OkgoUtils.put(HttpPath.info_submit, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                but.setClickable(true);
            }
        });


    }

    private TimePickerView mPvTime;

    /**
     * The picker shows only year, month and day, the first three flags in setType. A selection is
     * written as yyyy-MM-dd and recolors any present ID image labels to normal, undoing the red
     * overdue marking.
     */
    private void picker() {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                txtIdCardDueDate.setText(getTime(date));
                txtIdCardDueDate.setTextColor(getResources().getColor(R.color.black));
                if (!TextUtils.isEmpty(zheng_img)) {
                    tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                }
                if (!TextUtils.isEmpty(fan_img)) {
                    tvFan.setTextColor(getResources().getColor(R.color.tx_color));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    /**
     * A new formatter is created on every call, for example turning a picked date into
     * "2030-01-15".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    //-----------------------------------地址------------------------------

    private static final int MSG_LOAD_DATA = 0x0001;
    /**
     * MSG_LOAD_SUCCESS is posted from the loader thread and handled on the handler's thread, which
     * is where addressok is set to true.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * parseData sends this message when parsing fails.
     */
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Cleared when a load fails, so a later MSG_LOAD_DATA can retry. While it is non-null, later
     * MSG_LOAD_DATA messages do not start another loader.
     */
    private Thread mThread;

    /**
     * The codes are what submit sends. The names are used only to build the displayed address
     * text.
     */
    String city_code;
    String pro_code;
    String county_code;
    String city_name;
    String pro_name;
    String county_name;

    /**
     * These lists are kept index-aligned. optionsa1Items.get(i) is the name of lisdata.get(i),
     * options2Items.get(i).get(c) is the name of its city c, and
     * options3Items.get(i).get(c).get(d) is the name of that city's district d. The picker
     * callback relies on this to map positions back to codes.
     */
    private List<ProvinceModel> lisdata;
    private ArrayList<String> optionsa1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    boolean addressok = false;


    /**
     * Uses the lists built by initProvinceDatas, so it is only reached once addressok is true.
     */
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(TeamAutherActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = optionsa1Items.get(options1)
                        + options2Items.get(options1).get(options2)
                        + options3Items.get(options1).get(options2).get(options3);

                // The names are joined with no separator. Choosing province 2, city 0 and district
                // 3 shows those three names run together.
                address.setText(tx);

                // The codes come from the model list at the same indexes. The county value uses
                // getZipcode, not getCode. A padded placeholder entry gives an empty code, so
                // county_code becomes "" and fails the required-area check.
                pro_code = lisdata.get(options1).getCode();
                city_code = lisdata.get(options1).getCityList().get(options2).getCode();
                county_code = lisdata.get(options1).getCityList().get(options2).getDistrictList().get(options3).getZipcode();

                pro_name = optionsa1Items.get(options1);
                city_name = options2Items.get(options1).get(options2);
                county_name = options3Items.get(options1).get(options2).get(options3);

            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .build();

        // The three lists are linked, so each column's options depend on the selections to its
        // left.
        pvOptions.setPicker(optionsa1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }

    /**
     * Built when the activity is constructed, with no explicit looper. MSG_LOAD_DATA starts the
     * loader thread, and MSG_LOAD_SUCCESS marks the region lists as ready.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {//如果已创建就不再重新创建子线程了

                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    addressok = true;
                    break;

                case MSG_LOAD_FAILED:
                    mThread = null;
                    break;

            }
        }
    };

    /**
     * Fetches the region list from the server and caches the raw response in preferences under
     * "AllAddressBean". It then calls initProvinceDatas again, which now finds the cache filled.
     * The error callback reports the failure so a later tap can retry, and addressok stays false.
     */
    private void getAddress() {

        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                MyPreferenceManager.commitString("AllAddressBean", s);
                initProvinceDatas();

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        });
    }

    /**
     * Runs on the loader thread, or on the network callback after a fetch. With an empty cache it
     * only starts the fetch and returns. getAddress calls this method again once the data is
     * stored.
     */
    private void initProvinceDatas() {
        try {
            if (TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean", ""))) {
                getAddress();
                return;
            }

            String s = MyPreferenceManager.getString("AllAddressBean", "");

            AllAddressBean allAddressBean = GsonUtil.gsonIntance().gsonToBean(s, AllAddressBean.class);

            // The records list itself is kept as lisdata. The placeholder entries added below are
            // written into these same models, so the picker can look up codes at every index.
            lisdata = allAddressBean.getData().getRecords();
            optionsa1Items.clear();
            options2Items.clear();
            options3Items.clear();

            for (int i = 0; i < lisdata.size(); i++) {// 遍历省份
                optionsa1Items.add(lisdata.get(i).getName());

                ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
                ArrayList<ArrayList<String>> district_AreaList2Arry = new ArrayList<>();//该市的地区列表（第三级）

                // A province with no cities gets one placeholder city holding one placeholder
                // district, each with "" name and code. The same entries are added to both display
                // lists, so all three levels keep the same shape.
                if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {
                    List<DistrictModel> districtList2 = new ArrayList<>();
                    DistrictModel districtModel1 = new DistrictModel();
                    districtModel1.setName("");
                    districtModel1.setZipcode("");
                    districtList2.add(districtModel1);

                    CityModel cityM = new CityModel();
                    cityM.setName("");
                    cityM.setCode("");
                    cityM.setDistrictList(districtList2);

                    List<CityModel> cityList2 = new ArrayList<>();
                    cityList2.add(cityM);

                    lisdata.get(i).setCityList(cityList2);

                    cityList.add("");
                    ArrayList<String> districtList = new ArrayList<>();
                    districtList.add("");
                    district_AreaList2Arry.add(districtList);

                } else {
                    for (int c = 0; c < lisdata.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                        String cityName = lisdata.get(i).getCityList().get(c).getName();
                        cityList.add(cityName);
                        ArrayList<String> district_AreaList = new ArrayList<>();//该市的地区列表（第三级）

                        // A city with no districts gets one placeholder district with "" name and
                        // zipcode, in both the model and the display list. This keeps a valid
                        // third-level index for that city.
                        if (lisdata.get(i).getCityList().get(c).getDistrictList() == null || lisdata.get(i).getCityList().get(c).getDistrictList().size() == 0) {

                            List<DistrictModel> list = new ArrayList<>();
                            DistrictModel disModel = new DistrictModel();
                            disModel.setName("");
                            disModel.setZipcode("");
                            list.add(disModel);

                            lisdata.get(i).getCityList().get(c).setDistrictList(list);

                            district_AreaList.add("");

                        } else {
                            for (int d = 0; d < lisdata.get(i).getCityList().get(c).getDistrictList().size(); d++) {// 该城市对应地区所有数据
                                String districtName = lisdata.get(i).getCityList().get(c).getDistrictList().get(d).getName();
                                district_AreaList.add(districtName);
                            }
                        }
                        district_AreaList2Arry.add(district_AreaList);
                    }
                }

                // The entries are appended in province order, which keeps the display lists at the
                // same indexes as lisdata.
                options2Items.add(cityList);
                options3Items.add(district_AreaList2Arry);
            }
            // Sent only after every province has been processed. If an exception is thrown
            // partway, it is caught below and addressok stays false.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        } catch (RuntimeException e) {
            e.printStackTrace();
            MyPreferenceManager.commitString("AllAddressBean", "");
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            MyPreferenceManager.commitString("AllAddressBean", "");
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }


    /**
     * Reads an asset file line by line and joins the lines with no newline between them. On an
     * IOException it returns whatever was read before the failure, which may be "".
     */
    public String getJson(Context context, String fileName) {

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
     * Each element of the JSON array is converted to a ProvinceModel with Gson. On any failure it
     * sends MSG_LOAD_FAILED and returns the entries parsed so far.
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

    //获取认证字段限制
    private void GetFieldFrom() {
        // Requests the rules for fieldFrom "driverTeam". Every flag equal to 1 shows its required
        // marker and any other value hides it. The saved details are then loaded through initData.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("fieldFrom", "driverTeam");
        OkgoUtils.get(HttpPath.FieldRequiredSettingFindByFieldFrom, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Parsing into a JSONObject first means a body that is not a JSON object
                    // throws JSONException. In that case driverFieldFromBean stays null and
                    // initData is not called.
                    driverFieldFromBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), DriverFieldFromBean.class);
                    if (driverFieldFromBean == null || driverFieldFromBean.getData() == null) {
                        return;
                    }
                    if (driverFieldFromBean.getData().getLinkMan() == 1) {
                        linkManLogo.setVisibility(View.VISIBLE);
                    } else {
                        linkManLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getName() == 1) {
                        nameLogo.setVisibility(View.VISIBLE);
                    } else {
                        nameLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getAreaList() == 1) {
                        countyCodeLogo.setVisibility(View.VISIBLE);
                    } else {
                        countyCodeLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getHomeAddress() == 1) {
                        homeAddressLogo.setVisibility(View.VISIBLE);
                    } else {
                        homeAddressLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getBusinessLicenseNumber() == 1) {
                        businessLicenseNumberLogo.setVisibility(View.VISIBLE);
                    } else {
                        businessLicenseNumberLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getLegalPerson() == 1) {
                        legalPersonLogo.setVisibility(View.VISIBLE);
                    } else {
                        legalPersonLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdentificationNumber() == 1) {
                        identificationNumberLogo.setVisibility(View.VISIBLE);
                    } else {
                        identificationNumberLogo.setVisibility(View.GONE);
                    }

                    if (driverFieldFromBean.getData().getWorkCompany() == 1) {
                        workCompanyLogo.setVisibility(View.VISIBLE);
                    } else {
                        workCompanyLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getWorkCompany() == 1) {
                        workCompanyLogo.setVisibility(View.VISIBLE);
                    } else {
                        workCompanyLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdentificationImg() == 1) {
                        identificationImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        identificationImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdentificationBackImg() == 1) {
                        identificationBackImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        identificationBackImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getBusinessLicenseImg() == 1) {
                        businessLicenseImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        businessLicenseImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRoadPermitNumberImg() == 1) {
                        logoDaoluyunshujingying.setVisibility(View.VISIBLE);
                    } else {
                        logoDaoluyunshujingying.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getRoadPermitNumber() == 1) {
                        logoYunshujingying.setVisibility(View.VISIBLE);
                    } else {
                        logoYunshujingying.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getSafeDutyInsureImg() == 1) {
                        safeDutyInsureImgLogo.setVisibility(View.VISIBLE);
                    } else {
                        safeDutyInsureImgLogo.setVisibility(View.GONE);
                    }
                    if (driverFieldFromBean.getData().getIdCardDueDate() == 1) {
                        idCardDueDateLogo.setVisibility(View.VISIBLE);
                    } else {
                        idCardDueDateLogo.setVisibility(View.GONE);
                    }
                    // The prefill starts only after the rules are applied, so a failed rules
                    // request also means nothing is prefilled.
                    initData();
                } catch (JSONException e) {
                    e.printStackTrace();

                }


            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // On failure driverFieldFromBean stays null, so the submit button keeps showing
                // the wait toast.
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    //获取详情
    private void initData() {
        // Loads the saved record with no parameters. It fills the status label, the sharing state,
        // the text fields, the region, the stored images and the overdue marking.
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.info, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    InfoBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), InfoBean.class);
                    loading(false);
                    if (bean.getData() != null) {

                        // authStatus values 0 to 3 each map to a status label. Any other value
                        // leaves the label's existing text.
                        if (bean.getData().getAuthStatus() == 0) {
                            tv_syatus.setText("未审核");
                        } else if (bean.getData().getAuthStatus() == 1) {
                            tv_syatus.setText("审核中");
                        } else if (bean.getData().getAuthStatus() == 2) {
                            tv_syatus.setText("审核未通过");
                        } else if (bean.getData().getAuthStatus() == 3) {
                            tv_syatus.setText("审核通过");
                        }
                        // The server's isShare replaces the local value. setChecked then fires the
                        // checkbox listener, which sets isShare again and shows or hides the ratio
                        // views.
                        if (!TextUtils.isEmpty(bean.getData().getIsShare())) {
                            isShare = bean.getData().getIsShare();//0，不清分，1：清分
                            if ("1".equals(isShare)) {
                                //清分
                                checkQingfen.setChecked(true);

                                if (!TextUtils.isEmpty(bean.getData().getShareRatio())) {
                                    edtQingfenbilv.setText(bean.getData().getShareRatio());
                                }
                            } else {
                                checkQingfen.setChecked(false);

                            }
                        }
                        nick.setText(bean.getData().getLinkMan());
                        idcard_num.setText(bean.getData().getIdentificationNumber());
                        tel.setText(bean.getData().getPhone());
                        et_lianxi.setText(bean.getData().getName());
                        et_address.setText(bean.getData().getHomeAddress());
                        zhizhao.setText(bean.getData().getBusinessLicenseNumber());
                        faren.setText(bean.getData().getLegalPerson());
                        yunshu.setText(bean.getData().getRoadPermitNumber());
                        beizhu.setText(bean.getData().getRemark());
                        txtGongzuodanwei.setText(bean.getData().getWorkCompany());
                        // Fills the most specific level the record has. A county code sets all
                        // three codes, a city code sets province and city only, and a province
                        // code sets just the province. county_code therefore stays unset unless
                        // the record has one.
                        if (!TextUtils.isEmpty(bean.getData().getCountyCode())) {
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();

                            city_code = bean.getData().getCityCode();
                            city_name = bean.getData().getCityName();

                            county_code = bean.getData().getCountyCode();
                            county_name = bean.getData().getCountyName();

                            address.setText(pro_name + city_name + county_name);
                        } else if (!TextUtils.isEmpty(bean.getData().getCityCode())) {
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();

                            city_code = bean.getData().getCityCode();
                            city_name = bean.getData().getCityName();

                            address.setText(pro_name + city_name);
                        } else if (!TextUtils.isEmpty(bean.getData().getProvinceCode())) {
                            pro_code = bean.getData().getProvinceCode();
                            pro_name = bean.getData().getProvinceName();
                            address.setText(pro_name);
                        }


                        // Image fields are assigned only when the record has a non-empty value. An
                        // empty server value never clears an image already stored on this screen.
                        if (!TextUtils.isEmpty(bean.getData().getIdentificationImg())) {
                            zheng_img = bean.getData().getIdentificationImg();
                            tv_zheng.setText("身份证正面照已上传");
                            tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        if (!TextUtils.isEmpty(bean.getData().getBusinessLicenseImg())) {
                            ying_img = bean.getData().getBusinessLicenseImg();
                            tv_ying.setText("统一社会信用代码照片已上传");
                            tv_ying.setTextColor(getResources().getColor(R.color.tx_color));
                        }


                        if (!TextUtils.isEmpty(bean.getData().getRoadPermitNumberImg())) {
                            daolu_img = bean.getData().getRoadPermitNumberImg();
                            tv_dao.setText("道路运输经营许可证照片已上传");
                            tv_dao.setTextColor(getResources().getColor(R.color.tx_color));
                        }

                        if (!TextUtils.isEmpty(bean.getData().getIdentificationBackImg())) {
                            fan_img = bean.getData().getIdentificationBackImg();
                            tvFan.setText("身份证反面照已上传");
                            tvFan.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                        txtIdCardDueDate.setText(bean.getData().getIdCardDueDate());

                        // An overDueType containing "idCard" turns the due date and both ID image
                        // labels red and shows the hint. This runs after the labels were set to
                        // the normal color, so the red wins. Picking a date or re-uploading the
                        // back image changes the labels back.
                        if (bean.getData().getOverDueType() != null && bean.getData().getOverDueType().contains("idCard")) {
                            txtIdCardDueDate.setTextColor(getResources().getColor(R.color.red));
                            txtIdCardDueDateTishi.setVisibility(View.VISIBLE);
                            tvFan.setTextColor(getResources().getColor(R.color.red));
                            tv_zheng.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            txtIdCardDueDateTishi.setVisibility(View.GONE);

                        }


                        if (!TextUtils.isEmpty(bean.getData().getSafeDutyInsureImg())) {
                            anquanzeren_img = bean.getData().getSafeDutyInsureImg();
                            tvAnquanzerenxian.setText("安全责任险照片已上传");
                            tvAnquanzerenxian.setTextColor(getResources().getColor(R.color.tx_color));
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }


    /**
     * The override has an empty body, so calling this method on this activity does nothing.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }

}
