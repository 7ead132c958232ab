package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.AddBusActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Authen.AddDriverActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Authen.MineAuthenActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Authen.TeamAuActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddNewVehicleActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddVehicleActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.BusAddActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.BusJoinActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverAddActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverAdminActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.EditAddActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FleetActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HaveJoinActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.TeamAdminActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.TeamAutherActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.VehicleActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.ZhuangHuoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgQrcodeDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.SweepQrcodeAddCarActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.TheCollectingAgreementActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 29-35: driver and fleet certification, a fleet's vehicles and drivers, joining fleets, vehicle sources, binding by QR. */
public class FleetJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ driver certification

    @Test
    public void driverCertifiesWithOcrFilledIdCardAndSeesItWhenReopening() throws Exception {
        loginAs("13800000029", "0");
        dictsAndRegions();
        backend.table("fieldRequired").add(map("fieldFrom", "driver", "name", 1, "identificationNumber", 1,
                "identificationImg", 1, "vehicleLicenseColor", 1, "areaList", 1));
        File idFront = picture(0xFF3366AA);
        ocr(idFront, "ocrIdidentityCardFront", "name", "李四", "identity", "370102199003071238");
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.driver_renzheng));
        DriverActivity form = follow(DriverActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.name_logo).getVisibility()); // required by the settings

        click(form, R.id.ll_fan);
        MineAuthenActivity photo = pickPhotoIn(form, MineAuthenActivity.class, idFront);
        assertEquals("2", shadowOf(photo).getResultIntent().getStringExtra("code"));
        assertEquals("李四", text(form, R.id.nick));
        assertEquals("370102199003071238", text(form, R.id.idcard_num));
        assertEquals("司机身份证正面照已上传", text(form, R.id.tv_fan));

        type(form, R.id.chepai_num, "鲁C34567");
        click(form, R.id.ll_chepai_color);
        pickInDialog(1);
        assertEquals("黄色", text(form, R.id.chepai_color));
        tapUntilPicker(form, R.id.ll_xuanze);
        pickInDialog(0, 0, 0);
        assertEquals("山东省济南市历下区", text(form, R.id.address));
        click(form, R.id.but);
        assertEquals("提交成功，请等待审核", lastToast());
        assertTrue(form.isFinishing());

        Map<String, Object> cert = backend.table("certification").get(0);
        assertEquals("李四", cert.get("name"));
        assertEquals("370102", cert.get("countyCode"));
        assertEquals(1, cert.get("authStatus"));
        Map<String, Object> v = backend.find("vehicle", "code", cert.get("vehicleCode"));
        assertEquals("鲁C34567", v.get("licenseNumber"));
        assertEquals("2", v.get("vehicleLicenseColor"));

        click(me.findViewById(R.id.driver_renzheng));
        DriverActivity again = follow(DriverActivity.class);
        assertEquals("审核中", text(again, R.id.tv_syatus));
        assertEquals("李四", text(again, R.id.nick));
        assertEquals("鲁C34567", text(again, R.id.chepai_num));
        assertEquals("黄色", text(again, R.id.chepai_color));
        assertEquals("山东省济南市历下区", text(again, R.id.address));
        assertEquals("司机身份证正面照已上传", text(again, R.id.tv_fan));
    }

    // ------------------------------------------------------------------ fleet certification

    @Test
    public void fleetCertifiesWithOcrFilledBusinessLicenceAndSeesItWhenReopening() throws Exception {
        loginAs("13800000030", "1");
        File licence = picture(0xFF228844);
        ocr(licence, "ocrBusinessLicense", "companyName", "济南顺达物流有限公司", "creditNum", "91370102MA3C1234XY");
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.driver_renzheng));
        TeamAutherActivity form = follow(TeamAutherActivity.class);

        click(form, R.id.ll_yingye);
        pickPhotoIn(form, TeamAuActivity.class, licence);
        assertEquals("济南顺达物流有限公司", text(form, R.id.txt_gongzuodanwei));
        assertEquals("91370102MA3C1234XY", text(form, R.id.zhizhao));
        type(form, R.id.nick, "顺达车队");
        type(form, R.id.et_lianxi, "王五");
        type(form, R.id.tel, "13700000030");
        ((CheckBox) form.findViewById(R.id.check_qingfen)).setChecked(true);
        type(form, R.id.edt_qingfenbilv, "10");
        click(form, R.id.but);
        assertEquals("提交成功，请等待审核", lastToast());
        assertTrue(form.isFinishing());
        Map<String, Object> cert = backend.table("certification").get(0);
        assertEquals("顺达车队", cert.get("linkMan"));
        assertEquals("10", cert.get("shareRatio"));

        click(me.findViewById(R.id.driver_renzheng));
        TeamAutherActivity again = follow(TeamAutherActivity.class);
        assertEquals("审核中", text(again, R.id.tv_syatus));
        assertEquals("顺达车队", text(again, R.id.nick));
        assertEquals("王五", text(again, R.id.et_lianxi));
        assertEquals("91370102MA3C1234XY", text(again, R.id.zhizhao));
        assertTrue(((CheckBox) again.findViewById(R.id.check_qingfen)).isChecked());
        assertEquals("10", text(again, R.id.edt_qingfenbilv));
        assertEquals("统一社会信用代码照片已上传", text(again, R.id.tv_ying));
    }

    @Test
    public void driverCertificationChecksItsInputAndStaysOpenWhenTheServerRefuses() {
        loginAs("13800000291", "0");
        dictsAndRegions();
        backend.table("fieldRequired").add(map("fieldFrom", "driver", "name", 1));
        backend.table("vehicle").add(map("code", "VX", "partyCode", "P-OTHER", "licenseNumber", "鲁E56789", "isFreeze", 0));
        DriverActivity form = launch(DriverActivity.class);

        type(form, R.id.nick, ""); // the form starts with the registered name
        click(form, R.id.but);
        assertEquals("请输入驾驶员姓名", lastToast());
        type(form, R.id.nick, "钱七");
        type(form, R.id.idcard_num, "370102199003071234");
        click(form, R.id.but);
        assertEquals("请输入正确身份证号", lastToast());
        type(form, R.id.idcard_num, "370102199003071238");
        click(form, R.id.but);
        assertEquals("请输入车辆牌照号", lastToast());
        type(form, R.id.chepai_num, "鲁E5678");
        click(form, R.id.but);
        assertEquals("请输入正确车辆牌照号", lastToast());
        assertEquals(0, count("PUT", "/driver/updateInfo"));

        type(form, R.id.chepai_num, "鲁E56789"); // another user's vehicle
        click(form, R.id.but);
        assertEquals("该车牌号已被其他用户使用", lastToast());
        assertFalse(form.isFinishing());
        assertTrue(backend.table("certification").isEmpty());

        type(form, R.id.chepai_num, "鲁E56780");
        click(form, R.id.but); // usable again after the refusal
        assertEquals("提交成功，请等待审核", lastToast());
        assertEquals("钱七", backend.table("certification").get(0).get("name"));
    }

    @Test
    public void fleetDriverSeesTheCertificationTheirFleetKeepsButCannotEditIt() {
        Map<String, Object> fleet = fleet("13700000292", "顺达车队");
        Map<String, Object> driver = backend.addUser("13800000292", "abc12345", "孙八", "2");
        backend.table("certification").add(map("partyCode", driver.get("code"), "name", "孙八",
                "identificationNumber", "370102199003071238", "authStatus", 3));
        backend.table("vehicle").add(map("code", "V292", "partyCode", fleet.get("code"), "licenseNumber", "鲁F67890",
                "isFreeze", 0, "isHasTrailer", 0, "driverCode", driver.get("code")));
        backend.table("teamDriver").add(map("code", "TD292", "teamCode", fleet.get("code"), "partyCode", driver.get("code"),
                "isFreeze", 0, "vehicleCode", "V292"));
        loginAs(driver);
        click(meTab(openMain()).getView().findViewById(R.id.driver_renzheng));
        DriverActivity form = follow(DriverActivity.class);
        assertEquals("审核通过", text(form, R.id.tv_syatus));
        assertEquals("孙八", text(form, R.id.nick));
        assertEquals("鲁F67890", text(form, R.id.chepai_num));
        assertEquals(View.GONE, form.findViewById(R.id.but).getVisibility());
        click(form, R.id.ll_chepai_color);
        assertEquals("您是车队司机，没有编辑权限", lastToast());
    }

    @Test
    public void fleetCertificationChecksThePhoneAndTheShareRatio() {
        loginAs("13800000301", "1");
        TeamAutherActivity form = launch(TeamAutherActivity.class);
        type(form, R.id.nick, "顺达车队");
        type(form, R.id.et_lianxi, "王五");
        type(form, R.id.tel, ""); // the form starts with the account's phone
        click(form, R.id.but);
        assertEquals("请输入联系方式", lastToast());
        type(form, R.id.tel, "1370000");
        click(form, R.id.but);
        assertEquals("请输入正确联系方式", lastToast());
        type(form, R.id.tel, "13700000301");
        ((CheckBox) form.findViewById(R.id.check_qingfen)).setChecked(true);
        click(form, R.id.but);
        assertEquals("请填写清分比率(%)", lastToast());
        type(form, R.id.edt_qingfenbilv, "150");
        click(form, R.id.but);
        assertEquals("请填写正确清分比率(%)，0~100正整数", lastToast());
        assertEquals(0, count("PUT", "/driver/updateInfo"));
        assertFalse(form.isFinishing());
    }

    // ------------------------------------------------------------------ fleet vehicles

    @Test
    public void fleetAddsAVehicleFreezesItShowsItsQrCodeAndDeletesIt() throws Exception {
        Map<String, Object> fleet = loginAs("13800000031", "1");
        File licence = picture(0xFF663399);
        ocr(licence, "ocrVehicleLicense", "plateNumber", "鲁A12345", "owner", "济南顺达物流有限公司");
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.bus_admin));
        TeamAdminActivity vehicles = follow(TeamAdminActivity.class);
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.default_img).getVisibility());

        click(vehicles, R.id.tv_apply);
        BusAddActivity add = follow(BusAddActivity.class);
        click(add, R.id.ll_xingshi);
        pickPhotoIn(add, AddBusActivity.class, licence); // the licence's plate and owner fill the form
        assertEquals("鲁A12345", text(add, R.id.chepai));
        click(add, R.id.btn_submit);
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());
        Map<String, Object> v = backend.find("vehicle", "licenseNumber", "鲁A12345");
        assertEquals(fleet.get("code"), v.get("partyCode"));
        assertEquals("济南顺达物流有限公司", v.get("owner"));
        assertNotNull(backend.file(String.valueOf(v.get("vehicleLicenseImg")))); // the licence photo was kept

        resume(vehicles);
        View row = row(list(vehicles), 0);
        assertEquals("车辆牌照号：鲁A12345", text(row, R.id.nick));
        assertEquals("未绑定司机", text(row, R.id.bindStatus));

        click(row.findViewById(R.id.dongjie));
        confirm();
        assertEquals("冻结成功", lastToast());
        assertEquals(1, v.get("isFreeze"));
        row = row(list(vehicles), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.yidongjie).getVisibility());
        click(row.findViewById(R.id.yidongjie));
        confirm();
        assertEquals("解冻成功", lastToast());
        assertEquals(0, v.get("isFreeze"));

        click(row(list(vehicles), 0).findViewById(R.id.check_qr));
        ImgQrcodeDetailActivity qr = follow(ImgQrcodeDetailActivity.class);
        assertEquals("车辆牌照号：鲁A12345", text(qr, R.id.textView));
        assertEquals(v.get("qrCode"), qr.getIntent().getStringExtra("imageDetail"));

        click(row(list(vehicles), 0).findViewById(R.id.shanchu));
        confirm();
        assertEquals("删除成功", lastToast());
        assertTrue(backend.table("vehicle").isEmpty());
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void vehicleFormChecksThePlateAndTheServerRefusesADuplicateOrDeletingABoundVehicle() {
        Map<String, Object> fleet = loginAs("13800000311", "1");
        Map<String, Object> driver = backend.addUser("13900000311", "abc12345", "张三", "2");
        backend.table("vehicle").add(map("code", "V311", "partyCode", fleet.get("code"), "licenseNumber", "鲁A11111",
                "isFreeze", 0, "isHasTrailer", 0, "qrCode", "", "driverCode", driver.get("code")));
        TeamAdminActivity vehicles = launch(TeamAdminActivity.class);
        View row = row(list(vehicles), 0);
        assertEquals("已绑定司机：张三    手机号：13900000311", text(row, R.id.bindStatus));
        click(row.findViewById(R.id.check_qr));
        assertEquals("二维码为空，请重新编辑生成", lastToast());

        click(vehicles, R.id.tv_apply);
        BusAddActivity add = follow(BusAddActivity.class);
        click(add, R.id.btn_submit);
        assertEquals("请输入车辆牌照号", lastToast());
        type(add, R.id.chepai, "A11111");
        click(add, R.id.btn_submit);
        assertEquals("请输入正确车辆牌照号", lastToast());
        assertEquals(0, count("POST", "/vehicle/addOrUpdate"));
        type(add, R.id.chepai, "鲁A11111");
        click(add, R.id.btn_submit);
        assertEquals("该车牌号已存在", lastToast());
        assertFalse(add.isFinishing());
        assertEquals(1, backend.table("vehicle").size());

        click(row.findViewById(R.id.bianji)); // editing shows what was saved and keeps the vehicle's code
        BusAddActivity edit = follow(BusAddActivity.class);
        assertEquals("鲁A11111", text(edit, R.id.chepai));
        type(edit, R.id.chepai, "鲁A22222");
        click(edit, R.id.btn_submit);
        assertEquals("保存成功", lastToast());
        assertEquals("鲁A22222", backend.find("vehicle", "code", "V311").get("licenseNumber"));
        assertFalse(String.valueOf(backend.find("vehicle", "code", "V311").get("qrCode")).isEmpty());

        click(row.findViewById(R.id.shanchu));
        confirm();
        assertEquals("该车辆已绑定司机，请先解绑", lastToast());
        assertEquals(1, backend.table("vehicle").size());

        type(vehicles, R.id.et_search, "99999");
        click(vehicles, R.id.img_search);
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.default_img).getVisibility());
        type(vehicles, R.id.et_search, "22222");
        click(vehicles, R.id.img_search);
        assertEquals("车辆牌照号：鲁A22222", text(row(list(vehicles), 0), R.id.nick));
    }

    // ------------------------------------------------------------------ fleet drivers

    @Test
    public void fleetAddsADriverBindsAVehicleFreezesAndDeletesThem() throws Exception {
        Map<String, Object> fleet = loginAs("13800000032", "1");
        File idCard = picture(0xFF996633);
        ocr(idCard, "ocrIdidentityCardFront", "name", "张三", "identity", "11010519491231002X");
        backend.table("vehicle").add(map("code", "V1", "partyCode", fleet.get("code"), "licenseNumber", "鲁B23456",
                "isFreeze", 0, "driverCode", ""));
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.driver_admin));
        DriverAdminActivity drivers = follow(DriverAdminActivity.class);
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.default_img).getVisibility());

        click(drivers, R.id.tv_apply);
        DriverAddActivity add = follow(DriverAddActivity.class);
        click(add, R.id.ll_zheng);
        pickPhotoIn(add, AddDriverActivity.class, idCard); // the ID card's name and number fill the form
        assertEquals("张三", text(add, R.id.siji_name));
        assertEquals("11010519491231002X", text(add, R.id.siji_idcard));
        type(add, R.id.siji_tel, "13900000032");
        type(add, R.id.et_pwd, "abc12345");
        type(add, R.id.sure_pwd, "abc12345");
        click(add, R.id.btn_submit);
        assertEquals("添加成功", lastToast());
        Map<String, Object> account = backend.userByPhone("13900000032");
        assertEquals("2", account.get("driverType"));
        assertEquals("abc12345", account.get("password"));
        assertEquals("11010519491231002X", backend.find("certification", "partyCode", account.get("code")).get("identificationNumber"));

        resume(drivers);
        View row = row(list(drivers), 0);
        assertEquals("司机姓名：张三    手机号：13900000032", text(row, R.id.nick));
        assertEquals("未绑定车辆", text(row, R.id.bindStatus));

        click(row.findViewById(R.id.bangding));
        pickInDialog(0);
        assertEquals("绑定成功", lastToast());
        assertEquals(account.get("code"), backend.find("vehicle", "code", "V1").get("driverCode"));
        row = row(list(drivers), 0);
        assertEquals("已绑定车辆：鲁B23456", text(row, R.id.bindStatus));

        click(row.findViewById(R.id.dongjie));
        confirm();
        assertEquals("冻结成功", lastToast());
        row = row(list(drivers), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.yidongjie).getVisibility());
        click(row.findViewById(R.id.yidongjie));
        confirm();
        assertEquals("解冻成功", lastToast());

        click(row(list(drivers), 0).findViewById(R.id.jiebang));
        confirm();
        assertEquals("解绑成功", lastToast());
        assertEquals("", backend.find("vehicle", "code", "V1").get("driverCode"));

        click(row(list(drivers), 0).findViewById(R.id.shanchu));
        confirm();
        assertEquals("删除成功", lastToast());
        assertTrue(backend.table("teamDriver").isEmpty());
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void driverFormChecksPhoneAndPasswordsAndTheFleetEditsADriver() {
        Map<String, Object> fleet = loginAs("13800000321", "1");
        Map<String, Object> driver = backend.addUser("13900000321", "old12345", "周九", "2");
        backend.table("certification").add(map("partyCode", driver.get("code"), "name", "周九", "authStatus", 1));
        backend.table("vehicle").add(map("code", "V321", "partyCode", fleet.get("code"), "licenseNumber", "鲁B32100",
                "isFreeze", 0, "driverCode", driver.get("code")));
        backend.table("teamDriver").add(map("code", "TD321", "teamCode", fleet.get("code"), "partyCode", driver.get("code"),
                "isFreeze", 0, "vehicleCode", "V321"));
        DriverAdminActivity drivers = launch(DriverAdminActivity.class);
        View row = row(list(drivers), 0);
        click(row.findViewById(R.id.shanchu));
        confirm();
        assertEquals("该司机已绑定车辆，请先解绑", lastToast());
        assertEquals(1, backend.table("teamDriver").size());

        click(row.findViewById(R.id.bianji));
        DriverAddActivity edit = follow(DriverAddActivity.class);
        assertEquals("周九", text(edit, R.id.siji_name));
        assertEquals("13900000321", text(edit, R.id.siji_tel));
        type(edit, R.id.siji_name, "周十");
        click(edit, R.id.btn_submit);
        assertEquals("保存成功", lastToast());
        assertEquals("周十", backend.find("certification", "partyCode", driver.get("code")).get("name"));
        assertEquals("old12345", driver.get("password")); // no new password typed: the old one stays
        assertEquals(1, backend.table("teamDriver").size());

        click(drivers, R.id.tv_apply);
        DriverAddActivity add = follow(DriverAddActivity.class);
        type(add, R.id.siji_name, "吴一");
        type(add, R.id.siji_tel, "1390000");
        click(add, R.id.btn_submit);
        assertEquals("请输入正确联系方式", lastToast());
        type(add, R.id.siji_tel, "13900000321");
        type(add, R.id.et_pwd, "abc12345");
        type(add, R.id.sure_pwd, "abc12346");
        click(add, R.id.btn_submit);
        assertEquals("两次密码不一样", lastToast());
        assertEquals(1, count("POST", "/driver/addOrUpdate"));
        type(add, R.id.sure_pwd, "abc12345");
        click(add, R.id.btn_submit);
        assertEquals("该手机号已注册", lastToast());
        assertFalse(add.isFinishing());
        assertEquals(1, backend.table("teamDriver").size());
    }

    @Test
    public void olderAddDriverFormNeedsEveryFieldAndBothPhotos() throws Exception {
        Map<String, Object> fleet = loginAs("13800000322", "1");
        EditAddActivity form = launch(EditAddActivity.class);
        type(form, R.id.siji_name, "冯二");
        type(form, R.id.siji_idcard, "370102199003071238");
        type(form, R.id.siji_tel, "13900000322");
        type(form, R.id.zige, "ZG123456");
        type(form, R.id.jiashi_num, "JS123456");
        type(form, R.id.et_pwd, "fd032200");
        type(form, R.id.sure_pwd, "fd032200");
        click(form, R.id.btn_submit);
        assertEquals("请填写完整", lastToast()); // the licence and qualification photos are missing
        click(form, R.id.ll_zhengzhao);
        pickPhotoIn(form, AddDriverActivity.class, picture(0xFF884422));
        assertEquals("机动车驾驶证照已上传", text(form, R.id.tv_jiashi));
        click(form, R.id.ll_congye);
        pickPhotoIn(form, AddDriverActivity.class, picture(0xFF448822));
        click(form, R.id.btn_submit);
        assertEquals("添加成功", lastToast());
        Map<String, Object> account = backend.userByPhone("13900000322");
        assertEquals("fd032200", account.get("password"));
        assertEquals(fleet.get("code"), backend.table("teamDriver").get(0).get("teamCode"));
        assertEquals("ZG123456", backend.find("certification", "partyCode", account.get("code")).get("workLicense"));
    }

    // ------------------------------------------------------------------ joining fleets

    @Test
    public void driverJoinsAFleetSignsTheCollectionAgreementAndLeaves() {
        Map<String, Object> fleet = fleet("13700000033", "顺达车队");
        Map<String, Object> driver = loginAs("13800000033", "0");
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.ll_join));
        FleetActivity fleets = follow(FleetActivity.class);
        View row = row(list(fleets), 0);
        assertEquals("顺达车队", text(row, R.id.nick));
        ((CheckBox) row.findViewById(R.id.select_checkbox)).setChecked(true);
        click(fleets, R.id.sure);
        assertEquals("申请成功，请等待车队审核", lastToast());
        assertTrue(fleets.isFinishing());

        loginAs(fleet); // the fleet accepts the application in 车队信息
        click(meTab(openMain()).getView().findViewById(R.id.bus_join));
        BusJoinActivity join = follow(BusJoinActivity.class);
        click(join, R.id.tv_yaoqing);
        row = row(list(join), 0);
        assertEquals("司机0033", text(row, R.id.nick));
        click(row.findViewById(R.id.ll_tongyi));
        confirm();
        assertEquals("已同意", lastToast());
        Map<String, Object> member = backend.table("teamDriver").get(0);
        assertEquals(driver.get("code"), member.get("partyCode"));
        assertEquals(fleet.get("code"), member.get("teamCode"));

        loginAs(driver);
        click(meTab(openMain()).getView().findViewById(R.id.have_join));
        HaveJoinActivity joined = follow(HaveJoinActivity.class);
        row = row(list(joined), 0);
        assertEquals("顺达车队", text(row, R.id.nick));
        assertEquals("未授权或超出协议授权时间", text(row, R.id.txt_xieyi_state));
        click(row.findViewById(R.id.ll_add_xieyi));
        ShadowActivity.IntentForResult web = shadowOf(joined).getNextStartedActivityForResult();
        WayWebActivity agreement = launch(WayWebActivity.class, web.intent);
        click(agreement, R.id.ok_tv3);
        assertEquals("添加协议成功", lastToast());
        shadowOf(joined).receiveResult(web.intent, Activity.RESULT_CANCELED, null);
        settle();
        row = row(list(joined), 0);
        assertEquals("已同意", text(row, R.id.txt_xieyi_state));

        click(row.findViewById(R.id.ll_xieyi_jilu));
        TheCollectingAgreementActivity records = follow(TheCollectingAgreementActivity.class);
        RecyclerView logs = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(1, rowCount(logs));
        String start = String.valueOf(backend.table("collectionLog").get(0).get("collectionStartTime"));
        assertEquals("开始时间：" + start, text(row(logs, 0), R.id.txt_title));

        click(row(list(joined), 0).findViewById(R.id.ll_tuichu));
        confirm();
        assertEquals("已退出车队", lastToast());
        assertTrue(backend.table("teamDriver").isEmpty());
        assertEquals(View.VISIBLE, joined.findViewById(R.id.default_img).getVisibility());
    }

    @Test
    public void fleetInvitesADriverWhoRefusesAndApplyingTwiceIsRefused() {
        Map<String, Object> fleet = fleet("13700000331", "顺达车队");
        Map<String, Object> driver = backend.addUser("13800000331", "abc12345", "郑二", "0");
        loginAs(fleet);
        click(meTab(openMain()).getView().findViewById(R.id.bus_join));
        BusJoinActivity join = follow(BusJoinActivity.class);
        View row = row(list(join), 0);
        assertEquals("郑二", text(row, R.id.nick));
        ((CheckBox) row.findViewById(R.id.select_checkbox)).setChecked(true);
        click(join, R.id.sure);
        assertEquals("邀请成功", lastToast());

        loginAs(driver);
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.ll_join));
        FleetActivity fleets = follow(FleetActivity.class);
        click(fleets, R.id.sure);
        assertEquals("请至少选择一个车队", lastToast());
        click(fleets, R.id.tv_yaoqing);
        row = row(list(fleets), 0);
        assertEquals("顺达车队", text(row, R.id.nick));
        click(row.findViewById(R.id.ll_quxiao));
        confirm();
        assertEquals("已拒绝", lastToast());
        assertEquals("已拒绝", text(row(list(fleets), 0), R.id.tv_status));
        assertTrue(backend.table("teamDriver").isEmpty());

        click(fleets, R.id.tv_join);
        ((CheckBox) row(list(fleets), 0).findViewById(R.id.select_checkbox)).setChecked(true);
        click(fleets, R.id.img_search); // the reloaded list shows no ticks, and none is sent
        click(fleets, R.id.sure);
        assertEquals("请至少选择一个车队", lastToast());
        ((CheckBox) row(list(fleets), 0).findViewById(R.id.select_checkbox)).setChecked(true);
        click(fleets, R.id.sure);
        assertEquals("申请成功，请等待车队审核", lastToast());
        click(me.findViewById(R.id.ll_join));
        FleetActivity again = follow(FleetActivity.class);
        ((CheckBox) row(list(again), 0).findViewById(R.id.select_checkbox)).setChecked(true);
        click(again, R.id.sure);
        assertEquals("已申请加入车队顺达车队，请等待审核", lastToast());
        assertFalse(again.isFinishing());
    }

    // ------------------------------------------------------------------ vehicle sources

    @Test
    public void driverPublishesEditsAndDeletesAVehicleSource() {
        loginAs("13800000034", "0");
        dictsAndRegions();
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.vehicle));
        VehicleActivity sources = follow(VehicleActivity.class);
        assertEquals(View.VISIBLE, sources.findViewById(R.id.default_img).getVisibility());

        click(sources, R.id.tv_add);
        ShadowActivity.IntentForResult started = shadowOf(sources).getNextStartedActivityForResult();
        AddNewVehicleActivity add = launch(AddNewVehicleActivity.class, started.intent);
        tapUntilPicker(add, R.id.ll_chufa);
        pickInDialog(0, 0, 0);
        click(add, R.id.ll_mudi);
        pickInDialog(0, 1, 0);
        click(add, R.id.ll_tujing);
        pickInDialog(0, 0, 0);
        type(add, R.id.edt_count, "常跑济南到青岛");
        click(add, R.id.tv_apply);
        assertEquals("提交成功", lastToast());
        shadowOf(sources).receiveResult(started.intent, shadowOf(add).getResultCode(), null);
        settle();
        View row = row(list(sources), 0);
        assertEquals("山东省济南市历下区", text(row, R.id.start_address));
        assertEquals("山东省青岛市市南区", text(row, R.id.end_address));
        assertEquals("常跑济南到青岛", text(row, R.id.txt_count));
        assertEquals("370202", backend.table("vehicleSource").get(0).get("destinationCode"));

        // the older multi-place form (no screen opens it) edits it with the same extras: a second destination
        click(row.findViewById(R.id.lay_change));
        started = shadowOf(sources).getNextStartedActivityForResult();
        AddVehicleActivity edit = launch(AddVehicleActivity.class, new Intent(started.intent).setClass(
                RuntimeEnvironment.getApplication(), AddVehicleActivity.class));
        tapUntilPicker(edit, R.id.tv_adds);
        pickInDialog(0, 0, 0);
        click(edit, R.id.tv_apply);
        assertEquals("提交成功", lastToast());
        Map<String, Object> source = backend.table("vehicleSource").get(0);
        assertEquals("山东省青岛市市南区/山东省济南市历下区", source.get("destination"));
        assertEquals("370202,370102", source.get("destinationCode"));

        shadowOf(sources).receiveResult(started.intent, 7654, null);
        settle();
        click(row(list(sources), 0).findViewById(R.id.lay_delete));
        confirm();
        assertEquals("删除成功", lastToast());
        assertTrue(backend.table("vehicleSource").isEmpty());
    }

    @Test
    public void vehicleSourceNeedsItsPlaces() {
        loginAs("13800000341", "0");
        dictsAndRegions();
        click(meTab(openMain()).getView().findViewById(R.id.vehicle));
        click(follow(VehicleActivity.class), R.id.tv_add);
        AddNewVehicleActivity add = follow(AddNewVehicleActivity.class);
        click(add, R.id.tv_apply);
        assertEquals("请添加出发地", lastToast());
        tapUntilPicker(add, R.id.ll_chufa);
        pickInDialog(0, 0, 0);
        click(add, R.id.tv_apply);
        assertEquals("请添加目的地", lastToast());
        click(add, R.id.ll_mudi);
        pickInDialog(0, 1, 0);
        click(add, R.id.tv_apply);
        assertEquals("请添加途径地", lastToast());
        assertEquals(0, count("POST", "/vehicleSource"));
    }

    // ------------------------------------------------------------------ bind a vehicle by its QR code

    @Test
    public void fleetDriverBindsTheVehicleWhoseQrCodeTheyPick() throws Exception {
        Map<String, Object> fleet = fleet("13700000035", "顺达车队");
        backend.table("vehicle").add(map("code", "V35", "partyCode", fleet.get("code"), "licenseNumber", "鲁D45678",
                "isFreeze", 0, "driverCode", ""));
        Map<String, Object> driver = backend.addUser("13800000035", "abc12345", "赵六", "2");
        driver.put("isOpenVehicleQrcode", "1");
        backend.table("teamDriver").add(map("code", "TD35", "teamCode", fleet.get("code"), "partyCode", driver.get("code"),
                "isFreeze", 0, "vehicleCode", ""));
        loginAs(driver);
        View me = meTab(openMain()).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.lay_qrcv).getVisibility());
        click(me.findViewById(R.id.lay_qrcv));
        SweepQrcodeAddCarActivity scan = follow(SweepQrcodeAddCarActivity.class);

        pickQrCode(scan, "{\"type\":\"vehicleQrCode\",\"code\":\"V35\"}");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要绑定鲁D45678车辆吗?", ((TextView) ask.findViewById(R.id.txt_count)).getText().toString());
        click(ask.findViewById(R.id.ok_tv3));
        assertEquals("绑定成功", lastToast());
        assertTrue(scan.isFinishing());
        assertEquals(driver.get("code"), backend.find("vehicle", "code", "V35").get("driverCode"));
        assertEquals("V35", backend.find("teamDriver", "code", "TD35").get("vehicleCode"));
    }

    @Test
    public void scanningRefusesAnotherFleetsVehicleAndHandsCargoCodesToTheLoadingScreen() throws Exception {
        Map<String, Object> mine = fleet("13700000351", "顺达车队");
        Map<String, Object> other = fleet("13700000352", "远航车队");
        backend.table("vehicle").add(map("code", "V352", "partyCode", other.get("code"), "licenseNumber", "鲁G78901",
                "isFreeze", 0, "driverCode", ""));
        Map<String, Object> driver = backend.addUser("13800000351", "abc12345", "陈三", "2");
        backend.table("teamDriver").add(map("code", "TD351", "teamCode", mine.get("code"), "partyCode", driver.get("code"),
                "isFreeze", 0, "vehicleCode", ""));
        backend.table("order").add(map("code", "O351", "mainOrderNumber", "HY351", "coalNumber", "0", "lastWeight", "30",
                "coalUnit", "0", "coalUnitName", "吨", "shipperSubdivisionCode", "370102", "consigneeSubdivisionCode", "370202"));
        loginAs(driver);
        SweepQrcodeAddCarActivity scan = launch(SweepQrcodeAddCarActivity.class);

        pickQrCode(scan, "{\"type\":\"vehicleQrCode\",\"code\":\"V352\"}");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv3));
        assertEquals("该车辆不属于您所在的车队", lastToast());
        assertFalse(scan.isFinishing());
        assertEquals("", backend.find("vehicle", "code", "V352").get("driverCode"));

        pickQrCode(scan, "hello");
        assertEquals("扫描结果为：hello", lastToast());

        pickQrCode(scan, "{\"type\":\"unloadingQrCode\",\"code\":\"O351\"}");
        assertEquals("没有该货源待卸货的运单", lastToast()); // nothing loaded of it yet
        assertTrue(scan.isFinishing());

        SweepQrcodeAddCarActivity load = launch(SweepQrcodeAddCarActivity.class);
        pickQrCode(load, "{\"type\":\"loadingQrCode\",\"code\":\"O351\"}");
        Intent loading = shadowOf(load).getNextStartedActivityForResult().intent;
        assertEquals(ZhuangHuoActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("O351", loading.getStringExtra("bar"));
        assertEquals("0", loading.getStringExtra("biao"));
        assertEquals(1, loading.getIntExtra("saoma", 0));
        assertEquals("吨", loading.getStringExtra("danweiname"));

        backend.table("yundan").add(map("code", "WB351", "shippingNoteNumber", "YD351", "mainOrderCode", "O351", "status", "2",
                "isLoadingConfirm", "1", "partyCode", driver.get("code"), "driverCode", driver.get("code"), "coalUnitName", "吨"));
        SweepQrcodeAddCarActivity unload = launch(SweepQrcodeAddCarActivity.class);
        pickQrCode(unload, "{\"type\":\"unloadingQrCode\",\"code\":\"O351\"}");
        Intent unloading = shadowOf(unload).getNextStartedActivityForResult().intent;
        assertEquals(ZhuangHuoActivity.class.getName(), unloading.getComponent().getClassName());
        assertEquals("WB351", unloading.getStringExtra("bar"));
        assertEquals("1", unloading.getStringExtra("biao"));
        assertEquals("YD351", unloading.getStringExtra("shippingNoteNumber"));
    }

    // ------------------------------------------------------------------ helpers

    /** A fleet manager's account with its certified fleet name. */
    private Map<String, Object> fleet(String phone, String name) {
        Map<String, Object> fleet = backend.addUser(phone, "abc12345", "车队" + phone.substring(7), "1");
        backend.table("certification").add(map("partyCode", fleet.get("code"), "linkMan", name, "authStatus", 3));
        return fleet;
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.lRrcyclerView);
    }

    /** Dictionaries (plate colours, vehicle types, energy types, licence classes) and one province / city / county. */
    private void dictsAndRegions() {
        backend.table("dict").add(map("type", "vehicleLicenseColor", "code", "1", "name", "蓝色"));
        backend.table("dict").add(map("type", "vehicleLicenseColor", "code", "2", "name", "黄色"));
        backend.table("dict").add(map("type", "vehicleClassification", "code", "H01", "name", "重型货车"));
        backend.table("dict").add(map("type", "vehicleEnergyType", "code", "A", "name", "汽油"));
        backend.table("dict").add(map("type", "vehicleTypeAllow", "code", "A2", "name", "A2"));
        backend.table("area").add(map("countyCode", "370000", "countyName", "山东省", "children", Arrays.asList(
                map("countyCode", "370100", "countyName", "济南市", "children", Arrays.asList(
                        map("countyCode", "370102", "countyName", "历下区"))),
                map("countyCode", "370200", "countyName", "青岛市", "children", Arrays.asList(
                        map("countyCode", "370202", "countyName", "市南区"))))));
    }

    /** What the OCR reads on a picture: keyed by the bytes the photo screens upload for it (they re-encode it first). */
    private void ocr(File picture, String ocrType, Object... fields) throws Exception {
        byte[] uploaded = Files.readAllBytes(new File(ImageUtils.saveBitmap(RuntimeEnvironment.getApplication(), picture.getPath())).toPath());
        StringBuilder hash = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(uploaded)) hash.append(String.format("%02x", x & 0xff));
        Map<String, Object> r = map(fields);
        r.put("hash", hash.toString());
        r.put("ocrType", ocrType);
        backend.table("ocr").add(r);
    }

    /** The caller just started a photo screen for a result: upload the picture through it and hand its result back. */
    private <T extends Activity> T pickPhotoIn(Activity caller, Class<T> photoScreen, File picture) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(photoScreen.getName(), started.intent.getComponent().getClassName());
        T screen = launch(photoScreen, started.intent);
        click(screen, R.id.sure);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_select);
        shadowOf(choices).performItemClick(1); // 相册
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        settle();
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        return screen;
    }

    /** In the scan screen, picks from the gallery a QR picture (made here with zxing) holding the text. */
    private void pickQrCode(Activity scan, String content) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr_" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", png);
        click(scan, R.id.choose_qrcde_from_gallery);
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        shadowOf(scan).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        settle();
    }

    private int count(String method, String pathEnd) {
        int n = 0;
        for (Req r : backend.requests()) if (r.method.equals(method) && r.path.endsWith(pathEnd)) n++;
        return n;
    }

    /** Taps a region row until the screen has parsed the regions (it does so on its own thread) and shows its picker. */
    private void tapUntilPicker(Activity a, int id) {
        waitFor(() -> {
            click(a, id);
            Dialog d = ShadowDialog.getLatestDialog();
            List<View> all = new ArrayList<>();
            if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), all);
            for (View v : all) if (v instanceof NumberPicker) return true;
            return false;
        });
    }

    /** Confirms the app's MyDialog. */
    private void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.ok_tv3));
    }

    /** Turns the wheels of the showing options picker to the indexes, left to right, and confirms. */
}
