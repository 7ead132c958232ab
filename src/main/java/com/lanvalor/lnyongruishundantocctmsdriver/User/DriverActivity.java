/*
 * Holds the state of an Android form screen: the widgets it binds, the pickers it can open, and
 * the text values and codes it keeps between them. Every widget reference is filled in by
 * ButterKnife from the layout, matched on the resource id in its @BindView annotation, so the
 * layout must contain each of those ids. Picker views, lists and string fields are plain instance
 * state held for as long as the activity instance lives. Most of them start as null or as an empty
 * list, so they carry nothing until code in the class fills them.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverFieldFromBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ProvinceModel;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity, so lifecycle behaviour and any view binding set up there apply to every
 * field below. No field here is static apart from the constants, so each new instance of the
 * activity starts from the same empty or "0" state.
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
    /**
     * Not initialised, so it holds null until a list is assigned; reading its size or items before
     * then throws a NullPointerException.
     */
    private List<ProvinceModel> lisdata;
    /**
     * Holds null until a Thread object is assigned. Only the reference is kept here, so whether a
     * thread is running cannot be read from this field alone.
     */
    private Thread mThread;
    /**
     * Wheel-style option pickers from the Android-PickerView library. Each one is built in code
     * and holds null until then, so showing one before it is built throws a NullPointerException.
     */
    OptionsPickerView pvOptionsTypeAllow;
    OptionsPickerView pvOptionsallzhong;//总重量
    OptionsPickerView pvOptionszi;//自重
    OptionsPickerView pvOptionsbank;//开户行
    OptionsPickerView pvOptionszai;//载重
    OptionsPickerView pvOptionsEnergyType;
    OptionsPickerView pvOptionsCarColor;//车牌颜色
    /**
     * Date picker from the same library; it is private and has no binding, so it also stays null
     * until it is built.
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
     */
    List<String>data=new ArrayList<>();
    List<String>datacode=new ArrayList<>();
    List<String>datasscode=new ArrayList<>();
    List<String>datass=new ArrayList<>();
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
     */
    String xuanze;
    String pro_name;
    String pro_code;
    @BindView(R.id.driverLicense_logo)
    TextView driverLicenseLogo;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.chepai_num)
    EditText chepai_num;
    @BindView(R.id.chepai_color)
    TextView tv_chepai_color;
    @BindView(R.id.ll_chepai_color)
    LinearLayout llChepaiColor;
    @BindView(R.id.licenseNumber_logo)
    TextView licenseNumberLogo;
    @BindView(R.id.car_brand_logo)
    TextView carBrandLogo;
    @BindView(R.id.lay_car_brand)
    LinearLayout layCarBrand;
    @BindView(R.id.view_car_brand)
    View viewCarBrand;
    @BindView(R.id.vehicleLicenseColor_logo)
    TextView vehicleLicenseColorLogo;
    @BindView(R.id.logo_car_vin)
    TextView logoCarVin;
    @BindView(R.id.lay_car_vin)
    LinearLayout layCarVin;
    @BindView(R.id.txt_car_vin)
    EditText txtCarVin;
    @BindView(R.id.length_width_height_logo)
    TextView lengthWidthHeightLogo;
    @BindView(R.id.lay_car_length)
    LinearLayout layCarLength;
    @BindView(R.id.txt_car_length)
    EditText txtCarLength;
    @BindView(R.id.txt_car_width)
    EditText txtCarWidth;
    @BindView(R.id.txt_car_height)
    EditText txtCarHeight;
    @BindView(R.id.trailerTotalWeight_logo)
    TextView trailerTotalWeightLogo;
    @BindView(R.id.trailerVehicleLicenseImg_logo)
    TextView trailerVehicleLicenseImgLogo;
    @BindView(R.id.trailerRoadTransport_logo)
    TextView trailerRoadTransportLogo;
    @BindView(R.id.trailerLoadWeight_logo)
    TextView trailerLoadWeightLogo;
    @BindView(R.id.trailerRoadTransportCertificateImg_logo)
    TextView trailerRoadTransportCertificateImgLogo;
    @BindView(R.id.logo_suoyouren)
    TextView logoSuoyouren;
    @BindView(R.id.txt_suoyouren)
    EditText txtSuoyouren;
    @BindView(R.id.logo_shiyongxingzhi)
    TextView logoShiyongxingzhi;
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
    EditText tvAllZhong;
    @BindView(R.id.ll_daolu)
    LinearLayout llDaolu;
    @BindView(R.id.daolu)
    EditText daolu;
    @BindView(R.id.ll_jiatime)
    LinearLayout llJiatime;
    @BindView(R.id.nick)
    EditText nick;
    @BindView(R.id.ll_xingtime)
    LinearLayout llXingtime;
    @BindView(R.id.congye)
    EditText congye;
    @BindView(R.id.ll_congye)
    LinearLayout llCongye;
    @BindView(R.id.ll_style)
    LinearLayout llStyle;
    @BindView(R.id.xingshi_code)
    EditText xingshiCode;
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
     */
    @BindView(R.id.tv_zaizhong)
    EditText tv_zaizhong;
    @BindView(R.id.tv_zizhong)
    EditText tv_zizhong;
    @BindView(R.id.ll_ying)
    LinearLayout llYing;
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.ll_yingcang)
    LinearLayout llYingcang;
    @BindView(R.id.address)
    TextView address;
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
    TextView driverImgLogo;
    @BindView(R.id.identificationBackImg_logo)
    TextView identificationBackImgLogo;
    @BindView(R.id.idCardDueDate_logo)
    TextView idCardDueDateLogo;
    @BindView(R.id.ll_yunshu)
    LinearLayout llYunshu;
    @BindView(R.id.selfRespect_logo)
    TextView selfRespectLogo;
    @BindView(R.id.safeDutyInsureImg_logo)
    TextView safeDutyInsureImgLogo;
    @BindView(R.id.roadPermitNumber_logo)
    TextView roadPermitNumberLogo;
    @BindView(R.id.roadPermitNumberImg_logo)
    TextView roadPermitNumberImgLogo;
    @BindView(R.id.roadTransportCertificateNumber_logo)
    TextView roadTransportCertificateNumberLogo;
    @BindView(R.id.roadTransportCertificateImg_logo)
    TextView roadTransportCertificateImgLogo;
    @BindView(R.id.roadTransportCertificateDate_logo)
    TextView roadTransportCertificateDateLogo;
    @BindView(R.id.totalWeight_logo)
    TextView totalWeightLogo;
    @BindView(R.id.loadWeight_logo)
    TextView loadWeightLogo;
    @BindView(R.id.trailerVehicleImg_logo)
    TextView trailerVehicleImgLogo;
    @BindView(R.id.trailerVehicleLicenseDeputyPageImg_logo)
    TextView trailerVehicleLicenseDeputyPageImgLogo;
    @BindView(R.id.vehicleLicenseImg_logo)
    TextView vehicleLicenseImgLogo;
    @BindView(R.id.vehicleImg_logo)
    TextView vehicleImgLogo;
    @BindView(R.id.vehicleLicenseDeputyPageImg_logo)
    TextView vehicleLicenseDeputyPageImgLogo;
    @BindView(R.id.name_logo)
    TextView nameLogo;
    @BindView(R.id.workLicenseImg_logo)
    TextView workLicenseImgLogo;
    @BindView(R.id.workLicense_logo)
    TextView workLicenseLogo;
    @BindView(R.id.identificationNumber_logo)
    TextView identificationNumberLogo;
    @BindView(R.id.driverLicenseImg_logo)
    TextView driverLicenseImgLogo;
    @BindView(R.id.workCompany_logo)
    TextView workCompanyLogo;
    @BindView(R.id.workLicenseDueDate_logo)
    TextView workLicenseDueDateLogo;
    @BindView(R.id.identificationImg_logo)
    TextView identificationImgLogo;
    @BindView(R.id.homeAddress_logo)
    TextView homeAddressLogo;
    @BindView(R.id.stateImg_logo)
    TextView stateImgLogo;
    @BindView(R.id.depenDealImg_logo)
    TextView depenDealImgLogo;
    @BindView(R.id.tv_anquanzerenxian)
    TextView tvAnquanzerenxian;
    @BindView(R.id.countyCode_logo)
    TextView countyCodeLogo;
    @BindView(R.id.classificationCode_logo)
    TextView classificationCodeLogo;
    @BindView(R.id.tv_yunshu)
    TextView tv_yunshu;
    @BindView(R.id.ll_anquanzerenxian)
    LinearLayout llAnquanzerenxian;
    @BindView(R.id.lay_fazheng_time)
    LinearLayout layFazhengTime;
    @BindView(R.id.logo_fazheng_time)
    TextView logoFazhengTime;
    @BindView(R.id.tv_fazheng_time)
    TextView tvFazhengTime;
    @BindView(R.id.lay_zhuce_time)
    LinearLayout layZhuceTime;
    @BindView(R.id.logo_zhuce_time)
    TextView logoZhuceTime;
    @BindView(R.id.tv_zhuce_time)
    TextView tvZhuceTime;
    @BindView(R.id.lay_fazhengjiguan)
    LinearLayout layFazhengjiguan;
    @BindView(R.id.logo_fazhengjiguan)
    TextView logoFazhengjiguan;
    @BindView(R.id.txt_fazhengjiguan)
    EditText txtFazhengjiguan;
    @BindView(R.id.lay_jiashizheng_fazhengjiguan)
    LinearLayout layJiashizhengFazhengjiguan;
    @BindView(R.id.logo_jiashizheng_fazhengjiguan)
    TextView logoJiashizhengFazhengjiguan;
    @BindView(R.id.txt_jiashizheng_fazhengjiguan)
    EditText txtJiashizhengFazhengjiguan;
    @BindView(R.id.txt_idCardDueDate)
    TextView txtIdCardDueDate;
    @BindView(R.id.view_chezhushengming)
    View viewChezhushengming;
    @BindView(R.id.lay_chezhushengming)
    LinearLayout layChezhushengming;
    @BindView(R.id.ll_vehicleLicenseDeputyPageImg)
    LinearLayout llVehicleLicenseDeputyPageImg;
    @BindView(R.id.vehicleLicenseDueDate_logo)
    TextView vehicleLicenseDueDateLogo;
    @BindView(R.id.trailerNum_logo)
    TextView trailerNumLogo;
    @BindView(R.id.lay_trailerVehicleLicenseDeputyPageImg)
    LinearLayout layTrailerVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_vehicleLicenseDeputyPageImg)
    TextView tvVehicleLicenseDeputyPageImg;
    @BindView(R.id.tv_trailerVehicleLicenseDeputyPageImg)
    TextView tvTrailerVehicleLicenseDeputyPageImg;
    @BindView(R.id.guache_photo)
    LinearLayout guachePhoto;
    /**
     * Two separate CheckBox widgets. Unlike radio buttons in a RadioGroup, checkboxes do not clear
     * each other, so if only one of the pair may be checked, code has to uncheck the other.
     */
    @BindView(R.id.check_guakao_yes)
    CheckBox checkGuakaoYes;
    @BindView(R.id.check_guakao_no)
    CheckBox checkGuakaoNo;
    @BindView(R.id.img_chakan)
    ImageView imgChakan;
    @BindView(R.id.ll_chakan)
    LinearLayout llChakan;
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
    @BindView(R.id.et_guacge_daolu_code)
    EditText etGuacgeDaoluCode;
    @BindView(R.id.txt_idCardDueDate_tishi)
    TextView txtIdCardDueDateTishi;
    @BindView(R.id.tv_energy_ype)
    TextView tvEnergyYpe;
    @BindView(R.id.logo_jia_start_time)
    TextView logoJiaStartTime;
    @BindView(R.id.tv_jia_start_time)
    TextView tvJiaStartTime;
    @BindView(R.id.ll_energy_ype)
    LinearLayout llEnergyYpe;
    @BindView(R.id.logo_jia_time)
    TextView logoJiaTime;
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
    EditText txtCarBrand;
    @BindView(R.id.txt_zhunjia)
    TextView txtZhunjia;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.but)
    Button but;
    @BindView(R.id.edt_real_owner)
    EditText edtRealOwner;
    @BindView(R.id.edt_real_owner_phone)
    EditText edtRealOwnerPhone;
    @BindView(R.id.et_trailerLoadWeight)
    EditText etTrailerLoadWeight;
    @BindView(R.id.et_trailerTotalWeight)
    EditText etTrailerTotalWeight;
    @BindView(R.id.et_chepai)
    EditText et_chepai;
    @BindView(R.id.jiashi)
    EditText jiashi;
    @BindView(R.id.lay_big)
    LinearLayout layBig;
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
    TextView logoChakGuakao;
    @BindView(R.id.logo_real_owner)
    TextView logoRealOwner;
    @BindView(R.id.logo_real_owner_phone)
    TextView logoRealOwnerPhone;
    @BindView(R.id.logo_zhunjia)
    TextView logoZhunjia;
    @BindView(R.id.tv_chezhushengming)
    TextView tvChezhushengming;
    @BindView(R.id.tv_guakao)
    TextView tvGuakao;
    @BindView(R.id.vehicleEnergyType_logo)
    TextView vehicleEnergyTypeLogo;
    @BindView(R.id.vehicleLicense_logo)
    TextView vehicleLicenseLogo;
    @BindView(R.id.view_guakao_image)
    View viewGuakaoImage;
    @BindView(R.id.yingyun_photo)
    LinearLayout yingyunPhoto;
    /**
     * Holds null until a bean is assigned, so every read of its fields needs that assignment to
     * have happened first.
     */
    DriverFieldFromBean driverFieldFromBean;
    /**
     * Code strings kept next to the values shown in the widgets. Each one is null until set, so an
     * unset code is told apart from a chosen one by checking for null.
     */
    String energytype_code;
    String typeAllowCode;
    String allzhong_code;
    String bank_code;
    String zaizhong_code;
    String weightcode;
    String xingshiode;
    /**
     * Separate from the Intent that getIntent() returns for this activity. It holds null until
     * this class assigns it.
     */
    Intent intent;
    String city_code;
    String county_code;
    String code;
    String name;
    String driverLicense;
    String city_name;
    String county_name;
    String hightcode;
    String carcolor_code;
    String lengthcode;
    String chezhong_code;
    /**
     * Image paths, dates and text values captured for the form. None has an initialiser, so each
     * stays null until it is set, and anything that builds a request or display text from them
     * must allow for null.
     */
    String daolujingying_img;
    String DaoluJingji;
    String GuaZaiZhong;
    String GuaZongZhong;
    String VehicleLicenseDeputyPageImg;
    String anquanzeren_img;
    String car_image;
    String chezhushengming_image;
    String congye_img;
    String congye_time;
    String daolu_img;
    String daolu_time;
    String fan_img;
    String gongzuodanwei;
    String guakaoxieyi_img;
    String guaxing_img;
    String guaying_img;
    String identificationNumber;
    String issueDatetime;
    String issuingOrganizations;
    String jiashi_img;
    String jiashi_start_time;
    String jiashi_time;
    String licenseNumber;
    String newgua_img;
    String owner;
    String registerDatetime;
    String roadTransportCertificateNumber;
    String siji_img;
    String trailerNum;
    String trailerVehicleLicenseDeputyPageImg;
    String useCharacter;
    String vin;
    String vissuingOrganizations;
    String workLicense;
    String xingshi_img;
    String xingshi_time;
    String zheng_img;
    /**
     * Flags held as the strings "0" rather than as booleans. Checks on them have to compare string
     * content with equals, because == compares references and can fail for equal text built at
     * runtime.
     */
    String dianji = "0";
    String guache = "0";
    /**
     * Given 0 explicitly, the same value Java assigns to an int field by default. It is an int,
     * unlike the string flags above, so it is compared with == against numbers, not with equals.
     */
    int is45 = 0;

}
