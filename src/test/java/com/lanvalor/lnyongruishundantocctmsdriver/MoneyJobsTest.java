package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.PersonalFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddCardActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AddCardDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OilActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OilDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.UserInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.DricerOliQrcodeDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.OilListActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.OnlineOilAasActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserTeansactionRecordsActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.UserWithdrawalRecordActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import androidx.test.platform.app.InstrumentationRegistry;
import standin.backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 36-40: bank cards, oil, account details and withdrawals, vehicle repair, pictures and web pages. */
public class MoneyJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ job 36: bank cards

    @Test
    public void driverAddsBankCardsSetsTheDefaultAndDeletesOne() {
        Map<String, Object> driver = loginAsNewDriver("13800000036", "abc12345");
        banksAndRegions();
        View me = meTab(openMain());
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
        assertEquals(2, rv.getAdapter().getItemCount());
        View row0 = row(rv, 0);
        assertEquals("中国工商银行", ((TextView) row0.findViewById(R.id.txt_bank)).getText().toString());
        assertEquals("**** **** **** 3446", ((TextView) row0.findViewById(R.id.txt_account)).getText().toString());
        assertEquals(View.VISIBLE, row0.findViewById(R.id.txt_default).getVisibility());

        click(row(rv, 1).findViewById(R.id.txt_set_default));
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
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("中国农业银行", ((TextView) row(rv, 0).findViewById(R.id.txt_bank)).getText().toString());
    }


    @Test
    public void addCardFormRefusesBadNumberPhoneGapsAndADuplicateCardAndOcrFillsTheNumber() throws Exception {
        Map<String, Object> driver = loginAsNewDriver("13800000136", "abc12345");
        banksAndRegions();
        backend.table("bankCard").add(map("code", "BC9", "driverCode", driver.get("code"), "name", "测试司机",
                "account", "6228480402564890018", "bankName", "中国农业银行", "isDefault", "1"));
        AddCardActivity cards = launch(AddCardActivity.class);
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
        byte[] png = png();
        backend.table("ocr").add(map("hash", sha1(png), "ocrType", "ocrBankCard",
                "bankCardNumber", "6222020200112233446", "bankCode", "ICBC", "bankName", "中国工商银行"));
        click(add, R.id.shibie);
        chooseInSelectDialog(1);
        deliverPicture(add, png);
        assertEquals("6222020200112233446", ((TextView) add.findViewById(R.id.idcard_num)).getText().toString());
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.id_name)).getText().toString());
        click(add, R.id.submit);
        assertEquals("添加成功", lastToast());
        assertEquals("ICBC", backend.find("bankCard", "account", "6222020200112233446").get("bankNo"));
    }

    // ------------------------------------------------------------------ job 37: oil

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
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals(1, cards.getAdapter().getItemViewType(0));
        assertEquals(0, cards.getAdapter().getItemViewType(1));
        assertEquals("余额：200.00", ((TextView) row(cards, 0).findViewById(R.id.txt_branch_yue)).getText().toString());
        assertEquals("T1", lastRequest("/gasStationPayment/getDriverOilQrCode").param("branchCode"));
        click(row(cards, 1));
        assertEquals("T2", lastRequest("/gasStationPayment/getDriverOilQrCode").param("branchCode"));
        assertEquals(0, cards.getAdapter().getItemViewType(0));
        assertEquals(1, cards.getAdapter().getItemViewType(1));
        assertNotNull(row(cards, 1).findViewById(R.id.imageView5));

        click(oil, R.id.lay_jilu);
        OilListActivity records = follow(OilListActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View spent = row(list, 0);
        assertEquals("油卡消费记录", ((TextView) spent.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("中石化经十路站", ((TextView) spent.findViewById(R.id.txt_gasname)).getText().toString());
        assertEquals("50.50", ((TextView) spent.findViewById(R.id.txt_youdian)).getText().toString());
        assertEquals("149.50", ((TextView) spent.findViewById(R.id.txt_yue)).getText().toString());
        assertEquals("油卡充值记录", ((TextView) row(list, 1).findViewById(R.id.txt_title)).getText().toString());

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
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("CZ1", ((TextView) row(list, 11).findViewById(R.id.txt_number)).getText().toString());
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ job 38: account details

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
        assertEquals("运费收入", ((TextView) r.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("+500.00", ((TextView) r.findViewById(R.id.txt_deduction)).getText().toString());

        click(account, R.id.ll_withdrawal);
        UserWithdrawalRecordActivity records = follow(UserWithdrawalRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals("200.00", ((TextView) row(list, 0).findViewById(R.id.txt_blance)).getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.txt_dakuan).getVisibility());

        w.put("status", "AUDITED"); // the platform approves it
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        click(row(list, 0).findViewById(R.id.txt_dakuan));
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
        View me = meTab(openMain());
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
        assertEquals(2, list.getAdapter().getItemCount());

        SlidingTabLayout tabs = (SlidingTabLayout) records.findViewById(R.id.tl_3);
        click((View) tabs.getTitleView(3).getParent());
        assertEquals("REJECT", lastRequest("/mybankWithdraw").param("status"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("驳回理由：银行卡户名不符", ((TextView) row(list, 0).findViewById(R.id.txt_backReason)).getText().toString());

        click((View) tabs.getTitleView(0).getParent());
        click(records, R.id.txt_strt_time);
        pickDate(2024, 2, 1);
        assertEquals("2024-02-01", text(records, R.id.txt_strt_time));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("20.00", ((TextView) row(list, 0).findViewById(R.id.txt_blance)).getText().toString());
        click(records, R.id.txt_clear);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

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

    /** Answers the image picker the screen just started with a picture holding the given PNG bytes. */
    private void deliverPicture(Activity screen, byte[] png) throws Exception {
        File f = File.createTempFile("pic", ".png", screen.getCacheDir());
        Files.write(f.toPath(), png);
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle();
    }

    private static byte[] png() throws Exception {
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) img.setRGB(x, x % 30, 0x3366CC);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) s.append(String.format("%02x", b & 0xff));
        return s.toString();
    }

    /** Sets the year/month/day wheels of the time picker now showing and confirms. */
    private void pickDate(int year, int month, int day) {
        pick(year, month, day);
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
        pick(0);
        click(add, R.id.ll_privo);
        pick(0, 0);
        type(add, R.id.idcard_name, "测试司机");
        type(add, R.id.idcard_num, number);
        type(add, R.id.idcard_tel, "13800000036");
        type(add, R.id.idcard_wang, "济南分行");
    }

    private static boolean addressReady(AddCardDetailActivity add) {
        try {
            java.lang.reflect.Field f = AddCardDetailActivity.class.getDeclaredField("addressok");
            f.setAccessible(true);
            return f.getBoolean(add);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the wheels of the picker dialog now showing (left to right) and confirms. */
    private void pick(int... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int i = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && i < rows.length) ((NumberPicker) v).setValue(rows[i++]);
        }
        for (View v : all) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 button");
    }

    private View meTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2, true);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment && f.isAdded()) return f.getView();
        }
        throw new AssertionError("no 我的 tab");
    }

    private void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }

    private void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            settle();
        }
    }

    private View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
