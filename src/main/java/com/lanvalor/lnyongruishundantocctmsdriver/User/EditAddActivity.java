/*
 * Collects a new driver's details, licence numbers, two due dates and up to five photo values,
 * checks them and posts them as one form to the server. Text fields are read only at submit time.
 * The photos come back from AddDriverActivity through onActivityResult, and the due dates come
 * from the shared time picker; both are stored in fields that submit reads later. The picker is
 * built once in onCreate and reused for both dates, with timeType recording which date the next
 * selection fills. The submit button stays disabled while a request is in flight and is re-enabled
 * only on error.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.AddDriverActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.WCBaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.Validation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;
import java.util.HashMap;

public class EditAddActivity extends BaseActivity {
    @BindView(R.id.siji_name)
    EditText siji_name;
    @BindView(R.id.siji_idcard)
    EditText siji_idcard;
    @BindView(R.id.siji_tel)
    EditText siji_tel;
    @BindView(R.id.zige)
    EditText zige;
    @BindView(R.id.zige_time)
    TextView zige_time;
    @BindView(R.id.jiashi_style)
    EditText jiashi_style;
    @BindView(R.id.jiashi_num)
    EditText jiashi_num;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.sure_pwd)
    EditText sure_pwd;
    @BindView(R.id.jiashi_time)
    TextView jiashi_time;
    @BindView(R.id.tv_jiashi)
    TextView tv_jiashi;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_siji)
    TextView tv_siji;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Single picker shared by both date rows; picker() builds it in onCreate, before any row tap
     * can call show().
     */
    private TimePickerView mPvTime;
    /**
     * Request code used for all five photo launches; onActivityResult tells the photos apart by
     * the returned "code" extra, not by this value.
     */
    public static final int ZHENG_CODE = 100;
    /**
     * Photo values returned in the "bean" extra. Each stays null until its photo comes back, and
     * its current value is passed out again as "img" when its row is tapped.
     */
    String jiashi_img;
    String zheng_img;
    String fan_img;
    String siji_img;
    String congye_img;
    Intent intent;
    /**
     * Due dates as picked; submit sends these rather than the text shown on screen. They start
     * empty, so a date never picked is sent as an empty string.
     */
    String cong_time = "";
    String jia_time = "";
    String code;
    String timeType;//Time类型标记(0：从业资格证,1：机动车驾驶证)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_add);
        ButterKnife.bind(this);
        picker();
        code = getIntent().getStringExtra("CODE");
    }



    @Override
    protected void onResume() {
        super.onResume();
        isLogin();
    }

    @OnClick({R.id.btn_submit, R.id.back, R.id.ll_zige, R.id.ll_jiashi, R.id.ll_zhengzhao, R.id.ll_zheng, R.id.ll_fan, R.id.ll_siji, R.id.ll_congye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String name = siji_name.getText().toString();//司机名
                String idcard = siji_idcard.getText().toString();//身份证
                String tel = siji_tel.getText().toString();//电话
                String congye = zige.getText().toString();//从业资格证号码
               String congye_time = zige_time.getText().toString();//从业资格证有效期
                String jiashi_type = jiashi_style.getText().toString();//驾照类型
                String jiashi = jiashi_num.getText().toString();//机动车驾驶证编号
                String pwd = et_pwd.getText().toString();
                String twopwd = sure_pwd.getText().toString();
                String jia_time = jiashi_time.getText().toString();//驾驶证有效期
                // The check covers the text fields plus the qualification-certificate and
                // driver-licence photos only; the licence type, both due dates and the ID-card
                // front, back and driver photos may be missing. Emptiness is checked first, then
                // the ID format, then the password match, so only one message shows per tap.
                if (!TextUtils.isEmpty(name)
                        && !TextUtils.isEmpty(idcard)
                        && !TextUtils.isEmpty(tel)
                        && !TextUtils.isEmpty(congye)
                        && !TextUtils.isEmpty(congye_img)
                        && !TextUtils.isEmpty(jiashi_img)
                        && !TextUtils.isEmpty(jiashi)
                        && !TextUtils.isEmpty(pwd)
                        && !TextUtils.isEmpty(twopwd)) {
                    if(Validation.isIdCard(idcard)){
                        if(pwd.equals(twopwd)){
                            // Disabled before posting so a second tap cannot send the form twice;
                            // only the error callback turns it back on, since success closes the
                            // screen.
                            btnSubmit.setClickable(false);
                            submit(name, idcard, tel, congye, congye_time,  jiashi, pwd, jia_time);
                        }else {
                            toast("两次密码不一样");
                        }
                    }else {
                        toast("身份证输入格式不正确");
                    }

                } else {
                    toast("请填写完整");
                }
                break;

            case R.id.ll_zige:
                AppUtils.hideKeyBord(EditAddActivity.this);
                // The picker listener reads this flag, so it must be set before show(); "1" in the
                // next branch selects the licence date instead.
                timeType = "0";
                mPvTime.show();
                break;
            case R.id.ll_jiashi:
                AppUtils.hideKeyBord(EditAddActivity.this);
                timeType = "1";
                mPvTime.show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_zhengzhao:
                // Each photo row opens the same screen with a CODE from 0 to 4 and its current
                // photo; the result returns tagged with that code and lands in the matching field.
                intent = new Intent(EditAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "0");
                intent.putExtra("img", jiashi_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_zheng:
                intent = new Intent(EditAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "1");
                intent.putExtra("img", zheng_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_fan:
                intent = new Intent(EditAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "2");
                intent.putExtra("img", fan_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_siji:
                intent = new Intent(EditAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "3");
                intent.putExtra("img", siji_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
            case R.id.ll_congye:
                intent = new Intent(EditAddActivity.this, AddDriverActivity.class);
                intent.putExtra("CODE", "4");
                intent.putExtra("img", congye_img);
                startActivityForResult(intent, ZHENG_CODE);
                break;
        }
    }


    /**
     * Builds the form from the checked text values and the five photo fields and posts it to
     * HttpPath.bus_add. Both due dates are read from the cong_time and this.jia_time fields set by
     * the picker, not from the congye_time and jia_time parameters; a photo never returned goes in
     * as null.
     */
    private void submit(final String name, final String idcard, final String tel, final String congye,
                        final String congye_time, final  String jiashi, final String pwd, final String jia_time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("identificationNumber", idcard);//身份证号
        map.put("phone", tel);
        map.put("workLicense", congye);//从业资格证
        map.put("workLicenseDueDate", cong_time);//从业资格证有效期
        map.put("driverLicense", jiashi);//驾驶证号
        map.put("driverLicenseDueDate", this.jia_time);//驾驶证日期
        map.put("password", pwd);
        map.put("driverLicenseImg", jiashi_img);
        map.put("identificationImg", zheng_img);
        map.put("identificationBackImg", fan_img);
        map.put("driverImg", siji_img);
        map.put("workLicenseImg", congye_img);
        OkgoUtils.post(HttpPath.bus_add, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                btnSubmit.setClickable(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results are ignored, so backing out of the photo
        // screen leaves the earlier photo and its label unchanged.
        if (requestCode == ZHENG_CODE && resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            String bean = data.getStringExtra("bean");
            // For example, a result with code "2" stores bean in fan_img and marks the ID-card
            // back row as uploaded; an unknown code changes nothing.
            if ("0".equals(code)) {
                jiashi_img = bean;
                tv_jiashi.setText("机动车驾驶证照已上传");
                tv_jiashi.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("1".equals(code)) {
                zheng_img = bean;
                tv_zheng.setText("身份证正面照已上传");
                tv_zheng.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("2".equals(code)) {
                fan_img = bean;
                tv_fan.setText("身份证反面照已上传");
                tv_fan.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("3".equals(code)) {
                siji_img = bean;
                tv_siji.setText("司机照已上传");
                tv_siji.setTextColor(getResources().getColor(R.color.tx_color));
            } else if ("4".equals(code)) {
                congye_img = bean;
                tv_congye.setText("道路运输从业资格证照已上传");
                tv_congye.setTextColor(getResources().getColor(R.color.tx_color));
            }
        }
    }

    //时间选择器
    private void picker() {
        // Both date rows share this listener: timeType "0" fills the qualification date, "1" the
        // licence date, and any other value drops the selection. The same formatted string is both
        // shown and stored.
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if ("0".equals(timeType)){
                    zige_time.setText(WCBaseActivity.getTimeSecond(date));
                    cong_time = WCBaseActivity.getTimeSecond(date);
                }else if ("1".equals(timeType)){
                    jiashi_time.setText(WCBaseActivity.getTimeSecond(date));
                    jia_time = WCBaseActivity.getTimeSecond(date);
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }
}
