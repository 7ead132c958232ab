package com.lanvalor.lnyongruishundantocctmsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.lanvalor.lnyongruishundantocctmsdriver.Authen.MineAuthenActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Fragment.PersonalFragment;
import com.lanvalor.lnyongruishundantocctmsdriver.Main.MainActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.BusAddActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverAddActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.DriverAdminActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.TeamAdminActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgQrcodeDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.login.LoginActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.backend.Backend.map;

/** Jobs 29-35: driver and fleet certification, a fleet's vehicles and drivers, joining fleets, vehicle sources, binding by QR. */
public class FleetJobsTest extends AppTestCase {

    // ------------------------------------------------------------------ job 29: driver certification

    @Test
    public void driverCertifiesWithOcrFilledIdCardAndSeesItWhenReopening() throws Exception {
        loginAs("13800000029", "0");
        dictsAndRegions();
        backend.table("fieldRequired").add(map("fieldFrom", "driver", "name", 1, "identificationNumber", 1,
                "identificationImg", 1, "vehicleLicenseColor", 1, "areaList", 1));
        File idFront = picture(0xFF3366AA);
        ocr(idFront, "ocrIdidentityCardFront", "name", "李四", "identity", "370102199003071238");
        View me = meTab(openMain());
        click(me.findViewById(R.id.driver_renzheng));
        DriverActivity form = follow(DriverActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.name_logo).getVisibility()); // required by the settings
        waitFor(() -> !MyPreferenceManager.getString("AllAddressBean", "").isEmpty());

        click(form, R.id.ll_fan);
        MineAuthenActivity photo = pickPhotoIn(form, MineAuthenActivity.class, idFront);
        assertEquals("2", shadowOf(photo).getResultIntent().getStringExtra("code"));
        assertEquals("李四", text(form, R.id.nick));
        assertEquals("370102199003071238", text(form, R.id.idcard_num));
        assertEquals("司机身份证正面照已上传", text(form, R.id.tv_fan));

        type(form, R.id.chepai_num, "鲁C34567");
        click(form, R.id.ll_chepai_color);
        pickOption(1);
        assertEquals("黄色", text(form, R.id.chepai_color));
        click(form, R.id.ll_xuanze);
        pickOption(0);
        assertEquals("山东省济南市历下区", text(form, R.id.address));
        click(form, R.id.but);
        assertEquals("提交成功，请等待审核", lastToast());
        assertTrue(form.isFinishing());

        Map<String, Object> cert = backend.table("certification").get(0);
        assertEquals("李四", cert.get("name"));
        assertEquals("370102", cert.get("countyCode"));
        assertEquals(1, cert.get("authStatus"));
        Map<String, Object> v = backend.find("vehicle", "code", cert.get("vehicleCode"));
        assertEquals("鲁C34567", v.get("licenseNumber"));
        assertEquals("2", v.get("vehicleLicenseColor"));

        click(me.findViewById(R.id.driver_renzheng));
        DriverActivity again = follow(DriverActivity.class);
        assertEquals("审核中", text(again, R.id.tv_syatus));
        assertEquals("李四", text(again, R.id.nick));
        assertEquals("鲁C34567", text(again, R.id.chepai_num));
        assertEquals("黄色", text(again, R.id.chepai_color));
        assertEquals("山东省济南市历下区", text(again, R.id.address));
        assertEquals("司机身份证正面照已上传", text(again, R.id.tv_fan));
    }

    // ------------------------------------------------------------------ job 31: fleet vehicles

    @Test
    public void fleetAddsAVehicleFreezesItShowsItsQrCodeAndDeletesIt() {
        Map<String, Object> fleet = loginAs("13800000031", "1");
        View me = meTab(openMain());
        click(me.findViewById(R.id.bus_admin));
        TeamAdminActivity vehicles = follow(TeamAdminActivity.class);
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.default_img).getVisibility());

        click(vehicles, R.id.tv_apply);
        BusAddActivity add = follow(BusAddActivity.class);
        type(add, R.id.chepai, "鲁A12345");
        click(add, R.id.btn_submit);
        assertEquals("添加成功", lastToast());
        assertTrue(add.isFinishing());
        Map<String, Object> v = backend.find("vehicle", "licenseNumber", "鲁A12345");
        assertEquals(fleet.get("code"), v.get("partyCode"));

        resume(vehicles);
        View row = row(list(vehicles), 0);
        assertEquals("车辆牌照号：鲁A12345", text(row, R.id.nick));
        assertEquals("未绑定司机", text(row, R.id.bindStatus));

        click(row.findViewById(R.id.dongjie));
        confirm();
        assertEquals("冻结成功", lastToast());
        assertEquals(1, v.get("isFreeze"));
        row = row(list(vehicles), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.yidongjie).getVisibility());
        click(row.findViewById(R.id.yidongjie));
        confirm();
        assertEquals("解冻成功", lastToast());
        assertEquals(0, v.get("isFreeze"));

        click(row(list(vehicles), 0).findViewById(R.id.check_qr));
        ImgQrcodeDetailActivity qr = follow(ImgQrcodeDetailActivity.class);
        assertEquals("车辆牌照号：鲁A12345", ((TextView) qr.findViewById(R.id.textView)).getText().toString());
        assertEquals(v.get("qrCode"), qr.getIntent().getStringExtra("imageDetail"));

        click(row(list(vehicles), 0).findViewById(R.id.shanchu));
        confirm();
        assertEquals("删除成功", lastToast());
        assertTrue(backend.table("vehicle").isEmpty());
        assertEquals(View.VISIBLE, vehicles.findViewById(R.id.default_img).getVisibility());
    }

    // ------------------------------------------------------------------ job 32: fleet drivers

    @Test
    public void fleetAddsADriverBindsAVehicleFreezesAndDeletesThem() {
        Map<String, Object> fleet = loginAs("13800000032", "1");
        backend.table("vehicle").add(map("code", "V1", "partyCode", fleet.get("code"), "licenseNumber", "鲁B23456",
                "isFreeze", 0, "driverCode", ""));
        View me = meTab(openMain());
        click(me.findViewById(R.id.driver_admin));
        DriverAdminActivity drivers = follow(DriverAdminActivity.class);
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.default_img).getVisibility());

        click(drivers, R.id.tv_apply);
        DriverAddActivity add = follow(DriverAddActivity.class);
        type(add, R.id.siji_name, "张三");
        type(add, R.id.siji_tel, "13900000032");
        type(add, R.id.et_pwd, "abc12345");
        type(add, R.id.sure_pwd, "abc12345");
        click(add, R.id.btn_submit);
        assertEquals("添加成功", lastToast());
        Map<String, Object> account = backend.userByPhone("13900000032");
        assertEquals("2", account.get("driverType"));
        assertEquals("abc12345", account.get("password"));

        resume(drivers);
        View row = row(list(drivers), 0);
        assertEquals("司机姓名：张三    手机号：13900000032", text(row, R.id.nick));
        assertEquals("未绑定车辆", text(row, R.id.bindStatus));

        click(row.findViewById(R.id.bangding));
        pickOption(0);
        assertEquals("绑定成功", lastToast());
        assertEquals(account.get("code"), backend.find("vehicle", "code", "V1").get("driverCode"));
        row = row(list(drivers), 0);
        assertEquals("已绑定车辆：鲁B23456", text(row, R.id.bindStatus));

        click(row.findViewById(R.id.dongjie));
        confirm();
        assertEquals("冻结成功", lastToast());
        row = row(list(drivers), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.yidongjie).getVisibility());
        click(row.findViewById(R.id.yidongjie));
        confirm();
        assertEquals("解冻成功", lastToast());

        click(row(list(drivers), 0).findViewById(R.id.jiebang));
        confirm();
        assertEquals("解绑成功", lastToast());
        assertEquals("", backend.find("vehicle", "code", "V1").get("driverCode"));

        click(row(list(drivers), 0).findViewById(R.id.shanchu));
        confirm();
        assertEquals("删除成功", lastToast());
        assertTrue(backend.table("teamDriver").isEmpty());
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.default_img).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> loginAs(String phone, String driverType) {
        Map<String, Object> user = backend.addUser(phone, "abc12345", "用户" + phone.substring(7), driverType);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "abc12345");
        click(login.findViewById(R.id.btn_login));
        assertFalse(MyPreferenceManager.getString("token", "").isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return user;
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
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        settle();
    }

    private static RecyclerView list(Activity a) {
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

    /** Dictionaries (plate colours, vehicle types, energy types, licence classes) and one province / city / county. */
    private void dictsAndRegions() {
        backend.table("dict").add(map("type", "vehicleLicenseColor", "code", "1", "name", "蓝色"));
        backend.table("dict").add(map("type", "vehicleLicenseColor", "code", "2", "name", "黄色"));
        backend.table("dict").add(map("type", "vehicleClassification", "code", "H01", "name", "重型货车"));
        backend.table("dict").add(map("type", "vehicleEnergyType", "code", "A", "name", "汽油"));
        backend.table("dict").add(map("type", "vehicleTypeAllow", "code", "A2", "name", "A2"));
        backend.table("area").add(map("countyCode", "370000", "countyName", "山东省", "children", Arrays.asList(
                map("countyCode", "370100", "countyName", "济南市", "children", Arrays.asList(
                        map("countyCode", "370102", "countyName", "历下区"))))));
    }

    /** A small picture of one colour, as a user's camera roll would hold it. */
    private File picture(int color) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick_" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** What the OCR reads on a picture: keyed by the bytes the photo screens upload for it (they re-encode it first). */
    private void ocr(File picture, String ocrType, Object... fields) throws Exception {
        byte[] uploaded = Files.readAllBytes(new File(ImageUtils.saveBitmap(RuntimeEnvironment.getApplication(), picture.getPath())).toPath());
        StringBuilder hash = new StringBuilder();
        for (byte x : MessageDigest.getInstance("SHA-1").digest(uploaded)) hash.append(String.format("%02x", x & 0xff));
        Map<String, Object> r = map(fields);
        r.put("hash", hash.toString());
        r.put("ocrType", ocrType);
        backend.table("ocr").add(r);
    }

    /** The caller just started a photo screen for a result: upload the picture through it and hand its result back. */
    private <T extends Activity> T pickPhotoIn(Activity caller, Class<T> photoScreen, File picture) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(photoScreen.getName(), started.intent.getComponent().getClassName());
        T screen = launch(photoScreen, started.intent);
        click(screen, R.id.sure);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_select);
        shadowOf(choices).performItemClick(1); // 相册
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        shadowOf(screen).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(item))));
        settle();
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
        return screen;
    }

    /** Runs the main looper until the condition holds (for work the app hands to its own threads). */
    private void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
            settle();
        }
        settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Confirms the app's MyDialog. */
    private void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.findViewById(R.id.ok_tv3));
    }

    /** Turns the first wheel of the showing options picker to index and confirms. */
    private void pickOption(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(index);
                break;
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

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
