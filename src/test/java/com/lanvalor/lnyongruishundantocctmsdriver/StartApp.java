package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import standin.backend.Backend;

import static standin.backend.Backend.map;

/**
 * The README's start command: runs the app as a user starts it - the launcher activity under Robolectric, against the
 * backend stand-in holding a few records put in here - and prints where it lands and what the screen shows, first as a
 * new user, then after a demo driver signs in. Screenshots go to target/start-*.png. Not part of the test suite:
 * <pre>mvn -q -o test-compile exec:exec@start</pre> (the pom's "start" execution of exec-maven-plugin).
 */
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure f : result.getFailures()) {
            System.out.println("start failed: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp")
    public static class Run extends AppTestCase {
        @Test
        public void start() {
            putRecords(backend);
            System.out.println("backend stand-in: " + backend.url() + " (HTTPURL)");

            StartActivity start = launch(StartActivity.class);
            show("launched " + start.getClass().getSimpleName(), start);
            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement != null && agreement.isShowing()) {
                System.out.println("  dialog: " + shownTexts(agreement.getWindow().getDecorView()));
                System.out.println("  -> tap 同意");
                click(agreement.findViewById(R.id.ok_tv3));
            }
            MainActivity main = follow(MainActivity.class);
            show("landed on " + main.getClass().getSimpleName(), main);
            screenshot(main, "start-main.png");

            System.out.println("-> 我的 > 登录 as the demo driver 13800000000 / abc12345");
            click(meTab(main).getView().findViewById(R.id.ll_yincang));
            LoginActivity login = follow(LoginActivity.class);
            type(login, R.id.et_username, "13800000000");
            type(login, R.id.et_password, "abc12345");
            click(login, R.id.btn_login);
            resume(main); // the login screen closed over the main screen
            show("signed in, 我的", main);
            ((com.ashokvarma.bottomnavigation.BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(0, true);
            settle();
            show("首页", main);
            screenshot(main, "start-home.png");
        }

        /** Banners, cargo sources, a dictionary, regions, a freight index and a demo driver account. */
        private static void putRecords(Backend b) {
            b.table("banner").add(map("img", b.url() + "/files/banner1.png", "url", b.url() + "/", "title", "平台公告", "type", "driver"));
            b.table("banner").add(map("img", b.url() + "/files/banner2.png", "url", "", "title", "安全运输", "type", "driver"));
            b.table("area").add(map("countyCode", "370000", "countyName", "山东省", "children", Arrays.asList(
                    map("countyCode", "370100", "countyName", "济南市", "children", Arrays.asList(
                            map("countyCode", "370102", "countyName", "历下区"))),
                    map("countyCode", "370200", "countyName", "青岛市", "children", Arrays.asList(
                            map("countyCode", "370202", "countyName", "市南区"))))));
            b.table("dict").add(map("type", "vehicleEnergyType", "code", "A", "name", "汽油"));
            b.table("dict").add(map("type", "vehicleEnergyType", "code", "B", "name", "柴油"));
            String[][] cargo = {{"HY20240001", "济南发货公司", "山东省济南市历下区", "370102", "烟煤", "2"},
                    {"HY20240002", "青岛港务公司", "山东省青岛市市南区", "370202", "无烟煤", "0"}};
            for (String[] c : cargo) {
                b.table("order").add(map("code", b.newCode("O"), "mainOrderNumber", c[0], "shipperName", c[1],
                        "shipperPhone", "13900000000", "shipperAddress", c[2], "shipperSubdivisionCode", c[3],
                        "consigneeName", "日照收货公司", "consigneeAddress", "山东省日照市东港区", "consigneeSubdivisionCode", "371102",
                        "coalTypeName", c[4], "coalUnitName", "吨", "coalNumber", Integer.parseInt(c[5]), "notReceivedCount", c[5],
                        "weight", "60", "lastWeight", "60", "price", "95", "isTrunkName", "元/吨", "isQuote", 0,
                        "gmtCreated", Backend.now()));
            }
            b.table("freightIndex").add(map("shipperAddress", "济南", "consigneeAddress", "日照", "price", 95,
                    "isTrunkName", "元/吨", "coalBigTypeName", "煤炭", "gmtCreated", Backend.now()));
            b.addUser("13800000000", "abc12345", "演示司机", "0");
        }

        private static void show(String title, Activity activity) {
            System.out.println(title + ":");
            System.out.println("  " + shownTexts(activity.getWindow().getDecorView()));
            View banner = activity.findViewById(R.id.banner);
            if (banner != null && banner.isShown()) {
                ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
                System.out.println("  banner pages: " + (pages.getAdapter() == null ? 0 : pages.getAdapter().getCount()));
            }
        }

        /** The texts of the visible views, in screen order. */
        private static String shownTexts(View v) {
            StringBuilder sb = new StringBuilder();
            collect(v, sb);
            return sb.toString().trim();
        }

        private static void collect(View v, StringBuilder sb) {
            if (!v.isShown()) return;
            if (v instanceof TextView) {
                String t = ((TextView) v).getText().toString().trim().replace('\n', ' ');
                if (!t.isEmpty()) sb.append(t).append(" | ");
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }

        private static void screenshot(Activity activity, String name) {
            try {
                View root = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File("target", name);
                out.getParentFile().mkdirs();
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("  screenshot: " + out.getPath());
            } catch (Throwable e) {
                System.out.println("  (no screenshot: " + e + ")");
            }
        }
    }
}
