package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lanvalor.lnyongruishundantocctmsdriver.Authen.ZhengmianActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword.ForgetActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword.ModPassActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Register.RegisterActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.AboutActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.FeedBackActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ModInfoActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.ModPhoneActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.DoCancellationActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.TheCancellationActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import standin.backend.AccountRoutes;
import standin.backend.Backend;
import standin.backend.Reply;
import standin.backend.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8-15 (log in, register, forgot password / change phone, change password, profile, cancel the account, about,
 * feedback) and the expired-session rule, driven from the main screen's "me" tab against the backend stand-in. */
public class AccountJobsTest extends AppTestCase {

    @Before
    public void clearPush() {
        JPushInterface.reset();
    }

    @Test
    public void logInFromTheMeTab() {
        Map<String, Object> user = backend.addUser("13900000008", "pass888", "王师傅", "0");
        backend.config().put("groupConfig", Backend.map("needDriverLicense_needDriverLicense", "1"));
        MainActivity main = openMain();
        View me = meTab(main).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_yincang).getVisibility());
        // permissions not yet allowed: the main screen asks at start, and again when the login event arrives
        Object askedAtStart = shadowOf(main).getLastRequestedPermission();
        assertNotNull(askedAtStart);

        click(me.findViewById(R.id.ll_yincang));
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_username, "13900000008");
        type(login, R.id.et_password, "pass888");
        click(login, R.id.btn_login);

        assertTrue(login.isFinishing());
        assertEquals(user.get("token"), MyPreferenceManager.getString("token", ""));
        assertEquals(user.get("code"), MyPreferenceManager.getString("code", ""));
        assertEquals("0", MyPreferenceManager.getString("type", ""));
        assertEquals("GROUP001", MyPreferenceManager.getString("branchCode", ""));
        assertEquals("4008001234", MyPreferenceManager.getString("mobilePhone", ""));
        assertEquals("1", MyPreferenceManager.getString("needDriverLicense", ""));
        assertEquals(user.get("code"), JPushInterface.currentAlias());
        assertEquals(Collections.singleton("GROUP001"), JPushInterface.currentTags());
        // the login event reached the main screen
        assertNotSame(askedAtStart, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void logInRefusesBadInputAndAWrongPassword() {
        backend.addUser("13900000018", "right1", "李师傅", "0");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, "1390000");
        type(login, R.id.et_password, "right1");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", lastToast());

        type(login, R.id.et_username, "13900000018");
        type(login, R.id.et_password, "");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", lastToast());
        assertEquals(0, count("/authorize"));

        type(login, R.id.et_password, "wrong1");
        click(login, R.id.btn_login);
        assertEquals("账号或密码错误", lastToast());
        assertEquals("", MyPreferenceManager.getString("token", ""));
        assertNull(JPushInterface.currentAlias());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btn_login).isClickable());
    }

    @Test
    public void loginRepliesTheAppCannotReadShowAnErrorAndStoreNothing() {
        backend.addUser("13900000019", "right1", "李师傅", "0");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, "13900000019");
        type(login, R.id.et_password, "right1");
        try {
            backend.on("POST", Backend.BASIC + "/authorize", req -> Reply.text(200, "<html>维护中</html>"));
            click(login, R.id.btn_login);
            assertEquals("解析失败", lastToast());

            backend.on("POST", Backend.BASIC + "/authorize", req -> Reply.text(502, "网关错误"));
            click(login, R.id.btn_login);
            assertEquals("网关错误", lastToast());
        } finally {
            AccountRoutes.register(backend);
        }
        assertEquals("", MyPreferenceManager.getString("token", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void anUnknownTokenSendsTheUserBackToLogin() {
        Map<String, Object> user = loginAsNewDriver("13900000028", "pass28");
        backend.logout(user);
        MainActivity main = openMain();
        meTab(main);
        waitFor(() -> MyPreferenceManager.getString("token", "").isEmpty());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the login screen was not started", next);
        assertEquals("", MyPreferenceManager.getString("code", ""));
        assertNull(JPushInterface.currentAlias());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = openLoginFromMe();
        click(login, R.id.tv_register);
        RegisterActivity reg = follow(RegisterActivity.class);
        type(reg, R.id.old_tel, "13900000009");
        click(reg, R.id.old_yanzheng);
        answerPictureCode("13900000009");
        assertEquals("验证码已发送", lastToast());
        type(reg, R.id.et_yanzheng, backend.lastSms("13900000009"));
        type(reg, R.id.nick, "赵师傅");
        type(reg, R.id.new_password, "reg999");
        type(reg, R.id.sure_password, "reg999");
        click(reg, R.id.rb_1);
        click(reg, R.id.xieyi);
        WayWebActivity web = follow(WayWebActivity.class);
        assertEquals(backend.url() + "/agreement/userUseDriverAgreement.html", web.getIntent().getStringExtra("tupian"));
        click(reg, R.id.check_xieyi);
        click(reg, R.id.btn_regi);

        assertEquals("注册成功", lastToast());
        assertTrue(reg.isFinishing());
        Map<String, Object> user = backend.userByPhone("13900000009");
        assertEquals("赵师傅", user.get("name"));
        assertEquals("0", user.get("driverType"));
        type(login, R.id.et_username, "13900000009");
        type(login, R.id.et_password, "reg999");
        click(login, R.id.btn_login);
        assertEquals(user.get("token"), MyPreferenceManager.getString("token", ""));
    }

    @Test
    public void registerRefusesWhatTheScreenOrServerCatches() {
        backend.addUser("13900000019", "old019", "已注册", "0");
        RegisterActivity reg = launch(RegisterActivity.class);
        // a phone that is already registered gets no code
        type(reg, R.id.old_tel, "13900000019");
        click(reg, R.id.old_yanzheng);
        assertEquals("该手机号已注册", lastToast());
        // a wrong picture code sends no SMS
        type(reg, R.id.old_tel, "13900000029");
        click(reg, R.id.old_yanzheng);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> backend.captcha("13900000029") != null);
        ((EditText) dialog.findViewById(R.id.edit_code)).setText("x" + backend.captcha("13900000029"));
        View ok = dialog.findViewById(R.id.ok_tv3);
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(ok);
        assertEquals("图形验证码错误", lastToast());
        assertNull(backend.lastSms("13900000029"));
        // the form's own checks, then a wrong SMS code: no account is made
        type(reg, R.id.et_yanzheng, "123456");
        type(reg, R.id.nick, "钱师傅");
        type(reg, R.id.new_password, "reg029");
        type(reg, R.id.sure_password, "reg029");
        click(reg, R.id.btn_regi);
        assertEquals("请阅读并同意用户协议", lastToast());
        click(reg, R.id.check_xieyi);
        type(reg, R.id.sure_password, "reg03x");
        click(reg, R.id.btn_regi);
        assertEquals("两次密码不一致", lastToast());
        assertEquals(0, count("/party/register"));
        type(reg, R.id.sure_password, "reg029");
        click(reg, R.id.btn_regi);
        assertEquals("短信验证码错误", lastToast());
        assertNull(backend.userByPhone("13900000029"));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgotPasswordResetBySms() {
        backend.addUser("13900000010", "old010", "孙师傅", "0");
        LoginActivity login = openLoginFromMe();
        click(login, R.id.tv_forget);
        ForgetActivity forget = follow(ForgetActivity.class);
        type(forget, R.id.old_tel, "13900000010");
        click(forget, R.id.old_yanzheng);
        answerPictureCode("13900000010");
        type(forget, R.id.et_yanzheng, backend.lastSms("13900000010"));
        type(forget, R.id.new_password, "new010");
        type(forget, R.id.sure_password, "new010");
        click(forget, R.id.btn_chongzhi);
        assertEquals("密码重置成功", lastToast());
        assertTrue(forget.isFinishing());

        logIn(login, "13900000010", "old010");
        assertEquals("账号或密码错误", lastToast());
        logIn(login, "13900000010", "new010");
        assertFalse(MyPreferenceManager.getString("token", "").isEmpty());
    }

    @Test
    public void changeTheLoginPhoneWithThreeIdPhotos() throws Exception {
        backend.addUser("13900000020", "old020", "周师傅", "0");
        LoginActivity login = openLoginFromMe();
        click(login, R.id.tv_forget);
        ForgetActivity forget = follow(ForgetActivity.class);
        click(forget, R.id.check_xieyi);
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_new).getVisibility());
        type(forget, R.id.old_tel, "13900000020");
        type(forget, R.id.new_tel, "13900000030");
        int[] rows = {R.id.ll_zheng, R.id.ll_fan, R.id.ll_shou};
        for (int row : rows) {
            click(forget, row);
            pickPhotoIn(forget, ZhengmianActivity.class);
        }
        assertEquals("身份证正面", text(forget, R.id.tv_zheng));
        click(forget, R.id.new_yanzheng);
        answerPictureCode("13900000030");
        type(forget, R.id.et_yanzheng, backend.lastSms("13900000030"));
        type(forget, R.id.new_password, "new020");
        type(forget, R.id.sure_password, "new020");
        click(forget, R.id.btn_chongzhi);
        assertTrue(forget.isFinishing());

        Map<String, Object> user = backend.userByPhone("13900000030");
        assertNotNull(user);
        for (String k : new String[]{"idImg", "idBackImg", "idInhandImg"}) {
            assertNotNull(k, backend.file(String.valueOf(user.get(k))));
        }
        logIn(login, "13900000020", "new020");
        assertEquals("账号或密码错误", lastToast());
        logIn(login, "13900000030", "new020");
        assertEquals(user.get("token"), MyPreferenceManager.getString("token", ""));
    }

    @Test
    public void forgotPasswordRefusals() {
        backend.addUser("13900000040", "old040", "吴师傅", "0");
        ForgetActivity forget = launch(ForgetActivity.class);
        type(forget, R.id.old_tel, "13900000041");
        click(forget, R.id.old_yanzheng);
        assertEquals("手机号未注册", lastToast());
        assertEquals(1, count("/party/validPhone")); // the old phone only, not the new one after it
        assertNull(backend.captcha("13900000041"));

        type(forget, R.id.old_tel, "13900000040");
        type(forget, R.id.et_yanzheng, "000000");
        type(forget, R.id.new_password, "new040");
        type(forget, R.id.sure_password, "new041");
        click(forget, R.id.btn_chongzhi);
        assertEquals("两次密码不一致", lastToast());
        type(forget, R.id.sure_password, "new040");
        click(forget, R.id.btn_chongzhi);
        assertEquals("短信验证码错误", lastToast());
        assertEquals("old040", backend.userByPhone("13900000040").get("password"));

        // changing the phone needs all three photos
        click(forget, R.id.check_xieyi);
        type(forget, R.id.new_tel, "13900000042");
        click(forget, R.id.btn_chongzhi);
        assertEquals("信息填写不完整，请检查", lastToast());
        assertEquals(1, count("/party/forgetPass"));
    }

    @Test
    public void changePassword() {
        loginAsNewDriver("13900000011", "old011");
        ModInfoActivity info = openProfile();
        click(info, R.id.modword);
        ModPassActivity mod = follow(ModPassActivity.class);
        type(mod, R.id.old_pass, "old011");
        type(mod, R.id.new_pass, "new011");
        type(mod, R.id.again_pass, "new011");
        click(mod, R.id.btn_mod);
        assertEquals("密码修改成功", lastToast());
        assertTrue(mod.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        logIn(login, "13900000011", "old011");
        assertEquals("账号或密码错误", lastToast());
        logIn(login, "13900000011", "new011");
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePasswordRefusals() {
        Map<String, Object> user = loginAsNewDriver("13900000021", "old021");
        ModPassActivity mod = launch(ModPassActivity.class);
        click(mod, R.id.btn_mod);
        assertEquals("请填写完整", lastToast());
        type(mod, R.id.old_pass, "bad021");
        type(mod, R.id.new_pass, "new021");
        type(mod, R.id.again_pass, "new02x");
        click(mod, R.id.btn_mod);
        assertEquals("两次密码输入不一样", lastToast());
        assertEquals(0, count("/party/updatePass"));
        type(mod, R.id.again_pass, "new021");
        click(mod, R.id.btn_mod);
        assertEquals("原密码错误", lastToast());
        assertEquals("old021", user.get("password"));
        assertFalse(mod.isFinishing());
        assertTrue(mod.findViewById(R.id.btn_mod).isClickable());
    }

    @Test
    public void profileAvatarAndLogOut() throws Exception {
        Map<String, Object> user = loginAsNewDriver("13900000012", "pass012");
        ModInfoActivity info = openProfile();
        assertEquals("测试司机", text(info, R.id.username));
        assertEquals("13900000012", text(info, R.id.tel));

        click(info, R.id.img_head);
        pickImage(info);
        assertEquals("修改成功", lastToast());
        String headImg = String.valueOf(user.get("headImg"));
        assertTrue(headImg, headImg.startsWith(backend.url() + "/files/"));
        assertNotNull(backend.file(headImg));

        click(info, R.id.btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv3));
        assertTrue(info.isFinishing());
        assertEquals("", MyPreferenceManager.getString("token", ""));
        assertEquals("", MyPreferenceManager.getString("code", ""));
        assertNull(JPushInterface.currentAlias());
    }

    @Test
    public void changePhone() {
        Map<String, Object> user = loginAsNewDriver("13900000022", "pass022");
        ModInfoActivity info = openProfile();
        click(info, R.id.ll_tel);
        ModPhoneActivity mod = follow(ModPhoneActivity.class);
        assertEquals("13900000022", mod.getIntent().getStringExtra("phone"));
        type(mod, R.id.new_tel, "13900000032");
        click(mod, R.id.new_yanzheng);
        answerPictureCode("13900000032");
        type(mod, R.id.et_yanzheng, backend.lastSms("13900000032"));
        click(mod, R.id.btn_mod);
        assertEquals("手机号更换成功", lastToast());
        assertTrue(mod.isFinishing());
        assertEquals("13900000032", user.get("phone"));

        LoginActivity login = launch(LoginActivity.class);
        logIn(login, "13900000022", "pass022");
        assertEquals("账号或密码错误", lastToast());
        logIn(login, "13900000032", "pass022");
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePhoneRefusals() {
        Map<String, Object> user = loginAsNewDriver("13900000042", "pass042");
        backend.addUser("13900000043", "other", "别人", "0");
        ModPhoneActivity mod = launch(ModPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ModPhoneActivity.class).putExtra("phone", "13900000042"));
        type(mod, R.id.new_tel, "1390000");
        click(mod, R.id.new_yanzheng);
        assertEquals("请输入正确的手机号码~", lastToast());
        type(mod, R.id.new_tel, "13900000043");
        click(mod, R.id.new_yanzheng);
        assertEquals("该手机号已注册", lastToast());
        assertNull(backend.captcha("13900000043"));
        type(mod, R.id.new_tel, "13900000044");
        click(mod, R.id.btn_mod);
        assertEquals("请输入验证码", lastToast());
        type(mod, R.id.et_yanzheng, "000000");
        click(mod, R.id.btn_mod);
        assertEquals("短信验证码错误", lastToast());
        assertEquals("13900000042", user.get("phone"));
        assertFalse(mod.isFinishing());
    }

    @Test
    public void cancelTheAccount() {
        Map<String, Object> user = loginAsNewDriver("13900000013", "pass013");
        ModInfoActivity info = openProfile();
        shadowOf(info).clickMenuItem(1);
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        TheCancellationActivity cancel = launch(TheCancellationActivity.class, started.intent);
        RecyclerView rows = cancel.findViewById(R.id.recyclerView);
        assertEquals(backend.byeChecklist(user).size(), rows.getAdapter().getItemCount());
        click(cancel, R.id.check_xieyi);
        click(cancel, R.id.btn);
        ShadowActivity.IntentForResult confirm = shadowOf(cancel).getNextStartedActivityForResult();
        DoCancellationActivity doCancel = launch(DoCancellationActivity.class, confirm.intent);
        assertEquals("13900000013", text(doCancel, R.id.txt_phone));
        click(doCancel, R.id.yanzheng_code);
        assertEquals("验证码已发送", lastToast());
        type(doCancel, R.id.txt_code, backend.lastSms("13900000013"));
        click(doCancel, R.id.btn_save);
        assertEquals("账号已注销", lastToast());
        assertTrue(doCancel.isFinishing());

        shadowOf(cancel).receiveResult(confirm.intent, shadowOf(doCancel).getResultCode(), null);
        assertTrue(cancel.isFinishing());
        shadowOf(info).receiveResult(started.intent, shadowOf(cancel).getResultCode(), null);
        assertTrue(info.isFinishing());
        assertEquals("", MyPreferenceManager.getString("token", ""));

        LoginActivity login = launch(LoginActivity.class);
        logIn(login, "13900000013", "pass013");
        assertEquals("账号或密码错误", lastToast());
    }

    @Test
    public void cancellationIsRefusedWhileSomethingIsOpenOrTheProofIsWrong() {
        Map<String, Object> user = loginAsNewDriver("13900000023", "pass023");
        user.put("balance", "15.00");
        TheCancellationActivity cancel = launch(TheCancellationActivity.class);
        click(cancel, R.id.btn);
        assertEquals("请阅读并同意注销协议", lastToast());
        click(cancel, R.id.check_xieyi);
        click(cancel, R.id.btn);
        assertEquals("您有未完成操作，无法注销！", lastToast());
        assertNull(shadowOf(cancel).getNextStartedActivityForResult());

        user.put("balance", "0.00");
        DoCancellationActivity doCancel = launch(DoCancellationActivity.class);
        click(doCancel, R.id.txt_qiehuan);
        click(doCancel, R.id.btn_save);
        assertEquals("请输入登陆密码", lastToast());
        type(doCancel, R.id.txt_log_password, "bad023");
        click(doCancel, R.id.btn_save);
        assertEquals("登录密码错误", lastToast());
        assertFalse(doCancel.isFinishing());
        assertNotNull(backend.userByPhone("13900000023"));
        type(doCancel, R.id.txt_log_password, "pass023");
        click(doCancel, R.id.btn_save);
        assertEquals(7777, shadowOf(doCancel).getResultCode());
        assertNull(backend.userByPhone("13900000023"));
    }

    @Test
    public void aboutShowsTheGroupChecksForUpdatesAndSetsTheServer() {
        MainActivity main = openMain();
        click(meTab(main).getView().findViewById(R.id.ll_guanyu));
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("司机端", text(about, R.id.tv_name));
        assertEquals("4008001234", text(about, R.id.tv_tel));
        assertEquals("示例物流集团", text(about, R.id.txt_groupName));

        click(about, R.id.lay_check);
        assertEquals("当前版本1.0.0已为最新版本！", lastToast());
        backend.table("appInfo").add(Backend.map("version", "1.2.0", "content", "修复了若干问题"));
        click(about, R.id.lay_check);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("修复了若干问题", shadowOf(update).getMessage().toString());

        for (int i = 0; i < 5; i++) click(about, R.id.img);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View box = popup.getContentView();
        assertEquals(backend.url(), ((EditText) box.findViewById(R.id.et_cancle)).getText().toString());
        ((EditText) box.findViewById(R.id.et_cancle)).setText("http://server.example:8080");
        click(box.findViewById(R.id.sure));
        assertEquals("http://server.example:8080", MyPreferenceManager.getString("HTTPURL", ""));
        assertEquals("请重启应用", lastToast());
    }

    @Test
    public void feedback() {
        Map<String, Object> user = loginAsNewDriver("13900000015", "pass015");
        MainActivity main = openMain();
        click(meTab(main).getView().findViewById(R.id.ll_fankui));
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        click(feedback, R.id.btn);
        assertEquals("请填写内容", lastToast());
        assertEquals(0, count("/feedback"));
        type(feedback, R.id.et_content, "装货点的地址不准");
        click(feedback, R.id.btn);
        assertEquals("提交成功,感谢您的反馈", lastToast());
        assertTrue(feedback.isFinishing());
        Map<String, Object> saved = backend.table("feedback").get(0);
        assertEquals("装货点的地址不准", saved.get("content"));
        assertEquals(user.get("code"), saved.get("partyCode"));
    }

    // ------------------------------------------------------------------ helpers

    private LoginActivity openLoginFromMe() {
        View me = meTab(openMain()).getView();
        click(me.findViewById(R.id.ll_yincang));
        return follow(LoginActivity.class);
    }

    /** Types the picture code the stand-in drew for the phone into the open dialog and confirms it. */
    private void answerPictureCode(String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no picture-code dialog", dialog != null && dialog.isShowing());
        waitFor(() -> backend.captcha(phone) != null);
        ((EditText) dialog.findViewById(R.id.edit_code)).setText(backend.captcha(phone));
        View ok = dialog.findViewById(R.id.ok_tv3);
        ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        click(ok);
    }

    /** Main screen, "me" tab, the profile row: the profile screen of the logged-in user. */
    private ModInfoActivity openProfile() {
        View me = meTab(openMain()).getView();
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_user).getVisibility());
        click(me.findViewById(R.id.ll_user));
        return follow(ModInfoActivity.class);
    }

    private void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    /** The caller just started a photo screen for a result: take a picture through it and hand its result back. */
    private <T extends Activity> T pickPhotoIn(Activity caller, Class<T> photoScreen) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(photoScreen.getName(), started.intent.getComponent().getClassName());
        T screen = launch(photoScreen, started.intent);
        click(screen, R.id.sure);
        pickImage(screen);
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        return screen;
    }

    /** In the open SelectDialog choose "相册", then answer the image picker with a real picture. */
    private void pickImage(Activity activity) throws Exception {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_select);
        shadowOf(list).performItemClick(1);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = picture(Color.GRAY).getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>(Collections.singletonList(item));
        shadowOf(activity).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        settle();
    }

    private int count(String pathEnd) {
        int n = 0;
        for (Req r : backend.requests()) if (r.path.endsWith(pathEnd)) n++;
        return n;
    }
}
