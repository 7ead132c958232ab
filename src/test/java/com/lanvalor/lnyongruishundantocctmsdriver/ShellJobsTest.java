package com.lanvalor.lnyongruishundantocctmsdriver;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.amap.api.track.AMapTrackClient;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gongwen.marqueen.MarqueeView;
import com.pgyersdk.update.PgyUpdateManager;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.HomeFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.HuoYuanFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.PersonalFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.HuoYuanFragment.SupplyFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AboutActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ModInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.PriceActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.YunDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.NotificationMessageActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.TransparentActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.services.PlayerMusicService;
import com.lanvalor.lnyongruishundantocctmsdriver.services.SinglePixelActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import standin.backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 1-7: start, main shell, the home / goods-source / me tabs, push messages, background work. */
public class ShellJobsTest extends AppTestCase {
    private Application app;

    @Before
    public void setUpShell() {
        app = RuntimeEnvironment.getApplication();
        JPushInterface.reset();
    }

    // ------------------------------------------------------------------ start

    @Test
    public void firstLaunchAsksForTheAgreementThenLaterLaunchesGoStraightToMain() {
        StartActivity start = launch(StartActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        click(agreement.findViewById(R.id.txt_privacy_agreement));
        Intent page = next();
        assertEquals(WayWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(backend.url() + "/agreement/driverPrivacyAgreement.html", page.getStringExtra("tupian"));

        click(agreement.findViewById(R.id.ok_tv3));
        assertFalse(agreement.isShowing());
        assertTrue(start.isFinishing());
        go(MainActivity.class);

        StartActivity again = launch(StartActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(agreement, ShadowDialog.getLatestDialog());
        go(MainActivity.class);
    }

    @Test
    public void refusingTheAgreementClosesTheAppAndItAsksAgainNextTime() {
        StartActivity start = launch(StartActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv2));
        assertTrue(start.isFinishing());
        assertNull(next());

        launch(StartActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertNotNull(again.findViewById(R.id.ok_tv3));
    }

    @Test
    public void pushOpenedWhileTheAppIsClosedGoesThroughTheLauncherToItsScreen() {
        loginAsNewDriver("13800000101", "abc12345");
        shadowOf(app).clearNextStartedActivities();

        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "运单WB7已派车")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1006\",\"params\":\"code=WB7\",\"isSystem\":\"0\"}"));
        settle();
        StartActivity start = go(StartActivity.class);
        assertEquals("运单WB7已派车", start.getIntent().getStringExtra("pushecontent"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv3));

        MainActivity main = go(MainActivity.class);
        assertEquals("运单WB7已派车", main.getIntent().getStringExtra("pushecontent"));
        Intent opened = nextOf(YunDanActivity.class);
        assertEquals("WB7", opened.getStringExtra("code"));
    }

    // ------------------------------------------------------------------ main shell

    @Test
    public void mainShellLearnsBranchPhoneAndRegionsAndSwitchesTabs() {
        grantPermissions();
        regions();
        backend.config().put("telephone", "4001112222");
        MainActivity main = openMain();
        assertEquals("GROUP001", MyPreferenceManager.getString("branchCode", ""));
        assertEquals("4001112222", MyPreferenceManager.getString("mobilePhone", ""));
        assertTrue(MyPreferenceManager.getString("AllAddressBean", "").contains("济南市"));

        assertTrue(fragment(main, HomeFragment.class).isVisible());
        tab(main, 1);
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        HuoYuanFragment goods = fragment(main, HuoYuanFragment.class);
        assertTrue(goods.isVisible());
        assertTrue(texts(goods.getView()).contains("货源大厅"));
        assertTrue(texts(goods.getView()).contains("常跑路线"));
        PersonalFragment me = meTab(main);
        assertTrue(me.isVisible());
        assertEquals("4001112222", text(me.getView(), R.id.txt_phone));

        tab(main, 0);
        click(main, R.id.txt_kefu);
        Intent dial = next();
        assertEquals("tel:4001112222", dial.getDataString());
    }

    @Test
    public void laterLaunchesKeepTheBranchAndRefreshThePhoneFromAboutUs() {
        openMain();
        backend.config().put("telephone", "4003334444");
        backend.requests().clear();

        openMain();
        assertEquals("4003334444", MyPreferenceManager.getString("mobilePhone", ""));
        assertTrue(requested("/partyGroup/aboutUs/GROUP001"));
        assertFalse(requested("/partyGroup/getDefault"));
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedButAPackageNotSignedLikeTheAppIsNotInstalled() {
        grantPermissions();
        String apk = backend.putFile("driver-9.9.9.apk", "application/vnd.android.package-archive", new byte[]{'P', 'K', 3, 4});
        backend.table("appInfo").add(map("version", "9.9.9", "openUpdate", 1, "forceUpdate", 0,
                "content", "修复了若干问题", "link", apk));
        MainActivity main = openMain();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("修复了若干问题", shadowOf(update).getMessage().toString());

        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(requested(apk.substring(apk.lastIndexOf('/'))));
        assertEquals("安装包校验失败", lastToast());
        assertNull(PgyUpdateManager.lastInstallApk());
        assertFalse(main.isFinishing());
    }

    @Test
    public void refusingAForcedUpdateClosesTheAppAndTheSameVersionOffersNothing() {
        grantPermissions();
        backend.table("appInfo").add(map("version", "1.0.0", "openUpdate", 1, "forceUpdate", 1, "content", "x", "link", ""));
        openMain();
        assertTrue(requested("/appInfo/new/tmsDriver"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        backend.table("appInfo").add(map("version", "1.0.1", "openUpdate", 1, "forceUpdate", 1, "content", "必须更新", "link", ""));
        MainActivity main = openMain();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("必须更新", shadowOf(update).getMessage().toString());
        click(update.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void deniedPermissionsPointToTheSettingsAndGrantingThemRunsTheUpdateCheck() {
        MainActivity main = openMain();
        assertFalse(requested("/appInfo/new/tmsDriver"));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(1, asked, denied);
        settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("未授予必要权限"));
        click(prompt.findViewById(R.id.ok_tv3));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());

        main.onRequestPermissionsResult(1, asked, new int[asked.length]);
        settle();
        assertTrue(requested("/appInfo/new/tmsDriver"));
    }

    // ------------------------------------------------------------------ home tab

    @Test
    public void homeShowsBannersFreightIndexAndTheOrderHall() {
        backend.table("banner").add(map("img", backend.url() + "/files/b1.png", "url", "https://example.com/news",
                "title", "运费新政", "type", "driver"));
        backend.table("banner").add(map("img", backend.url() + "/files/b2.png", "url", "", "title", "无链接", "type", "driver"));
        backend.table("banner").add(map("img", backend.url() + "/files/b3.png", "url", "https://example.com/s",
                "title", "货主专享", "type", "shipper"));
        backend.table("freightIndex").add(map("shipperAddress", "济南", "consigneeAddress", "青岛", "price", 105,
                "isTrunkName", "元/吨", "coalBigTypeName", "煤炭", "gmtCreated", "2024-01-01 08:00:00"));
        loginAsNewDriver("13800000301", "abc12345");
        cargo("O1", "HY1", "济南发货公司", "370102");
        MainActivity main = openMain();

        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        Intent web = next();
        assertEquals(WayWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/news", web.getStringExtra("tupian"));
        assertEquals("运费新政", web.getStringExtra("title"));

        RecyclerView hall = (RecyclerView) main.findViewById(R.id.rvOffice);
        assertEquals(View.VISIBLE, hall.getVisibility());
        assertTrue(texts(row(hall, 0)).contains("济南发货公司"));

        MarqueeView marquee = (MarqueeView) main.findViewById(R.id.marqueeView);
        assertEquals(1, marquee.getChildCount());
        assertTrue(texts(marquee.getChildAt(0)).contains("济南→青岛"));
        assertTrue(texts(marquee.getChildAt(0)).contains("105.0元/吨"));
        click(marquee.getChildAt(0));
        go(PriceActivity.class);
    }

    @Test
    public void loggedOutHomeShowsBannersOnlyAndItsShortcutsAskForLogin() {
        backend.table("banner").add(map("img", backend.url() + "/files/b2.png", "url", "", "title", "无链接"));
        cargo("O1", "HY1", "济南发货公司", "370102");
        MainActivity main = openMain();
        assertFalse(requested("/order/orderHallList"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.gdlist_linenodata).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rvOffice).getVisibility());

        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        assertNull(next());

        for (int id : new int[]{R.id.icon01, R.id.icon02, R.id.icon03, R.id.icon04, R.id.lay_yunjia}) {
            shadowOf(app).getShownToasts().clear();
            click(main, id);
            assertEquals("请先登录", lastToast());
            assertNull(next());
        }
    }

    @Test
    public void homeHallShowsAtMostFiveSourcesAndMoreOpensTheGoodsTab() {
        loginAsNewDriver("13800000302", "abc12345");
        for (int i = 1; i <= 7; i++) cargo("O" + i, "HY" + i, "发货公司" + i, "370102");
        MainActivity main = openMain();
        RecyclerView hall = (RecyclerView) main.findViewById(R.id.rvOffice);
        assertEquals(5, rowCount(hall));
        click(row(hall, 4));
        assertEquals(HuoYuanDetailActivity.class.getName(), next().getComponent().getClassName());

        click(main, R.id.more04);
        assertEquals(1, ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
        assertTrue(fragment(main, HuoYuanFragment.class).isVisible());
    }

    // ------------------------------------------------------------------ goods-source tab

    @Test
    public void goodsTabListsTheHallAndFiltersItByShipperRegion() {
        regions();
        loginAsNewDriver("13800000401", "abc12345");
        cargo("O1", "HY1", "济南发货公司", "370102");
        cargo("O2", "HY2", "青岛发货公司", "370202");
        MainActivity main = openMain();
        tab(main, 1);
        SupplyFragment supply = childFragment(main, SupplyFragment.class);
        RecyclerView list = (RecyclerView) supply.getView().findViewById(R.id.recyclerView);
        assertEquals(2, rowCount(list));

        pickRegion(supply, R.id.startime, 1, 1, 1); // 山东省 济南市 历下区 (row 0 of each wheel is 全国/全部)
        assertEquals("历下区", text(supply.getView(), R.id.startime));
        assertEquals("370102", lastRequest("/order/orderHallList").param("shipperSubdivisionCode"));
        assertEquals(1, rowCount(list));
        assertTrue(texts(row(list, 0)).contains("济南发货公司"));

        click(row(list, 0));
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HuoYuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1", detail.getStringExtra("code"));
    }

    @Test
    public void goodsRegionAllOfACityFiltersByTheCityAndNationwideClearsIt() {
        regions();
        loginAsNewDriver("13800000402", "abc12345");
        cargo("O1", "HY1", "济南发货公司", "370102");
        cargo("O2", "HY2", "青岛发货公司", "370202");
        MainActivity main = openMain();
        tab(main, 1);
        SupplyFragment supply = childFragment(main, SupplyFragment.class);
        RecyclerView list = (RecyclerView) supply.getView().findViewById(R.id.recyclerView);

        pickRegion(supply, R.id.entime, 1, 2, 0); // 山东省 青岛市 全部
        assertEquals("青岛市", text(supply.getView(), R.id.entime));
        assertEquals("370200", lastRequest("/order/orderHallList").param("consigneeSubdivisionCode"));
        assertEquals(2, rowCount(list)); // both go to 青岛

        pickRegion(supply, R.id.startime, 1, 2, 0); // shipper 青岛市
        assertEquals(1, rowCount(list));
        pickRegion(supply, R.id.startime, 0, 0, 0); // 全国
        assertNull(lastRequest("/order/orderHallList").param("shipperSubdivisionCode"));
        assertEquals("370200", lastRequest("/order/orderHallList").param("consigneeSubdivisionCode"));
        assertEquals(2, rowCount(list));
    }

    @Test
    public void loggedOutGoodsTabShowsNoDataAndAsksForLogin() {
        cargo("O1", "HY1", "济南发货公司", "370102");
        MainActivity main = openMain();
        tab(main, 1);
        SupplyFragment supply = childFragment(main, SupplyFragment.class);
        assertEquals(View.VISIBLE, supply.getView().findViewById(R.id.lay_no_data).getVisibility());
        assertFalse(requested("/order/orderHallList"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) supply.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        assertEquals("请先登录", lastToast());
        assertFalse(requested("/order/orderHallList"));
    }

    // ------------------------------------------------------------------ me tab

    @Test
    public void meTabShowsTheProfileAndOpensVerificationFreeAuthorisation() {
        Map<String, Object> user = loginAsNewDriver("13800000501", "abc12345");
        user.put("balance", "88.50");
        user.put("bankCardNum", "2");
        MainActivity main = openMain();
        View me = meTab(main).getView();
        assertEquals("测试司机", text(me, R.id.username));
        assertEquals("13800000501", text(me, R.id.user_tel));
        assertEquals("88.50", text(me, R.id.money));
        assertEquals("2", text(me, R.id.card_num));
        assertEquals("待授权", text(me, R.id.txt_miamyan));
        assertEquals("司机认证信息", text(me, R.id.tv_info));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_join).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.driver_admin).getVisibility());

        click(me.findViewById(R.id.ll_miamyan));
        List<Map<String, Object>> applied = backend.table("merchPreapply");
        assertEquals(1, applied.size());
        assertEquals(user.get("code"), applied.get(0).get("partyCode"));
        Intent web = next();
        assertEquals(WayWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.url() + "/mybank/merchPreapply/" + applied.get(0).get("code"), web.getStringExtra("tupian"));
        assertEquals("免验授权", web.getStringExtra("title"));
    }

    @Test
    public void authorisationInProgressIsNotAskedAgainAndFleetManagersSeeTheirMenu() {
        Map<String, Object> user = loginAsNewDriver("13800000502", "abc12345");
        user.put("merchSign", 1);
        MainActivity main = openMain();
        View me = meTab(main).getView();
        assertEquals("授权中", text(me, R.id.txt_miamyan));
        click(me.findViewById(R.id.ll_miamyan));
        assertEquals("授权中,请耐心等待", lastToast());
        assertFalse(requested("/mybankMerchantprodMerch/merchPreapply"));

        user.put("driverType", "1");
        resume(main); // back from another screen: the tab reloads the profile
        assertEquals("车队认证信息", text(me, R.id.tv_info));
        assertEquals(View.GONE, me.findViewById(R.id.ll_miamyan).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.driver_admin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.vehicle).getVisibility());
    }

    @Test
    public void loggedOutMeTabPromptsAndOpensLogin() {
        MainActivity main = openMain();
        View me = meTab(main).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_yincang).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_user).getVisibility());
        assertFalse(requested("/party/userCenter"));

        click(me.findViewById(R.id.ll_yunfei));
        assertEquals("请先登录", lastToast());
        assertNull(next());
        click(me.findViewById(R.id.touxiang));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(me.findViewById(R.id.ll_guanyu));
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ push

    @Test
    public void pushIsKeptNotifiedListedAndOpensTheScreenItsTypeNames() {
        loginAsNewDriver("13800000601", "abc12345");
        MainActivity main = openMain();
        pushMessage("运单通知", "您的运单WB9已派车",
                "{\"type\":\"1006\",\"params\":\"code=WB9\",\"isSystem\":\"0\",\"name\":\"运单消息\",\"pushTime\":\"2024-05-01 10:00:00\"}");
        assertTrue(MyPreferenceManager.getString("pushbean", "").contains("您的运单WB9已派车"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("您的运单WB9已派车", shadowOf(shown.get(0)).getContentText().toString());

        try {
            shown.get(0).contentIntent.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        settle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals("WB9", nextOf(YunDanActivity.class).getStringExtra("code"));

        click(main, R.id.icon04);
        NotificationMessageActivity messages = go(NotificationMessageActivity.class);
        View first = row((RecyclerView) messages.findViewById(R.id.recyclerView), 0);
        assertEquals("运单消息", text(first, R.id.txt_title));
        assertEquals("2024-05-01 10:00:00", text(first, R.id.txt_time));
        click(first.findViewById(R.id.lay_go_detail));
        assertEquals("WB9", nextOf(YunDanActivity.class).getStringExtra("code"));
    }

    @Test
    public void openedPushesAreRoutedByTypeAndOnlyForALoggedInUser() {
        MainActivity main = openMain();
        openPush("{\"type\":\"1008\"}");
        assertEquals("您有新的消息，请登陆后查看", lastToast());
        assertNull(next());

        loginAsNewDriver("13800000602", "abc12345");
        shadowOf(app).clearNextStartedActivities();
        openPush("{\"type\":\"114324\",\"params\":\"code=O5\"}");
        assertEquals("O5", nextOf(HuoYuanDetailActivity.class).getStringExtra("code"));
        openPush("{\"type\":\"1007\"}");
        assertEquals(6, nextOf(WaybillActivity.class).getIntExtra("flag", 0));
        openPush("{\"type\":\"1008\"}");
        assertFalse(nextOf(WaybillActivity.class).hasExtra("flag"));
        openPush("{\"type\":\"2001\"}");
        nextOf(NotificationMessageActivity.class);
    }

    @Test
    public void historyKeepsTheNewestHundredAndSystemMessagesHaveNoLink() {
        StringBuilder old = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 100; i++) {
            old.append(i == 0 ? "" : ",").append("{\"content\":\"旧消息").append(i).append("\",\"isSystem\":\"1\"}");
        }
        MyPreferenceManager.commitString("pushbean", old.append("]}").toString());
        pushMessage("系统", "系统维护通知", "{\"isSystem\":\"1\"}");

        String kept = MyPreferenceManager.getString("pushbean", "");
        assertTrue(kept.indexOf("系统维护通知") < kept.indexOf("旧消息0"));
        assertTrue(kept.contains("旧消息98"));
        assertFalse(kept.contains("旧消息99"));

        NotificationMessageActivity messages = launch(NotificationMessageActivity.class);
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.recyclerView);
        assertEquals(100, rowCount(list));
        View first = row(list, 0);
        assertEquals("系统信息", text(first, R.id.txt_title));
        assertEquals(View.GONE, first.findViewById(R.id.lay_go_detail).getVisibility());
    }

    // ------------------------------------------------------------------ background

    @Test
    public void trackRunsWhileLoggedInAndStopsOnceTheLoggedOutAppLeaves() {
        grantPermissions();
        trackedDriver("13800000701");
        ActivityController<MainActivity> main = startApp();
        AMapTrackClient track = AMapTrackClient.lastCreated();
        assertFalse(track.isTrackStarted());

        click(meTab(main.get()).getView().findViewById(R.id.ll_yincang));
        ActivityController<LoginActivity> login = open(LoginActivity.class, nextOf(LoginActivity.class));
        type(login.get(), R.id.et_username, "13800000701");
        type(login.get(), R.id.et_password, "abc12345");
        click(login.get(), R.id.btn_login);
        close(login);
        assertTrue(track.isTrackStarted());
        assertTrue(track.isGathering());
        assertEquals(1001L, track.getTrackParam().getServiceId());
        assertEquals(2002L, track.getTrackParam().getTerminalId());
        assertEquals(3003L, track.getTrackId());

        leaveAndReturn(main);
        assertTrue(track.isTrackStarted());

        ActivityController<ModInfoActivity> info = open(ModInfoActivity.class, new Intent(app, ModInfoActivity.class));
        click(info.get(), R.id.btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv3));
        close(info);
        assertTrue(track.isTrackStarted());
        leaveAndReturn(main);
        assertFalse(track.isTrackStarted());
    }

    @Test
    public void trackThatCannotStartOfflineIsTriedAgainLaterNotAtOnce() {
        grantPermissions();
        loginAs(trackedDriver("13800000702"));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        startApp();
        AMapTrackClient track = AMapTrackClient.lastCreated();
        assertFalse(track.isTrackStarted());

        network.setActiveNetworkInfo(online);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(track.isTrackStarted());
        assertTrue(track.isGathering());
    }

    @Test
    public void leavingTheAppStartsTheSilentForegroundPlayerWhichRestartsItself() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // it can play the clip
        ActivityController<MainActivity> main = startApp();
        shadowOf(app).clearStartedServices();
        main.pause().stop();
        settle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PlayerMusicService.class.getName(), started.getComponent().getClassName());

        ServiceController<PlayerMusicService> music = Robolectric.buildService(PlayerMusicService.class, started).create().startCommand(0, 1);
        Notification ongoing = shadowOf(music.get()).getLastForegroundNotification();
        assertEquals("如果您有运输中订单不建议关闭应用，否则会影响您订单的运输轨迹", shadowOf(ongoing).getContentText().toString());
        music.destroy();
        assertEquals(PlayerMusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenOffOpensTheOnePixelWindowAndScreenOnClosesIt() {
        openMain();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        SinglePixelActivity pixel = go(SinglePixelActivity.class);
        assertEquals(1, pixel.getWindow().getAttributes().width);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        assertTrue(pixel.isFinishing());
    }

    @Test
    public void transparentEntryStartsTheLauncherOnlyWhenMainIsNotOpen() {
        TransparentActivity entry = launch(TransparentActivity.class);
        assertTrue(entry.isFinishing());
        go(StartActivity.class);

        openMain();
        TransparentActivity again = launch(TransparentActivity.class);
        assertTrue(again.isFinishing());
        assertNull(next());
    }

    // ------------------------------------------------------------------ helpers

    /** A driver whose account carries track ids (service 1001, terminal 2002, track 3003). */
    private Map<String, Object> trackedDriver(String phone) {
        Map<String, Object> user = backend.addUser(phone, "abc12345", "轨迹司机", "0");
        user.put("amapSid", "1001");
        user.put("amapTid", "2002");
        user.put("amapTrid", "3003");
        return user;
    }

    private void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    private void regions() {
        backend.table("area").add(map("countyCode", "370000", "countyName", "山东省", "children", Arrays.asList(
                map("countyCode", "370100", "countyName", "济南市", "children", Arrays.asList(
                        map("countyCode", "370102", "countyName", "历下区"))),
                map("countyCode", "370200", "countyName", "青岛市", "children", Arrays.asList(
                        map("countyCode", "370202", "countyName", "市南区"))))));
    }

    /** An open cargo source from the shipper county (370102 济南历下 / 370202 青岛市南) to 青岛 市南区. */
    private void cargo(String code, String number, String shipper, String shipperCounty) {
        backend.table("order").add(map("code", code, "mainOrderNumber", number, "shipperName", shipper,
                "shipperPhone", "13900000000", "shipperAddress", "山东省" + shipper,
                "shipperSubdivisionCode", shipperCounty, "shipperCityCode", shipperCounty.substring(0, 4) + "00",
                "shipperProvinceCode", "370000", "consigneeName", "青岛收货公司", "consigneeAddress", "山东省青岛市市南区",
                "consigneeSubdivisionCode", "370202", "consigneeCityCode", "370200", "consigneeProvinceCode", "370000",
                "coalTypeName", "烟煤", "coalUnitName", "吨", "coalNumber", 2, "notReceivedCount", "2",
                "weight", "60", "lastWeight", "60", "price", "100", "isTrunkName", "元/吨", "isQuote", 0,
                "gmtCreated", "2024-01-01 08:00:00"));
    }

    private void pushMessage(String title, String message, String extra) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
    }

    private void openPush(String extra) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "新消息").putExtra(JPushInterface.EXTRA_EXTRA, extra));
        settle();
    }

    /** openMain() keeping each screen's controller, so a test can drive screens through their whole life. */
    private ActivityController<MainActivity> startApp() {
        ActivityController<StartActivity> start = open(StartActivity.class, new Intent(app, StartActivity.class));
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) click(agreement.findViewById(R.id.ok_tv3));
        close(start);
        return open(MainActivity.class, nextOf(MainActivity.class));
    }

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c;
    }

    private void close(ActivityController<?> c) {
        c.pause().stop().destroy();
        settle();
    }

    /** The app goes to the background (its only open screen stops) and comes back. */
    private void leaveAndReturn(ActivityController<MainActivity> main) {
        main.pause().stop();
        settle();
        main.restart().resume();
        settle();
    }

    private void tab(MainActivity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(position, true);
        settle();
    }

    /** Opens the region wheel of the row, turns the three wheels to those rows and confirms. */
    private void pickRegion(SupplyFragment supply, int rowId, int province, int city, int county) {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(app).getShownToasts().clear();
            click(supply.getView().findViewById(rowId));
        } while ("地址解析中请稍后重试".equals(lastToast()) && System.currentTimeMillis() < end);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        int[] rows = {province, city, county};
        int wheel = 0;
        for (View v : all) {
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(rows[wheel++]);
        }
        for (View v : all) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }

    /** The next screen the app started (permission prompts are skipped), or null. */
    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null && String.valueOf(intent.getAction()).endsWith("REQUEST_PERMISSIONS")) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /** Opens the next screen the app started, which must be of that class. */
    private <T extends Activity> T go(Class<T> cls) {
        return launch(cls, nextOf(cls));
    }

    /** The next screen the app started, which must be of that class. */
    private Intent nextOf(Class<? extends Activity> cls) {
        Intent intent = next();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private boolean requested(String pathEnd) {
        return lastRequest(pathEnd) != null;
    }

    private Req lastRequest(String pathEnd) {
        Req last = null;
        for (Req r : backend.requests()) {
            if (r.path.endsWith(pathEnd)) last = r;
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T childFragment(MainActivity main, Class<T> cls) {
        for (Fragment c : fragment(main, HuoYuanFragment.class).getChildFragmentManager().getFragments()) {
            if (cls.isInstance(c)) return (T) c;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

}
