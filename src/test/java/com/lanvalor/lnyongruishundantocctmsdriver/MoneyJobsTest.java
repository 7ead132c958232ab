package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanvalor.lnyongruishundantocctmsdriver.Authen.ZhengmianActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword.ForgetActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AboutActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddCardActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddCardDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.BusRepairActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HaveJoinActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OilActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OilDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.RepairApplyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.UserInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayChakanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.DricerOliQrcodeDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailShiliActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.OilListActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.OnlineOilAasActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.RepairMaintenanceApplyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserDetailsVehicleMaintenanceActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserTeansactionRecordsActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserWithdrawalRecordActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;
/** Jobs 36-40: bank cards, oil, account details and withdrawals, vehicle repair, pictures and web pages. */
public class MoneyJobsTest extends AppTestCase {

    /** The home screen's double-tap guard keeps the time of the last tap in a static field that outlives a test: forget it. */
    // ------------------------------------------------------------------ bank cards

    @Test
    public void driverAddsBankCardsSetsTheDefaultAndDeletesOne() {
        Map<String, Object> driver = loginAsNewDriver("13800000036", "abc12345");
        banksAndRegions();
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.idcard));
        AddCardActivity cards = follow(AddCardActivity.class);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.default_img).getVisibility());

        click(cards, R.id.tv_apply);
        AddCardDetailActivity add = follow(AddCardDetailActivity.class);
        fillCard(add, "6222020200112233446");
        click(add, R.id.submit);
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());
        Map<String, Object> first = backend.table("bankCard").get(0);
        assertEquals("中国工商银行", first.get("bankName"));
        assertEquals("6222020200112233446", first.get("account"));
        assertEquals("山东省济南市", first.get("accountCity"));
        assertEquals("1", first.get("type"));

        backend.table("bankCard").add(map("code", "BC2", "driverCode", driver.get("code"), "name", "测试司机",
                "account", "6228480402564890018", "bankName", "中国农业银行", "isDefault", "0"));
        resume(cards);
        RecyclerView rv = (RecyclerView) cards.findViewById(R.id.rv);
        assertEquals(2, rowCount(rv));
        View row0 = row(rv, 0);
        assertEquals("中国工商银行", text(row0, R.id.txt_bank));
        assertEquals("**** **** **** 3446", text(row0, R.id.txt_account));
        assertEquals(View.VISIBLE, row0.findViewById(R.id.txt_default).getVisibility());

        View row1 = row(rv, 1);
        swipeLeft(rv, row1);
        View menu = ((ViewGroup) row1).getChildAt(1);
        assertTrue(menu.getWidth() > 0);
        assertEquals(menu.getWidth(), row1.getScrollX());
        click(row1.findViewById(R.id.txt_set_default));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.ok_tv3));
        assertEquals("修改成功", lastToast());
        assertEquals("1", backend.find("bankCard", "code", "BC2").get("isDefault"));
        assertEquals("0", first.get("isDefault"));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.txt_default).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.txt_default).getVisibility());

        click(row(rv, 0).findViewById(R.id.txt_delete));
        assertEquals("删除成功", lastToast());
        assertEquals(1, backend.table("bankCard").size());
        assertEquals(1, rowCount(rv));
        assertEquals("中国农业银行", text(row(rv, 0), R.id.txt_bank));
    }

    @Test
    public void addCardFormRefusesBadNumberPhoneGapsAndADuplicateCardAndOcrFillsTheNumber() throws Exception {
        Map<String, Object> driver = loginAsNewDriver("13800000136", "abc12345");
        banksAndRegions();
        backend.table("bankCard").add(map("code", "BC9", "driverCode", driver.get("code"), "name", "测试司机",
                "account", "6228480402564890018", "bankName", "中国农业银行", "isDefault", "1"));
        click(meTab(openMain()).getView().findViewById(R.id.idcard));
        AddCardActivity cards = follow(AddCardActivity.class);
        click(cards, R.id.tv_apply);
        AddCardDetailActivity add = follow(AddCardDetailActivity.class);
        fillCard(add, "6222020200112233445");
        int before = backend.requests().size();
        click(add, R.id.submit);
        assertEquals("银行卡不符合规则", lastToast());
        type(add, R.id.idcard_num, "6222020200112233446");
        type(add, R.id.idcard_tel, "1380000013");
        click(add, R.id.submit);
        assertEquals("请输入正确的手机号", lastToast());
        type(add, R.id.idcard_tel, "13800000136");
        type(add, R.id.idcard_wang, "");
        click(add, R.id.submit);
        assertEquals("请完善信息", lastToast());
        assertEquals(before, backend.requests().size());

        type(add, R.id.idcard_wang, "济南分行");
        type(add, R.id.idcard_num, "6228480402564890018");
        click(add, R.id.submit);
        assertEquals("该银行卡已添加", lastToast());
        assertFalse(add.isFinishing());
        assertTrue(add.findViewById(R.id.submit).isClickable());
        assertEquals(1, backend.table("bankCard").size());

        // OCR: a photo of the card fills in the number and the bank
        File photo = picture(0xFF3366CC);
        byte[] uploaded = Files.readAllBytes(new File(ImageUtils.saveBitmap(add, photo.getPath())).toPath());
        backend.table("ocr").add(map("hash", sha1(uploaded), "ocrType", "ocrBankCard",
                "bankCardNumber", "6222020200112233446", "bankCode", "ICBC", "bankName", "中国工商银行"));
        click(add, R.id.shibie);
        chooseInSelectDialog(1);
        deliverPicture(add, photo);
        assertEquals("6222020200112233446", text(add, R.id.idcard_num));
        assertEquals("中国工商银行", text(add, R.id.id_name));
        click(add, R.id.submit);
        assertEquals("添加成功", lastToast());
        assertEquals("ICBC", backend.find("bankCard", "account", "6222020200112233446").get("bankNo"));
    }

    // ------------------------------------------------------------------ oil

    @Test
    public void driverSeesOilBalancePaysWithTheQrCodeOfEachFleetAndReadsTheRecords() {
        Map<String, Object> driver = loginAsNewDriver("13800000037", "abc12345");
        driver.put("oilCard", "350.00");
        backend.table("oilCard").add(map("driverCode", driver.get("code"), "branchCode", "T1", "branchName", "顺达车队", "oilCard", "200.00"));
        backend.table("oilCard").add(map("driverCode", driver.get("code"), "branchCode", "T2", "branchName", "安运车队", "oilCard", "150.00"));
        backend.table("gasStationPayment").add(map("driverCode", driver.get("code"), "branchName", "顺达车队",
                "banks", "CZ001", "payPoint", 20000, "driverBalanceOil", 20000, "gmtCreated", "2024-03-01 10:00:00"));
        backend.table("gasStationPayment").add(map("driverCode", driver.get("code"), "branchName", "顺达车队",
                "gasCode", "G1", "gasName", "中石化经十路站", "banks", "XP123", "payPoint", 5050, "driverBalanceOil", 14950,
                "driverName", "测试司机", "driverPhone", "13800000037", "gmtCreated", "2024-03-02 10:00:00"));
        MainActivity main = openMain();
        click(main.findViewById(R.id.icon05));
        OnlineOilAasActivity oil = follow(OnlineOilAasActivity.class);
        assertEquals("350.00", text(oil, R.id.money));

        click(oil, R.id.lay_do_jiayou);
        DricerOliQrcodeDetailActivity pay = follow(DricerOliQrcodeDetailActivity.class);
        RecyclerView cards = (RecyclerView) pay.findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(cards));
        assertEquals(1, cards.getAdapter().getItemViewType(0));
        assertEquals(0, cards.getAdapter().getItemViewType(1));
        assertEquals("余额：200.00", text(row(cards, 0), R.id.txt_branch_yue));
        assertEquals("T1", lastRequest("/gasStationPayment/getDriverOilQrCode").param("branchCode"));
        click(row(cards, 1));
        assertEquals("T2", lastRequest("/gasStationPayment/getDriverOilQrCode").param("branchCode"));
        assertEquals(0, cards.getAdapter().getItemViewType(0));
        assertEquals(1, cards.getAdapter().getItemViewType(1));
        assertNotNull(row(cards, 1).findViewById(R.id.imageView5));

        click(oil, R.id.lay_jilu);
        OilListActivity records = follow(OilListActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(list));
        View spent = row(list, 0);
        assertEquals("油卡消费记录", text(spent, R.id.txt_title));
        assertEquals("中石化经十路站", text(spent, R.id.txt_gasname));
        assertEquals("50.50", text(spent, R.id.txt_youdian));
        assertEquals("149.50", text(spent, R.id.txt_yue));
        assertEquals("油卡充值记录", text(row(list, 1), R.id.txt_title));

        OilActivity card = launch(OilActivity.class);
        click(card, R.id.ll_you);
        assertFalse(follow(OilDetailActivity.class).isFinishing());
    }

    @Test
    public void oilScreensWithNothingToShowAndPagedRecords() {
        Map<String, Object> driver = loginAsNewDriver("13800000137", "abc12345");
        DricerOliQrcodeDetailActivity pay = launch(DricerOliQrcodeDetailActivity.class);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.lay_no_data).getVisibility());
        assertEquals(null, lastRequest("/gasStationPayment/getDriverOilQrCode"));

        for (int i = 1; i <= 12; i++) {
            backend.table("gasStationPayment").add(map("driverCode", driver.get("code"), "banks", "CZ" + i,
                    "payPoint", 100 * i, "driverBalanceOil", 100 * i, "gmtCreated", "2024-03-01 10:00:" + (10 + i)));
        }
        OilListActivity records = launch(OilListActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(10, rowCount(list));
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(12, rowCount(list));
        assertEquals("CZ1", text(row(list, 11), R.id.txt_number));
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(10, rowCount(list));
    }

    // ------------------------------------------------------------------ account details

    @Test
    public void driverWithdrawsFromTheAccountAndFollowsTheWithdrawalToThePayout() {
        Map<String, Object> driver = loginAsNewDriver("13800000038", "abc12345");
        driver.put("balance", "500.00");
        backend.table("bankCard").add(map("code", "BC1", "driverCode", driver.get("code"), "name", "测试司机",
                "account", "6222020200112233446", "bankName", "中国工商银行", "isDefault", "1"));
        backend.table("shipmentPaidRecord").add(map("driverCode", driver.get("code"), "paidItemName", "运费收入",
                "paidFeeType", "0", "paidAmount", "500.00", "accountAmount", "500.00", "gmtCreated", "2024-03-01 10:00:00"));
        MainActivity main = openMain();
        click(main.findViewById(R.id.icon02));
        UserInfoActivity account = follow(UserInfoActivity.class);
        assertEquals("500.00", text(account, R.id.txt_balance));
        assertEquals("1张", text(account, R.id.txt_card_num));

        type(account, R.id.edt_amount, "200");
        click(account, R.id.txt_withdraw);
        assertEquals("提现申请已提交", lastToast());
        assertEquals("300.00", text(account, R.id.txt_balance));
        Map<String, Object> w = backend.table("mybankWithdraw").get(0);
        assertEquals("200.00", w.get("totalAmount"));
        assertEquals("WAIT_AUDIT", w.get("status"));

        click(account, R.id.ll_transaction);
        UserTeansactionRecordsActivity paid = follow(UserTeansactionRecordsActivity.class);
        View r = row((RecyclerView) paid.findViewById(R.id.recyclerView), 0);
        assertEquals("运费收入", text(r, R.id.txt_title));
        assertEquals("+500.00", text(r, R.id.txt_deduction));

        click(account, R.id.ll_withdrawal);
        UserWithdrawalRecordActivity records = follow(UserWithdrawalRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals("200.00", text(row(list, 0), R.id.txt_blance));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.txt_dakuan).getVisibility());

        w.put("status", "AUDITED"); // the platform approves it
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        click(row(list, 0).findViewById(R.id.txt_dakuan));
        Dialog sms = ShadowDialog.getLatestDialog(); // the bank's SMS code, typed by the driver
        ((EditText) sms.findViewById(R.id.edit_code)).setText(backend.lastSms("13800000038"));
        View ok = sms.findViewById(R.id.ok_tv3);
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(ok);
        assertEquals("DEALING", w.get("status"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.txt_shuxin).getVisibility());

        w.put("bankResult", "SUCCESS"); // the bank pays it out
        click(row(list, 0).findViewById(R.id.txt_shuxin));
        assertEquals("刷新成功", lastToast());
        assertEquals("SUCCESS", w.get("status"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.txt_shuxin).getVisibility());
    }

    @Test
    public void withdrawalNeedsAnAmountWithinTheBalanceAndABankCard() {
        Map<String, Object> driver = loginAsNewDriver("13800000138", "abc12345");
        driver.put("balance", "100.00");
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.ll_zhanghu));
        UserInfoActivity account = follow(UserInfoActivity.class);
        int before = backend.requests().size();
        click(account, R.id.txt_withdraw);
        assertEquals("请输入提现金额", lastToast());
        type(account, R.id.edt_amount, "100.01");
        click(account, R.id.txt_withdraw);
        assertEquals("提现金额不能大于账户余额", lastToast());
        assertEquals(before, backend.requests().size());

        type(account, R.id.edt_amount, "100");
        click(account, R.id.txt_withdraw);
        assertEquals("请先添加银行卡", lastToast());
        assertEquals("100.00", driver.get("balance"));
        assertTrue(backend.table("mybankWithdraw").isEmpty());
        assertTrue(account.findViewById(R.id.txt_withdraw).isClickable());

        // two cards, the second the default; deleting the default leaves the other one to withdraw to
        backend.table("bankCard").add(map("code", "BC1", "driverCode", driver.get("code"), "name", "测试司机",
                "account", "6222020200112233446", "bankName", "中国工商银行", "isDefault", "0"));
        backend.table("bankCard").add(map("code", "BC2", "driverCode", driver.get("code"), "name", "测试司机",
                "account", "6228480402564890018", "bankName", "中国农业银行", "isDefault", "1"));
        click(me.findViewById(R.id.idcard));
        AddCardActivity cards = follow(AddCardActivity.class);
        click(row((RecyclerView) cards.findViewById(R.id.rv), 1).findViewById(R.id.txt_delete));
        assertEquals("删除成功", lastToast());
        resume(account);
        assertEquals("1张", text(account, R.id.txt_card_num));
        type(account, R.id.edt_amount, "20");
        click(account, R.id.txt_withdraw);
        assertEquals("提现申请已提交", lastToast());
        assertEquals("BC1", backend.table("mybankWithdraw").get(0).get("bankCardCode"));
    }

    @Test
    public void withdrawalRecordsFilterByStatusTabAndDateAndShowWhyOneWasRejected() {
        Map<String, Object> driver = loginAsNewDriver("13800000238", "abc12345");
        backend.table("mybankWithdraw").add(map("code", "TX1", "driverCode", driver.get("code"), "status", "SUCCESS",
                "totalAmount", "10.00", "gmtCreated", "2024-01-05 09:00:00"));
        backend.table("mybankWithdraw").add(map("code", "TX2", "driverCode", driver.get("code"), "status", "REJECT",
                "totalAmount", "20.00", "errorDesc", "银行卡户名不符", "gmtCreated", "2024-02-05 09:00:00"));
        UserWithdrawalRecordActivity records = launch(UserWithdrawalRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(list));

        SlidingTabLayout tabs = (SlidingTabLayout) records.findViewById(R.id.tl_3);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        assertEquals("REJECT", lastRequest("/mybankWithdraw").param("status"));
        assertEquals(1, rowCount(list));
        assertEquals("驳回理由：银行卡户名不符", text(row(list, 0), R.id.txt_backReason));

        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        click(records, R.id.txt_strt_time);
        pickInDialog(2024, 2, 1);
        assertEquals("2024-02-01", text(records, R.id.txt_strt_time));
        assertEquals(1, rowCount(list));
        assertEquals("20.00", text(row(list, 0), R.id.txt_blance));
        click(records, R.id.txt_clear);
        assertEquals(2, rowCount(list));
    }

    // ------------------------------------------------------------------ vehicle repair

    @Test
    public void driverAppliesForARepairAndReportsItDoneOnceApproved() throws Exception {
        loginAsNewDriver("13800000039", "abc12345");
        click(meTab(openMain()).getView().findViewById(R.id.LL_repair));
        BusRepairActivity repairs = follow(BusRepairActivity.class);
        assertEquals(View.VISIBLE, repairs.findViewById(R.id.lay_no_data).getVisibility());

        click(repairs, R.id.tv_apply);
        ShadowActivity.IntentForResult started = startedForResult(repairs, RepairApplyActivity.class, 4567);
        RepairApplyActivity apply = launch(RepairApplyActivity.class, started.intent);
        type(apply, R.id.edt_plate, "鲁A12345");
        click(apply, R.id.ll_type);
        pickInDialog(1);
        type(apply, R.id.edt_title, "刹车异响");
        type(apply, R.id.edt_detail, "前轮刹车片磨损");
        addPicture(apply);
        click(apply, R.id.tv_apply);
        assertEquals("提交成功", lastToast());
        assertEquals(7654, shadowOf(apply).getResultCode());
        Map<String, Object> record = backend.table("vehicleRepairApply").get(0);
        assertEquals("鲁A12345", record.get("numberPlate"));
        assertEquals(1, record.get("repairType"));
        assertNotNull(backend.file(String.valueOf(record.get("images"))));

        shadowOf(repairs).receiveResult(started.intent, 7654, null);
        settle();
        RecyclerView list = (RecyclerView) repairs.findViewById(R.id.recyclerView);
        View row = row(list, 0);
        assertEquals("鲁A12345", text(row, R.id.txt_title));
        assertEquals("内部车辆", text(row, R.id.txt_type));
        assertEquals("审批中", text(row, R.id.txt_zhuangtai));

        record.put("status", 1); // the fleet approves it
        backend.table("reviewRecord").add(map("applyType", "1", "applyFromCode", record.get("code"), "applyRoleName", "车队长",
                "applyStatus", 1, "remark", "同意维修", "gmtCreated", "2024-03-01 09:00:00"));
        click(repairs, R.id.tv_adopt);
        assertEquals("1", lastRequest("/vehicleRepairApply").param("status"));
        row = row(list, 0);
        assertEquals("已通过", text(row, R.id.txt_zhuangtai));
        click(row.findViewById(R.id.lay_go_up));
        ShadowActivity.IntentForResult up = startedForResult(repairs, RepairMaintenanceApplyActivity.class, 4567);
        RepairMaintenanceApplyActivity report = launch(RepairMaintenanceApplyActivity.class, up.intent);
        type(report, R.id.edt_price, "860.5");
        type(report, R.id.edt_detail, "更换刹车片");
        addPicture(report);
        click(report, R.id.tv_apply);
        assertEquals("提交成功", lastToast());
        assertEquals(7654, shadowOf(report).getResultCode());
        assertEquals("860.5", record.get("reportCompleteFee"));
        shadowOf(repairs).receiveResult(up.intent, 7654, null);
        settle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lay_go_up).getVisibility());

        click(row(list, 0).findViewById(R.id.lay_go_detail));
        UserDetailsVehicleMaintenanceActivity detail = follow(UserDetailsVehicleMaintenanceActivity.class);
        assertEquals("刹车异响", text(detail, R.id.txt_count));
        assertEquals("已同意", text(detail, R.id.txt_states));
        assertEquals("860.5", text(detail, R.id.txt_price));
        assertEquals("更换刹车片", text(detail, R.id.txt_wx_detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.wx_imageView1).getVisibility());
        View review = row((RecyclerView) detail.findViewById(R.id.recyclerView), 0);
        assertEquals("审批人：车队长", text(review, R.id.tv_applyRoleName));
        assertEquals("已通过", text(review, R.id.tv_state));
    }

    @Test
    public void repairFormsCheckTheirFieldsAndAReportTheServerRefusesStaysOpen() throws Exception {
        Map<String, Object> driver = loginAsNewDriver("13800000139", "abc12345");
        RepairApplyActivity apply = launch(RepairApplyActivity.class);
        int before = backend.requests().size();
        type(apply, R.id.edt_plate, "A12345");
        click(apply, R.id.tv_apply);
        assertEquals("请输入正确的车牌号", lastToast());
        type(apply, R.id.edt_plate, "鲁A12345");
        click(apply, R.id.tv_apply);
        assertEquals("请选择维修类型", lastToast());
        click(apply, R.id.ll_type);
        pickInDialog(2);
        click(apply, R.id.tv_apply);
        assertEquals("请输入标题", lastToast());
        type(apply, R.id.edt_title, "爆胎");
        click(apply, R.id.tv_apply);
        assertEquals("请输入维修说明", lastToast());
        assertEquals(before, backend.requests().size());

        backend.table("vehicleRepairApply").add(map("code", "WX1", "driverCode", driver.get("code"), "numberPlate", "鲁A12345",
                "repairType", 0, "title", "爆胎", "details", "左后轮", "status", 1, "isReportComplete", 1));
        RepairMaintenanceApplyActivity report = launch(RepairMaintenanceApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepairMaintenanceApplyActivity.class).putExtra("code", "WX1"));
        click(report, R.id.tv_apply);
        assertEquals("请输入维修费用", lastToast());
        type(report, R.id.edt_price, "300");
        click(report, R.id.tv_apply);
        assertEquals("请输入维修详情", lastToast());
        type(report, R.id.edt_detail, "补胎");
        click(report, R.id.tv_apply);
        assertEquals("请上传图片", lastToast());
        addPicture(report);
        click(report, R.id.tv_apply);
        assertEquals("该维修已上报", lastToast());
        assertFalse(report.isFinishing());
        assertEquals(null, backend.find("vehicleRepairApply", "code", "WX1").get("reportCompleteFee"));
    }

    // ------------------------------------------------------------------ pictures and web pages

    @Test
    public void picturesOpenFullScreenPageBySwipeAndClose() throws Exception {
        Map<String, Object> driver = loginAsNewDriver("13800000040", "abc12345");
        backend.table("vehicleRepairApply").add(map("code", "WX2", "driverCode", driver.get("code"), "numberPlate", "鲁A54321",
                "repairType", 2, "title", "换机油", "details", "保养", "status", 0, "isReportComplete", 0,
                "images", backend.url() + "/files/a.png," + backend.url() + "/files/b.png"));
        click(meTab(openMain()).getView().findViewById(R.id.LL_repair));
        BusRepairActivity repairs = follow(BusRepairActivity.class);
        click(row((RecyclerView) repairs.findViewById(R.id.recyclerView), 0).findViewById(R.id.lay_go_detail));
        UserDetailsVehicleMaintenanceActivity detail = follow(UserDetailsVehicleMaintenanceActivity.class);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.imageView3).getVisibility());
        click(detail, R.id.imageView2);
        ImgDetailActivity pictures = follow(ImgDetailActivity.class);
        ViewPager pager = (ViewPager) pictures.findViewById(R.id.goods_img_viewpager);
        ViewGroup dots = (ViewGroup) pictures.findViewById(R.id.ll_point);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, dots.getChildCount());
        assertFalse(dots.getChildAt(1).isEnabled());
        assertEquals(View.GONE, pictures.findViewById(R.id.txt_save).getVisibility());
        pager.setCurrentItem(0);
        settle();
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        click(pager.getChildAt(0));
        assertTrue(pictures.isFinishing());

        // a sample picture (示例) from the ID-photo screen of the forgotten-password form
        MyPreferenceManager.commitString("token", "");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = follow(ForgetActivity.class);
        ((CheckBox) forget.findViewById(R.id.check_xieyi)).setChecked(true);
        click(forget, R.id.ll_zheng);
        ZhengmianActivity photo = launch(ZhengmianActivity.class, shadowOf(forget).getNextStartedActivityForResult().intent);
        click(photo, R.id.img);
        ImgDetailShiliActivity sample = follow(ImgDetailShiliActivity.class);
        ImageView image = (ImageView) sample.findViewById(R.id.main_imgZooming);
        assertEquals(R.mipmap.zheng, shadowOf(image.getDrawable()).getCreatedFromResId());
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        float[] start = new float[9];
        image.getImageMatrix().getValues(start);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        float[] moved = new float[9];
        image.getImageMatrix().getValues(moved);
        assertEquals(50f, moved[Matrix.MTRANS_X] - start[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, moved[Matrix.MTRANS_Y] - start[Matrix.MTRANS_Y], 0.01f);

        // a waybill picture shown on its own
        WayChakanActivity one = launch(WayChakanActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WayChakanActivity.class).putExtra("img", backend.url() + "/files/a.png"));
        click(one, R.id.img);
        assertTrue(one.isFinishing());
    }

    @Test
    public void webPagesShowAgreementsTitledPagesTheSiteAndARouteWithNavigation() {
        cargo("O5", "36.65", "117.12");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.xieyi);
        WayWebActivity agreement = follow(WayWebActivity.class);
        assertEquals("协议详情", agreement.getTitle().toString());
        assertEquals(View.GONE, agreement.findViewById(R.id.lay_true1).getVisibility());
        assertEquals(backend.url() + "/agreement/driverPrivacyAgreement.html", loaded(agreement));

        loginAsNewDriver("13800000140", "abc12345");
        MainActivity main = openMain();
        click(row((RecyclerView) main.findViewById(R.id.rvOffice), 0));
        HuoYuanDetailActivity cargo = follow(HuoYuanDetailActivity.class);
        click(cargo, R.id.lay_go_map);
        WayWebActivity route = follow(WayWebActivity.class);
        assertEquals("查看路线", route.getTitle().toString());
        assertEquals(backend.url() + "/admin/#/enclosure?orderCode=O5", loaded(route));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(route).clickMenuItem(1);
        chooseInSelectDialog(0);
        Intent navigate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        assertTrue(navigate.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(navigate.getDataString().contains("slat=36.65&slon=117.12"));

        click(meTab(main).getView().findViewById(R.id.ll_guanyu));
        AboutActivity about = follow(AboutActivity.class);
        click(about, R.id.txt_user_agreement);
        WayWebActivity terms = follow(WayWebActivity.class);
        assertEquals("服务协议", terms.getTitle().toString());
        assertEquals(backend.url() + "/agreement/userUseDriverAgreement.html", loaded(terms));
        click(about, R.id.ll_web);
        WayWebActivity site = follow(WayWebActivity.class);
        assertEquals("网站地址", site.getTitle().toString());
        assertEquals(backend.url() + "/", loaded(site));
    }

    @Test
    public void onlineOilOpensTheZhaoYouPageAtTheDriversPosition() {
        groupConfig("zhaoYouConfig_isService", "1");
        Map<String, Object> driver = loginAsNewDriver("13800000240", "abc12345");
        driver.put("zhaoyouService", "1");
        click(openMain().findViewById(R.id.icon05));
        WayWebActivity web = follow(WayWebActivity.class);
        assertEquals("在线油气", web.getTitle().toString());
        assertEquals(null, loaded(web));
        locate(web);
        assertEquals(backend.url() + "/zhaoyou/h5?phone=13800000240&lng=117.12&lat=36.65", loaded(web));
    }

    @Test
    public void webPagesRefuseAnOilServiceNotOpenedAndARouteWithoutCoordinates() {
        groupConfig("zhaoYouConfig_isService", "1");
        loginAsNewDriver("13800000340", "abc12345");
        cargo("O6", "", "");
        MainActivity main = openMain();
        click(main.findViewById(R.id.icon05));
        WayWebActivity web = follow(WayWebActivity.class);
        locate(web);
        assertEquals("未开通在线油气服务", lastToast());
        assertEquals(null, loaded(web));

        click(row((RecyclerView) main.findViewById(R.id.rvOffice), 0));
        click(follow(HuoYuanDetailActivity.class), R.id.lay_go_map);
        WayWebActivity route = follow(WayWebActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(route).clickMenuItem(1);
        assertEquals("地址信息经纬度不正确", lastToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void driverSignsTheFleetsCollectionAgreementOnItsPageOnlyOnce() {
        Map<String, Object> driver = loginAsNewDriver("13800000440", "abc12345");
        Map<String, Object> fleet = backend.addUser("13900000440", "abc12345", "顺达车队", "1");
        backend.table("teamDriver").add(map("code", "AC1", "teamCode", fleet.get("code"), "partyCode", driver.get("code"),
                "isFreeze", 0, "vehicleCode", "", "createTime", "2024-01-01 08:00:00"));
        click(meTab(openMain()).getView().findViewById(R.id.have_join));
        HaveJoinActivity joined = follow(HaveJoinActivity.class);
        click(inList(joined, R.id.ll_add_xieyi));
        ShadowActivity.IntentForResult started = startedForResult(joined, WayWebActivity.class, 5566);
        WayWebActivity page = launch(WayWebActivity.class, started.intent);
        assertEquals("代收协议", page.getTitle().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_true1).getVisibility());
        assertEquals(backend.url() + "/admin/#/collectionAgreement4Mobile?code=AC1&type=new", loaded(page));
        click(page, R.id.ok_tv3);
        assertEquals("添加协议成功", lastToast());
        assertTrue(page.isFinishing());
        assertEquals(1, backend.table("collectionLog").size());

        WayWebActivity again = launch(WayWebActivity.class, started.intent);
        click(again, R.id.ok_tv3);
        assertEquals("代收协议在有效期内，无需重复签订", lastToast());
        assertFalse(again.isFinishing());
        assertTrue(again.findViewById(R.id.ok_tv3).isClickable());
        assertEquals(1, backend.table("collectionLog").size());
    }

    // ------------------------------------------------------------------ helpers

    /** The last request whose path ends with the suffix, or null. */
    private Req lastRequest(String pathSuffix) {
        Req last = null;
        for (Req r : backend.requests()) if (r.path.endsWith(pathSuffix)) last = r;
        return last;
    }

    private void chooseInSelectDialog(int position) {
        ListView options = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_select);
        options.performItemClick(null, position, position);
        settle();
    }

    /** Answers the image picker the screen just started with the picture. */
    private void deliverPicture(Activity screen, File picture) {
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle();
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }

    private ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> expected, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no screen was started", started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** Adds a picture through the screen's photo grid (its last cell is "add"), choosing 相册. */
    private void addPicture(Activity screen) throws Exception {
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerView);
        click(row(grid, rowCount(grid) - 1));
        chooseInSelectDialog(1);
        deliverPicture(screen, picture(0xFF3366CC));
    }

    private static String loaded(WayWebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.activity_txt)).getLastLoadedUrl();
    }

    /** The device reports a position to the screen's location listener. */
    private void locate(WayWebActivity web) {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(36.65);
        here.setLongitude(117.12);
        web.mLocationListener.onLocationChanged(here);
        settle();
    }

    @SuppressWarnings("unchecked")
    private void groupConfig(String key, String value) {
        ((Map<String, String>) backend.config().get("groupConfig")).put(key, value);
    }

    /** An open cargo source in the order hall from 济南 to 青岛; the shipper's coordinates may be empty. */
    private void cargo(String code, String lat, String lon) {
        backend.table("order").add(map("code", code, "mainOrderNumber", "HY" + code, "shipperName", "济南发货公司",
                "shipperPhone", "13900000000", "shipperAddress", "山东省济南市历下区", "shipperDetailAddress", "经十路1号",
                "shipperLatitude", lat, "shipperLongitude", lon, "consigneeLatitude", "36.07", "consigneeLongitude", "120.38",
                "consigneeName", "青岛收货公司", "consigneeAddress", "山东省青岛市市南区", "consigneeDetailAddress", "港口路2号",
                "coalTypeName", "烟煤", "coalName", "公路运输", "coalUnitName", "吨", "coalNumber", 1, "notReceivedCount", "1",
                "weight", "30", "lastWeight", "30", "price", "100", "isTrunkName", "元/吨", "isQuote", 0, "distance", "360",
                "lastLoadingTime", "2030-01-01 08:00", "lastUnloadingTime", "2030-01-03 08:00", "gmtCreated", "2024-01-01 08:00:00"));
    }

    /** The first view with that id inside the screen's list, once the list is laid out. */
    private static View inList(Activity screen, int id) {
        List<View> all = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof RecyclerView) {
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1080, 20000);
                View found = v.findViewById(id);
                if (found != null) return found;
            }
        }
        throw new AssertionError("nothing with that id in a list");
    }

    /** Drags a row of the list from right to left, as a finger opens its actions. */
    private void swipeLeft(RecyclerView rv, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 900, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 700, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 400, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 400, y, 0));
        settle();
    }

    private void banksAndRegions() {
        backend.table("dict").add(map("type", "bank", "code", "ICBC", "name", "中国工商银行"));
        backend.table("dict").add(map("type", "bank", "code", "ABC", "name", "中国农业银行"));
        backend.table("area").add(map("countyCode", "370000", "countyName", "山东省", "children", Arrays.asList(
                map("countyCode", "370100", "countyName", "济南市"),
                map("countyCode", "370200", "countyName", "青岛市"))));
    }

    /** Fills the add-card form: bank 0 (工商), region 山东省济南市, holder, number, phone, branch. */
    private void fillCard(AddCardDetailActivity add, String number) {
        waitFor(() -> addressReady(add));
        click(add, R.id.ll_kaihu);
        pickInDialog(0);
        click(add, R.id.ll_privo);
        pickInDialog(0, 0);
        type(add, R.id.idcard_name, "测试司机");
        type(add, R.id.idcard_num, number);
        type(add, R.id.idcard_tel, "13800000036");
        type(add, R.id.idcard_wang, "济南分行");
    }

    private static boolean addressReady(AddCardDetailActivity add) {
        try {
            Field f = AddCardDetailActivity.class.getDeclaredField("addressok");
            f.setAccessible(true);
            return f.getBoolean(add);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the wheels of the picker dialog now showing (left to right: option rows, or year/month/day) and confirms. */
}
