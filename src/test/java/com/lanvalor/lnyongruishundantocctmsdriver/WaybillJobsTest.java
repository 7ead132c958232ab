package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OtherActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.YunDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.ExceptionReportingActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPhotoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.WaybillTrajectoryActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 20-28: waybills — list and row actions, detail, load/unload, dispatch, ratings, complaints, contracts, freight, policies. */
public class WaybillJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ job 20: list by status and row actions

    @Test
    public void waybillListShowsCountsPerStatusAndFiltersByTab() {
        Map<String, Object> driver = loginAs("13800000020", "0");
        waybill("W1", "1", driver);
        waybill("W2", "1", driver);
        waybill("W3", "2", driver);
        waybill("W5", "5", driver);
        waybill("W6", "6", driver).put("deleted", "1");
        waybill("X1", "1", backend.addUser("13800000021", "abc12345", "别人", "0"));

        WaybillActivity list = openWaybills();
        assertEquals("4", badge(list, 0));
        assertEquals("2", badge(list, 1));
        assertEquals("1", badge(list, 2));
        assertEquals(null, badge(list, 3));
        assertEquals("1", badge(list, 5));
        assertEquals("1", badge(list, 6));
        assertEquals(4, rows(list).getAdapter().getItemCount());

        tab(list, 1);
        RecyclerView rows = rows(list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(row(rows, 0)).contains("运输单号：YDW2"));
        assertTrue(texts(row(rows, 0)).contains("山东省济南市历下区"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ll_zhuanghuo).getVisibility());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ll_xiehuo).getVisibility());

        tab(list, 6);
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertTrue(texts(row(rows(list), 0)).contains("YDW6"));
    }


    @Test
    public void driverAsksToCancelAndAnswersTheShippersCancellations() {
        Map<String, Object> driver = loginAs("13800000022", "0");
        Map<String, Object> mine = waybill("W1", "1", driver);
        Map<String, Object> agreed = waybill("W2", "1", driver);
        agreed.putAll(map("isCancel", "1", "cancelType", "1", "driverApplyRemark", "货物取消发运"));
        Map<String, Object> refused = waybill("W3", "1", driver);
        refused.putAll(map("isCancel", "1", "cancelType", "1", "driverApplyRemark", "改期发运"));
        WaybillActivity list = openWaybills();

        View w1 = rowOf(list, "YDW1");
        assertEquals(View.GONE, w1.findViewById(R.id.ll_queren).getVisibility());
        click(w1.findViewById(R.id.ll_quxiao));
        View popup = popup();
        int sent = backend.requests().size();
        click(popup.findViewById(R.id.sure));
        assertEquals("请输入取消原因", lastToast());
        assertEquals(sent, backend.requests().size());
        ((TextView) popup.findViewById(R.id.et_cancle)).setText("车辆故障无法前往");
        click(popup.findViewById(R.id.sure));
        assertEquals("取消申请已提交，等待货主确认", lastToast());
        assertEquals("1", mine.get("isCancel"));
        assertEquals("车辆故障无法前往", mine.get("driverApplyRemark"));
        assertEquals(View.GONE, rowOf(list, "YDW1").findViewById(R.id.ll_quxiao).getVisibility());
        assertEquals(View.GONE, rowOf(list, "YDW1").findViewById(R.id.ll_zhuanghuo).getVisibility());

        click(rowOf(list, "YDW2").findViewById(R.id.ll_queren));
        popup = popup();
        assertEquals("货物取消发运", ((TextView) popup.findViewById(R.id.tv_yuanyin)).getText().toString());
        click(popup.findViewById(R.id.sure));
        assertEquals("已同意取消", lastToast());
        assertEquals("6", agreed.get("status"));
        assertEquals("1", badge(list, 6));

        click(rowOf(list, "YDW3").findViewById(R.id.ll_queren));
        popup = popup();
        ((TextView) popup.findViewById(R.id.et_liyou)).setText("已在装货途中");
        click(popup.findViewById(R.id.cancle));
        assertEquals("已拒绝取消", lastToast());
        assertEquals("3", refused.get("isCancel"));
        assertEquals("已在装货途中", refused.get("shipperDealRemark"));
        assertEquals(View.VISIBLE, rowOf(list, "YDW3").findViewById(R.id.ll_zhuanghuo).getVisibility());
    }

    @Test
    public void driverUrgesPaymentOnceADay() {
        Map<String, Object> driver = loginAs("13800000023", "0");
        waybill("W1", "3", driver);
        WaybillActivity list = openWaybills();

        click(rowOf(list, "YDW1").findViewById(R.id.ll_cuikuan));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv3));
        assertEquals("催款成功", lastToast());
        assertEquals(1, backend.table("urgeRemit").size());
        assertEquals("W1", backend.table("urgeRemit").get(0).get("orderDetailCode"));

        click(rowOf(list, "YDW1").findViewById(R.id.ll_cuikuan));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv3));
        assertEquals("24小时内只能催款一次", lastToast());
        assertEquals(1, backend.table("urgeRemit").size());
    }

    @Test
    public void driverReportsATransportExceptionFromTheList() {
        Map<String, Object> driver = loginAs("13800000024", "0");
        Map<String, Object> w = waybill("W1", "2", driver);
        dict("transportAbnormalType", "1", "车辆故障");
        dict("transportAbnormalType", "2", "道路拥堵");
        WaybillActivity list = openWaybills();

        click(rowOf(list, "YDW1").findViewById(R.id.ll_yichang));
        Intent started = shadowOf(list).peekNextStartedActivity();
        ExceptionReportingActivity report = follow(ExceptionReportingActivity.class);
        click(report, R.id.tv_type);
        pickFromList(1);
        assertEquals("道路拥堵", text(report, R.id.tv_type));
        type(report, R.id.et_remark, "高速封路，预计晚到两小时");
        click(report, R.id.tv_submit);
        assertEquals("上报成功", lastToast());
        assertTrue(report.isFinishing());
        Map<String, Object> saved = backend.table("transportAbnormal").get(0);
        assertEquals("W1", saved.get("orderDetailCode"));
        assertEquals("道路拥堵", saved.get("abnormalTypeName"));
        assertEquals("高速封路，预计晚到两小时", saved.get("abnormalRemark"));

        int sent = backend.requests().size();
        returnTo(list, started, report);
        assertTrue("the list reloads after the report", backend.requests().size() > sent);
        assertTrue(String.valueOf(w.get("orderTraceList")).contains("道路拥堵"));
    }

    @Test
    public void exceptionReportNeedsATypeAndADescription() {
        Map<String, Object> driver = loginAs("13800000025", "0");
        waybill("W1", "2", driver);
        dict("transportAbnormalType", "1", "车辆故障");
        ExceptionReportingActivity report = launch(ExceptionReportingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExceptionReportingActivity.class).putExtra("bar", "W1"));
        int sent = backend.requests().size();
        type(report, R.id.et_remark, "爆胎");
        click(report, R.id.tv_submit);
        assertEquals("请选择异常类型", lastToast());
        click(report, R.id.tv_type);
        pickFromList(0);
        type(report, R.id.et_remark, "  ");
        click(report, R.id.tv_submit);
        assertEquals("请描述具体情况", lastToast());
        assertEquals(sent, backend.requests().size());
        assertFalse(report.isFinishing());
        assertTrue(backend.table("transportAbnormal").isEmpty());
    }


    // ------------------------------------------------------------------ job 21: detail, trajectory, photos, extra fees

    @Test
    public void waybillDetailShowsTrajectoryPhotosAndExtraFees() {
        Map<String, Object> driver = loginAs("13800000026", "0");
        Map<String, Object> w = waybill("W1", "3", driver);
        w.putAll(map("loadQuantity", "30", "unloadQuantity", "29.5", "fillImageInfoList", Arrays.asList("http://img/a.jpg", "http://img/b.jpg"),
                "signImageInfoList", Arrays.asList("http://img/c.jpg"), "orderTraceList", Arrays.asList(
                        map("content", "已装货", "gmtCreated", "2024-05-01 12:00:00"),
                        map("content", "已卸货", "gmtCreated", "2024-05-02 09:00:00"))));
        backend.table("extraFee").add(map("orderCode", "W1", "extraFeeName", "装卸费", "extraFeeAmount", "200", "extraFeeRemark", "人工装卸", "extraPayType", 0));
        backend.table("extraFee").add(map("orderCode", "W1", "extraFeeName", "罚款", "extraFeeAmount", "50", "extraFeeRemark", "超时", "extraPayType", 1));
        backend.table("extraFee").add(map("orderCode", "W9", "extraFeeName", "别的运单", "extraFeeAmount", "9", "extraPayType", 0));
        WaybillActivity list = openWaybills();

        click(rowOf(list, "YDW1"));
        YunDanActivity detail = follow(YunDanActivity.class);
        assertEquals("待结算", text(detail, R.id.tv_status));
        assertEquals("YDW1", text(detail, R.id.tv_danhao));
        assertEquals("30件", text(detail, R.id.zhuang_num));
        assertEquals("29.5件", text(detail, R.id.xieche_num));
        assertEquals("150元  >>", text(detail, R.id.other_money));

        click(detail, R.id.ll_trajectory);
        WaybillTrajectoryActivity trace = follow(WaybillTrajectoryActivity.class);
        RecyclerView traces = (RecyclerView) trace.findViewById(R.id.recyclerView);
        assertEquals(2, traces.getAdapter().getItemCount());
        assertTrue(texts(row(traces, 0)).startsWith("已卸货|2024-05-02 09:00:00"));
        assertTrue(texts(row(traces, 1)).startsWith("已装货|"));

        click(detail, R.id.ll_zhuangche);
        WayPhotoActivity photos = follow(WayPhotoActivity.class);
        assertEquals("装货图片", text(photos, R.id.tv_name));
        assertEquals(2, ((RecyclerView) photos.findViewById(R.id.rvOffice)).getAdapter().getItemCount());
        click(detail, R.id.ll_xieche);
        photos = follow(WayPhotoActivity.class);
        assertEquals("卸货图片", text(photos, R.id.tv_name));
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.rvOffice)).getAdapter().getItemCount());

        click(detail, R.id.other);
        OtherActivity fees = follow(OtherActivity.class);
        assertEquals("150元", text(fees, R.id.money));
        RecyclerView feeRows = rows(fees);
        assertEquals(2, feeRows.getAdapter().getItemCount());
        assertTrue(texts(row(feeRows, 0)).contains("装卸费"));
        assertTrue(texts(row(feeRows, 1)).contains("支出"));
    }

    @Test
    public void detailOfAnotherDriversWaybillIsRefused() {
        loginAs("13800000027", "0");
        waybill("W1", "1", backend.addUser("13800000028", "abc12345", "别人", "0"));
        YunDanActivity detail = launch(YunDanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YunDanActivity.class).putExtra("code", "W1"));
        assertEquals("货源单不存在或已被删除", lastToast());
        assertEquals("", text(detail, R.id.tv_danhao));
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> loginAs(String phone, String driverType) {
        Map<String, Object> user = backend.addUser(phone, "abc12345", "司机" + phone.substring(7), driverType);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "abc12345");
        click(login.findViewById(R.id.btn_login));
        assertFalse(MyPreferenceManager.getString("token", "").isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return user;
    }

    /** A waybill from 济南 to 青岛 carried by the driver (status "1".."5", "6" cancelled). */
    private Map<String, Object> waybill(String code, String status, Map<String, Object> driver) {
        boolean loaded = "2345".contains(status);
        boolean unloaded = "345".contains(status);
        Map<String, Object> w = map("code", code, "orderCode", "YD" + code, "mainOrderCode", "O" + code,
                "shippingNoteNumber", "SN" + code, "status", status, "partyCode", driver.get("code"),
                "driverCode", driver.get("code"), "driverName", driver.get("name"), "branchCode", "GROUP001",
                "isCancel", "0", "cancelType", "", "driverApplyRemark", "", "isLoadingConfirm", loaded ? "1" : "0",
                "isUnloadingConfirm", unloaded ? "1" : "0", "isDriverComment", "0", "isShipmentComment", "0",
                "shipperName", "济南发货公司", "shipperPhone", "13900000000", "shipperAddress", "山东省济南市历下区",
                "shipperDetailAddress", "经十路1号", "shipperSubdivisionCode", "370102",
                "consigneeName", "青岛收货公司", "consigneePhone", "13900000001", "consigneeAddress", "山东省青岛市市南区",
                "consigneeDetailAddress", "港口路2号", "consigneeSubdivisionCode", "370202",
                "coalName", "公路运输", "coalTypeName", "烟煤", "coalUnit", "1", "coalUnitName", "件", "price", "100",
                "isTrunkName", "元/吨", "weight", "30", "loadWeight", loaded ? "30" : "", "deliveryFeePractical", "",
                "settleTime", "", "vehicleLicense", "鲁A12345", "gmtCreated", "2024-05-0" + (backend.table("yundan").size() + 1) + " 10:00:00");
        backend.table("yundan").add(w);
        return w;
    }

    private void dict(String type, String code, String name) {
        backend.table("dict").add(map("type", type, "code", code, "name", name));
    }

    /** The row of the waybill list whose text contains the waybill number. */
    private View rowOf(Activity list, String number) {
        RecyclerView rv = rows(list);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            if (texts(r).contains(number)) return r;
        }
        throw new AssertionError("no row " + number);
    }

    private static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Taps an entry of the shown SelectDialog. */
    private void pickFromList(int position) {
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_select);
        items.performItemClick(null, position, position);
        settle();
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    private void returnTo(Activity caller, Intent started, Activity screen) {
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    private WaybillActivity openWaybills() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.icon01));
        return follow(WaybillActivity.class);
    }

    /** The count shown on a status tab, or null when none shows. */
    private static String badge(WaybillActivity list, int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tl_3)).getChildAt(0);
        TextView badge = (TextView) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private void tab(WaybillActivity list, int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tl_3)).getChildAt(0);
        click(tabs.getChildAt(tab));
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.lRrcyclerView);
    }

    private View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(View v) {
        List<View> all = new ArrayList<>();
        collect(v, all);
        StringBuilder sb = new StringBuilder();
        for (View x : all) {
            if (x instanceof TextView && x.getVisibility() == View.VISIBLE) sb.append(((TextView) x).getText()).append('|');
        }
        return sb.toString();
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
