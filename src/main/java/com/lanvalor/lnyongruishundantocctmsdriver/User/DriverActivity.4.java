/*
 * Fetches the server's required-field settings for the driver form and turns each setting into the
 * visibility of a required marker beside the matching field. GetFieldFrom sends a GET request with
 * fieldFrom=driver. Its callback parses the reply into driverFieldFromBean, which stays on the
 * activity, and then walks the flags one by one: a flag equal to 1 shows that field's marker, and
 * any other value hides it. Seven of the flags also decide whether the header group layBig is
 * open, and the result is recorded in is45. initData runs only after every marker has been set
 * from a reply that parsed successfully.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverFieldFromBean;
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

/**
 * Driver information screen whose views are injected through the BindView annotations. Each id
 * must exist in the layout this activity uses, or view binding fails.
 */
public class DriverActivity extends BaseActivity {

    /**
     * Each _logo TextView below is a required-field marker. GetFieldFrom shows or hides it
     * according to one flag in driverFieldFromBean, and leaves its text unchanged.
     */
    @BindView(R.id.homeAddress_logo)
    TextView homeAddressLogo;//车籍地址（户籍地址）
    @BindView(R.id.vehicleEnergyType_logo)
    TextView vehicleEnergyTypeLogo;//车辆能源类型
    @BindView(R.id.vehicleLicenseColor_logo)
    TextView vehicleLicenseColorLogo;//车牌颜色
    @BindView(R.id.roadPermitNumber_logo)
    TextView roadPermitNumberLogo;//普货道路许可证号码
    @BindView(R.id.driverLicense_logo)
    TextView driverLicenseLogo;//驾驶证
    @BindView(R.id.roadTransportCertificateNumber_logo)
    TextView roadTransportCertificateNumberLogo;//道路运输经营许可证号码
    @BindView(R.id.classificationCode_logo)
    TextView classificationCodeLogo;//车辆分类代码
    @BindView(R.id.totalWeight_logo)
    TextView totalWeightLogo;//总质量
    @BindView(R.id.name_logo)
    TextView nameLogo;//所有人（车籍）
    @BindView(R.id.identificationNumber_logo)
    TextView identificationNumberLogo;//证件号码（车籍）
    @BindView(R.id.vehicleLicenseDueDate_logo)
    TextView vehicleLicenseDueDateLogo;//号牌有效期
    @BindView(R.id.length_width_height_logo)
    TextView lengthWidthHeightLogo;//外廓尺寸
    @BindView(R.id.roadTransportCertificateDate_logo)
    TextView roadTransportCertificateDateLogo;//道路运输证到期时间
    /**
     * Controlled by getSelfRespect. When that flag is 1, zhankai is made visible as well as this
     * marker.
     */
    @BindView(R.id.selfRespect_logo)
    TextView selfRespectLogo;
    @BindView(R.id.identificationImg_logo)
    TextView identificationImgLogo;//身份证正面
    @BindView(R.id.identificationBackImg_logo)
    TextView identificationBackImgLogo;//身份证反面
    @BindView(R.id.driverImg_logo)
    TextView driverImgLogo;//驾驶人照片
    @BindView(R.id.driverLicenseImg_logo)
    TextView driverLicenseImgLogo;//驾驶证主页照片
    @BindView(R.id.roadPermitNumberImg_logo)
    TextView roadPermitNumberImgLogo;//普货道路许可证照片
    @BindView(R.id.vehicleImg_logo)
    TextView vehicleImgLogo;//车辆照片
    @BindView(R.id.roadTransportCertificateImg_logo)
    TextView roadTransportCertificateImgLogo;//道路运输证照片
    @BindView(R.id.stateImg_logo)
    TextView stateImgLogo;//年检照片
    @BindView(R.id.safeDutyInsureImg_logo)
    TextView safeDutyInsureImgLogo;//承诺书照片
    @BindView(R.id.depenDealImg_logo)
    TextView depenDealImgLogo;//依附久安照片
    /**
     * Trailer markers, each switched by the getter of the same name with the Trailer prefix. For
     * example, trailerNumLogo follows getTrailerNum.
     */
    @BindView(R.id.trailerNum_logo)
    TextView trailerNumLogo;//拖车牌照
    @BindView(R.id.trailerRoadTransport_logo)
    TextView trailerRoadTransportLogo;//拖车道路运输经营许可证号码
    @BindView(R.id.trailerVehicleLicenseImg_logo)
    TextView trailerVehicleLicenseImgLogo;//拖车行驶证
    @BindView(R.id.trailerVehicleImg_logo)
    TextView trailerVehicleImgLogo;//拖车车辆照片
    @BindView(R.id.trailerRoadTransportCertificateImg_logo)
    TextView trailerRoadTransportCertificateImgLogo;//拖车道路运输证
    @BindView(R.id.trailerTotalWeight_logo)
    TextView trailerTotalWeightLogo;//整备质量（拖车）
    @BindView(R.id.trailerLoadWeight_logo)
    TextView trailerLoadWeightLogo;//载质量（拖车）
    @BindView(R.id.trailerVehicleLicenseDeputyPageImg_logo)
    TextView trailerVehicleLicenseDeputyPageImgLogo;//拖车行驶证副本
    /**
     * Markers with the logo_ prefix cover the licence fields. Those tied to
     * getVehicleIssuingOrganizations, getVehicleClass, getVin, getIssueDate, getRegisterDate,
     * getUseCharacter and getDriverIssuingOrganizations also count toward opening layBig.
     */
    @BindView(R.id.logo_suoyouren)
    TextView logoSuoyouren;//所有人（行驶证）
    @BindView(R.id.logo_zhunjia)
    TextView logoZhunjia;//准驾车型（驾驶证）
    @BindView(R.id.logo_jia_time)
    TextView logoJiaTime;//到期时间（驾驶证）
    @BindView(R.id.logo_jiashizheng_fazhengjiguan)
    TextView logoJiashizhengFazhengjiguan;//驾驶证发证机关
    @BindView(R.id.logo_fazhengjiguan)
    TextView logoFazhengjiguan;//发证机关（行驶证）
    @BindView(R.id.logo_car_vin)
    TextView logoCarVin;//车辆识别号
    @BindView(R.id.logo_shiyongxingzhi)
    TextView logoShiyongxingzhi;//使用性质
    @BindView(R.id.logo_fazheng_time)
    TextView logoFazhengTime;//发证日期（行驶证）
    @BindView(R.id.logo_zhuce_time)
    TextView logoZhuceTime;//注册日期
    @BindView(R.id.logo_jia_start_time)
    TextView logoJiaStartTime;//起始日期（驾驶证）
    /**
     * Controlled by getBrand.
     */
    @BindView(R.id.car_brand_logo)
    TextView carBrandLogo;
    /**
     * Arrow for the header group: bg_zheng_sanjiao while layBig is open and bg_dao_sanjiao while
     * it is collapsed.
     */
    @BindView(R.id.img_chakan45)
    ImageView imgChakan45;
    /**
     * Visible when at least one of the seven header flags equals 1, and GONE otherwise.
     */
    @BindView(R.id.lay_big)
    LinearLayout layBig;//45度关键头部必选
    @BindView(R.id.logo_real_owner)
    TextView logoRealOwner;//真实车主姓名
    @BindView(R.id.logo_chak_guakao)
    TextView logoChakGuakao;//挂靠企业
    @BindView(R.id.logo_real_owner_phone)
    TextView logoRealOwnerPhone;//真实车主电话
    @BindView(R.id.idCardDueDate_logo)
    TextView idCardDueDateLogo;//身份证到期时间
    @BindView(R.id.loadWeight_logo)
    TextView loadWeightLogo;//载质量
    /**
     * Controlled by getAreaList rather than by a getter named after the county code.
     */
    @BindView(R.id.countyCode_logo)
    TextView countyCodeLogo;//县域
    /**
     * Stays null until the first reply parses, and is replaced by each later successful reply, so
     * a value read from it reflects the most recent request.
     */
    DriverFieldFromBean driverFieldFromBean;//司机字段必填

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

}
