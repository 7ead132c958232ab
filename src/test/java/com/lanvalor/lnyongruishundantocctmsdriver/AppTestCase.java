package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.StartPage.StartActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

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
    public void startBackend() {
        backend = Backend.shared();
        backend.reset();
        MyPreferenceManager.commitString("HTTPURL", backend.url());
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
        Map<String, Object> user = backend.addUser(phone, password, "测试司机", "1");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        assertEquals("login did not store a token", false, MyPreferenceManager.getString("token", "").isEmpty());
        return user;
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
