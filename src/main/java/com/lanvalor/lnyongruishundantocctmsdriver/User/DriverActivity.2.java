/*
 * Builds the driver and vehicle details form. onCreate binds the views, attaches a text watcher to
 * every input field, and reads stored preferences to decide which sections appear and whether the
 * form can be edited at all. Two pairs of check boxes are kept mutually exclusive, and the choice
 * in each pair is mirrored into a field. A Handler on the main thread parses province data on a
 * single background thread. The Handler's flags and the option lists are the state it shares with
 * the rest of the activity.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;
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
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import java.util.ArrayList;
import java.util.List;

/**
 * Every field marked with BindView is null until ButterKnife.bind runs in onCreate, so no code may
 * touch these views before that call.
 */
public class DriverActivity extends BaseActivity {
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.nick)
    EditText nick;

    @BindView(R.id.chepai_num)
    EditText chepai_num;
    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;
    @BindView(R.id.tv_zizhong)
    EditText tv_zizhong;
    @BindView(R.id.congye)
    EditText congye;
    @BindView(R.id.jiashi)
    EditText jiashi;
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;

    @BindView(R.id.check_guache)
    CheckBox checkGuache;
    @BindView(R.id.view_chezhushengming)
    View viewChezhushengming;
    @BindView(R.id.lay_chezhushengming)
    LinearLayout layChezhushengming;
    @BindView(R.id.lay_xieyi)
    LinearLayout layXieyi;
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.check_xieyi_no)
    CheckBox checkXieyiNo;

    @BindView(R.id.check_guakao_yes)
    CheckBox checkGuakaoYes;

    @BindView(R.id.check_guakao_no)
    CheckBox checkGuakaoNo;
    @BindView(R.id.ll_guakao)
    LinearLayout llGuakao;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    @BindView(R.id.daolu)
    EditText daolu;
    @BindView(R.id.lay_car_brand)
    LinearLayout layCarBrand;
    @BindView(R.id.view_car_brand)
    View viewCarBrand;
    @BindView(R.id.ll_jingying_image)
    LinearLayout llJingyingImage;
    @BindView(R.id.ll_daolu_jingji)
    LinearLayout ll_daolu_jingji;
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    @BindView(R.id.view_guakao_image)
    View viewGuakaoImage;
    @BindView(R.id.lay_is_tax)
    LinearLayout layIsTax;
    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;
    @BindView(R.id.txt_daolu_jingji)
    EditText txtDaoluJingji;
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;
    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;
    @BindView(R.id.txt_car_brand)
    EditText txtCarBrand;

    @BindView(R.id.txt_car_length)
    EditText txtCarLength;
    @BindView(R.id.txt_car_width)
    EditText txtCarWidth;
    @BindView(R.id.txt_car_height)
    EditText txtCarHeight;
    @BindView(R.id.tv_all_zhong)
    EditText tvAllZhong;
    @BindView(R.id.depenDealImg_logo)
    TextView depenDealImgLogo;
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;
    @BindView(R.id.edt_real_owner)
    EditText edtRealOwner;
    @BindView(R.id.edt_real_owner_phone)
    EditText edtRealOwnerPhone;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    /**
     * Holds "1" while checkGuache is checked and "0" otherwise. Only its listener writes it, so it
     * stays "0" until the user toggles the box.
     */
    String guache = "0";
    List<String> ListVehicleEnergyType = new ArrayList<>();
    List<String> ListVehicleEnergyTypeCpde = new ArrayList<>();
    List<String> ListVehicleTypeAllow = new ArrayList<>();
    List<String> ListVehicleTypeAllowCode = new ArrayList<>();
    /**
     * Starts false and becomes true only when the handler receives message 2.
     */
    boolean addressok = false;
    /**
     * Mirrors the checkXieyi and checkXieyiNo pair. It starts true, before either box has been
     * touched.
     */
    boolean ischeckyes = true;
    /**
     * Holds 1 when the guakao "yes" box wins its pair and 0 when the "no" box wins. It starts at
     * 0.
     */
    int isgaokaoyes = 0;

    /**
     * The one background thread that runs initProvinceDatas. It is never cleared after start, so
     * it also acts as a "parse already started" flag.
     */
    private Thread mThread;

    /**
     * The no-argument Handler constructor binds to the looper of the creating thread. The field is
     * built while the activity is constructed on the main thread, so handleMessage and every read
     * and write of mThread happen on that thread. The null check below therefore needs no locking.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // This check makes repeated message 1 calls harmless. Once the first message
                    // assigns mThread, later ones do nothing, even after that thread has finished.
                    // The data is parsed at most once per activity instance.
                    if (mThread == null) {//如果已创建就不再重新创建子线程了

                        // initProvinceDatas runs off the main thread, so anything it touches must
                        // not be a view. Its results are only safe to use after some later signal,
                        // such as addressok becoming true.
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initProvinceDatas();
                            }
                        });
                        mThread.start();
                    }
                    break;
                // Message 2 only raises the flag. Nothing here checks that the parse thread has
                // actually finished, so whatever sends message 2 decides when addressok is true.
                case 2:
                    addressok = true;
                    break;
            }
        }
    };
    /**
     * Four collections of option items, nested one, two and three lists deep. Nothing in onCreate
     * writes to them; they start empty.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<String> optionsa1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_authen);
        // This must come before the listener setup below. Any view reference used earlier would be
        // null and throw a NullPointerException.
        ButterKnife.bind(this);
        setStatusBarColor(DriverActivity.this, ContextCompat.getColor(DriverActivity.this, R.color.colorred));
        // Each input gets its own MySpecificationTextWatcher built from a PropertysBean. Size,
        // weight and phone fields pass "int" and true; free-text fields pass "" and false. The
        // last argument is 6 for the three size fields and 10 for the weight fields, and 32 or 255
        // for text fields. What each setting enforces is decided inside those two classes.
        txtCarLength.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 6), txtCarLength));
        txtCarWidth.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 6), txtCarWidth));
        txtCarHeight.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 6), txtCarHeight));
        tvAllZhong.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 10), tvAllZhong));
        tv_zaizhong.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 10), tv_zaizhong));
        tv_zizhong.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 10), tv_zizhong));
        etTrailerLoadWeight.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 10), etTrailerLoadWeight));
        etTrailerTotalWeight.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 10), etTrailerTotalWeight));
        // The text fields use the same watcher pattern with "" and false. Only the final number
        // varies: 32 for the codes and plate numbers, 255 for authority names, owner, usage,
        // address and workplace.
        nick.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), nick));
        idcard_num.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), idcard_num));
        chepai_num.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), chepai_num));
        daolu.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), daolu));
        congye.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), congye));
        jiashi.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), jiashi));
        et_chepai.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), et_chepai));
        txtDaoluJingji.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), txtDaoluJingji));
        txtJiashizhengFazhengjiguan.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), txtJiashizhengFazhengjiguan));
        xingshiCode.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), xingshiCode));
        txtSuoyouren.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), txtSuoyouren));
        txtShiyongxingzhi.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), txtShiyongxingzhi));
        txtCarVin.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), txtCarVin));
        txtFazhengjiguan.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), txtFazhengjiguan));
        etGuacgeDaoluCode.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), etGuacgeDaoluCode));
        etAddress.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), etAddress));
        etGongzuodanwei.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), etGongzuodanwei));
        edtRealOwner.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 255), edtRealOwner));
        // The owner phone field takes the numeric "int" and true setting like the measurement
        // fields, but with 32 as its last argument.
        edtRealOwnerPhone.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("int", true, "", 32), edtRealOwnerPhone));
        txtCarBrand.addTextChangedListener(new MySpecificationTextWatcher(DriverActivity.this,
                new PropertysBean("", false, "", 32), txtCarBrand));

        // A stored "type" of "2" turns the form read-only. A missing key reads as "" and takes the
        // editable branch. The equals call is written on the literal, so a null stored value also
        // falls through safely.
        if ("2".equals(MyPreferenceManager.getString("type", ""))) {
            llJingyingImage.setVisibility(View.GONE);
            ll_daolu_jingji.setVisibility(View.GONE);
            but.setVisibility(View.GONE);
            // Clearing focusable and focusableInTouchMode stops the user from placing a cursor and
            // typing. Code can still call setText on these fields, and their watchers stay
            // attached.
            nick.setFocusable(false);
            nick.setFocusableInTouchMode(false);
            idcard_num.setFocusable(false);
            idcard_num.setFocusableInTouchMode(false);
            chepai_num.setFocusable(false);
            chepai_num.setFocusableInTouchMode(false);
            daolu.setFocusable(false);
            daolu.setFocusableInTouchMode(false);
            congye.setFocusable(false);
            congye.setFocusableInTouchMode(false);
            jiashi.setFocusable(false);
            jiashi.setFocusableInTouchMode(false);
            et_chepai.setFocusable(false);
            et_chepai.setFocusableInTouchMode(false);
            txtDaoluJingji.setFocusable(false);
            txtDaoluJingji.setFocusableInTouchMode(false);
            txtJiashizhengFazhengjiguan.setFocusable(false);
            txtJiashizhengFazhengjiguan.setFocusableInTouchMode(false);
            txtSuoyouren.setFocusable(false);
            txtSuoyouren.setFocusableInTouchMode(false);
            txtShiyongxingzhi.setFocusable(false);
            txtShiyongxingzhi.setFocusableInTouchMode(false);
            txtCarVin.setFocusable(false);
            txtCarVin.setFocusableInTouchMode(false);
            txtFazhengjiguan.setFocusable(false);
            txtFazhengjiguan.setFocusableInTouchMode(false);
            xingshiCode.setFocusable(false);
            xingshiCode.setFocusableInTouchMode(false);
            etGuacgeDaoluCode.setFocusable(false);
            etGuacgeDaoluCode.setFocusableInTouchMode(false);
            etAddress.setFocusable(false);
            etAddress.setFocusableInTouchMode(false);
            etGongzuodanwei.setFocusable(false);
            etGongzuodanwei.setFocusableInTouchMode(false);
            txtCarLength.setFocusable(false);
            txtCarLength.setFocusableInTouchMode(false);
            txtCarWidth.setFocusable(false);
            txtCarWidth.setFocusableInTouchMode(false);
            txtCarHeight.setFocusable(false);
            txtCarHeight.setFocusableInTouchMode(false);
            tvAllZhong.setFocusable(false);
            tvAllZhong.setFocusableInTouchMode(false);
            tv_zaizhong.setFocusable(false);
            tv_zaizhong.setFocusableInTouchMode(false);
            tv_zizhong.setFocusable(false);
            tv_zizhong.setFocusableInTouchMode(false);
            etTrailerLoadWeight.setFocusable(false);
            etTrailerLoadWeight.setFocusableInTouchMode(false);
            etTrailerTotalWeight.setFocusable(false);
            etTrailerTotalWeight.setFocusableInTouchMode(false);
            txtCarBrand.setFocusable(false);
            txtCarBrand.setFocusableInTouchMode(false);

            // The read-only branch hides these sections but never sets llGuakao. Its visibility
            // comes from the layout or from the guakao listeners if they fire.
            viewChezhushengming.setVisibility(View.GONE);
            layChezhushengming.setVisibility(View.GONE);
            layIsTax.setVisibility(View.GONE);
            layCarBrand.setVisibility(View.GONE);
            viewCarBrand.setVisibility(View.GONE);
        } else {
            llJingyingImage.setVisibility(View.VISIBLE);
            ll_daolu_jingji.setVisibility(View.VISIBLE);
            but.setVisibility(View.VISIBLE);
            // The equals check alone decides the branch, because an empty string can never equal
            // "1". When isTax is "1", the owner statement, guakao, tax and car brand sections all
            // appear. Any other value, including a missing key, hides every one of them.
            if (!TextUtils.isEmpty(MyPreferenceManager.getString("isTax", "")) &&
                    "1".equals(MyPreferenceManager.getString("isTax", ""))) {
                viewChezhushengming.setVisibility(View.VISIBLE);
                layChezhushengming.setVisibility(View.VISIBLE);
                llGuakao.setVisibility(View.VISIBLE);
                viewGuakaoImage.setVisibility(View.VISIBLE);
                layIsTax.setVisibility(View.VISIBLE);
                layCarBrand.setVisibility(View.VISIBLE);
                viewCarBrand.setVisibility(View.VISIBLE);
            } else {
                viewChezhushengming.setVisibility(View.GONE);
                layChezhushengming.setVisibility(View.GONE);
                llGuakao.setVisibility(View.GONE);
                viewGuakaoImage.setVisibility(View.GONE);
                layIsTax.setVisibility(View.GONE);
                layCarBrand.setVisibility(View.GONE);
                viewCarBrand.setVisibility(View.GONE);
            }
        }

        // This runs in both the read-only and editable modes. The agreement row layXieyi is shown
        // only when needDriverLicense is exactly "1".
        if (!TextUtils.isEmpty(MyPreferenceManager.getString("needDriverLicense", "")) &&
                "1".equals(MyPreferenceManager.getString("needDriverLicense", ""))) {
            layXieyi.setVisibility(View.VISIBLE);
        } else {
            layXieyi.setVisibility(View.GONE);
        }

        // The trailer box shows ll_yincang and sets guache to "1" when checked. Unchecking hides
        // the section and resets guache to "0". The two always change together.
        checkGuache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //选中状态
                    guache = "1";
                    ll_yincang.setVisibility(View.VISIBLE);
                } else {
                    //未选中状态
                    guache = "0";
                    ll_yincang.setVisibility(View.GONE);
                }
            }
        });

        // checkXieyi and checkXieyiNo keep each other opposite. CompoundButton.setChecked fires
        // the listener only when the state really changes, so the pair settles after one bounce.
        // For example, unchecking checkXieyi sets ischeckyes to false and checks checkXieyiNo. Its
        // listener then sets ischeckyes to false again and calls checkXieyi.setChecked(false),
        // which is already false, so no callback follows.
        checkXieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ischeckyes = true;
                    checkXieyiNo.setChecked(false);
                } else {
                    ischeckyes = false;
                    checkXieyiNo.setChecked(true);
                }
            }
        });
        // This is the mirror of the listener above. Whichever box the user changes last decides
        // ischeckyes, and the other box always ends in the opposite state.
        checkXieyiNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ischeckyes = false;
                    checkXieyi.setChecked(false);
                } else {
                    ischeckyes = true;
                    checkXieyi.setChecked(true);
                }
            }
        });
        // The guakao pair works like the agreement pair, settling after one extra callback.
        // Choosing "yes" sets isgaokaoyes to 1, unchecks "no", and shows llGuakao and its image
        // view. Unchecking "yes" checks "no", which hides both.
        checkGuakaoYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //是挂靠
                    isgaokaoyes = 1;
                    checkGuakaoNo.setChecked(false);
                    llGuakao.setVisibility(View.VISIBLE);
                    viewGuakaoImage.setVisibility(View.VISIBLE);
                    // depenDealImgLogo is only ever made visible in this file. Neither listener
                    // sets it back to GONE when "no" wins.
                    depenDealImgLogo.setVisibility(View.VISIBLE);
                } else {
                    isgaokaoyes = 0;
                    //不是挂靠
                    checkGuakaoNo.setChecked(true);
                    llGuakao.setVisibility(View.GONE);
                    viewGuakaoImage.setVisibility(View.GONE);
                }
            }
        });
        // This is the mirror of the "yes" listener. Checking "no" sets isgaokaoyes to 0 and hides
        // the guakao section; unchecking "no" selects "yes" and shows it again. Both listeners
        // write the same visibility, so the final state does not depend on which one fires last.
        checkGuakaoNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //不是挂靠
                    isgaokaoyes = 0;
                    checkGuakaoYes.setChecked(false);
                    llGuakao.setVisibility(View.GONE);
                    viewGuakaoImage.setVisibility(View.GONE);
                } else {
                    //是挂靠
                    isgaokaoyes = 1;
                    checkGuakaoYes.setChecked(true);
                    llGuakao.setVisibility(View.VISIBLE);
                    viewGuakaoImage.setVisibility(View.VISIBLE);
                    depenDealImgLogo.setVisibility(View.VISIBLE);
                }
            }
        });
        // All listeners are registered before these initialisers run. Any setChecked or setText
        // they perform will go through the listeners and watchers above and keep guache,
        // ischeckyes and isgaokaoyes in step with the boxes.
        GetFieldFrom();

        picker();

        initdata();
        initCarColor();
        initEnergyType();
        initTypeAllow();

        // sendEmptyMessage only queues the message. handleMessage runs after onCreate returns, on
        // the main thread, and starts the one-time province parse in the background.
        mHandler.sendEmptyMessage(1);
    }
}
