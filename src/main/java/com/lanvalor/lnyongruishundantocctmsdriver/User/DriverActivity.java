/*
 * Holds the state of an Android form screen: the widgets it binds, the pickers it can open, and
 * the text values and codes it keeps between them. Every widget reference is filled in by
 * ButterKnife from the layout, matched on the resource id in its @BindView annotation, so the
 * layout must contain each of those ids. Picker views, lists and string fields are plain instance
 * state held for as long as the activity instance lives. Most of them start as null or as an empty
 * list, so they carry nothing until code in the class fills them.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.MineAuthenActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.AllAddressBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusStyleBean;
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
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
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

/**
 * Extends BaseActivity, so lifecycle behaviour and any view binding set up there apply to every
 * field below. No field here is static apart from the constants, so each new instance of the
 * activity starts from the same empty or "0" state.
 *
 * Every field marked with BindView is null until ButterKnife.bind runs in onCreate, so no code may
 * touch these views before that call.
 *
 * Driver information screen whose views are injected through the BindView annotations. Each id
 * must exist in the layout this activity uses, or view binding fails.
 *
 * Keeps all form state in plain fields, so values from different uploads build up across many
 * onActivityResult calls until something reads them for submission.
 */
public class DriverActivity extends BaseActivity {
    /**
     * Three distinct int values, 1, 2 and 3. Code that branches on them, for example with a
     * switch, depends on them staying distinct, so a new message constant needs a value not
     * already used here.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    //地址三级联动
    /**
     * Not initialised, so it holds null until a list is assigned; reading its size or items before
     * then throws a NullPointerException.
     */
    private List<ProvinceModel> lisdata;//省份实体
    /**
     * Holds null until a Thread object is assigned. Only the reference is kept here, so whether a
     * thread is running cannot be read from this field alone.
     *
     * The one background thread that runs initProvinceDatas. It is cleared only when a load fails,
     * so otherwise it also acts as a "parse already started" flag.
     */
    private Thread mThread;
    //  准驾车型
    /**
     * Wheel-style option pickers from the Android-PickerView library. Each one is built in code
     * and holds null until then, so showing one before it is built throws a NullPointerException.
     */
    OptionsPickerView pvOptionsTypeAllow;//准驾车型选择
    OptionsPickerView pvOptionsallzhong;//总重量
    OptionsPickerView pvOptionszi;//自重
    //  车辆类型
    /**
     * Any of these pickers may still be null. Their branches show a picker only when it is
     * non-null, so a tap before it exists does nothing.
     */
    OptionsPickerView pvOptionsClassification;//车辆类型选择器
    OptionsPickerView pvOptionszai;//载重
    //  车辆能源类型
    OptionsPickerView pvOptionsEnergyType;//能源类型
    //    车牌颜色
    OptionsPickerView pvOptionsCarColor;//车牌颜色
    /**
     * Date picker from the same library; it is private and has no binding, so it also stays null
     * until it is built.
     *
     * Shared date picker that every date branch opens. Its result target depends on xuanze at the
     * moment it is shown.
     */
    private TimePickerView mPvTime;
    /**
     * Public, static and final with a literal value, so Java inlines 100 into any other class that
     * reads it. Changing the value therefore needs those classes recompiled as well.
     */
    public static final int ZHENG_CODE = 100;
    @BindView(R.id.zhankai)
    LinearLayout zhankai;
    /**
     * Created empty when the instance is constructed, so these lists are never null. They do start
     * with no items, so anything that reads them by index must first check their size.
     *
     * data and datacode are filled together by initdata, so index i of data is the name of the
     * entry whose code is datacode.get(i).
     *
     * Parallel to datacode: the label at index i maps to the code at index i. Both lists must be
     * the same length, or selecting a later label throws IndexOutOfBoundsException.
     */
    List<String>data=new ArrayList<>();
    List<String>datacode=new ArrayList<>();
    List<String>datasscode=new ArrayList<>();
    List<String>datass=new ArrayList<>();
    //车牌颜色
    /**
     * A pair of lists kept side by side. If one is read at the position of an item from the other,
     * both must be filled in the same order and to the same length, or the lookup picks a wrong
     * entry or goes out of bounds.
     */
    List<String>ListCarcolor=new ArrayList<>();
    List<String>ListCarcolorCode=new ArrayList<>();
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.tv_yingyun)
    TextView tv_yingyun;
    @BindView(R.id.tv_guache)
    TextView tv_guache;
    /**
     * Plain strings with no initialiser, so each holds null until assigned. Concatenating one
     * gives the text "null", and calling a method on it throws.
     *
     * Tells the one shared mPvTime which date the next pick belongs to. "0" road transport permit
     * expiry, "1" work licence expiry, "2" driver licence to, "3" vehicle licence expiry, "4"
     * driver licence from, "5" registration, "6" issue, "7" ID-card due date. Each branch sets it
     * right before show(), so forgetting that step would route the pick to the previous target.
     *
     * Selects which date field the next time pick fills, from "0" to "7". Any other value,
     * including null, makes a pick change nothing.
     */
    String xuanze;
    String pro_name;
    /**
     * Set only by the picker's selection callback and null until the user picks an address.
     *
     * pro_code, city_code and county_code are sent as provinceCode, cityCode and countyCode, in
     * that order.
     */
    String pro_code;
    @BindView(R.id.driverLicense_logo)
    TextView driverLicenseLogo;//驾驶证
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.chepai_num)
    EditText chepai_num;//车辆牌照号
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.ll_chepai_color)
    LinearLayout llChepaiColor;
    @BindView(R.id.licenseNumber_logo)
    TextView licenseNumberLogo;
    /**
     * Controlled by getBrand.
     */
    @BindView(R.id.car_brand_logo)
    TextView carBrandLogo;
    @BindView(R.id.lay_car_brand)
    LinearLayout layCarBrand;
    @BindView(R.id.view_car_brand)
    View viewCarBrand;
    @BindView(R.id.vehicleLicenseColor_logo)
    TextView vehicleLicenseColorLogo;//车牌颜色
    @BindView(R.id.logo_car_vin)
    TextView logoCarVin;//车辆识别号
    @BindView(R.id.lay_car_vin)
    LinearLayout layCarVin;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;//VIN 码
    @BindView(R.id.length_width_height_logo)
    TextView lengthWidthHeightLogo;//外廓尺寸
    @BindView(R.id.lay_car_length)
    LinearLayout layCarLength;
    @BindView(R.id.txt_car_length)
    EditText txtCarLength;
    @BindView(R.id.txt_car_width)
    EditText txtCarWidth;
    @BindView(R.id.txt_car_height)
    EditText txtCarHeight;
    @BindView(R.id.trailerTotalWeight_logo)
    TextView trailerTotalWeightLogo;//整备质量（拖车）
    @BindView(R.id.trailerVehicleLicenseImg_logo)
    TextView trailerVehicleLicenseImgLogo;//拖车行驶证
    @BindView(R.id.trailerRoadTransport_logo)
    TextView trailerRoadTransportLogo;//拖车道路运输经营许可证号码
    @BindView(R.id.trailerLoadWeight_logo)
    TextView trailerLoadWeightLogo;//载质量（拖车）
    @BindView(R.id.trailerRoadTransportCertificateImg_logo)
    TextView trailerRoadTransportCertificateImgLogo;//拖车道路运输证
    /**
     * Markers with the logo_ prefix cover the licence fields. Those tied to
     * getVehicleIssuingOrganizations, getVehicleClass, getVin, getIssueDate, getRegisterDate,
     * getUseCharacter and getDriverIssuingOrganizations also count toward opening layBig.
     */
    @BindView(R.id.logo_suoyouren)
    TextView logoSuoyouren;//所有人（行驶证）
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;//车辆所有人
    @BindView(R.id.logo_shiyongxingzhi)
    TextView logoShiyongxingzhi;//使用性质
    @BindView(R.id.lay_shiyongxingzhi)
    LinearLayout layShiyongxingzhi;
    @BindView(R.id.ll_all_zhong)
    LinearLayout llAllZhong;
    /**
     * Declared as EditText even though the id has a tv_ prefix. ButterKnife casts each view to the
     * declared field type, so the widget in the layout must be an EditText, or binding fails with
     * an exception at runtime.
     */
    @BindView(R.id.tv_all_zhong)
    EditText tvAllZhong;//核定载质量 总质量
    @BindView(R.id.ll_daolu)
    LinearLayout llDaolu;
    /**
     * Road transport certificate number, filled from VehicleVO without a null or empty check.
     */
    @BindView(R.id.daolu)
    EditText daolu;
    @BindView(R.id.ll_jiatime)
    LinearLayout llJiatime;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.ll_xingtime)
    LinearLayout llXingtime;
    @BindView(R.id.congye)
    EditText congye;//从业资格证号
    @BindView(R.id.ll_congye)
    LinearLayout llCongye;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;
    /**
     * Shows the vehicle licence due date, which is also kept in xingshi_time.
     */
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.tv_shou)
    TextView tv_shou;
    /**
     * Same as tvAllZhong: the declared EditText type must match the widget class in the layout,
     * whatever the id prefix suggests.
     *
     * Load weight display. Its value is also kept in zaizhong_code.
     */
    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;//载重
    @BindView(R.id.tv_zizhong)
    EditText tv_zizhong;//自重
    @BindView(R.id.ll_ying)
    LinearLayout llYing;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;
    /**
     * Shows the region as province, city and county names joined with no separator, down to the
     * deepest level the server filled in.
     */
    @BindView(R.id.address)
    TextView address;
    /**
     * Container for the trailer section. It is GONE when isHasTrailer is 0 and VISIBLE otherwise.
     */
    @BindView(R.id.ll_yincang)
    LinearLayout ll_yincang;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_driver)
    TextView tv_driver;
    @BindView(R.id.ll_daolu_jingji)
    LinearLayout ll_daolu_jingji;
    @BindView(R.id.txt_daolu_jingji)
    EditText txtDaoluJingji;
    @BindView(R.id.et_gongzuodanwei)
    EditText etGongzuodanwei;
    @BindView(R.id.driverImg_logo)
    TextView driverImgLogo;//驾驶人照片
    @BindView(R.id.identificationBackImg_logo)
    TextView identificationBackImgLogo;//身份证反面
    @BindView(R.id.idCardDueDate_logo)
    TextView idCardDueDateLogo;//身份证到期时间
    @BindView(R.id.ll_yunshu)
    LinearLayout llYunshu;
    /**
     * Controlled by getSelfRespect. When that flag is 1, zhankai is made visible as well as this
     * marker.
     */
    @BindView(R.id.selfRespect_logo)
    TextView selfRespectLogo;
    @BindView(R.id.safeDutyInsureImg_logo)
    TextView safeDutyInsureImgLogo;//承诺书照片
    @BindView(R.id.roadPermitNumber_logo)
    TextView roadPermitNumberLogo;//普货道路许可证号码
    @BindView(R.id.roadPermitNumberImg_logo)
    TextView roadPermitNumberImgLogo;//普货道路许可证照片
    @BindView(R.id.roadTransportCertificateNumber_logo)
    TextView roadTransportCertificateNumberLogo;//道路运输经营许可证号码
    @BindView(R.id.roadTransportCertificateImg_logo)
    TextView roadTransportCertificateImgLogo;//道路运输证照片
    @BindView(R.id.roadTransportCertificateDate_logo)
    TextView roadTransportCertificateDateLogo;//道路运输证到期时间
    @BindView(R.id.totalWeight_logo)
    TextView totalWeightLogo;//总质量
    @BindView(R.id.loadWeight_logo)
    TextView loadWeightLogo;//载质量
    @BindView(R.id.trailerVehicleImg_logo)
    TextView trailerVehicleImgLogo;//拖车车辆照片
    @BindView(R.id.trailerVehicleLicenseDeputyPageImg_logo)
    TextView trailerVehicleLicenseDeputyPageImgLogo;//拖车行驶证副本
    @BindView(R.id.vehicleLicenseImg_logo)
    TextView vehicleLicenseImgLogo;
    @BindView(R.id.vehicleImg_logo)
    TextView vehicleImgLogo;//车辆照片
    @BindView(R.id.vehicleLicenseDeputyPageImg_logo)
    TextView vehicleLicenseDeputyPageImgLogo;
    @BindView(R.id.name_logo)
    TextView nameLogo;//所有人（车籍）
    @BindView(R.id.workLicenseImg_logo)
    TextView workLicenseImgLogo;
    @BindView(R.id.workLicense_logo)
    TextView workLicenseLogo;
    @BindView(R.id.identificationNumber_logo)
    TextView identificationNumberLogo;//证件号码（车籍）
    @BindView(R.id.driverLicenseImg_logo)
    TextView driverLicenseImgLogo;//驾驶证主页照片
    @BindView(R.id.workCompany_logo)
    TextView workCompanyLogo;
    @BindView(R.id.workLicenseDueDate_logo)
    TextView workLicenseDueDateLogo;
    @BindView(R.id.identificationImg_logo)
    TextView identificationImgLogo;//身份证正面
    /**
     * Each _logo TextView below is a required-field marker. GetFieldFrom shows or hides it
     * according to one flag in driverFieldFromBean, and leaves its text unchanged.
     */
    @BindView(R.id.homeAddress_logo)
    TextView homeAddressLogo;//车籍地址（户籍地址）
    @BindView(R.id.stateImg_logo)
    TextView stateImgLogo;//年检照片
    @BindView(R.id.depenDealImg_logo)
    TextView depenDealImgLogo;//依附久安照片
    @BindView(R.id.tv_anquanzerenxian)
    TextView tvAnquanzerenxian;
    /**
     * Controlled by getAreaList rather than by a getter named after the county code.
     */
    @BindView(R.id.countyCode_logo)
    TextView countyCodeLogo;//县域
    @BindView(R.id.classificationCode_logo)
    TextView classificationCodeLogo;//车辆分类代码
    @BindView(R.id.tv_yunshu)
    TextView tv_yunshu;
    @BindView(R.id.ll_anquanzerenxian)
    LinearLayout llAnquanzerenxian;
    @BindView(R.id.lay_fazheng_time)
    LinearLayout layFazhengTime;
    @BindView(R.id.logo_fazheng_time)
    TextView logoFazhengTime;//发证日期（行驶证）
    /**
     * Shows the formatted issue date. The same string is kept in issueDatetime, so the label and
     * the stored value always change together.
     */
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    @BindView(R.id.lay_zhuce_time)
    LinearLayout layZhuceTime;
    @BindView(R.id.logo_zhuce_time)
    TextView logoZhuceTime;//注册日期
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.lay_fazhengjiguan)
    LinearLayout layFazhengjiguan;
    @BindView(R.id.logo_fazhengjiguan)
    TextView logoFazhengjiguan;//发证机关（行驶证）
    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;//车辆行驶证发证机关
    @BindView(R.id.lay_jiashizheng_fazhengjiguan)
    LinearLayout layJiashizhengFazhengjiguan;
    @BindView(R.id.logo_jiashizheng_fazhengjiguan)
    TextView logoJiashizhengFazhengjiguan;//驾驶证发证机关
    /**
     * Read into issuingOrganizations on submit. It is required when
     * getDriverIssuingOrganizations() is 1.
     */
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;//机动车驾驶证发证机关
    /**
     * Submit reads this view's text directly for the ID-card due date. The date picker opened with
     * xuanze "7" is tied to this view.
     *
     * Filled straight from the recognised ID card expiry text. The hint view below is hidden once
     * a value is present.
     */
    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;
    @BindView(R.id.view_chezhushengming)
    View viewChezhushengming;
    @BindView(R.id.lay_chezhushengming)
    LinearLayout layChezhushengming;
    @BindView(R.id.ll_vehicleLicenseDeputyPageImg)
    LinearLayout llVehicleLicenseDeputyPageImg;
    @BindView(R.id.vehicleLicenseDueDate_logo)
    TextView vehicleLicenseDueDateLogo;//号牌有效期
    /**
     * Trailer markers, each switched by the getter of the same name with the Trailer prefix. For
     * example, trailerNumLogo follows getTrailerNum.
     */
    @BindView(R.id.trailerNum_logo)
    TextView trailerNumLogo;//拖车牌照
    @BindView(R.id.lay_trailerVehicleLicenseDeputyPageImg)
    LinearLayout layTrailerVehicleLicenseDeputyPageImg;
    /**
     * ButterKnife fills each annotated field with the view of that id only once binding has run.
     * Until then these fields are null, so results must not arrive before the layout is bound.
     */
    @BindView(R.id.tv_vehicleLicenseDeputyPageImg)
    TextView tvVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_trailerVehicleLicenseDeputyPageImg)
    TextView tvTrailerVehicleLicenseDeputyPageImg;
    @BindView(R.id.guache_photo)
    LinearLayout guachePhoto;
    /**
     * Two separate CheckBox widgets. Unlike radio buttons in a RadioGroup, checkboxes do not clear
     * each other, so if only one of the pair may be checked, code has to uncheck the other.
     *
     * checkGuakaoYes and checkGuakaoNo show the isLinked flag. initData always checks exactly one
     * of the pair: yes only when the flag equals 1.
     */
    @BindView(R.id.check_guakao_yes)
    CheckBox checkGuakaoYes;
    @BindView(R.id.check_guakao_no)
    CheckBox checkGuakaoNo;
    /**
     * Arrow image that switches between two drawables together with the visibility of ll_yincang.
     */
    @BindView(R.id.img_chakan)
    ImageView imgChakan;
    @BindView(R.id.ll_chakan)
    LinearLayout llChakan;
    /**
     * Arrow for the header group: bg_zheng_sanjiao while layBig is open and bg_dao_sanjiao while
     * it is collapsed.
     */
    @BindView(R.id.img_chakan45)
    ImageView imgChakan45;
    @BindView(R.id.ll_chakan45)
    LinearLayout llChakan45;
    @BindView(R.id.ll_guakao)
    LinearLayout llGuakao;
    @BindView(R.id.ll_car_image)
    LinearLayout llCarImage;
    @BindView(R.id.tv_car_image)
    TextView tvCarImage;
    @BindView(R.id.tv_new_gua)
    TextView tvNewGua;
    @BindView(R.id.tv_jingying_image)
    TextView tvJingyingImage;
    @BindView(R.id.ll_jingying_image)
    LinearLayout llJingyingImage;
    @BindView(R.id.idcard_num)
    EditText idcard_num;
    /**
     * Trailer road transport number. Submit reads it straight from the view, not into a field, and
     * checks it only in the trailer block.
     */
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.txt_idCardDueDate_tishi)
    TextView txtIdCardDueDateTishi;
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.logo_jia_start_time)
    TextView logoJiaStartTime;//起始日期（驾驶证）
    /**
     * Shows the driver licence start date, which is also kept in jiashi_start_time.
     */
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.ll_energy_ype)
    LinearLayout llEnergyYpe;
    @BindView(R.id.logo_jia_time)
    TextView logoJiaTime;//到期时间（驾驶证）
    @BindView(R.id.tv_jia_time)
    TextView tv_jia_time;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.ll_jia_start_time)
    LinearLayout llJiaStartTime;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    /**
     * Another yes/no pair of independent CheckBoxes. Both can end up checked, or both unchecked,
     * unless code keeps them consistent.
     */
    @BindView(R.id.check_xieyi)
    CheckBox checkXieyi;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.tv_chakan45)
    TextView tvChakan45;
    /**
     * A single CheckBox whose checked state is separate from the string field guache. Updating one
     * does not change the other.
     *
     * Mirrors isHasTrailer: checked for any value other than 0.
     */
    @BindView(R.id.check_guache)
    CheckBox checkGuache;
    @BindView(R.id.lay_xieyi)
    LinearLayout layXieyi;
    @BindView(R.id.check_xieyi_no)
    CheckBox checkXieyiNo;
    @BindView(R.id.tv_syatus)
    TextView tv_syatus;
    @BindView(R.id.lay_is_tax)
    LinearLayout layIsTax;
    /**
     * Shows the road transport certificate date, which is also kept in daolu_time. It turns red
     * when the overdue type contains "road".
     */
    @BindView(R.id.tv_daolu)
    TextView tv_daolu;
    @BindView(R.id.tv_xingshi)
    TextView tv_xingshi;
    @BindView(R.id.tv_congye)
    TextView tv_congye;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.txt_shiyongxingzhi)
    EditText txtShiyongxingzhi;
    @BindView(R.id.txt_car_brand)
    EditText txtCarBrand;//车型品牌
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Made clickable again when face detection reports failure, so the user can start another
     * attempt.
     */
    @BindView(R.id.but)
    Button but;
    /**
     * Real owner and owner phone are checked only in the tax block, which needs the stored "type"
     * to differ from "2" and the stored "isTax" to equal "1".
     */
    @BindView(R.id.edt_real_owner)
    EditText edtRealOwner;
    @BindView(R.id.edt_real_owner_phone)
    EditText edtRealOwnerPhone;
    /**
     * Trailer load weight, read into GuaZaiZhong on submit.
     */
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.jiashi)
    EditText jiashi;//驾驶证号
    /**
     * Visible when at least one of the seven header flags equals 1, and GONE otherwise.
     */
    @BindView(R.id.lay_big)
    LinearLayout layBig;//45度关键头部必选
    @BindView(R.id.lay_chak_guakao)
    LinearLayout layChakGuakao;
    @BindView(R.id.lay_new_gua)
    LinearLayout layNewGua;
    @BindView(R.id.lay_real_owner)
    LinearLayout layRealOwner;
    @BindView(R.id.lay_real_owner_phone)
    LinearLayout layRealOwnerPhone;
    @BindView(R.id.lay_suoyouren)
    LinearLayout laySuoyouren;
    @BindView(R.id.lay_zhunjia)
    LinearLayout layZhunjia;
    @BindView(R.id.ll_fan)
    LinearLayout llFan;
    @BindView(R.id.ll_xingshi)
    LinearLayout llXingshi;
    @BindView(R.id.ll_zaizhong)
    LinearLayout llZaizhong;
    @BindView(R.id.ll_zizhong)
    LinearLayout llZizhong;
    @BindView(R.id.logo_chak_guakao)
    TextView logoChakGuakao;//挂靠企业
    @BindView(R.id.logo_real_owner)
    TextView logoRealOwner;//真实车主姓名
    @BindView(R.id.logo_real_owner_phone)
    TextView logoRealOwnerPhone;//真实车主电话
    @BindView(R.id.logo_zhunjia)
    TextView logoZhunjia;//准驾车型（驾驶证）
    @BindView(R.id.tv_chezhushengming)
    TextView tvChezhushengming;
    @BindView(R.id.tv_guakao)
    TextView tvGuakao;
    @BindView(R.id.vehicleEnergyType_logo)
    TextView vehicleEnergyTypeLogo;//车辆能源类型
    @BindView(R.id.vehicleLicense_logo)
    TextView vehicleLicenseLogo;
    @BindView(R.id.view_guakao_image)
    View viewGuakaoImage;
    @BindView(R.id.yingyun_photo)
    LinearLayout yingyunPhoto;
    /**
     * Holds null until a bean is assigned, so every read of its fields needs that assignment to
     * have happened first.
     *
     * Stays null until the first reply parses, and is replaced by each later successful reply, so
     * a value read from it reflects the most recent request.
     *
     * Its data holds one int flag per field, where 1 makes that field required. Submit refuses to
     * run while the bean or its data is null.
     */
    DriverFieldFromBean driverFieldFromBean;//司机字段必填
    /**
     * Code strings kept next to the values shown in the widgets. Each one is null until set, so an
     * unset code is told apart from a chosen one by checking for null.
     *
     * Not read from a view. It is tied to pvOptionsEnergyType, which the ll_energy_ype branch
     * shows.
     */
    String energytype_code;//燃料 //车辆能源类型
    /**
     * Vehicle class from the driver-level data, also shown in txtZhunjia. It is set only when
     * non-empty.
     *
     * Tied to pvOptionsTypeAllow, which the lay_zhunjia branch shows. It is required when
     * getVehicleClass() is 1.
     */
    String typeAllowCode;//准驾车型
    /**
     * Total vehicle weight string as sent by the server. The same value is shown in tvAllZhong.
     */
    String allzhong_code;//车总重
    /**
     * In the shown code this receives the vehicle classification code, paired with the
     * classification name shown in tv_style.
     *
     * Tied to pvOptionsClassification through the ll_style branch. Submit checks it against
     * getClassificationCode() with the vehicle-type prompt.
     *
     * Each keeps a code while its label shows the matching name. classification_code takes the permit
     * classification code, carcolor_code the plate colour code and typeAllowCode the licence
     * vehicle class.
     *
     * Set only by the vehicle-type picker and sent as vehicleDTO.classificationCode. It stays null
     * until a pick is made.
     */
    String classification_code;
    String zaizhong_code;//车载重
    /**
     * Holds the vehicle width from txtCarWidth, despite its name. It is checked together with
     * length and height under the dimension flag.
     */
    String widthcode;//车宽
    String xingshiode;//行驶证 //车行驶证证号
    /**
     * Separate from the Intent that getIntent() returns for this activity. It holds null until
     * this class assigns it.
     *
     * Every image branch in onClick declares its own local Intent, so this field is not touched
     * here.
     *
     * Reused for every launch of the liveness screen, so it only holds the most recent Intent.
     */
    Intent intent;
    String city_code;
    /**
     * Required when getAreaList() is 1. onClick only reads it, so an empty value means no county
     * was chosen.
     */
    String county_code;
    //车辆分类
    /**
     * Vehicle record code from VehicleVO. It is assigned with no empty check, so it can become
     * null or empty whenever a vehicle block is present.
     *
     * Sent unchanged under the "code" key.
     */
    String code;
    ///////////////////////上传接口要数据//////////////////
    /**
     * These values are overwritten from the form on every submit tap, before any check runs. After
     * a failed attempt they still hold the last text that was entered.
     */
    String name;//姓名
    String driverLicense;//驾驶证 //驾驶证号
    /**
     * Set only by the ID card front branch, down to the finest level whose code was recognised. A
     * coarser result does not clear finer codes left by an earlier scan.
     */
    String city_name;
    String county_name;
    /**
     * Vehicle height string, stored only when the server sends one. The same text goes to
     * txtCarHeight.
     */
    String hightcode;//高 //车高
    /**
     * Licence plate colour code taken from VehicleVO. The display uses the colour name from the
     * data level instead.
     */
    String carcolor_code;//车牌颜色
    /**
     * Vehicle length string, stored only when non-empty, alongside txtCarLength.
     *
     * Filled from the licence side page with unit letters removed. For example, "1500kg" becomes
     * "1500".
     */
    String lengthcode;//车长
    /**
     * Holds the value from getSelfRespect, which is also shown in tv_zizhong.
     *
     * The three weights below are raw text from the form. Submit checks only that they are
     * non-empty, never that they are numeric.
     */
    String chezhong_code;//车自重
    /**
     * Image paths, dates and text values captured for the form. None has an initialiser, so each
     * stays null until it is set, and anything that builds a request or display text from them
     * must allow for null.
     */
    String daolujingying_img;
    /**
     * Filled from txtDaoluJingji on submit. Only checked for emptiness, and only when
     * getRoadPermitNumber() is 1.
     */
    String DaoluJingji;
    String GuaZaiZhong;
    String GuaZongZhong;
    /**
     * The two deputy-page image references and the trailer total and load weights. Each is
     * assigned only when the server value is non-empty, so otherwise it keeps its earlier value,
     * which is null on first load.
     *
     * Vehicle-licence second-page image. It is sent with CODE "15".
     *
     * Side page upload reference, plus trailer load and total mass with the letters k and g
     * stripped.
     */
    String VehicleLicenseDeputyPageImg;//车辆行驶证副页照片
    /**
     * Safety-duty insurance image. It is sent with CODE "12".
     */
    String anquanzeren_img;//安全责任险照片
    String car_image;//车辆图片 //车辆照片
    /**
     * Sent with CODE "14". It is checked only inside the tax block.
     */
    String chezhushengming_image;//车主声明照片
    /**
     * congye_img is sent with CODE "5" and zheng_img with CODE "2". Both are checked only for
     * emptiness.
     */
    String congye_img;//从业资格证照片
    /**
     * congye_time is the work licence due date. The three names are the region names that initData
     * joins into the address text.
     */
    String congye_time;//从业资格证过期时间
    /**
     * daolu_img is sent with CODE "4". The two dates below come from the picker with xuanze "0"
     * and "1".
     */
    String daolu_img;//道路运输证照片
    String daolu_time;//道路运输证日期
    String fan_img;
    String gongzuodanwei;//工作单位
    /**
     * Sent with CODE "13". It is required only when isguakaoyes is 1 and getDepenDealImg() is 1.
     */
    String guakaoxieyi_img;//挂靠协议图片 //挂靠协议照片
    /**
     * Trailer vehicle-licence image. It is sent to MineAuthenActivity with CODE "7".
     */
    String guaxing_img;
    String guaying_img;
    String identificationNumber;//身份证号 //证件号码
    String issueDatetime;//发证日期
    String issuingOrganizations;//发放机关 //发证机构
    /**
     * The image values below are sent as the "img" extra when MineAuthenActivity opens, and submit
     * checks only that they are non-empty. Codes used: driver licence "1", road permit "11",
     * driver photo "6", vehicle licence "0".
     */
    String jiashi_img;
    /**
     * Tied to the picker opened with xuanze "4".
     */
    String jiashi_start_time;//机动车驾驶证 有效期自
    /**
     * Never read from a view. The ll_jiatime branch opens mPvTime with xuanze "2" for this date,
     * and submit requires it when getDriverLicenseDueDate() is 1.
     *
     * The date strings here are the output of formatDate, the same text put into their labels.
     * congye_time is set only when the cleaned expiry text passes checkDate.
     */
    String jiashi_time;//驾驶证过期时间
    String licenseNumber;//车牌照号 //车牌号
    /**
     * Trailer values. Submit looks at them only when guache is "1".
     *
     * Sent as vehicleDTO.trailerVehicleImg.
     */
    String newgua_img;
    String owner;//所有人
    /**
     * Vehicle register date and issue date, each stored only when the server sends a non-empty
     * value.
     *
     * Registration date ("5") and issue date ("6") come from the same shared picker.
     */
    String registerDatetime;//注册登记日期
    String roadTransportCertificateNumber;//道路运输证号
    String siji_img;//司机照片
    /**
     * trailerNum and DaoluJingji go through replaceAll in submit, so both must be non-null before
     * it runs; otherwise submit throws a NullPointerException.
     */
    String trailerNum;
    String trailerVehicleLicenseDeputyPageImg;//挂车行驶证副页照片
    String useCharacter;//使用性质
    /**
     * vin, useCharacter, owner and vissuingOrganizations are all passed to replaceAll in submit,
     * so each must hold a value first.
     */
    String vin;//VIN
    String vissuingOrganizations;//车辆行驶证发证机关
    String workLicense;//道路运输从业资格证号 从业资格证号
    String xingshi_img;//行驶证照片
    /**
     * Tied to the picker opened with xuanze "3".
     */
    String xingshi_time;//行证到期 //车行驶证有效日期
    /**
     * Sent as identificationImg in the liveness request, so it needs a value before
     * getDriververifyIdentity runs.
     *
     * Each holds the "bean" string returned for one upload kind. Every code branch writes exactly
     * one of these and never clears the others, so earlier uploads survive later ones.
     *
     * Sent as identificationImg and identificationBackImg. Date picker case 7 also checks whether
     * each one is empty before recolouring a label.
     */
    String zheng_img;
    /**
     * Flags held as the strings "0" rather than as booleans. Checks on them have to compare string
     * content with equals, because == compares references and can fail for equal text built at
     * runtime.
     *
     * "0" means zhankai is collapsed and "1" means expanded. It starts collapsed.
     */
    String dianji = "0";
    /**
     * Holds "1" while checkGuache is checked and "0" otherwise. Only its listener writes it, so it
     * stays "0" until the user toggles the box.
     *
     * Only "1" turns on the trailer checks. Because it starts at "0", trailer fields are ignored
     * until something sets it.
     *
     * Starts as "0", so vehicleDTO.isHasTrailer is sent as "0" unless something assigns another
     * value.
     */
    String guache = "0";//是否挂车
    /**
     * Given 0 explicitly, the same value Java assigns to an int field by default. It is an int,
     * unlike the string flags above, so it is compared with == against numbers, not with equals.
     *
     * Expand state of layBig: 0 means collapsed and 1 means expanded. The ll_chakan45 branch flips
     * it and swaps the arrow image to match.
     */
    int is45 = 0;

    /*
     * Builds the driver and vehicle details form. onCreate binds the views, attaches a text watcher to
     * every input field, and reads stored preferences to decide which sections appear and whether the
     * form can be edited at all. Two pairs of check boxes are kept mutually exclusive, and the choice
     * in each pair is mirrored into a field. A Handler on the main thread parses province data on a
     * single background thread. The Handler's flags and the option lists are the state it shares with
     * the rest of the activity.
     */

    //燃料类型
    List<String> ListVehicleEnergyType = new ArrayList<>();
    /**
     * Holds codes that line up by index with ListVehicleEnergyType.
     */
    List<String> ListVehicleEnergyTypeCpde = new ArrayList<>();
    //准驾车型
    List<String> ListVehicleTypeAllow = new ArrayList<>();
    /**
     * Filled side by side with ListVehicleTypeAllow by initTypeAllow.
     */
    List<String> ListVehicleTypeAllowCode = new ArrayList<>();
    /**
     * Starts false and becomes true only when the handler receives MSG_LOAD_SUCCESS.
     *
     * Gates the address picker. While it is false, the ll_xuanze branch sends MSG_LOAD_DATA to
     * mHandler instead of showing the picker.
     */
    boolean addressok = false;
    /**
     * Mirrors the checkXieyi and checkXieyiNo pair. It starts true, before either box has been
     * touched.
     *
     * Starts true. Submit refuses to continue while it is false.
     */
    boolean ischeckyes = true;
    /**
     * Holds 1 when the guakao "yes" box wins its pair and 0 when the "no" box wins. It starts at
     * 0.
     *
     * The attachment-agreement image is demanded only while this is 1.
     *
     * Sent as vehicleDTO.isLinked by string concatenation, so the default 0 becomes "0". It is
     * sent only when the isTax condition in submit holds.
     */
    int isguakaoyes = 0;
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
                case MSG_LOAD_DATA:
                    // This check makes repeated MSG_LOAD_DATA calls harmless. Once the first message
                    // assigns mThread, later ones do nothing until a failed load clears it.
                    // A successful parse happens at most once per activity instance.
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
                // actually finished, so whatever sends MSG_LOAD_SUCCESS decides when addressok is true.
                case MSG_LOAD_SUCCESS:
                    addressok = true;
                    break;
                // A failed download or parse drops partial lists and the cached text, so the next
                // MSG_LOAD_DATA starts a fresh load.
                case MSG_LOAD_FAILED:
                    optionsa1Items.clear();
                    options2Items.clear();
                    options3Items.clear();
                    MyPreferenceManager.commitString("AllAddressBean", "");
                    mThread = null;
                    break;
            }
        }
    };
    /**
     * Four collections of option items, nested one, two and three lists deep. Nothing in onCreate
     * writes to them; they start empty.
     */
    private List<String> options1Items = new ArrayList<>();
    /**
     * Province names, in the same order as lisdata.
     */
    private ArrayList<String> optionsa1Items = new ArrayList<>();//省份列表
    /**
     * options2Items.get(i) holds the city names of province i, in the order of that province's
     * getCityList().
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市列表
    /**
     * options3Items.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地区列表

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
        // Choosing "yes" sets isguakaoyes to 1, unchecks "no", and shows llGuakao and its image
        // view. Unchecking "yes" checks "no", which hides both.
        checkGuakaoYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //是挂靠
                    isguakaoyes = 1;
                    checkGuakaoNo.setChecked(false);
                    llGuakao.setVisibility(View.VISIBLE);
                    viewGuakaoImage.setVisibility(View.VISIBLE);
                    // depenDealImgLogo is only ever made visible in this file. Neither listener
                    // sets it back to GONE when "no" wins.
                    depenDealImgLogo.setVisibility(View.VISIBLE);
                } else {
                    isguakaoyes = 0;
                    //不是挂靠
                    checkGuakaoNo.setChecked(true);
                    llGuakao.setVisibility(View.GONE);
                    viewGuakaoImage.setVisibility(View.GONE);
                }
            }
        });
        // This is the mirror of the "yes" listener. Checking "no" sets isguakaoyes to 0 and hides
        // the guakao section; unchecking "no" selects "yes" and shows it again. Both listeners
        // write the same visibility, so the final state does not depend on which one fires last.
        checkGuakaoNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //不是挂靠
                    isguakaoyes = 0;
                    checkGuakaoYes.setChecked(false);
                    llGuakao.setVisibility(View.GONE);
                    viewGuakaoImage.setVisibility(View.GONE);
                } else {
                    //是挂靠
                    isguakaoyes = 1;
                    checkGuakaoYes.setChecked(true);
                    llGuakao.setVisibility(View.VISIBLE);
                    viewGuakaoImage.setVisibility(View.VISIBLE);
                    depenDealImgLogo.setVisibility(View.VISIBLE);
                }
            }
        });
        // All listeners are registered before these initialisers run. Any setChecked or setText
        // they perform will go through the listeners and watchers above and keep guache,
        // ischeckyes and isguakaoyes in step with the boxes.
        GetFieldFrom();

        picker();

        initdata();
        initCarColor();
        initEnergyType();
        initTypeAllow();

        // sendEmptyMessage only queues the message. handleMessage runs after onCreate returns, on
        // the main thread, and starts the one-time province parse in the background.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /*
     * Loads the data behind a driver form's pickers: a province, city and district tree for an address
     * field, plus name and code lists for plate colour, allowed vehicle type, energy type and vehicle
     * classification. initProvinceDatas parses address JSON cached in MyPreferenceManager under
     * "AllAddressBean". If that cache is empty, getAddress downloads it, stores it and calls
     * initProvinceDatas again. Parsing fills three nested name lists whose shape matches lisdata index
     * for index, and showPickerView later depends on that match. Each dictionary method sends a
     * "types" query to HttpPath.IDCARD, appends names and codes to two lists kept side by side, then
     * calls its picker initializer.
     */

    //地址三级联动
    private void showPickerView() {// 弹出选择器
        // The listener receives one index per column, and every index lookup below assumes the
        // name lists and lisdata share the same shape.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(DriverActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names are joined with no separator. For indexes (0,1,2) the text is
                // optionsa1Items[0] + options2Items[0][1] + options3Items[0][1][2]. A province
                // that had no cities ends in two empty placeholders, so only its name shows.
                String tx = optionsa1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                address.setText(tx);
                // Codes come from lisdata using the picker indexes. This works because
                // initProvinceDatas wrote placeholder cities and districts into lisdata wherever
                // it added "" to the name lists.
                pro_code =lisdata.get(options1).getCode();
                city_code =lisdata.get(options1).getCityList().get(option2).getCode();
                // The district's code is read from getZipcode, while province and city use
                // getCode.
                county_code = lisdata.get(options1).getCityList().get(option2).getDistrictList().get(options3).getZipcode();
                pro_name = optionsa1Items.get(options1);
                city_name = options2Items.get(options1).get(option2);
                county_name = options3Items.get(options1).get(option2).get(options3);
            }
        }).setTitleText("").setContentTextSize(20).build();
        // The lists passed here are filled only by initProvinceDatas. Whatever they hold at this
        // moment is what the picker offers.
        pvOptions.setPicker(optionsa1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //获取地址列表
    private void getAddress() {
        HashMap<String, String> map = new HashMap<>();
        // The request has no parameters and returns the whole region tree. Storing the raw
        // response lets initProvinceDatas find a non-empty cache on its next call and parse it. An
        // error response lets a later tap start the load again.
        OkgoUtils.get(HttpPath.AreaProvince, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                MyPreferenceManager.commitString("AllAddressBean", data);
                initProvinceDatas();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
            }
        });
    }

    //解析地址列表
    private void initProvinceDatas() {
        try {
            // An empty cache starts the download. The download's success callback comes back into
            // this method, which then takes the parse branch.
            if (TextUtils.isEmpty(MyPreferenceManager.getString("AllAddressBean", ""))) {
                getAddress();
            } else {
                String data = MyPreferenceManager.getString("AllAddressBean", "");
                // Any null link in this chain throws NullPointerException, which the
                // RuntimeException handler below catches. The option lists are only appended to
                // here and are cleared only after a failed load.
                lisdata = GsonUtil.gsonIntance().gsonToBean(data, AllAddressBean.class).getData().getRecords();
                for (int i = 0; i < lisdata.size(); i++) {//遍历省份
                    optionsa1Items.add(lisdata.get(i).getName());//省份名称
                    ArrayList<String> ListCityModel = new ArrayList<>();
                    ArrayList<ArrayList<String>> ListCityModel3 = new ArrayList<>();
                    // A province with no cities gets one placeholder city, holding one placeholder
                    // district. Both have empty name and code, and they are written back into
                    // lisdata. "" is added at the city and district name levels, so index 0 in
                    // every column is valid for both the picker and onOptionsSelect.
                    if (lisdata.get(i).getCityList() == null || lisdata.get(i).getCityList().size() == 0) {
                        List<DistrictModel> dist = new ArrayList<>();
                        DistrictModel districtModel = new DistrictModel();
                        districtModel.setName("");
                        districtModel.setZipcode("");
                        dist.add(districtModel);

                        CityModel city = new CityModel();
                        city.setName("");
                        city.setCode("");
                        city.setDistrictList(dist);
                        List<CityModel> cit = new ArrayList<>();
                        cit.add(city);
                        lisdata.get(i).setCityList(cit);

                        ListCityModel.add("");
                        ArrayList<String> list = new ArrayList<>();
                        list.add("");
                        ListCityModel3.add(list);
                    } else {
                        // Each city adds its name and one district list, in the same order, which
                        // keeps index j aligned across options2Items, options3Items and lisdata.
                        for (int j = 0; j < lisdata.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                            ListCityModel.add(lisdata.get(i).getCityList().get(j).getName());//添加城市
                            ArrayList<String> DisArray = new ArrayList<>();
                            // Same placeholder idea, one level down: a city without districts gets
                            // a single empty district in both lisdata and its name list.
                            if (lisdata.get(i).getCityList().get(j).getDistrictList() == null || lisdata.get(i).getCityList().get(j).getDistrictList().size() == 0) {
                                List<DistrictModel> dist = new ArrayList<>();
                                DistrictModel districtModel = new DistrictModel();
                                districtModel.setName("");
                                districtModel.setZipcode("");
                                dist.add(districtModel);
                                lisdata.get(i).getCityList().get(j).setDistrictList(dist);
                                DisArray.add("");
                            } else {
                                for (int k = 0; k < lisdata.get(i).getCityList().get(j).getDistrictList().size(); k++) {//该城市对应地区所有数据
                                    DisArray.add(lisdata.get(i).getCityList().get(j).getDistrictList().get(k).getName());
                                }
                            }
                            ListCityModel3.add(DisArray);//添加该省所有地区数据
                        }
                    }
                    options2Items.add(ListCityModel);//添加城市数据
                    // City and district lists are appended once per province, so options2Items and
                    // options3Items stay the same length as optionsa1Items.
                    options3Items.add(ListCityModel3);//添加地区数据
                }
                // Sent only after every province has been processed, so the nested lists are
                // complete when the message is handled.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
    }

    private void initCarColor() {
        HashMap<String, String> map = new HashMap<>();
        // The "types" value picks which dictionary the shared HttpPath.IDCARD endpoint returns,
        // here plate colours.
        map.put("types", "vehicleLicenseColor");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    // The round trip through JSONObject throws JSONException on malformed text
                    // before Gson sees it.
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    // Only the first element of getData is read. An empty data list makes get(0)
                    // throw IndexOutOfBoundsException, which the JSONException catch does not
                    // handle.
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListCarcolor.add(name);
                            ListCarcolorCode.add(code);
                        }
                        // Called only when a dictionary list exists, and only after all names and
                        // codes are appended, so the picker sees complete lists that line up by
                        // index.
                        initCarColorOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    private void initTypeAllow() {
        HashMap<String, String> map = new HashMap<>();
        // Same request and parsing as initCarColor, but for the allowed vehicle types dictionary.
        map.put("types", "vehicleTypeAllow");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListVehicleTypeAllow.add(name);
                            ListVehicleTypeAllowCode.add(code);
                        }
                        initTypeAllowOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    private void initEnergyType() {
        HashMap<String, String> map = new HashMap<>();
        // Same flow as the other dictionary loaders, here for energy types.
        map.put("types", "vehicleEnergyType");
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            ListVehicleEnergyType.add(name);
                            ListVehicleEnergyTypeCpde.add(code);
                        }
                        initEnergyTypeOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    private void initdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", "vehicleClassification");

        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject js = new JSONObject(data);
                    BusStyleBean str = GsonUtil.gsonIntance().gsonToBean(js.toString(), BusStyleBean.class);
                    if (str.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean dictListBean : str.getData().get(0).getDictList()) {
                            String name = dictListBean.getName();
                            String code = dictListBean.getCode();
                            // Qualified with DriverActivity.this because the callback's parameter,
                            // the response string, is also named data.
                            DriverActivity.this.data.add(name);
                            datacode.add(code);
                        }
                        // Runs after data and datacode hold every classification entry, and only
                        // when the dictionary list is non-null.
                        initClassificationOptionsPicker();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });

    }

    /*
     * Fetches the server's required-field settings for the driver form and turns each setting into the
     * visibility of a required marker beside the matching field. GetFieldFrom sends a GET request with
     * fieldFrom=driver. Its callback parses the reply into driverFieldFromBean, which stays on the
     * activity, and then walks the flags one by one: a flag equal to 1 shows that field's marker, and
     * any other value hides it. Seven of the flags also decide whether the header group layBig is
     * open, and the result is recorded in is45. initData runs only after every marker has been set
     * from a reply that parsed successfully.
     */

    // Loads which driver fields are required and shows or hides each field's marker accordingly
    private void GetFieldFrom() {
      // Shows the loading indicator. Both callback paths close it again with loading(false).
      loading(true);
      HashMap<String, String> params = new HashMap<>();
      // This single query parameter selects the driver field settings from the endpoint.
      params.put("fieldFrom", "driver");
      // The request is asynchronous: GetFieldFrom returns at once, and all view changes happen
      // later in one of the two callbacks below.
      OkgoUtils.get(HttpPath.FieldRequiredSettingFindByFieldFrom,params,new MyStringCallback(){

          @Override
          public void onTransformSuccess(String s) {
              // Closes the indicator before parsing, so a reply that fails to parse still clears
              // it.
              loading(false);
              try {
                  // Parsing into a JSONObject throws JSONException unless the reply is a JSON
                  // object. The object is then turned back into a string for Gson to map onto
                  // DriverFieldFromBean.
                  JSONObject jsonObject = new JSONObject(s);
                  driverFieldFromBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), DriverFieldFromBean.class);
                  // Example: if only getVin returns 1 and all other flags return 0, this condition
                  // is true, so layBig opens, is45 becomes 1 and logoCarVin shows further down. If
                  // all seven return 0, the header collapses and is45 becomes 0.
                  if(driverFieldFromBean.getData().getDriverIssuingOrganizations()==1
                          ||driverFieldFromBean.getData().getVehicleIssuingOrganizations()==1
                          ||driverFieldFromBean.getData().getVehicleClass()==1
                          ||driverFieldFromBean.getData().getVin()==1
                          ||driverFieldFromBean.getData().getIssueDate()==1
                          ||driverFieldFromBean.getData().getRegisterDate()==1
                          ||driverFieldFromBean.getData().getUseCharacter()==1

                  ){
                      layBig.setVisibility(View.VISIBLE);//45度关键头部必选

                      // The arrow image is switched together with layBig so that the two always
                      // match.
                      imgChakan45.setImageResource(R.drawable.bg_zheng_sanjiao);
                      // Records the header state as 1 for open and 0 for collapsed, for use
                      // outside this callback.
                      is45=1;
                  }else{
                      imgChakan45.setImageResource(R.drawable.bg_dao_sanjiao);
                      layBig.setVisibility(View.GONE);//45度关键头部非必选
                      is45=0;
                  }

                  // From here on, each flag follows the same rule: 1 gives VISIBLE and any other
                  // value gives GONE, which also removes the marker's space from the layout.
                  // Because both branches are always set, a repeat call fully replaces the
                  // previous state.
                  if (driverFieldFromBean.getData().getDriverIssuingOrganizations()==1 )logoJiashizhengFazhengjiguan.setVisibility(View.VISIBLE);//发证机关（驾驶证）
                    else logoJiashizhengFazhengjiguan.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getVehicleIssuingOrganizations()==1 )logoFazhengjiguan.setVisibility(View.VISIBLE);//发证机关（行驶证）
                    else logoFazhengjiguan.setVisibility(View.GONE);
                  // getDriverLicenseDueDate is not one of the seven header flags, so this marker
                  // can be visible while layBig is collapsed.
                  if (driverFieldFromBean.getData().getDriverLicenseDueDate()==1 )logoJiaTime.setVisibility(View.VISIBLE);//到期时间（驾驶证）
                    else logoJiaTime.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getVehicleClass()==1 )logoZhunjia.setVisibility(View.VISIBLE);//准驾车型（驾驶证）
                    else  logoZhunjia.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getVin()==1 )logoCarVin.setVisibility(View.VISIBLE);//车辆识别号
                    else  logoCarVin.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getIssueDate()==1 )logoFazhengTime.setVisibility(View.VISIBLE);//发证日期（行驶证）
                    else  logoFazhengTime.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getRegisterDate()==1 )logoZhuceTime.setVisibility(View.VISIBLE);//注册日期
                    else  logoZhuceTime.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getOwner()==1 )logoSuoyouren.setVisibility(View.VISIBLE);//所有人（行驶证）
                    else  logoSuoyouren.setVisibility(View.GONE);

                  // Load-weight, usage-type and licence start-date markers use the same
                  // 1-or-hidden rule.
                  if (driverFieldFromBean.getData().getLoadWeight()==1 )loadWeightLogo.setVisibility(View.VISIBLE);//载质量
                    else  loadWeightLogo.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getUseCharacter()==1 )logoShiyongxingzhi.setVisibility(View.VISIBLE);//使用性质
                    else  logoShiyongxingzhi.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getDriverLicenseFromDate()==1 )logoJiaStartTime.setVisibility(View.VISIBLE);//起始日期（驾驶证）
                    else  logoJiaStartTime.setVisibility(View.GONE);


                  // The remaining vehicle and certificate markers below follow the same pattern,
                  // one flag each.
                  if (driverFieldFromBean.getData().getVehicleLicenseColor()==1 )vehicleLicenseColorLogo.setVisibility(View.VISIBLE);//车牌颜色
                    else  vehicleLicenseColorLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getRoadPermitNumber()==1 )roadPermitNumberLogo.setVisibility(View.VISIBLE);//普货道路许可证号码
                    else  roadPermitNumberLogo.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getWorkLicense()==1 )workLicenseLogo.setVisibility(View.VISIBLE);//从业资格证
                    else  workLicenseLogo.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getDriverLicense()==1 )driverLicenseLogo.setVisibility(View.VISIBLE);//驾驶证
                    else  driverLicenseLogo.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getVehicleEnergyType()==1 )vehicleEnergyTypeLogo.setVisibility(View.VISIBLE);//车辆能源类型
                    else  vehicleEnergyTypeLogo.setVisibility(View.GONE);
                  if (driverFieldFromBean.getData().getHomeAddress()==1 )homeAddressLogo.setVisibility(View.VISIBLE);//车籍地址（户籍地址）
                  else  homeAddressLogo.setVisibility(View.GONE);
                  // getAreaList is read as a plain 0/1 flag here, like the other settings.
                  if (driverFieldFromBean.getData().getAreaList()==1 )countyCodeLogo.setVisibility(View.VISIBLE);//重点区域
                  else  countyCodeLogo.setVisibility(View.GONE);

                  // Controlled by getVehicleLicense.
                  if (driverFieldFromBean.getData().getVehicleLicense()==1 )vehicleLicenseLogo.setVisibility(View.VISIBLE);//行驶证
                    else  vehicleLicenseLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getRoadTransportCertificateNumber()==1 )roadTransportCertificateNumberLogo.setVisibility(View.VISIBLE);//道路运输证号
                    else roadTransportCertificateNumberLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getWorkCompany()==1 )workCompanyLogo.setVisibility(View.VISIBLE);//从业单位
                    else workCompanyLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getClassificationCode()==1 )classificationCodeLogo.setVisibility(View.VISIBLE);//车辆分类代码
                  else classificationCodeLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTotalWeight()==1 )totalWeightLogo.setVisibility(View.VISIBLE);//总质量
                    else totalWeightLogo.setVisibility(View.GONE);

                  // The name and identification-number markers follow getName and
                  // getIdentificationNumber.
                  if (driverFieldFromBean.getData().getName()==1 )nameLogo.setVisibility(View.VISIBLE);//所有人（车籍）
                    else  nameLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getIdentificationNumber()==1 )identificationNumberLogo.setVisibility(View.VISIBLE);//证件号码（车籍）
                    else identificationNumberLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getVehicleLicenseDueDate()==1 )vehicleLicenseDueDateLogo.setVisibility(View.VISIBLE);//号牌有效期
                    else  vehicleLicenseDueDateLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getDimension()==1 )lengthWidthHeightLogo.setVisibility(View.VISIBLE);//外廓尺寸
                    else lengthWidthHeightLogo.setVisibility(View.GONE);

                  // This flag and the two below also show zhankai. None of these three branches
                  // ever hides zhankai, so once any of them is 1 it stays visible across later
                  // calls, unless other code changes it.
                  if (driverFieldFromBean.getData().getWorkLicenseDueDate()==1 ){
                      workLicenseDueDateLogo.setVisibility(View.VISIBLE);//从业资格证到期时间
                  zhankai.setVisibility(View.VISIBLE);}
                    else  workLicenseDueDateLogo.setVisibility(View.GONE);

                  // Same as above: the road transport certificate due-date flag also opens
                  // zhankai.
                  if (driverFieldFromBean.getData().getRoadTransportCertificateDate()==1 ){
                      roadTransportCertificateDateLogo.setVisibility(View.VISIBLE);//道路运输证到期时间
                  zhankai.setVisibility(View.VISIBLE);}
                    else roadTransportCertificateDateLogo.setVisibility(View.GONE);

                  // The third flag that can make zhankai visible.
                  if (driverFieldFromBean.getData().getSelfRespect()==1 ){
                      selfRespectLogo.setVisibility(View.VISIBLE);
                  zhankai.setVisibility(View.VISIBLE);}
                    else selfRespectLogo.setVisibility(View.GONE);

                  // Image markers for identity, licence and vehicle photos, each driven by the
                  // getter of the same name.
                  if (driverFieldFromBean.getData().getIdentificationImg()==1 )identificationImgLogo.setVisibility(View.VISIBLE);//身份证正面
                    else  identificationImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getIdentificationBackImg()==1 )identificationBackImgLogo.setVisibility(View.VISIBLE);//身份证反面
                    else identificationBackImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getDriverImg()==1 )driverImgLogo.setVisibility(View.VISIBLE);//驾驶人照片
                    else  driverImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getDriverLicenseImg()==1 )driverLicenseImgLogo.setVisibility(View.VISIBLE);//驾驶证
                    else driverLicenseImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getWorkLicenseImg()==1 )workLicenseImgLogo.setVisibility(View.VISIBLE);//从业资格证照
                    else  workLicenseImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getRoadPermitNumberImg()==1 )roadPermitNumberImgLogo.setVisibility(View.VISIBLE);//普货道路许可证照片
                    else roadPermitNumberImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getVehicleLicenseImg()==1 )vehicleLicenseImgLogo.setVisibility(View.VISIBLE);//行驶证
                    else vehicleLicenseImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getVehicleImg()==1 )vehicleImgLogo.setVisibility(View.VISIBLE);//车辆照片
                    else  vehicleImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getRoadTransportCertificateImg()==1 )roadTransportCertificateImgLogo.setVisibility(View.VISIBLE);//道路运输证
                    else roadTransportCertificateImgLogo.setVisibility(View.GONE);

                  // Annual inspection, commitment and dependency images follow the same rule.
                  if (driverFieldFromBean.getData().getStateImg()==1 )stateImgLogo.setVisibility(View.VISIBLE);//年检照片
                  else  stateImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getSafeDutyInsureImg()==1 )safeDutyInsureImgLogo.setVisibility(View.VISIBLE);//承诺书照片
                    else  safeDutyInsureImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getDepenDealImg()==1 )depenDealImgLogo.setVisibility(View.VISIBLE);//依附承若书照片
                  else depenDealImgLogo.setVisibility(View.GONE);

                  // Trailer fields use their own flags. They are independent of the header group
                  // and of zhankai.
                  if (driverFieldFromBean.getData().getTrailerNum()==1 )trailerNumLogo.setVisibility(View.VISIBLE);//拖车牌照
                  else  trailerNumLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerRoadTransport()==1 )trailerRoadTransportLogo.setVisibility(View.VISIBLE);//拖车道路运输经营许可证号码
                  else  trailerRoadTransportLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerVehicleLicenseImg()==1 )trailerVehicleLicenseImgLogo.setVisibility(View.VISIBLE);//拖车行驶证
                  else  trailerVehicleLicenseImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerVehicleImg()==1 )trailerVehicleImgLogo.setVisibility(View.VISIBLE);//拖车车辆照片
                  else  trailerVehicleImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerRoadTransportCertificateImg()==1 )trailerRoadTransportCertificateImgLogo.setVisibility(View.VISIBLE);//拖车道路运输证
                    else trailerRoadTransportCertificateImgLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerTotalWeight()==1 )trailerTotalWeightLogo.setVisibility(View.VISIBLE);//整备质量（拖车）
                  else trailerTotalWeightLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerLoadWeight()==1 )trailerLoadWeightLogo.setVisibility(View.VISIBLE);//载质量（拖车）
                    else  trailerLoadWeightLogo.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getTrailerVehicleLicenseDeputyPageImg()==1 )trailerVehicleLicenseDeputyPageImgLogo.setVisibility(View.VISIBLE);//拖车行驶证副本
                    else trailerVehicleLicenseDeputyPageImgLogo.setVisibility(View.GONE);


                  // Real owner, linked company and owner phone markers use getRealOwner,
                  // getIsLinked and getRealOwnerPhone.
                  if (driverFieldFromBean.getData().getRealOwner()==1 )logoRealOwner.setVisibility(View.VISIBLE);//车主姓名
                    else  logoRealOwner.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getIsLinked()==1 )logoChakGuakao.setVisibility(View.VISIBLE);//挂靠企业
                    else  logoChakGuakao.setVisibility(View.GONE);

                  if (driverFieldFromBean.getData().getRealOwnerPhone()==1 )logoRealOwnerPhone.setVisibility(View.VISIBLE);//车主电话
                    else  logoRealOwnerPhone.setVisibility(View.GONE);

                  // ID card due-date marker, controlled by getIdCardDueDate.
                  if (driverFieldFromBean.getData().getIdCardDueDate()==1 )idCardDueDateLogo.setVisibility(View.VISIBLE);//身份证到期时间
                    else idCardDueDateLogo.setVisibility(View.GONE);

                  // Controlled by getVehicleLicenseDeputyPageImg.
                  if (driverFieldFromBean.getData().getVehicleLicenseDeputyPageImg()==1 )vehicleLicenseDeputyPageImgLogo.setVisibility(View.VISIBLE);//行驶证附页
                    else  vehicleLicenseDeputyPageImgLogo.setVisibility(View.GONE);

                  // Brand marker. This is the last flag applied before the data load starts.
                  if (driverFieldFromBean.getData().getBrand()==1 )carBrandLogo.setVisibility(View.VISIBLE);//品牌型号
                  else  carBrandLogo.setVisibility(View.GONE);
                  // Runs only after every marker has been set, and only when the reply parsed, so
                  // initData always sees a filled-in driverFieldFromBean and final marker
                  // visibility.
                  initData();

              } catch (JSONException e) {

                  // On a parse failure only the stack trace is printed. Markers keep their earlier
                  // state, initData is not called, and the user sees no message.
                  e.printStackTrace();
              }


          }

          @Override
          public void onTransformError(ErrorBean errorBean) {
              loading(false);
              // A request failure only shows the error message as a toast. driverFieldFromBean,
              // the markers and initData are all left untouched.
              toast(errorBean.msg);
          }
      });




  }

    /*
     * Loads one driver's profile and vehicle record and shows it in a form screen. initData sends a
     * GET to the info endpoint with no parameters, turns the reply into an InfoBean and copies its
     * values into the bound views. It also copies many of those values into plain String fields, so
     * the activity keeps the server codes, dates and image references it displayed. Labels for images
     * already on the server change to a confirmation text in tx_color. Items named in the overdue-type
     * string are then turned red, and because that pass runs later, red wins. A failed request clears
     * the loading indicator and shows the server message as a toast.
     */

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
                        // code itself is kept in classification_code.
                        if (!TextUtils.isEmpty(bean.getData().getVehicleClassificationCode())) {
                            tv_style.setText(bean.getData().getVehicleClassificationName());
                            classification_code = bean.getData().getVehicleClassificationCode();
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
                            isguakaoyes = bean.getData().getVehicleVO().getIsLinked();
                            if (isguakaoyes == 1) {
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
                            // The width value goes into widthcode.
                            if (!TextUtils.isEmpty(bean.getData().getVehicleVO().getWidth())) {
                                txtCarWidth.setText(bean.getData().getVehicleVO().getWidth());
                                widthcode = bean.getData().getVehicleVO().getWidth();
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

    /*
     * Collects a driver's and vehicle's certification details on one form, checks them, and then
     * starts submission. onClick is the single dispatcher for every tappable view. The submit branch
     * copies the form's text into String fields, then runs a chain of guards. Each field is required
     * only when its flag in driverFieldFromBean's data equals 1, and the chain stops at the first
     * failure with a toast. Date and option values are not read from views; they come from the shared
     * mPvTime, whose target is chosen by xuanze, and from the option pickers. Image values travel to
     * and from MineAuthenActivity.
     */

    /**
     * One handler serves every bound view, and each case is chosen by view id. Picker and date
     * branches refuse users whose stored "type" is "2". The image and web branches do not check
     * that type.
     */
    @OnClick({R.id.back, R.id.ll_jingying_image, R.id.ll_anquanzerenxian, R.id.ll_car_image, R.id.ll_daolu, R.id.but, R.id.ll_xingtime, R.id.ll_xuanze, R.id.ll_jiatime, R.id.ll_jia_start_time, R.id.ll_shou, R.id.ll_guakao, R.id.xieyi, R.id.ll_congye, R.id.ll_yunshu, R.id.ll_driver, R.id.ll_fan, R.id.ll_style, R.id.ll_chepai_color, R.id.ll_energy_ype, R.id.ll_ying, R.id.ll_chakan, R.id.ll_chakan45, R.id.ll_zheng, R.id.ll_xingshi, R.id.ll_vehicleLicenseDeputyPageImg, R.id.guache_photo, R.id.yingyun_photo, R.id.lay_zhuce_time, R.id.lay_fazheng_time, R.id.txt_idCardDueDate, R.id.lay_new_gua, R.id.lay_trailerVehicleLicenseDeputyPageImg, R.id.lay_zhunjia, R.id.lay_chezhushengming, R.id.ll_zaizhong, R.id.ll_all_zhong, R.id.ll_zizhong})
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
                widthcode = txtCarWidth.getText().toString();//车宽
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

                if (driverFieldFromBean.getData().getClassificationCode() == 1 && TextUtils.isEmpty(classification_code)) {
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
                        if (isguakaoyes == 1 && driverFieldFromBean.getData().getDepenDealImg() == 1 && TextUtils.isEmpty(guakaoxieyi_img)) {
                            toast("请上传挂靠协议照片");
                            return;
                        }
                    }
                }


                //在外廓尺寸下车辆尺寸
                if (driverFieldFromBean.getData().getDimension() == 1 && (TextUtils.isEmpty(lengthcode) || TextUtils.isEmpty(widthcode) || TextUtils.isEmpty(hightcode))) {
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
            // Launches with zheng_img and CODE "2". Every image branch uses request code ZHENG_CODE, so
            // the request code alone does not tell which image came back.
            case R.id.ll_fan: {//身份证正面
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", zheng_img);
                intent.putExtra("CODE", "2");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }
            // Launches with jiashi_img and CODE "1".
            case R.id.ll_zheng: {//驾驶证正面
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", jiashi_img);
                intent.putExtra("CODE", "1");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            // Launches with fan_img and CODE "3".
            case R.id.ll_shou: {//身份证反面
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", fan_img);
                intent.putExtra("CODE", "3");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            case R.id.ll_ying: {//从业资格证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", congye_img);
                intent.putExtra("CODE", "5");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }
            case R.id.ll_driver: {//司机头像
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", siji_img);
                intent.putExtra("CODE", "6");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            case R.id.ll_yunshu: {//道路运输许可证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", daolu_img);
                intent.putExtra("CODE", "4");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }
            // Launches with xingshi_img and CODE "0".
            case R.id.ll_xingshi: {//车辆行驶证正ye
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", xingshi_img);
                intent.putExtra("CODE", "0");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }
            case R.id.ll_vehicleLicenseDeputyPageImg: {//车辆行驶证副ye
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", VehicleLicenseDeputyPageImg);
                intent.putExtra("CODE", "15");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }


            case R.id.ll_anquanzerenxian: {//安全责任险
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", anquanzeren_img);
                intent.putExtra("CODE", "12");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            case R.id.ll_car_image: {//车辆照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", car_image);
                intent.putExtra("CODE", "9");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            case R.id.ll_jingying_image: {//经营许可证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", daolujingying_img);
                intent.putExtra("CODE", "11");
                startActivityForResult(intent, ZHENG_CODE);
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

            // Shows pvOptionsClassification, which is tied to classification_code and the vehicle-type check.
            case R.id.ll_style:
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (pvOptionsClassification != null)
                        pvOptionsClassification.show();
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
                startActivityForResult(intent, ZHENG_CODE);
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
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            case R.id.yingyun_photo: {//挂车 运输许可证
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", guaying_img);
                intent.putExtra("CODE", "8");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }
            case R.id.lay_new_gua: {//新的挂车照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", newgua_img);
                intent.putExtra("CODE", "10");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }
            case R.id.lay_trailerVehicleLicenseDeputyPageImg: {//挂车 行驶证副页照片
                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", trailerVehicleLicenseDeputyPageImg);
                intent.putExtra("CODE", "16");
                startActivityForResult(intent, ZHENG_CODE);
                break;
            }

            case R.id.lay_chezhushengming: {


                Intent intent = new Intent(DriverActivity.this, MineAuthenActivity.class);
                intent.putExtra("img", chezhushengming_image);
                intent.putExtra("CODE", "14");
                startActivityForResult(intent, ZHENG_CODE);


                break;
            }

            // The address picker opens only after addressok becomes true. Until then each tap
            // sends MSG_LOAD_DATA to mHandler and asks the user to retry.
            case R.id.ll_xuanze://通信地址
                AppUtils.hideKeyBord(DriverActivity.this);
                if ("2".equals(MyPreferenceManager.getString("type", ""))) {
                    toast("您是车队司机，没有编辑权限");
                } else {
                    if (addressok) {
                        showPickerView();
                    } else {
                        toast("地址解析中请稍后重试");
                        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
                    }
                }



                break;
        }
    }

    /*
     * Runs a driver identity check before submit() is called. getDriververifyIdentityOnOff asks the
     * server, with the stored branchCode, whether verification is needed. If it is, it starts
     * FaceLivenessExpActivity with request code 3335; if not, it calls submit() directly.
     * getDriververifyIdentity sends a captured image path and zheng_img for a liveness check, and
     * calls submit() only when data.pass is "1". On each failure it stops the loading state and makes
     * the button clickable again so the user can retry.
     */

    /**
     * Reads data.toVerifyIdentity from the server and then either starts face verification or
     * calls submit().
     */
    private void getDriververifyIdentityOnOff() {
        HashMap<String, String> map = new HashMap<>();
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.get(HttpPath.driververifyIdentityOnOff, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // If the response has no data key, neither branch runs, and loading and the
                    // button stay as they were.
                    if (object.has("data")) {
                        // A missing toVerifyIdentity makes getString throw, so that case goes to
                        // the catch block and also requires face verification.
                        if ("1".equals(object.getJSONObject("data").getString("toVerifyIdentity"))) {
                            toast("请先进行身份验证");
                            loading(false);
                            setFaceConfig();
                            intent = new Intent(DriverActivity.this, FaceLivenessExpActivity.class);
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
                    intent = new Intent(DriverActivity.this, FaceLivenessExpActivity.class);
                    startActivityForResult(intent, 3335);
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.getMsg());
                but.setClickable(true);
            }
        });
    }

    /**
     * 司机活体身份验证
     */
    private void getDriververifyIdentity(String imgPath) {
        // Same branchCode rule as the on/off query, so both requests are scoped to the same
        // branch.
        HashMap<String, String> map = new HashMap<>();
        map.put("imageUrl", imgPath);
        map.put("identificationImg", zheng_img);
        map.put("livenessVerify", "1");  //调用活体接口
        map.put("branchCode", MyPreferenceManager.getString("branchCode", ""));
        OkgoUtils.get(HttpPath.driververifyIdentity, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("data")) {
                        JSONObject object1=object.getJSONObject("data");
                        if ("1".equals(object1.getString("pass"))) {
                            submit();
                        } else {
                         // optString gives an empty string when msg is absent, so the toast then
                         // shows only the fixed reminder.
                         String msg=object1.optString("msg");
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
            public void onTransformError(ErrorBean bean) {
                loading(false);
                toast(bean.getMsg());
                but.setClickable(true);
            }
        });

    }

    /*
     * Collects a driver's and a vehicle's document photos for a form. Each photo upload comes back to
     * this activity with a kind code. The matching branch stores the returned upload reference, copies
     * any recognised text into the form and marks that document's label as done. View fields are bound
     * by ButterKnife. The String fields keep the upload references, dates, region codes and category
     * codes that sit beside the visible text. A second result path takes a base64 image from a
     * detection step, writes it to a file and passes it on for upload, or re-enables the button when
     * detection failed.
     */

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
        if (requestCode == ZHENG_CODE) {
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
                            classification_code = ocrBean.getData().getClassificationCode();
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
                                widthcode = split[1];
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
        } else if (requestCode == 3335) {
            but.setClickable(true);
        }
    }

    /*
     * Collects a driver's identity, licence and vehicle details and sends them to the server as one
     * form. Each option picker shows a label list and, on selection, stores the entry at the same
     * index in a parallel code list. One shared date picker writes into whichever field the xuanze
     * selector names, so xuanze must be set before that picker is shown. updataToImage uploads a file
     * and passes the returned value to getDriververifyIdentity. submit then reads the many String
     * fields into one map and sends it. On failure, the callbacks clear the loading state and
     * re-enable the button; success closes the screen.
     */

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
        maps.put("vehicleDTO.classificationCode", classification_code);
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
        maps.put("vehicleDTO.width", widthcode);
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
                    maps.put("vehicleDTO.isLinked", isguakaoyes + "");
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

    private void initClassificationOptionsPicker() {// 选项选择器
        // Only the first picker level is used. options1 indexes both data and datacode, and
        // option2 and options3 are ignored.
        pvOptionsClassification = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);
                classification_code = datacode.get(options1);
                tv_style.setText(tx);
            }
        }).setTitleText("车辆类型").build();
        // data should be filled before the picker is shown; if it is empty, there is nothing to
        // select.
        pvOptionsClassification.setPicker(data);//添加数据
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
