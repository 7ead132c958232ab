package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.PersonalFragment;

import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs in Robolectric against the backend stand-in, whose address is written to
 * the HTTPURL setting before anything loads HttpPath. Helpers drive screens as a user does and wait for the
 * app's HTTP calls to be answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.shared();
        backend.reset();
        // The app keeps its settings in a static field that outlives each test's application: start from empty ones.
        Field prefs = MyPreferenceManager.class.getDeclaredField("mSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
        MyPreferenceManager.init(RuntimeEnvironment.getApplication());
        MyPreferenceManager.commitString("HTTPURL", backend.url());
        // so is the time of the last tap that AppUtils.isFastClick() compares with
        Field lastTap = AppUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, 0L);
    }

    /** Screens of an earlier test are never destroyed: a fresh event bus keeps them from hearing this test's events. */
    @After
    public void dropEventSubscribers() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs main-thread work until every HTTP call the app made has been answered and handled. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0 && looper.isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("the app's requests did not finish");
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the app last asked to start (from any activity or the application) and returns it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** The launcher as a user starts it: accepts the first-launch agreement if it shows, lands on the main screen. */
    protected MainActivity openMain() {
        launch(StartActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ok_tv3) != null) {
            click(dialog.findViewById(R.id.ok_tv3));
        }
        return follow(MainActivity.class);
    }

    /** Registers a driver in the stand-in and logs in through the login screen; returns the account. */
    protected Map<String, Object> loginAsNewDriver(String phone, String password) {
        Map<String, Object> user = backend.addUser(phone, password, "测试司机", "0");
        logIn(phone, password);
        return user;
    }

    /** Registers an account of that type ("0" driver, "1" fleet manager, "2" fleet driver), password abc12345, and logs in. */
    protected Map<String, Object> loginAs(String phone, String driverType) {
        return loginAs(backend.addUser(phone, "abc12345", "司机" + phone.substring(7), driverType));
    }

    /** Logs an account of the stand-in in (password abc12345) through the login screen. */
    protected Map<String, Object> loginAs(Map<String, Object> user) {
        logIn((String) user.get("phone"), "abc12345");
        return user;
    }

    private void logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        assertEquals("login did not store a token", false, MyPreferenceManager.getString("token", "").isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Selects the main screen's "me" tab and returns it. */
    protected PersonalFragment meTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2, true);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment && f.isAdded()) {
                return (PersonalFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    /** The screen comes back to the front (e.g. after another screen closed). */
    protected void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** Runs the main looper until the condition holds (for work the app hands to its own threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            SystemClock.sleep(10);
            settle();
        }
    }

    /** The row view of data item {@code index} (a list wrapped in LRecyclerViewAdapter has a header row first). */
    protected View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        int position = list.getAdapter() instanceof LRecyclerViewAdapter ? index + 1 : index;
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + index, holder);
        return holder.itemView;
    }

    /** How many data rows the list shows (without LRecyclerViewAdapter's header row). */
    protected int rowCount(RecyclerView list) {
        int count = list.getAdapter().getItemCount();
        return list.getAdapter() instanceof LRecyclerViewAdapter ? count - 1 : count;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text under the view, one per line. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The view and every view under it. */
    protected static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** In the picker dialog showing now, turns its wheels to these values, left to right, and taps 确定. */
    protected void pickInDialog(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        int wheel = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && wheel < values.length) {
                ((NumberPicker) v).setValue(values[wheel++]);
            }
        }
        for (View v : all) {
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 button");
    }

    /** A small picture of one colour in the app's cache, as a user's gallery would hold it. */
    protected static File picture(int color) throws IOException {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
