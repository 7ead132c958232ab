/*
 * Lets the user view, replace and upload one identity or licence image for the authentication step
 * chosen by the "CODE" extra, starting from the image URL in the "image" extra. onCreate shows
 * either a sample drawable or the existing image, and starts a request that stores a phone number
 * and the salt. Tapping the confirm area opens a chooser offering camera and album, plus a sample
 * view when an image already exists. The picked image comes back through onActivityResult and is
 * posted by updataToImage. On success the new URL and code are returned to the caller with
 * RESULT_OK and the screen finishes.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Authen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.Md5Utils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailShiliActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhengmianActivity extends BaseActivity {

    /**
     * onActivityResult only acts on picker results that carry this request code.
     */
    public static final int REQUEST_CODE_SELECT = 100;//选择图片的请求码
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.sure)
    LinearLayout sure;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    /**
     * Holds the last picker result; only its first item is used, since the selection limit is set
     * to one.
     */
    ArrayList<ImageItem> images = null;
    /**
     * code picks the image kind; date holds the current image URL, first from the intent and then
     * from the upload response, and being empty means no image yet.
     */
    String code, date;
    /**
     * Formats the time down to the hour (ten digits), so the hash in the upload path changes each
     * hour.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHH");
    /**
     * Stays empty until the GetBranchCode response arrives, so an upload started earlier hashes
     * the hour string alone.
     */
    String salt = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        setTitle("图片上传");
        code = getIntent().getStringExtra("CODE");
        date = getIntent().getStringExtra("image");
        // Runs asynchronously; onCreate goes on to set up the image without waiting for the salt.
        GetBranchCode();
        // 1为正面  2为反面  3为手持 其他为执照
        if ("1".equals(code)) {
            // Each of the four branches follows the same pattern: with no image, show this kind's
            // sample drawable and keep the sample hint; otherwise hide the hint, relabel the
            // button and load the URL.
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.zheng);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                // The Glide load is skipped when AppUtils.isDestroy reports the activity as
                // destroyed.
                if (!AppUtils.isDestroy(ZhengmianActivity.this)) {
                    Glide.with(ZhengmianActivity.this).load(date).into(img);
                }
            }
        } else if ("2".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.fan);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                if (!AppUtils.isDestroy(ZhengmianActivity.this)) {
                    Glide.with(ZhengmianActivity.this).load(date).into(img);
                }
            }
        } else if ("3".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.shou);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                if (!AppUtils.isDestroy(ZhengmianActivity.this)) {
                    Glide.with(ZhengmianActivity.this).load(date).into(img);
                }
            }
        } else {
            // Any code other than "1", "2" or "3", including null, falls back to the licence
            // sample.
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.zhizhao);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("查看/修改图片");
                if (!AppUtils.isDestroy(ZhengmianActivity.this)) {
                    Glide.with(ZhengmianActivity.this).load(date).into(img);
                }
            }
        }
    }

    //取值
    private void GetBranchCode() {
        HashMap<String, String> map = new HashMap<>();
        // The request is sent with an empty parameter map; a failure is ignored, which leaves salt
        // empty.
        OkgoUtils.getID(HttpPath.PartyGroupGetDefault, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {

                    // getJSONObject throws when "data" is missing or not an object, which lands in
                    // the catch below.
                    JSONObject jsonObject1 = new JSONObject(response).getJSONObject("data");
                    // The telephone (stored under "mobilePhone") and the salt are taken only when
                    // the data object has a "code" key.
                    if (jsonObject1 != null && jsonObject1.has("code")) {
                        String phone = jsonObject1.optString("telephone");
                        MyPreferenceManager.commitString("mobilePhone", phone);
                        salt = jsonObject1.optString("salt");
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

    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                //如果date为空   跳转到示例图片页面
                if (TextUtils.isEmpty(date)) {
                    Intent intent1 = new Intent(ZhengmianActivity.this, ImgDetailShiliActivity.class);
                    //1为正面  2为反面  3为手持 其他为执照
                    int i = 0;
                    if ("1".equals(code)) {
                        i = R.mipmap.zheng;
                    } else if ("2".equals(code)) {
                        i = R.mipmap.fan;
                    } else if ("3".equals(code)) {
                        i = R.mipmap.shou;
                    } else {
                        i = R.mipmap.zhizhao;
                    }
                    intent1.putExtra("imageid", i);
                    intent1.putExtra("xiazai", false);
                    startActivity(intent1);
                } else {
                    ArrayList<String> lista = new ArrayList<>();
                    lista.add(date);
                    Intent intent = new Intent(ZhengmianActivity.this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", lista);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }
                break;
            case R.id.sure:
                // Dialog(0) offers camera and album only; Dialog(1) adds the sample entry, because
                // the on-screen sample is replaced once an image exists.
                if (TextUtils.isEmpty(date)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }
                break;
        }
    }

    /**
     * 创建并显示选择对话框
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is always built but shown only while the activity is not finishing; it is
        // returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!ZhengmianActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    //选择图库
    public void Dialog(int i) {
        List<String> name = new ArrayList<>();
        name.add("拍照");
        name.add("相册");
        // Position 2 in the listener below can only be reached when this third entry was added.
        if (i == 1) {
            name.add("查看示例");
        }
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The limit of one is why onActivityResult reads only images.get(0).
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(ZhengmianActivity.this, ImageGridActivity.class);
                        // The "TAKE" flag tells ImageGridActivity to open the camera directly
                        // instead of the album grid.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent2 = new Intent(ZhengmianActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent2, REQUEST_CODE_SELECT);

                        break;
                    case 2:
                        Intent intent1 = new Intent(ZhengmianActivity.this, ImgDetailShiliActivity.class);
                        //1为正面  2为反面  3为手持 其他为执照
                        int i = 0;
                        if ("1".equals(code)) {
                            i = R.mipmap.zheng;
                        } else if ("2".equals(code)) {
                            i = R.mipmap.fan;
                        } else if ("3".equals(code)) {
                            i = R.mipmap.shou;
                        } else {
                            i = R.mipmap.zhizhao;
                        }
                        intent1.putExtra("imageid", i);
                        intent1.putExtra("xiazai", false);
                        startActivity(intent1);
                        break;
                }
            }
        }, name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker reports success with RESULT_CODE_ITEMS rather than RESULT_OK, so cancelled
        // picks fall through and change nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    // The picked path goes through ImageUtils.saveBitmap, and the returned path is
                    // both shown and uploaded.
                    String path = ImageUtils.saveBitmap(ZhengmianActivity.this, images.get(0).path);
                    Glide.with(ZhengmianActivity.this).load(path).into(img);
                    updataToImage(new File(path));
                }
            }
        }
    }

    public void updataToImage(final File file) {
        loading(true);
        // Disables confirm so no second chooser or upload starts while this one runs; the error
        // paths below re-enable it.
        sure.setClickable(false);
        String today = df.format(new Date());
        // The last path segment is the MD5 of the hour string followed by the salt.
        OkGo.<String>post(HttpPath.update + "/" + Md5Utils.md5(today+salt))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String response) {
                        loading(false);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // "data" must be the uploaded image URL as a string; it replaces date
                            // before being returned.
                            String url = jsonObject.getString("data");
                            date = url;
                            // The local file is deleted only after a successful upload; on failure
                            // it is kept.
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            toast("上传成功");
                            Intent intent = new Intent();
                            // The caller receives the URL under "bean" and the image kind under
                            // "code".
                            intent.putExtra("bean", date);
                            intent.putExtra("code", code);
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure loading has already been turned off, so only the
                            // confirm button needs to be restored.
                            sure.setClickable(true);
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        // Hides loading and re-enables confirm so the user can pick and upload
                        // again.
                        loading(false);
                        sure.setClickable(true);
                    }
                });
    }
}
