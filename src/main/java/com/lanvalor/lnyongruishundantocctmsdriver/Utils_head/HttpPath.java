/*
 * Central table of the server endpoint URLs the driver app requests, kept as string constants for
 * the HTTP client. Three roots are built from the stored preference HTTPURL plus a fixed API
 * segment. Every other endpoint string is one of those roots followed by a resource path. The
 * initializers call a method, so these static finals are not compile-time constants; they are
 * computed once, in declaration order, when the class is first initialized, and stay fixed for the
 * life of the process. An endpoint follows a new host only if HTTPURL holds it before that first
 * access.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Utils_head;

import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

/**
 * Used only through its static fields; nothing here needs an instance. The first read of any field
 * other than IMAGE_BASE initializes the class, which calls MyPreferenceManager.getString, so the
 * preference store must already be usable at that point. An HTTPURL value saved afterwards is not
 * seen by any constant here, because none of them is ever recomputed.
 */
public class HttpPath
{
    /**
     * A literal compile-time constant, so unlike the rest it does not depend on HTTPURL. The Java
     * compiler copies its value into each class that reads it, so changing it requires recompiling
     * those readers, and reading it does not initialize this class.
     */
    public static final String IMAGE_BASE = "http://image-host.example";
    /*
     *公共接口
     */
    public static final String BASICURL = MyPreferenceManager.getString("HTTPURL", "") + "/ntocc-basic-api";
    /**
     * Same host as BASICURL but a separate API segment. If HTTPURL holds B, this is B +
     * "/ntocc-tms-api", and yundan below becomes B + "/ntocc-tms-api/orderDetail". It must stay
     * declared above every constant that appends to it, because static initializers run top to
     * bottom.
     */
    public static final String TMSURL = MyPreferenceManager.getString("HTTPURL", "") + "/ntocc-tms-api";
    /**
     * Root for the third service, which the file upload, SMS verification code, OCR, e-sign and H5
     * address constants build on. It re-reads HTTPURL rather than deriving from BASICURL; the
     * three reads run back to back during class initialization.
     */
    public static final String TPSURL = MyPreferenceManager.getString("HTTPURL", "") + "/ntocc-tps-api";

    // 极光消息获取
    public static final String JpushMessage = BASICURL + "/jpushMessage";
    // 获取极光消息未读总数
    public static final String JpushMessageUnreadTotal = BASICURL + "/jpushMessage/unreadTotal";
    // 版本更新
    public static final String AppInfoNew = BASICURL + "/appInfo/new/tmsDriver";
    //集团公司初始化
    public static final String PartyGroupGetDefault = BASICURL + "/partyGroup/getDefault";
    // 获取省份、城市、区县列表
    public static final String AreaProvince = BASICURL + "/areaProvince/queryList";

    /*
     *个人中心接口
     */

    // 常用线路
    public static final String often = BASICURL + "/commonRouteInfo";
    //常用线路添加
    public static final String add_often = BASICURL + "/commonRouteInfo";

    /*
     *车辆相关接口
     */
    //绑定车辆
    public static final String bus_bang = BASICURL + "/driver/bindVehicle";
    //冻结
    public static final String bus_dong = BASICURL + "/driver/freeze";
    //删除
    public static final String bus_del = BASICURL + "/driver/del";
    //车队添加
    public static final String bus_add = BASICURL + "/driver/addOrUpdate";
    //解绑车辆
    public static final String bus_jie = BASICURL + "/driver/unbindVehicle";
    //司机解冻
    public static final String driver_jie = BASICURL + "/driver/unfreeze";
    //司机编辑
    public static final String driver_edit = BASICURL + "/driver";
    //申请运力 接口
    public static final String apply = BASICURL + "/driver/applyTeamList";
    //已加入运力 接口
    public static final String yijiaru = BASICURL + "/driver/joinedTeamList";
    //智能匹配 接口
    public static final String bus_join = BASICURL + "/driver/inviteDriverList";
    //司机个人信息
    public static final String info = BASICURL + "/driver/info";
    //司机信息更新
    public static final String info_submit = BASICURL + "/driver/updateInfo";
    //运单派车接口
    public static final String yundan_pai = BASICURL + "/driver/teamDriverList";
    //车辆解冻
    public static final String driver_jiedong = BASICURL + "/vehicle/unfreeze";
    //车队司机接口
    public static final String mine_siji = BASICURL + "/vehicle/bindList";
    //个人中心冻结
    public static final String bus_dongjie = BASICURL + "/vehicle/freeze";
    //车辆删除
    public static final String bus_dlt = BASICURL + "/vehicle/del";
    //添加车辆
    public static final String bus_edit = BASICURL + "/vehicle/addOrUpdate";
    //车辆接口
    public static final String bus_vehicle = BASICURL + "/vehicle";
    //车队司机同意邀请
    public static final String apply_sure = BASICURL + "/inviteApplyRecord/batchInvite";
    //车队司机同意申请
    public static final String apply_suress = BASICURL + "/inviteApplyRecord/batchApply";
    //邀请列表
    public static final String invite = BASICURL + "/inviteApplyRecord/inviteList";
    //是否同意同意申请和邀请
    public static final String invite_agree = BASICURL + "/inviteApplyRecord/agreeOrRefuse";
    //申请列表
    public static final String bus_join_detail = BASICURL + "/inviteApplyRecord/applyList";

    // 车辆维修
    public static final String VehicleRepairApply = BASICURL + "/vehicleRepairApply";
    // 车辆审验上报
    public static final String VehicleRepairApply_Report = BASICURL + "/vehicleRepairApply/report";
    // 审验记录
    public static final String ReviewRecordlist = BASICURL + "/reviewRecord/list";

    // 运费支付记录列表
    public static final String ShipmentPaidRecord = BASICURL + "/shipmentPaidRecord";
    // 查询转单申请记录列表
    public static final String TransferApply = BASICURL + "/transferApply";
    /*
     *运单相关接口
     */

    // 运单运输异常
    public static final String transportAbnormal = BASICURL + "/transportAbnormal";
    /*
     *投诉中心接口
     */

    // 投诉
    public static final String yundan_tousu = BASICURL + "/orderDetailAbnormal";
    // 投诉记录
    public static final String OrderDetailAbnormal_list = BASICURL + "/orderDetailAbnormal/list";
    // 满意度确认
    public static final String SatisfyConfirm = BASICURL + "/orderDetailAbnormal/satisfyConfirm";
    /*
     *运单评价
     */

    // 运单评价
    public static final String yundan_ping = BASICURL + "/orderComment";
    // 运单评价详情
    public static final String yundan_lookping = BASICURL + "/orderComment/orderCommentByDetailCode";
    // 我的评价
    public static final String mine_pingjia = BASICURL + "/orderComment/myComment";
    // 我的评价详情
    public static final String mine_lookping = BASICURL + "/orderComment/orderCommentByCode";
    // 运单合同
    public static final String OrderDetailContract = BASICURL + "/orderDetailContract";
    // 开启保险
    public static final String OpenInsure = BASICURL + "/openInsure";
    //催款
    public static final String yundan_cui = BASICURL + "/urgeRemit/prompt";
    /*
     *个人中心接口
     */

    // 设置密码接口
    public static final String setPassword = BASICURL + "/party/forgetPass";
    // 注册
    public static final String resigt = BASICURL + "/party/register";
    // 验证手机号
    public static final String xiaoyan = BASICURL + "/party/validPhone";
    // 修改手机号
    public static final String mod_tel = BASICURL + "/party/updatePhone";
    // 修改密码
    public static final String mod_pwd = BASICURL + "/party/updatePass";
    // 修改个人信息
    public static final String partyupdateMe = BASICURL + "/party/updateMe";
    // 反馈
    public static final String fankui = BASICURL + "/feedback";
    // 银行卡
    public static final String search_card = BASICURL + "/bankCard";
    //修改默认卡
    public static final String mod_mo = BASICURL + "/bankCard/setDefaultCard";
    //字典接口
    public static final String IDCARD = BASICURL + "/dict/listDict";
    //关于我们
    public static final String mine_guanyu = BASICURL + "/partyGroup/aboutUs";
    //我的所有banner接口
    public static final String search_banner = BASICURL + "/banner";
    //获取个人系统消息列表
    public static final String NoticeRecordAppMessage = BASICURL + "/noticeRecord/appMessage";

    // 司机注销
    public static final String PartyBye = BASICURL + "/party/bye";
    // 司机注销确认
    public static final String PartyConfirmBye = BASICURL + "/party/confirmBye";
    // 扫描二维码绑定车辆
    public static final String BindVehicleByQrCode = BASICURL + "/driver/bindVehicleByQrCode";

    /*
     *登录相关接口
     */
    //token 登录
    public static final String login_token = BASICURL + "/authorize";
    /*
     *我的个人中心
     */
    // 获取个人详情接口
    public static final String me_center = BASICURL + "/party/userCenter";
    // 获取个人详情
    public static final String user_detail = BASICURL + "/party";

    /*
     *其他接口
     */

    //城区专用区域接口
    public static final String county = BASICURL + "/areaCounty";
    //省级专用区域接口
    public static final String item_provin = BASICURL + "/areaProvince";

    //市级专用区域接口
    public static final String item_city = BASICURL + "/areaCity";
    //货物类型接口
    public static final String search_goods = BASICURL + "/goodsType";
    // 加油加气站小额支付
    public static final String GasStationPaymentlist = BASICURL + "/gasStationPayment/list";

    /*
     *运单相关接口
     */

    //已接单司机取消运单
    public static final String yundan_quxiao = TMSURL + "/orderDetail/driverCancelOrder";
    //车源
    public static final String search_busyuan = TMSURL + "/vehicleSource";
    //货源
    public static final String order = TMSURL + "/order/orderHallList";
    //货源详情
    public static final String hy_detail = TMSURL + "/order";
    //单干后台接口
    public static final String du = TMSURL + "/orderDetail/receive";
    //干干，和抢单
    public static final String du_item = TMSURL + "/orderDetail/newMultiReceive";
    //参与竞价接口
    public static final String du_drive = TMSURL + "/orderBid/bid";
    //推荐后台接口
    public static final String item_drive = TMSURL + "/orderBid/newMultiBid";
    //运单详情
    public static final String yundan = TMSURL + "/orderDetail";
    //装货
    public static final String yundan_zhaung = TMSURL + "/orderDetail/fill";
    // etc线上结算接口
    public static final String EtcOrderDetailEtcStart = TMSURL + "/etc/orderDetailEtcStart";
    //卸货
    public static final String yundan_xie = TMSURL + "/orderDetail/uploadTicketImage";
    //派车
    public static final String yundan_paidriver = TMSURL + "/orderDetail/selectDriverReceive";
    //调车
    public static final String yundan_diaodriver = TMSURL + "/orderDetail/dispatchOrderDetail";
    // 超运费用接口
    public static final String search_money = TMSURL + "/orderExtraFee";
    // 认领页面的   拒绝接口
    public static final String refuse = TMSURL + "/acceptVehicle/exitTeam";
    //我的运费
    public static final String OrderFreightIndexList = TMSURL + "/order/orderFreightIndexList";
    // 创建提现
    public static final String MybankWithdrawCreateWithdraw = TMSURL + "/mybankWithdraw/createWithdraw";
    // 查询是否开户 会员资金账户开户信息
    public static final String MybankWithdraw = TMSURL + "/mybankWithdraw";
    // 提现申请
    public static final String MybankWithdrawWithdrawApply = TMSURL + "/mybankWithdraw/withdrawApply";
    // 提现确认
    public static final String MybankWithdrawWithdrawConfirm = TMSURL + "/mybankWithdraw/withdrawConfirm";
    // 查询资金账号及可提现余额
    public static final String MybankWithdrawWithdrawQuery = TMSURL + "/mybankWithdraw/withdrawQuery";
    // 是否实名认证
    public static final String driververifyIdentityOnOff = BASICURL + "/driver/verifyIdentityOnOff";
    // 实名认证
    public static final String driververifyIdentity = BASICURL + "/driver/verifyIdentity";
    /*
     * TPS接口
     */
    // 招游H5地址
    public static final String ZhaoYouH5 = TPSURL + "/zhaoYou/h5";
    //图片上传
    public static final String update = TPSURL + "/fileUpload";
    //发送验证码
    public static final String getMobileResetSms = TPSURL + "/sms/sendVerificationCode";
    //OCR
    public static final String OCR = TPSURL + "/ocr/card";
    // 签登图像验证码
    public static final String GetVerificationCodeImage = TPSURL + "/sms/getVerificationCodeImage";
    // 电子签约发送验证码
    public static final String EecSignSendSms = TPSURL + "/elecSign/sendSms";
    // 电子合同签约
    public static final String EecSignESign = TPSURL + "/elecSign/eSign";
    // 电子合同签约Mini
    public static final String EecSign = TPSURL + "/elecSign";
    /**
     * Placed after the TPS entries but built on TMSURL. The service root comes only from the
     * prefix in each initializer, never from the section headings. For example, the two
     * identity-verification entries sit among TMSURL constants yet use BASICURL. Check the prefix,
     * not the position, to know which service a constant calls.
     */
    public static final String AcceptVehicleAccept = TMSURL + "/acceptVehicle/accept";
    /**
     * Resolves to TMSURL + "/acceptVehicleCollectionLog", a separate resource and not a sub-path
     * of the /acceptVehicle entry above. The constants that follow switch roots line by line:
     * FieldRequiredSettingFindByFieldFrom and the two gasStationPayment entries use BASICURL,
     * while the orderDetail ones use TMSURL.
     */
    public static final String AcceptVehicleCollectionLog = TMSURL + "/acceptVehicleCollectionLog";

    /**
     * 银企互联
     */
    public static final String MerchPreapply = TMSURL + "/mybankMerchantprodMerch/merchPreapply";
    // 获取字段必填设置信息
    public static final String FieldRequiredSettingFindByFieldFrom = BASICURL + "/fieldRequiredSetting/findByFieldFrom";
    // 扫码接单
    public static final String TakeOrderAndLoad = TMSURL + "/orderDetail/takeOrderAndLoad";
    // 获取运单编码
    public static final String GetOrderDetailCode = TMSURL + "/orderDetail/getOrderDetailCode";
    // 扫码校验框子范围
    public static final String TakeOrderAndLoadVerify = TMSURL + "/orderDetail/takeOrderAndLoadVerify";
    // 上传多个经纬度和关联的运单详情编码 坐标列表
    public static final String AppSendLocation = TMSURL + "/orderDetail/appSendLocation";
    // 获得车队加油站的可用支付方式
    public static final String GetDriverAllOilCard = BASICURL + "/gasStationPayment/getDriverAllOilCard";
    //获取我的二维码
    public static final String GetDriverOilQrCode = BASICURL + "/gasStationPayment/getDriverOilQrCode";
}
