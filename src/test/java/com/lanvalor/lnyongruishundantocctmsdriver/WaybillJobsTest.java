package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.hdgq.locationlib.LocationOpenApi;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ComplaintActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ContractActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.EvluateDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FreightActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OtherActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PingJiaActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PolicyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.YunDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.ExceptionReportingActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.TousuActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayAssesActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPhotoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPingDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPingJiaActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.View.HeTongDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.View.ShouQuanDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayDiaoDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayPaiDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.ZhuangHuoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.PingJiaOrderActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.SearchInsurancePolicyActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.WaybillTrajectoryActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 20-28: waybills — list and row actions, detail, load/unload, dispatch, ratings, complaints, contracts, freight, policies. */
public class WaybillJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ list by status and row actions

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
        assertEquals(4, rowCount(rows(list)));

        tab(list, 1);
        RecyclerView rows = rows(list);
        assertEquals(2, rowCount(rows));
        assertTrue(texts(row(rows, 0)).contains("运输单号：YDW2"));
        assertTrue(texts(row(rows, 0)).contains("山东省济南市历下区"));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ll_zhuanghuo).getVisibility());
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.ll_xiehuo).getVisibility());

        tab(list, 6);
        assertEquals(1, rowCount(rows(list)));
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


    // ------------------------------------------------------------------ detail, trajectory, photos, extra fees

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
        assertEquals(2, rowCount(traces));
        assertTrue(texts(row(traces, 0)).startsWith("已卸货\n2024-05-02 09:00:00"));
        assertTrue(texts(row(traces, 1)).startsWith("已装货\n"));

        click(detail, R.id.ll_zhuangche);
        WayPhotoActivity photos = follow(WayPhotoActivity.class);
        assertEquals("装货图片", text(photos, R.id.tv_name));
        assertEquals(2, rowCount((RecyclerView) photos.findViewById(R.id.rvOffice)));
        click(detail, R.id.ll_xieche);
        photos = follow(WayPhotoActivity.class);
        assertEquals("卸货图片", text(photos, R.id.tv_name));
        assertEquals(1, rowCount((RecyclerView) photos.findViewById(R.id.rvOffice)));

        click(detail, R.id.other);
        OtherActivity fees = follow(OtherActivity.class);
        assertEquals("150元", text(fees, R.id.money));
        RecyclerView feeRows = rows(fees);
        assertEquals(2, rowCount(feeRows));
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
        click(detail, R.id.lay_go_map); // with no detail, the route, trajectory and fees open nothing
        click(detail, R.id.ll_trajectory);
        click(detail, R.id.other);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }


    // ------------------------------------------------------------------ load and unload

    @Test
    public void driverLoadsWithPhotoThenUnloadsAndTheWaybillMovesOn() throws Exception {
        Map<String, Object> driver = loginAs("13800000029", "0");
        Map<String, Object> w = waybill("W1", "1", driver);
        WaybillActivity list = openWaybills();

        click(rowOf(list, "YDW1").findViewById(R.id.ll_zhuanghuo));
        Intent started = shadowOf(list).peekNextStartedActivity();
        ZhuangHuoActivity load = follow(ZhuangHuoActivity.class);
        assertEquals("装货", text(load, R.id.tv_name));
        assertEquals("装车数量(件)", text(load, R.id.tv_num));
        locate(load);
        RecyclerView photos = (RecyclerView) load.findViewById(R.id.recyclerView);
        assertEquals("装货磅单", text(row(photos, 0), R.id.tv_label));
        click(row(photos, 0));
        pickFromList(1);
        pickImage(load);
        type(load, R.id.et_num, "30");
        type(load, R.id.et_dun, "29.8");
        click(load, R.id.tv_nick);
        assertEquals("装货成功", lastToast());
        assertTrue(load.isFinishing());
        assertEquals("2", w.get("status"));
        assertEquals("29.8", w.get("loadWeight"));
        assertEquals("30", w.get("loadQuantity"));
        List<?> fill = (List<?>) w.get("fillImageInfoList");
        assertEquals(1, fill.size());
        assertNotNull("the photo was uploaded", backend.file(String.valueOf(fill.get(0))));
        assertEquals(1, LocationOpenApi.startedNotes().size());
        assertEquals("SNW1", LocationOpenApi.startedNotes().get(0).getShippingNoteNumber());
        assertEquals("370102", LocationOpenApi.startedNotes().get(0).getStartCountrySubdivisionCode());

        returnTo(list, started, load);
        assertEquals("1", badge(list, 2));
        assertEquals(null, badge(list, 1));
        View row = rowOf(list, "YDW1");
        assertEquals(View.GONE, row.findViewById(R.id.ll_zhuanghuo).getVisibility());

        click(row.findViewById(R.id.ll_xiehuo));
        started = shadowOf(list).peekNextStartedActivity();
        ZhuangHuoActivity unload = follow(ZhuangHuoActivity.class);
        assertEquals("卸货", text(unload, R.id.tv_name));
        locate(unload);
        type(unload, R.id.et_num, "29");
        type(unload, R.id.et_dun, "29.5");
        click(unload, R.id.tv_nick);
        assertEquals("卸货成功", lastToast());
        assertEquals("3", w.get("status"));
        assertEquals("29.5", w.get("unloadWeight"));
        assertEquals(1, LocationOpenApi.stoppedNotes().size());
        assertEquals("SNW1", LocationOpenApi.stoppedNotes().get(0).getShippingNoteNumber());
        returnTo(list, started, unload);
        assertEquals("1", badge(list, 3));
        assertEquals(View.VISIBLE, rowOf(list, "YDW1").findViewById(R.id.ll_pingjia).getVisibility());
    }

    @Test
    public void loadingChecksItsFieldsThePositionAndTheServersRefusals() {
        Map<String, Object> driver = loginAs("13800000030", "0");
        Map<String, Object> w = waybill("W1", "1", driver);
        ZhuangHuoActivity load = launch(ZhuangHuoActivity.class, loadIntent(w));
        int sent = backend.requests().size();
        type(load, R.id.et_num, "30");
        click(load, R.id.tv_nick);
        assertEquals("请填写完整", lastToast());
        type(load, R.id.et_dun, "29.8");
        click(load, R.id.tv_nick);
        assertEquals("位置信息为空，请开启定位功能", lastToast());
        assertEquals(sent, backend.requests().size());

        locate(load);
        w.put("isCancel", "1");
        click(load, R.id.tv_nick);
        assertEquals("该运单正在申请取消，不能装货", lastToast());
        assertFalse(load.isFinishing());
        w.put("isCancel", "0");

        backend.config().put("merchSignRequired", "1");
        click(load, R.id.tv_nick);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ShouQuanDialog && ask.isShowing());
        assertEquals("您尚未开通免验授权，请先完成授权后再装货", ((TextView) ask.findViewById(R.id.txt_count)).getText().toString());
        assertEquals("1", w.get("status"));
        assertTrue(LocationOpenApi.startedNotes().isEmpty());

        backend.config().put("merchSignRequired", "0");
        w.put("coalUnit", "0");
        ZhuangHuoActivity tons = launch(ZhuangHuoActivity.class, loadIntent(w));
        assertEquals("装车数量(吨)", text(tons, R.id.tv_num));
        locate(tons);
        type(tons, R.id.et_num, "31");
        click(tons, R.id.tv_nick);
        assertEquals("装货成功", lastToast());
        assertEquals("31", w.get("loadWeight"));

        // scan-to-load (what the scanner hands on for a cargo source's loading code): the report runs shipper -> consignee
        backend.table("order").add(map("code", "O2", "mainOrderNumber", "HY2", "coalNumber", "0", "lastWeight", "30",
                "coalUnit", "0", "shipperSubdivisionCode", "370102", "consigneeSubdivisionCode", "370202"));
        ZhuangHuoActivity scanned = launch(ZhuangHuoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZhuangHuoActivity.class).putExtra("danwei", "0").putExtra("bar", "O2").putExtra("biao", "0").putExtra("saoma", 1));
        locate(scanned);
        type(scanned, R.id.et_num, "30");
        click(scanned, R.id.tv_nick);
        assertEquals("装货成功", lastToast());
        assertEquals("370102", LocationOpenApi.startedNotes().get(1).getStartCountrySubdivisionCode());
        assertEquals("370202", LocationOpenApi.startedNotes().get(1).getEndCountrySubdivisionCode());
    }


    // ------------------------------------------------------------------ dispatch and re-dispatch

    @Test
    public void fleetManagerDispatchesAWaybillThenGivesItToAnotherDriver() {
        Map<String, Object> manager = loginAs("13800000031", "1");
        teamDriver(manager, "13800000032", "张师傅", "鲁B11111", 3);
        teamDriver(manager, "13800000033", "李师傅", "鲁B22222", 3);
        teamDriver(manager, "13800000034", "未认证", "鲁B33333", 1);
        Map<String, Object> w = waybill("W1", "1", manager);
        w.put("driverCode", "");
        WaybillActivity list = openWaybills();
        View row = rowOf(list, "YDW1");
        assertEquals(View.GONE, row.findViewById(R.id.ll_diaodan).getVisibility());

        click(row.findViewById(R.id.ll_paidan));
        Intent started = shadowOf(list).peekNextStartedActivity();
        WayPaiDanActivity pai = follow(WayPaiDanActivity.class);
        RecyclerView drivers = rows(pai);
        assertEquals(2, rowCount(drivers));
        int sent = backend.requests().size();
        click(pai, R.id.sure);
        assertEquals("请选择一个司机", lastToast());
        assertEquals(sent, backend.requests().size());
        click(rowWith(drivers, "张师傅").findViewById(R.id.ll));
        type(pai, R.id.et_search, "李"); // a search drops the choice: 张师傅 is not sent
        click(pai, R.id.img_search);
        click(pai, R.id.sure);
        assertEquals("请选择一个司机", lastToast());
        type(pai, R.id.et_search, "");
        click(pai, R.id.img_search);
        click(rowWith(drivers, "张师傅").findViewById(R.id.ll));
        click(pai, R.id.sure);
        assertEquals("派单成功", lastToast());
        assertTrue(pai.isFinishing());
        Map<String, Object> zhang = backend.userByPhone("13800000032");
        assertEquals(zhang.get("code"), w.get("driverCode"));
        assertEquals("鲁B11111", w.get("vehicleLicense"));

        returnTo(list, started, pai);
        row = rowOf(list, "YDW1");
        assertEquals(View.GONE, row.findViewById(R.id.ll_paidan).getVisibility());
        click(row.findViewById(R.id.ll_diaodan));
        WayDiaoDanActivity diao = follow(WayDiaoDanActivity.class);
        click(rowWith(rows(diao), "张师傅").findViewById(R.id.ll));
        click(diao, R.id.sure);
        assertEquals("运单已由该司机承运", lastToast());
        assertFalse(diao.isFinishing());
        click(rowWith(rows(diao), "李师傅").findViewById(R.id.ll));
        click(diao, R.id.sure);
        assertEquals("调车成功", lastToast());
        assertEquals(backend.userByPhone("13800000033").get("code"), w.get("driverCode"));
        assertEquals("鲁B22222", w.get("vehicleLicense"));
    }


    // ------------------------------------------------------------------ ratings

    @Test
    public void driverRatesTheShipperAndSeesBothRatingsOfTheWaybill() throws Exception {
        Map<String, Object> driver = loginAs("13800000035", "0");
        Map<String, Object> w = waybill("W1", "3", driver);
        WaybillActivity list = openWaybills();

        click(rowOf(list, "YDW1").findViewById(R.id.ll_pingjia));
        Intent started = shadowOf(list).peekNextStartedActivity();
        WayPingJiaActivity rate = follow(WayPingJiaActivity.class);
        ((RatingBar) rate.findViewById(R.id.ratingBar_hots)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.ratingBar_times)).setRating(3);
        int sent = backend.requests().size();
        click(rate, R.id.tv_nick);
        assertEquals(" 请填写评价内容", lastToast());
        assertEquals(sent, backend.requests().size());
        click(row((RecyclerView) rate.findViewById(R.id.recyclerView), 0));
        pickFromList(1);
        pickImage(rate);
        type(rate, R.id.et_num, "货主结算及时，装货有序");
        click(rate, R.id.tv_nick);
        assertEquals("评价成功", lastToast());
        assertTrue(rate.isFinishing());
        assertEquals("1", w.get("isDriverComment"));
        Map<String, Object> mine = backend.table("orderComment").get(0);
        assertEquals("W1", mine.get("orderDetailCode"));
        assertEquals(4, ((Number) mine.get("truthGrade")).intValue());
        assertEquals(3, ((Number) mine.get("timeGrade")).intValue());
        assertEquals(1, ((List<?>) mine.get("imageUrlList")).size());

        shipperRates("W1", "按时送达");
        returnTo(list, started, rate);
        View row = rowOf(list, "YDW1");
        assertEquals(View.GONE, row.findViewById(R.id.ll_pingjia).getVisibility());
        click(row.findViewById(R.id.ll_chakan));
        PingJiaOrderActivity both = follow(PingJiaOrderActivity.class);
        assertEquals("货主结算及时，装货有序", text(both, R.id.tv_cont));
        assertEquals(4f, ((RatingBar) both.findViewById(R.id.ratingBar_hots)).getRating(), 0.01);
        assertEquals(1, rowCount((RecyclerView) both.findViewById(R.id.rvOffice)));
        click(both, R.id.txt_tousu_other);
        assertEquals("按时送达", text(both, R.id.tv_cont));
        assertEquals(2f, ((RatingBar) both.findViewById(R.id.ratingBar_anquan)).getRating(), 0.01);
    }

    @Test
    public void ratingsScreenFromTheMeTabListsGivenAndReceivedRatings() {
        Map<String, Object> driver = loginAs("13800000036", "0");
        waybill("W1", "5", driver).put("isDriverComment", "1");
        waybill("W2", "5", driver);
        backend.table("orderComment").add(map("code", "C1", "orderDetailCode", "W1", "commentType", "1", "partyCode", driver.get("code"),
                "truthGrade", 5, "timeGrade", 4, "addressGrade", 5, "loadGrade", 4, "multipleGrade", 5,
                "commentContent", "合作愉快", "imageUrlList", Arrays.asList(), "gmtCreated", "2024-05-03 10:00:00"));
        shipperRates("W2", "司机服务好");
        MainActivity main = openMain();

        click(meTab(main).getView().findViewById(R.id.evaluate));
        PingJiaActivity ratings = follow(PingJiaActivity.class);
        RecyclerView given = (RecyclerView) ratings.findViewById(R.id.recyclerView);
        assertEquals(1, rowCount(given));
        assertTrue(texts(row(given, 0)).contains("4.6\n"));
        assertTrue(texts(row(given, 0)).contains("订单号:YDW1"));
        click(row(given, 0));
        EvluateDetailActivity detail = follow(EvluateDetailActivity.class);
        assertEquals("合作愉快", text(detail, R.id.tv_cont));
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingBar_times)).getRating(), 0.01);

        click(ratings, R.id.txt_tousu_other);
        RecyclerView received = (RecyclerView) ratings.findViewById(R.id.recyclerView);
        assertEquals(1, rowCount(received));
        assertTrue(texts(row(received, 0)).contains("司机服务好"));
        assertTrue(texts(row(received, 0)).contains("3.6\n"));
        click(row(received, 0));
        detail = follow(EvluateDetailActivity.class);
        assertEquals("司机服务好", text(detail, R.id.tv_cont));
        assertEquals(2f, ((RatingBar) detail.findViewById(R.id.ratingBar_anquan)).getRating(), 0.01);
    }


    // ------------------------------------------------------------------ complaints and satisfaction

    @Test
    public void driverComplainsAboutAWaybillAndRatesHowItWasHandled() throws Exception {
        Map<String, Object> driver = loginAs("13800000037", "0");
        waybill("W1", "2", driver);
        dict("orderAbnormalType", "HW", "货物问题");
        dict("orderAbnormalType", "YF", "运费问题");
        WaybillActivity list = openWaybills();

        click(rowOf(list, "YDW1").findViewById(R.id.ll_tousu));
        TousuActivity complain = follow(TousuActivity.class);
        assertEquals("投诉", text(complain, R.id.tv_title));
        int sent = backend.requests().size();
        click(complain, R.id.tv_submit);
        assertEquals("请选择投诉类型", lastToast());
        assertEquals(sent, backend.requests().size());
        click(complain, R.id.tv_type);
        pickFromList(0);
        type(complain, R.id.et_remark, "货物与运单不符");
        click(row((RecyclerView) complain.findViewById(R.id.recyclerView), 0));
        pickImage(complain);
        click(complain, R.id.tv_submit);
        assertEquals("投诉成功", lastToast());
        assertTrue(complain.isFinishing());

        click(rowOf(list, "YDW1").findViewById(R.id.ll_jilu));
        ComplaintActivity records = follow(ComplaintActivity.class);
        RecyclerView mine = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(1, rowCount(mine));
        assertTrue(texts(row(mine, 0)).contains("发货人：\n济南发货公司\n电话：\n13900000000\n"));
        assertTrue(texts(row(mine, 0)).contains("未处理"));
        click(row(mine, 0));
        WayPingDetailActivity detail = follow(WayPingDetailActivity.class);
        assertEquals("货物问题:货物与运单不符", text(detail, R.id.tv_yuanyin));
        assertEquals("未处理", text(detail, R.id.tv_status));
        assertEquals(1, rowCount((RecyclerView) detail.findViewById(R.id.rvOffice)));
        assertEquals(View.GONE, detail.findViewById(R.id.lay_go_manyi).getVisibility());

        Map<String, Object> c = backend.table("orderDetailAbnormal").get(0);
        c.put("isHandle", 1);
        c.put("handleIdea", "已联系货主核实");
        click(meTab(openMain()).getView().findViewById(R.id.complaint));
        records = follow(ComplaintActivity.class);
        click(row((RecyclerView) records.findViewById(R.id.recyclerView), 0));
        detail = follow(WayPingDetailActivity.class);
        assertEquals("已处理", text(detail, R.id.tv_status));
        assertEquals("已联系货主核实", text(detail, R.id.tv_end));
        type(detail, R.id.et_chulimanyi, "处理太慢");
        click(detail, R.id.txt_go__no_manyi);
        assertEquals("提交成功", lastToast());
        assertEquals(2, c.get("satisfy"));
        assertEquals("处理太慢", c.get("abnormalFeedback"));
        assertEquals("不满意", text(detail, R.id.tv_manyi));
        assertEquals(View.GONE, detail.findViewById(R.id.lay_go_manyi).getVisibility());

        // the waybill's complaint list (nothing starts it) opens a row's detail by the waybill's code
        WayAssesActivity ofWaybill = launch(WayAssesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WayAssesActivity.class).putExtra("bar", "W1"));
        click(row((RecyclerView) ofWaybill.findViewById(R.id.lRrcyclerView), 0));
        detail = follow(WayPingDetailActivity.class);
        assertEquals("货物问题:货物与运单不符", text(detail, R.id.tv_yuanyin));
        assertEquals("已处理", text(detail, R.id.tv_status));
    }

    @Test
    public void complaintsAgainstTheDriverAreListedApartAndCannotBeRated() {
        Map<String, Object> driver = loginAs("13800000038", "0");
        waybill("W1", "3", driver);
        backend.table("orderDetailAbnormal").add(map("code", "TS1", "orderDetailCode", "W1", "orderCode", "YDW1",
                "partyCode", driver.get("code"), "abnormalFrom", 0, "abnormalTypeName", "服务问题", "abnormalRemark", "迟到",
                "abnormalImageList", Arrays.asList(), "shipmentName", "济南发货公司", "shipmentPhone", "13900000000",
                "address", "山东省济南市历下区", "occurrenceTime", "2024-05-05 10:00:00", "isHandle", 1, "handleIdea", "已警告",
                "satisfy", 0, "gmtCreated", "2024-05-05 10:00:00"));
        ComplaintActivity records = launch(ComplaintActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, records.findViewById(R.id.lay_no_data).getVisibility());
        click(records, R.id.txt_tousu_other);
        assertEquals(1, rowCount(list));
        click(row(list, 0));
        WayPingDetailActivity detail = follow(WayPingDetailActivity.class);
        assertEquals("投诉人", text(detail, R.id.tv_name_title));
        assertEquals("服务问题:迟到", text(detail, R.id.tv_yuanyin));
        assertEquals(View.GONE, detail.findViewById(R.id.lay_go_manyi).getVisibility());
    }


    // ------------------------------------------------------------------ contracts and e-signing

    @Test
    public void driverSignsAContractWithAnSmsCode() {
        Map<String, Object> driver = backend.addUser("13800000039", "abc12345", "王司机", "0");
        driver.put("elecSignType", "1");
        loginAs(driver);
        Map<String, Object> c1 = contract("K1", "HT2024001", driver);
        contract("K2", "HT2024002", driver);
        contract("K3", "HT2024003", backend.addUser("13800000040", "abc12345", "别人", "0"));
        click(meTab(openMain()).getView().findViewById(R.id.contract));
        ContractActivity contracts = follow(ContractActivity.class);
        RecyclerView list = (RecyclerView) contracts.findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(list));
        type(contracts, R.id.search_count, "HT2024001");
        click(contracts, R.id.image_search);
        assertEquals(1, rowCount(list));

        click(row(list, 0).findViewById(R.id.btn_sure));
        Dialog sign = ShadowDialog.getLatestDialog();
        assertTrue(sign instanceof HeTongDialog);
        assertEquals("HYK1", ((TextView) sign.findViewById(R.id.txt_hetong)).getText().toString());
        assertEquals("YDK1", ((TextView) sign.findViewById(R.id.txt_yundan)).getText().toString());
        int sent = backend.requests().size();
        confirm(sign);
        assertEquals("验证码为空", lastToast());
        assertEquals(sent, backend.requests().size());
        click(sign.findViewById(R.id.old_yanzheng));
        assertEquals("验证码已发送", lastToast());
        String code = backend.lastSms("13800000039");
        assertNotNull(code);
        ((TextView) sign.findViewById(R.id.edit_code)).setText(code.equals("000000") ? "111111" : "000000");
        confirm(sign);
        assertEquals("验证码错误", lastToast());
        assertEquals(null, c1.get("signStatus"));

        click(row(list, 0).findViewById(R.id.btn_sure));
        sign = ShadowDialog.getLatestDialog();
        ((TextView) sign.findViewById(R.id.edit_code)).setText(code);
        confirm(sign);
        assertEquals("签章成功", lastToast());
        assertEquals("1", c1.get("signStatus"));
    }

    @Test
    public void firstSigningMakesTheDriversElectronicSeal() {
        Map<String, Object> driver = loginAs("13800000041", "0");
        Map<String, Object> c = contract("K1", "HT2024011", driver);
        Map<String, Object> c2 = contract("K2", "HT2024012", driver);
        ContractActivity contracts = launch(ContractActivity.class);
        RecyclerView list = (RecyclerView) contracts.findViewById(R.id.recyclerView);
        click(row(list, 1).findViewById(R.id.btn_sure));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定生成电子签章吗？", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        click(ask.findViewById(R.id.ok_tv3));
        assertEquals("电子签章已生成，合同签章成功", lastToast());
        assertEquals("1", driver.get("elecSignType"));
        assertEquals("1", c.get("signStatus"));

        // the screen still asks for the second contract (its setting is refreshed by the me tab); the seal signs it
        click(row(list, 0).findViewById(R.id.btn_sure));
        ask = ShadowDialog.getLatestDialog();
        assertEquals("确定生成电子签章吗？", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        click(ask.findViewById(R.id.ok_tv3));
        assertEquals("1", c2.get("signStatus"));
    }

    // ------------------------------------------------------------------ freight statistics

    @Test
    public void freightStatisticsSumCompletedWaybillsInTheChosenDates() {
        Map<String, Object> driver = loginAs("13800000042", "0");
        waybill("W1", "5", driver).putAll(map("deliveryFeePractical", "1000.5", "gmtCreated", "2024-05-01 10:00:00"));
        waybill("W2", "5", driver).putAll(map("deliveryFeePractical", "800", "gmtCreated", "2024-05-03 10:00:00"));
        waybill("W3", "4", driver).put("deliveryFeePractical", "700");
        waybill("W4", "5", backend.addUser("13800000043", "abc12345", "别人", "0")).put("deliveryFeePractical", "600");
        MainActivity main = openMain();
        click(main.findViewById(R.id.icon03));
        FreightActivity freight = follow(FreightActivity.class);
        RecyclerView list = (RecyclerView) freight.findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(list));
        assertEquals("合计：1800.50", text(freight, R.id.free_price));

        click(freight, R.id.lay_start_time);
        pickDate(2024, 5, 2, "确定");
        assertEquals("2024-05-02", text(freight, R.id.txt_start_time));
        assertEquals(1, rowCount(list));
        assertEquals("合计：800.00", text(freight, R.id.free_price));
        click(freight, R.id.lay_end_time);
        pickDate(2024, 5, 2, "确定");
        assertEquals(View.VISIBLE, freight.findViewById(R.id.lay_no_data).getVisibility());
        assertEquals("合计：0.00", text(freight, R.id.free_price));

        shadowOf(freight).clickMenuItem(1);
        settle();
        assertEquals("开始时间", text(freight, R.id.txt_start_time));
        assertEquals(2, rowCount(list));
        type(freight, R.id.search_count, "YDW1");
        click(freight, R.id.icon_search);
        assertEquals(1, rowCount(list));
        assertEquals("合计：1000.50", text(freight, R.id.free_price));
    }

    // ------------------------------------------------------------------ insurance policies

    @Test
    public void driverSearchesPoliciesAndOpensThePolicyFile() {
        Map<String, Object> driver = loginAs("13800000044", "0");
        policy("P1", "YDW1", "2024-05-01 10:00:00", driver).put("openInsurePDF", backend.url() + "/files/P1.pdf");
        policy("P2", "YDW2", "2024-05-03 10:00:00", driver);
        policy("P3", "YDW3", "2024-05-03 10:00:00", backend.addUser("13800000045", "abc12345", "别人", "0"));
        click(meTab(openMain()).getView().findViewById(R.id.ll_baodan));
        PolicyActivity policies = follow(PolicyActivity.class);
        RecyclerView list = (RecyclerView) policies.findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(list));

        shadowOf(policies).clickMenuItem(1);
        Intent started = shadowOf(policies).peekNextStartedActivity();
        SearchInsurancePolicyActivity search = follow(SearchInsurancePolicyActivity.class);
        click(search, R.id.txt_start_time);
        pickDate(2024, 5, 2, null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_submit));
        assertTrue(text(search, R.id.txt_start_time).startsWith("2024-05-02 "));
        click(search, R.id.btn_save);
        returnTo(policies, started, search);
        assertEquals(1, rowCount(list));
        assertTrue(texts(row(list, 0)).contains("YDW2"));
        click(row(list, 0));
        assertEquals("详情pdf文件为空", lastToast());

        shadowOf(policies).clickMenuItem(2);
        settle();
        assertEquals(2, rowCount(list));
        click(rowWith(list, "YDW1"));
        Intent open = shadowOf(policies).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(backend.url() + "/files/P1.pdf", open.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    @Before
    public void freshLocationReporting() {
        LocationOpenApi.reset();
        LocationOpenApi.init(RuntimeEnvironment.getApplication(), null);
    }

    /** The device reports a position to the screen's location listener. */
    private void locate(ZhuangHuoActivity screen) {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(36.65);
        here.setLongitude(117.12);
        here.setAddress("山东省济南市历下区经十路1号");
        screen.mLocationListener.onLocationChanged(here);
    }

    /** Answers the image picker the screen just opened with a small real picture. */
    private void pickImage(Activity screen) throws Exception {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(picture(Color.BLUE).getAbsolutePath()));
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle();
    }

    /** What the waybill list sends when its 装货 button is tapped. */
    private Intent loadIntent(Map<String, Object> w) {
        return new Intent(RuntimeEnvironment.getApplication(), ZhuangHuoActivity.class).putExtra("danwei", (String) w.get("coalUnit"))
                .putExtra("danweiname", (String) w.get("coalUnitName")).putExtra("bar", (String) w.get("code")).putExtra("biao", "0")
                .putExtra("shippingNoteNumber", (String) w.get("shippingNoteNumber")).putExtra("branchCode", "GROUP001")
                .putExtra("startCountrySubdivisionCode", "370102").putExtra("endCountrySubdivisionCode", "370202");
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

    /** A driver of the fleet with a bound vehicle, as the fleet screens leave them; authStatus 3 = certified. */
    private void teamDriver(Map<String, Object> manager, String phone, String name, String plate, int authStatus) {
        Map<String, Object> d = backend.addUser(phone, "abc12345", name, "2");
        String vehicle = "V" + phone;
        backend.table("vehicle").add(map("code", vehicle, "partyCode", manager.get("code"), "licenseNumber", plate, "driverCode", d.get("code")));
        backend.table("teamDriver").add(map("code", "TD" + phone, "teamCode", manager.get("code"), "partyCode", d.get("code"),
                "isFreeze", 0, "vehicleCode", vehicle));
        backend.table("certification").add(map("partyCode", d.get("code"), "name", name, "authStatus", authStatus));
    }

    private View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rowCount(rv); i++) {
            View r = row(rv, i);
            if (texts(r).contains(text)) return r;
        }
        throw new AssertionError("no row " + text);
    }

    /** The shipper's rating of the driver on a waybill, as the shipper's program leaves it. */
    private void shipperRates(String waybill, String text) {
        backend.table("orderComment").add(map("code", "S" + waybill, "orderDetailCode", waybill, "commentType", "0",
                "speedGrade", 4, "serviceGrade", 5, "safetyGrade", 2, "lossGrade", 3, "satisfactionGrade", 4,
                "commentContent", text, "imageUrlList", Arrays.asList(), "gmtCreated", "2024-05-04 10:00:00"));
        backend.find("yundan", "code", waybill).put("isShipmentComment", "1");
    }

    private Map<String, Object> contract(String code, String number, Map<String, Object> party) {
        Map<String, Object> c = map("code", code, "partyCode", party.get("code"), "contractType", "0", "contractNo", number,
                "shipperName", "济南发货公司", "amount", "3000", "mainOrderNumber", "HY" + code, "orderCode", "YD" + code,
                "driverPhone", party.get("phone"), "contractPath", "", "gmtCreated", "2024-05-01 10:00:00");
        backend.table("contract").add(c);
        return c;
    }

    private Map<String, Object> policy(String code, String waybillNumber, String created, Map<String, Object> party) {
        Map<String, Object> p = map("code", code, "partyCode", party.get("code"), "policyNo", "BD" + code, "productName", "货运险",
                "mainOrderNumber", "HY" + code, "orderDetailNumber", waybillNumber, "orderCreatedByName", "济南发货公司",
                "driverName", party.get("name"), "vehicleLicense", "鲁A12345", "openInsurePDF", "", "gmtCreated", created);
        backend.table("policy").add(p);
        return p;
    }

    /** Touches and taps the dialog's confirm button, as a finger does (the dialog keeps the code on touch-down). */
    private void confirm(Dialog dialog) {
        View ok = dialog.findViewById(R.id.ok_tv3);
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        click(ok);
    }

    /** Sets the year, month and day wheels of the shown date picker; confirms with the button of that text if given. */
    private void pickDate(int year, int month, int day, String confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : all) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        }
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        if (confirm != null) click(named(dialog.getWindow().getDecorView(), confirm));
    }

    private static View named(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("nothing reads " + text);
    }

    /** The row of the screen's list whose text contains the waybill number. */
    private View rowOf(Activity list, String number) {
        return rowWith(rows(list), number);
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

}
