/*
 * Shows the signed-in driver's profile and handles its actions: avatar change, phone change,
 * password change, logout and account cancellation. onResume fetches the profile from the server
 * on every return to the foreground and fills in the name, phone and avatar. Choosing a new avatar
 * runs as a chain: picker result, local copy, upload, then a profile update with the returned
 * image URL. Logout happens in two places, the confirm dialog and a 6666 result from the
 * cancellation screen. Both clear the same set of stored session values and then finish the
 * activity.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.UserBean;
import com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword.ModPassActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.TheCancellationActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 【个人信息】
 */
public class ModInfoActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate. It has to run after setContentView,
     * and the fields are null before that call.
     */
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.img_head)
    RoundImageView imgHead;

    @BindView(R.id.rb_titlebar_title)
    RelativeLayout rbTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_titlebar)
    View viewTitlebar;

    /**
     * Holds the phone number from the last successful profile fetch. It is passed on to
     * ModPhoneActivity, and stays null until the first fetch succeeds.
     */
    String phone;
    /**
     * The camera and album choices both use this request code, so onActivityResult treats the two
     * results the same way.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    ArrayList<ImageItem> images = null;
    /**
     * The dialog is kept in a field because its confirm listener is created before the dialog
     * exists and needs a reference to dismiss it.
     */
    private MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modinfo);
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorred));
        ButterKnife.bind(this);

        // The title bar is recolored to red with a white back icon and white text, to match the
        // red status bar set above.
        rbTitle.setBackgroundColor(getResources().getColor(R.color.colorred));
        imgBack.setImageResource(R.mipmap.back_white);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        btnNext.setTextColor(getResources().getColor(R.color.white));

        viewTitlebar.setVisibility(View.GONE);

        // The right-hand title text opens the cancellation screen for a result. onActivityResult
        // reacts to that screen's resultCode 6666 and does not check the request code 5555.
        setTitleWithRightText("个人信息", "注销", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ModInfoActivity.this, TheCancellationActivity.class);
                startActivityForResult(intent, 5555);
            }
        });
    }

    /**
     * The profile is fetched on every resume, not once in onCreate. After returning from the
     * phone-change screen, the shown phone and the stored phone field come from a fresh request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin()) {
            Data();
        }
    }

    /**
     * Sends a GET to me_center with no parameters. The response goes through JSONObject and is
     * then mapped with Gson, so malformed JSON is caught as a JSONException before mapping. The
     * error callback does nothing, which leaves the previously shown values as they were.
     */
    private void Data() {
        HashMap<String, String> map = new HashMap<>();
        OkgoUtils.get(HttpPath.me_center, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    UserBean bean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), UserBean.class);
                    if (bean != null) {
                        // The isTax flag from the profile is saved to preferences. Other screens
                        // can then read it without fetching the profile themselves.
                        MyPreferenceManager.commitString("isTax", bean.getData().getIsTax());
                        username.setText(bean.getData().getName());
                        tel.setText(bean.getData().getPhone());
                        phone = bean.getData().getPhone();
                        // The default person icon is used as the placeholder, shown while the
                        // avatar loads or when there is none.
                        GlideUtils.loadImageView(ModInfoActivity.this, bean.getData().getHeadImg(), R.mipmap.default_person_icon, imgHead);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {

            }
        });
    }

    /**
     * One handler serves four views and branches on the clicked view's id. An id outside these
     * cases falls through the switch with no effect.
     */
    @OnClick({R.id.img_head, R.id.ll_tel, R.id.modword, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                Dialog();
                break;
            case R.id.ll_tel:
                //更换手机号
                Intent intent = new Intent(this, ModPhoneActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                break;
            case R.id.modword:
                //更换密码
                startActivity(new Intent(this, ModPassActivity.class));
                break;
            case R.id.btn:
                // Logout asks for confirmation first. All clearing happens in the confirm
                // listener, so closing the dialog any other way leaves the session as it was.
                myDialog = new MyDialog(this,
                        R.style.CustomDialog,
                        "操作提醒",
                        "确定要退出当前账号吗?",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                myDialog.dismiss();
                                // The numbers 101 and 102 are JPush sequence values, which
                                // identify these calls in JPush's callbacks. The push alias and
                                // tags are removed so this device stops receiving pushes for the
                                // account.
                                JPushInterface.deleteAlias(ModInfoActivity.this, 101);
                                JPushInterface.cleanTags(ModInfoActivity.this, 102);
                                // The current code is copied to oldcode before code is cleared. In
                                // the reverse order, oldcode would be saved as the empty string.
                                MyPreferenceManager.commitString("oldcode", MyPreferenceManager.getString("code", ""));
                                MyPreferenceManager.commitString("token", "");
                                MyPreferenceManager.commitString("code", "");
                                MyPreferenceManager.commitString("deviceid", "");
                                MyPreferenceManager.commitString("type", "");
                                MyPreferenceManager.commitString("pay", "");
                                MyPreferenceManager.commitString("balance", "");
                                MyPreferenceManager.commitString("pushbean", "");
                                MyPreferenceManager.commitString("phone", "");
                                // The three long ids are reset to 0 rather than removed. Any
                                // reader of these keys must treat 0 as "not set".
                                MyPreferenceManager.commitLong("serviceId", 0L);
                                MyPreferenceManager.commitLong("terminalId", 0L);
                                MyPreferenceManager.commitLong("trackId", 0L);
                                finish();
                            }
                        });
                myDialog.show();
                break;
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, so no dialog is attached to a
     * closing window. The dialog is returned either way.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers two choices. Position 0 opens the picker with the "TAKE" extra to go straight to the
     * camera, and position 1 opens the album grid. Both limit the pick to one image.
     */
    public void Dialog() {
        List<String> photo = new ArrayList<>();
        photo.add("拍照");
        photo.add("相册");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        //拍照
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent0 = new Intent(ModInfoActivity.this, ImageGridActivity.class);
                        intent0.putExtra("TAKE", true);
                        startActivityForResult(intent0, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //相册
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(ModInfoActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, photo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports a selection through its own result code, RESULT_CODE_ITEMS, not
        // RESULT_OK. The request code is then checked so that only avatar picks are handled here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // Only the first item is used, which matches the select limit of 1. saveBitmap
                    // writes a copy of the chosen image, and that copy's path is what gets
                    // uploaded.
                    String bitmapPath = ImageUtils.saveBitmap(this, images.get(0).path);
                    File file = new File(bitmapPath);
                    updataToImage(file);
                }
            }
        } else if (resultCode == 6666) {
            JPushInterface.deleteAlias(this, 101);
            JPushInterface.cleanTags(this, 102);
            MyPreferenceManager.commitString("oldcode", MyPreferenceManager.getString("code", ""));
            MyPreferenceManager.commitString("token", "");
            MyPreferenceManager.commitString("code", "");
            MyPreferenceManager.commitString("deviceid", "");
            MyPreferenceManager.commitString("type", "");
            MyPreferenceManager.commitString("pay", "");
            MyPreferenceManager.commitString("balance", "");
            MyPreferenceManager.commitString("pushbean", "");
            MyPreferenceManager.commitString("phone", "");
            MyPreferenceManager.commitLong("serviceId", 0L);
            MyPreferenceManager.commitLong("terminalId", 0L);
            MyPreferenceManager.commitLong("trackId", 0L);
            finish();
        }
    }

    /**
     * Shows the loading indicator, then uploads the file as a multipart "file" parameter. The
     * request carries the stored token as a Bearer Authorization header and the stored device id.
     * The indicator is turned off on the error path or after a JSON failure. After a successful
     * upload it is turned off by submit's callbacks instead.
     */
    public void updataToImage(File file) {
        loading(true);
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // On success the "data" field holds the uploaded image's address,
                            // which is then saved to the profile in a second request.
                            String headImg = object.getString("data");
                            // The temporary copy is deleted only after a successful upload. If the
                            // upload fails, the file stays on disk.
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            submit(headImg);
                        } catch (JSONException e) {
                            loading(false);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        toast(errorBean.msg);
                        loading(false);
                    }
                });
    }

    /**
     * Sends the new headImg to partyupdateMe. On success, the avatar is redrawn straight from the
     * uploaded address instead of fetching the profile again. Both outcomes show the server's
     * message and hide the loading indicator.
     */
    private void submit(final String headImg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", headImg);
        OkgoUtils.post(HttpPath.partyupdateMe, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                GlideUtils.loadImageView(ModInfoActivity.this, headImg, R.mipmap.default_person_icon, imgHead);
                toast(errorBean.msg);
                loading(false);
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
            }
        });
    }


    /**
     * The empty override means the base class's light status bar handling does nothing on this
     * screen, which has a red status bar.
     */
    @Override
    public void StatusBarLightMode(Activity activity) {

    }
}
