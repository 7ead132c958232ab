package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lanvalor.lnyongruishundantocctmsdriver.HuoYuanFragment.OftenFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OftenActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.OftenDetilActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PriceActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.SearchGoodActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.SearchHYActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.goods.GoodsNameActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.goods.SearchHuoYuanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 16-19: cargo detail and take/quote, frequent routes, cargo search, freight index. */
public class CargoJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ detail and take / quote

    @Test
    public void driverTakesCargoFromTheOrderHallAndItBecomesAWaybill() {
        Map<String, Object> driver = loginAs("13800000016", "0");
        cargo("O1", "HY20240001", 0, 3);
        MainActivity main = openMain();

        RecyclerView hall = (RecyclerView) main.findViewById(R.id.rvOffice);
        click(row(hall, 0));
        HuoYuanDetailActivity detail = follow(HuoYuanDetailActivity.class);
        assertEquals("HY20240001", text(detail, R.id.danhao));
        assertEquals("济南发货公司", text(detail, R.id.nick));
        assertEquals("3车", text(detail, R.id.xuqiu));

        ((CheckBox) detail.findViewById(R.id.check_xieyi)).setChecked(true);
        click(detail, R.id.sure);
        assertEquals("接单成功", lastToast());
        assertTrue(detail.isFinishing());

        List<Map<String, Object>> waybills = backend.table("yundan");
        assertEquals(1, waybills.size());
        assertEquals(driver.get("code"), waybills.get(0).get("driverCode"));
        assertEquals("O1", waybills.get(0).get("mainOrderCode"));
        assertEquals("2", backend.find("order", "code", "O1").get("notReceivedCount"));

        click(main, R.id.icon01); // the home screen's waybill shortcut
        WaybillActivity mine = follow(WaybillActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.lRrcyclerView);
        assertEquals(1, rowCount(list));
        String shown = texts(row(list, 0));
        assertTrue(shown, shown.contains("运输单号：" + waybills.get(0).get("orderCode")) && shown.contains("山东省济南市历下区"));
    }

    @Test
    public void driverQuotesPriceAndArrivalTimeForABiddingCargo() {
        Map<String, Object> driver = loginAs("13800000017", "0");
        cargo("O2", "HY20240002", 1, 2);
        HuoYuanDetailActivity detail = launch(HuoYuanDetailActivity.class, detailIntent("O2"));
        assertEquals("报价承运", text(detail, R.id.tv_bian));

        ((CheckBox) detail.findViewById(R.id.check_xieyi)).setChecked(true);
        type(detail, R.id.et_price, "120");
        click(detail, R.id.ll_time);
        pickTime(Calendar.getInstance().get(Calendar.YEAR) + 1);
        click(detail, R.id.sure);

        assertEquals("报价成功", lastToast());
        List<Map<String, Object>> bids = backend.table("orderBid");
        assertEquals(1, bids.size());
        assertEquals(driver.get("code"), bids.get(0).get("partyCode"));
        assertEquals("120", bids.get(0).get("bidPrice"));
        assertEquals(text(detail, R.id.tv_time), bids.get(0).get("arrivalTime"));
    }

    @Test
    public void quoteNeedsPriceAndTimeAndAFutureArrival() {
        loginAs("13800000025", "0");
        cargo("O8", "HY20240008", 1, 2);
        HuoYuanDetailActivity detail = launch(HuoYuanDetailActivity.class, detailIntent("O8"));
        ((CheckBox) detail.findViewById(R.id.check_xieyi)).setChecked(true);
        type(detail, R.id.et_price, "120");
        click(detail, R.id.sure);
        assertEquals("请填写完整", lastToast());

        click(detail, R.id.ll_time);
        pickTime(Calendar.getInstance().get(Calendar.YEAR) - 1);
        click(detail, R.id.sure);
        assertEquals("到达时间不能早于当前时间", lastToast());
        assertTrue(backend.table("orderBid").isEmpty());
        assertFalse(detail.isFinishing());

        backend.table("order").clear(); // the shipper withdrew it: opening it again closes the screen
        assertTrue(launch(HuoYuanDetailActivity.class, detailIntent("O8")).isFinishing());
    }

    @Test
    public void takeIsRefusedWithoutAgreementOrInputAndShowsTheServersReason() {
        loginAs("13800000018", "1"); // fleet manager: takes a number of vehicles
        cargo("O3", "HY20240003", 0, 2);
        HuoYuanDetailActivity detail = launch(HuoYuanDetailActivity.class, detailIntent("O3"));
        assertEquals("批量接单", text(detail, R.id.tv_bian));
        int before = backend.requests().size();

        type(detail, R.id.et_che, "1");
        click(detail, R.id.sure);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yunshuxieyiyes), lastToast());

        ((CheckBox) detail.findViewById(R.id.check_xieyi)).setChecked(true);
        type(detail, R.id.et_che, "");
        click(detail, R.id.sure);
        assertEquals("请填写车数", lastToast());
        assertEquals(before, backend.requests().size());

        type(detail, R.id.et_che, "5");
        click(detail, R.id.sure);
        assertEquals("车数不能超过剩余车数2", lastToast());
        assertTrue(backend.table("yundan").isEmpty());
        assertFalse(detail.isFinishing());

        type(detail, R.id.et_che, "2");
        click(detail, R.id.sure); // the button is usable again after a refusal
        assertEquals("接单成功", lastToast());
        assertEquals(2, backend.table("yundan").size());
        assertEquals("", backend.table("yundan").get(0).get("driverCode")); // the fleet dispatches them later
        assertEquals("0", backend.find("order", "code", "O3").get("notReceivedCount"));
    }

    // ------------------------------------------------------------------ frequent routes

    @Test
    public void driverAddsAFrequentRouteAndSeesTheCargoOnIt() {
        loginAs("13800000019", "0");
        regions();
        cargo("O4", "HY20240004", 0, 1);
        MainActivity main = openMain();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1, true);
        settle();
        click((View) named(main.findViewById(R.id.tl_huoyuan), "常跑路线").getParent());
        OftenFragment often = childFragment(main, OftenFragment.class);
        click(often.getView().findViewById(R.id.tv_apply));

        OftenActivity add = follow(OftenActivity.class);
        pickRegion(add, R.id.start, "山东省", "济南市", "历下区");
        assertEquals("山东省济南市历下区", text(add, R.id.startdess));
        pickRegion(add, R.id.end, "山东省", "青岛市", null);
        assertEquals("山东省青岛市", text(add, R.id.enddess));
        click(add, R.id.tv_apply);
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());

        ((SmartRefreshLayout) often.getView().findViewById(R.id.refreshLayout)).autoRefresh(); // pull to refresh
        settle();
        RecyclerView routes = (RecyclerView) often.getView().findViewById(R.id.recyclerView);
        View route = row(routes, 0);
        assertEquals("山东省济南市历下区", text(route, R.id.start));
        assertEquals("1", text(route, R.id.num));
        click(route);

        OftenDetilActivity list = follow(OftenDetilActivity.class);
        View cargoRow = row((RecyclerView) list.findViewById(R.id.lRrcyclerView), 0);
        assertTrue(texts(cargoRow).contains("HY20240004"));
        click(cargoRow);
        assertEquals("O4", follow(HuoYuanDetailActivity.class).getIntent().getStringExtra("code"));
    }

    @Test
    public void frequentRouteNeedsACountyStartBothEndsAndNoDuplicate() {
        loginAs("13800000020", "0");
        regions();
        OftenActivity add = launch(OftenActivity.class);
        click(add, R.id.tv_apply);
        assertEquals("请填写信息", lastToast());

        pickRegion(add, R.id.start, "山东省", "济南市", null);
        assertEquals("地址请精确到县区", lastToast());
        assertEquals("", text(add, R.id.startdess));

        pickRegion(add, R.id.start, "山东省", "济南市", "历下区");
        pickRegion(add, R.id.end, "山东省", null, null);
        click(add, R.id.tv_apply);
        assertEquals("添加成功", lastToast());

        OftenActivity again = launch(OftenActivity.class);
        pickRegion(again, R.id.start, "山东省", "济南市", "历下区");
        pickRegion(again, R.id.end, "山东省", null, null);
        click(again, R.id.tv_apply);
        assertEquals("该线路已存在", lastToast());
        assertFalse(again.isFinishing());
        assertEquals(1, backend.table("often").size());
    }

    // ------------------------------------------------------------------ cargo search and goods categories

    @Test
    public void searchCargoByGoodsAndLoadingPlace() {
        loginAs("13800000021", "0");
        regions();
        goodsTypes();
        cargo("O5", "HY20240005", 0, 1);                     // 济南 历下区, 烟煤
        cargo("O6", "HY20240006", 0, 1).put("coalType", "WY"); // another goods type
        cargo("O7", "HY20240007", 0, 1).put("shipperSubdivisionCode", "370202");

        SearchHYActivity search = launch(SearchHYActivity.class);
        click(search, R.id.huowu);
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(GoodsNameActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(100, asked.requestCode);

        GoodsNameActivity goods = launch(GoodsNameActivity.class, asked.intent);
        click(row((RecyclerView) goods.findViewById(R.id.rv_big), 0).findViewById(R.id.diqu));
        click(row((RecyclerView) goods.findViewById(R.id.rv_small), 0).findViewById(R.id.diqu));
        click(goods, R.id.tv_sure);
        assertEquals(101, shadowOf(goods).getResultCode());
        shadowOf(search).receiveResult(asked.intent, 101, shadowOf(goods).getResultIntent());
        assertEquals("烟煤", text(search, R.id.huowu_name));

        pickRegion(search, R.id.start, "山东省", "济南市", "历下区");
        assertEquals("历下区", text(search, R.id.startdess));
        click(search, R.id.tv_apply);

        SearchHuoYuanActivity found = follow(SearchHuoYuanActivity.class);
        RecyclerView list = (RecyclerView) found.findViewById(R.id.lRrcyclerView);
        assertEquals(1, rowCount(list));
        View first = row(list, 0);
        assertTrue(texts(first).contains("HY20240005"));
        click(first);
        assertEquals("O5", follow(HuoYuanDetailActivity.class).getIntent().getStringExtra("code"));
    }

    @Test
    public void searchNeedsACriterionAndGoodsNeedAChoice() {
        loginAs("13800000022", "0");
        goodsTypes();
        SearchHYActivity search = launch(SearchHYActivity.class);
        click(search, R.id.tv_apply);
        assertEquals("请至少填写一个搜索条件", lastToast());
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        GoodsNameActivity goods = launch(GoodsNameActivity.class);
        click(goods, R.id.tv_sure);
        assertEquals("请选择货物类型", lastToast());
        click(row((RecyclerView) goods.findViewById(R.id.rv_big), 0).findViewById(R.id.diqu));
        click(goods, R.id.tv_sure);
        assertEquals("请至少选择一个货物", lastToast());
        assertFalse(goods.isFinishing());
    }

    @Test
    public void goodsCategoriesShowTheirSubCategories() {
        loginAs("13800000023", "0");
        goodsTypes();
        SearchGoodActivity browse = launch(SearchGoodActivity.class);
        RecyclerView top = (RecyclerView) browse.findViewById(R.id.wareList);
        assertEquals("煤炭", text(row(top, 0), R.id.diqu));
        click(row(top, 0).findViewById(R.id.diqu));
        android.widget.GridView sub = (android.widget.GridView) browse.findViewById(R.id.goodsList);
        assertEquals(2, sub.getAdapter().getCount());
        assertEquals("烟煤", text(sub.getAdapter().getView(0, null, sub), R.id.diqu));
        click(sub.getChildAt(0).findViewById(R.id.diqu));
        assertEquals("请至少选择一位作家！", lastToast());

        for (int i = 0; i < 2; i++) { // a tap on each cell beside its name checks it
            View cell = sub.getChildAt(i);
            sub.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.getLeft() + 2, cell.getTop() + 2, 0));
            sub.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, cell.getLeft() + 2, cell.getTop() + 2, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(sub.isItemChecked(0) && sub.isItemChecked(1));
        assertEquals(browse.getResources().getColor(R.color.bg_goods_checked), // looks checked
                ((ColorDrawable) sub.getChildAt(0).getBackground().getCurrent()).getColor());
        click(sub.getChildAt(1).findViewById(R.id.diqu));
        assertEquals("YM,WY", lastToast());
    }

    // ------------------------------------------------------------------ freight index

    @Test
    public void freightIndexOpensFromTheHomeScreenAndPages() {
        loginAs("13800000024", "0");
        for (int i = 1; i <= 12; i++) {
            backend.table("freightIndex").add(map("shipperAddress", "济南" + i, "consigneeAddress", "青岛",
                    "coalBigTypeName", "煤炭", "isTrunkName", "元/吨", "price", 100 + i,
                    "gmtCreated", String.format("2024-01-%02d 08:00:00", i)));
        }
        MainActivity main = openMain();
        click(main, R.id.lay_yunjia);
        PriceActivity price = follow(PriceActivity.class);
        RecyclerView list = (RecyclerView) price.findViewById(R.id.recyclerView);
        assertEquals(10, rowCount(list));
        View first = row(list, 0);
        assertEquals("济南12", text(first, R.id.txt_shipperAddress));
        assertEquals("112.0元/吨", text(first, R.id.price));

        ((SmartRefreshLayout) price.findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        assertEquals(12, rowCount(list));
    }

    // ------------------------------------------------------------------ helpers

    /** An open cargo source from 济南 历下区 to 青岛 市南区, goods 烟煤; isQuote 1 = bidding; vehicles 0 = no limit. */
    private Map<String, Object> cargo(String code, String number, int isQuote, int vehicles) {
        Map<String, Object> o = map("code", code, "mainOrderNumber", number, "shipperName", "济南发货公司",
                "shipperPhone", "13900000000", "shipperAddress", "山东省济南市历下区", "shipperDetailAddress", "经十路1号",
                "shipperSubdivisionCode", "370102", "shipperCityCode", "370100", "shipperProvinceCode", "370000",
                "consigneeName", "青岛收货公司", "consigneeAddress", "山东省青岛市市南区", "consigneeDetailAddress", "港口路2号",
                "consigneeSubdivisionCode", "370202", "consigneeCityCode", "370200", "consigneeProvinceCode", "370000",
                "coalType", "YM", "coalTypeName", "烟煤", "coalName", "公路运输", "coalUnit", "1", "coalUnitName", "吨",
                "coalPrice", "600", "coalNumber", vehicles, "notReceivedCount", String.valueOf(vehicles),
                "weight", "90", "lastWeight", "90", "price", "100", "isTrunkName", "元/吨", "isQuote", isQuote,
                "distance", "360", "infoFee", "0", "insuranceFee", "0", "lastLoadingTime", "2030-01-01 08:00",
                "lastUnloadingTime", "2030-01-03 08:00", "gmtCreated", "2024-01-01 08:00:00");
        backend.table("order").add(o);
        return o;
    }

    private void regions() {
        backend.table("area").add(map("countyCode", "370000", "countyName", "山东省", "children", Arrays.asList(
                map("countyCode", "370100", "countyName", "济南市", "children", Arrays.asList(
                        map("countyCode", "370102", "countyName", "历下区"))),
                map("countyCode", "370200", "countyName", "青岛市", "children", Arrays.asList(
                        map("countyCode", "370202", "countyName", "市南区"))))));
    }

    private void goodsTypes() {
        backend.table("goodsType").add(map("code", "MT", "name", "煤炭", "parentCode", "goodsBigType"));
        backend.table("goodsType").add(map("code", "YM", "name", "烟煤", "parentCode", "MT"));
        backend.table("goodsType").add(map("code", "WY", "name", "无烟煤", "parentCode", "MT"));
    }

    private Intent detailIntent(String code) {
        return new Intent(RuntimeEnvironment.getApplication(), HuoYuanDetailActivity.class).putExtra("code", code);
    }

    /** Opens the region popup of the row, taps the province, city and county (null: stop there) and confirms. */
    private void pickRegion(Activity screen, int rowId, String province, String city, String county) {
        click(screen, rowId);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapNamed((RecyclerView) popup.findViewById(R.id.rv1), province);
        if (city != null) tapNamed((RecyclerView) popup.findViewById(R.id.rv2), city);
        if (county != null) tapNamed((RecyclerView) popup.findViewById(R.id.rv3), county);
        click(popup.findViewById(R.id.sure));
    }

    private void tapNamed(RecyclerView list, String name) {
        for (int i = 0; i < rowCount(list); i++) {
            View r = row(list, i);
            if (name.equals(text(r, R.id.diqu))) {
                click(r.findViewById(R.id.diqu));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Sets the year wheel of the shown date picker and confirms it. */
    private void pickTime(int year) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(year);
                break;
            }
        }
        for (View v : all) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T childFragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isAdded()) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(c)) return (T) c;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static View named(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        throw new AssertionError("nothing reads " + text);
    }

}
