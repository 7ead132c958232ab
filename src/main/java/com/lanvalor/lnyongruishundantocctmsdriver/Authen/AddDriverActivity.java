/*
 * Lets the user view, replace and upload one photo for a slot chosen by the CODE extra, then hands
 * the stored image reference back to the caller. onCreate reads the CODE and img extras and shows
 * either a placeholder for that code or the existing image; it sets ischaek when an image already
 * exists. Tapping the image opens a full view or a sample, and tapping sure opens a source menu
 * whose pick comes back through onActivityResult. updataToImage uploads the picked file, and for
 * codes 0, 1, 2 and 4 it chains into getOcr before the result Intent is set and the activity
 * finishes. date holds the current image reference at every step.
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

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OcrBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailShiliActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDriverActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.sure)
    LinearLayout sure;
    /**
     * Slot selector taken from the CODE extra. Only the strings "0" to "5" get their own
     * placeholder, sample and upload handling; in the tap and menu paths any other value falls
     * back to the xiangji image.
     */
    String code;
    /**
     * Current image reference, first taken from the img extra and later replaced by the upload
     * response. Empty or null means there is no image yet, which decides which viewer the image
     * tap opens and which menu sure shows.
     */
    String date;
    /**
     * True only when the activity started with an existing image; Dialog adds the third menu entry
     * only then.
     */
    boolean ischaek = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("CODE");
        date = getIntent().getStringExtra("img");
        setTitle("照片上传");
        // Each known code shows its own placeholder when there is no image yet, or loads the
        // existing image with xiangji as placeholder and relabels tvBian. Codes 1 and 2 leave
        // txtShili visible when empty, while the other codes hide it in both cases.
        if ("0".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.jiashi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date,R.mipmap.xiangji,img);
            }
        } else if ("1".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.zheng);

            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date,R.mipmap.xiangji,img);
            }
        } else if ("2".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.fan);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date,R.mipmap.xiangji,img);
            }
        } else if ("3".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.people_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date,R.mipmap.xiangji,img);
            }
        } else if ("4".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.congye_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date,R.mipmap.xiangji,img);
            }
        } else if ("5".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.anquanzeren_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date,R.mipmap.xiangji,img);
            }
        }
    }

    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // With no image yet, the placeholder for the code is opened as a sample by
                // resource id. Otherwise the real image is passed as a one-item list opened at
                // position 0.
                if (TextUtils.isEmpty(date)) {
                    Intent intent = new Intent(this, ImgDetailShiliActivity.class);
                    // Same code-to-resource mapping as onCreate, with xiangji for any unknown
                    // code.
                    int resId = 0;
                    if ("0".equals(code)) {
                        resId =R.mipmap.jiashi_image;
                    } else if ("1".equals(code)) {
                        resId =R.mipmap.zheng;
                    } else if ("2".equals(code)) {
                        resId =R.mipmap.fan;
                    } else if ("3".equals(code)) {
                        resId = R.mipmap.people_image;
                    } else if ("4".equals(code)) {
                        resId = R.mipmap.congye_image;
                    } else if ("5".equals(code)) {
                        resId = R.mipmap.anquanzeren_image;
                    } else {
                        resId = R.mipmap.xiangji;
                    }
                    intent.putExtra("imageid", resId);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(date);
                    Intent intent = new Intent(this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", list);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }
                break;
            case R.id.sure:
                // Dialog(0) offers only camera and album; Dialog(1) may also add the sample entry.
                if (TextUtils.isEmpty(date)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }
                break;
        }
    }

    /**
     * Request code shared by both picker launches; onActivityResult accepts results only for this
     * value.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Shows the menu unless the activity is already finishing, and returns the dialog in both
     * cases.
     */
    private SelectDialog showphoroDialog(final SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(AddDriverActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }

        return dialog;
    }


    /**
     * Menu positions map straight to the switch below: 0 is camera, 1 is album and 2 is sample.
     * Position 2 exists only when type is 1 and ischaek is true, so with type 0 the sample case
     * cannot be reached.
     */
    public void Dialog(int type) {
        List<String> title = new ArrayList<>();
        title.add("拍照");
        title.add("相册");
        if (type == 1) {
            if (ischaek) {
                title.add("查看示例");
            }
        }
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                switch (position) {
                    case 0: // 直接调用相机
                        // The limit of 1 is set on the shared ImagePicker instance before each
                        // launch, and onActivityResult reads only the first returned item.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(AddDriverActivity.this, ImageGridActivity.class);
                        // TAKE set to true makes ImageGridActivity open the camera directly
                        // instead of showing the grid.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;

                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(AddDriverActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    case 2:
                        Intent intent2 = new Intent(AddDriverActivity.this, ImgDetailShiliActivity.class);
                        int resId = 0;
                        if ("0".equals(code)) {
                            resId = R.mipmap.jiashi_image;
                        } else if ("1".equals(code)) {
                            resId = R.mipmap.zheng;
                        } else if ("2".equals(code)) {
                            resId = R.mipmap.fan;
                        } else if ("3".equals(code)) {
                            resId = R.mipmap.people_image;
                        } else if ("4".equals(code)) {
                            resId = R.mipmap.congye_image;
                        } else if ("5".equals(code)) {
                            resId = R.mipmap.anquanzeren_image;
                        } else {
                            resId = R.mipmap.xiangji;
                        }
                        intent2.putExtra("imageid", resId);
                        intent2.putExtra("xiazai", false);
                        startActivity(intent2);
                        break;
                }

            }
        },title);
    }
    ArrayList<ImageItem> images = null;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled. A cancelled pick or any other result
        // leaves the image and date unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    // The path returned by ImageUtils.saveBitmap for the first picked item is both
                    // displayed and uploaded; updataToImage deletes that file once the server
                    // answers with valid JSON.
                    String path = ImageUtils.saveBitmap(this, images.get(0).path);
                    // Glide is skipped when the activity is already destroyed, because Glide.with
                    // rejects a destroyed activity; the upload still goes ahead.
                    if (!AppUtils.isDestroy(this)) {
                        Glide.with(this).load(path).into(img);
                    }
                    File file = new File(path);
                    updataToImage(file);
                }
            }
        }
    }

    /**
     * Posts the file as form field file, with the saved token as a Bearer Authorization header and
     * the saved deviceid as a header. The loading state stays on until the chain ends in a result
     * or an error.
     */
    public void updataToImage(final File file) {
        loading(true);
        OkGo.<String>post(HttpPath.update)//
                .headers("Authorization","Bearer "+ MyPreferenceManager.getString("token", ""))//
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))//
                .params("file",file)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String stringBean) {
                        try {
                            JSONObject jsonObject = new JSONObject(stringBean);
                            // The data string from the response becomes the new date, which is
                            // what the caller receives as bean.
                            date = jsonObject.getString("data");
                            if (file.isFile() && file.exists()) {
                                file.delete();
                            }
                            // Codes 0, 1, 2 and 4 go on to OCR, which then clears loading and
                            // finishes the activity. Codes 3 and 5 return the result right away.
                            if ("2".equals(code) || "0".equals(code) || "1".equals(code) || "4".equals(code)) {
                                getOcr();
                                return;
                            }
                            loading(false);
                            toast("上传成功");
                            Intent intent = new Intent();
                            intent.putExtra("bean", date);
                            intent.putExtra("code", code);
                            // bean is the uploaded image reference, and code echoes the slot so
                            // the caller can tell which photo changed.
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading(false);
                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        // On upload failure only the loading state is cleared. The activity stays
                        // open with the picked image shown and date unchanged.
                        loading(false);

                    }
                });
    }

    /**
     * Calls the OCR endpoint with the uploaded reference as image and an ocrType chosen from code.
     * It is reached only for codes 0, 1, 2 and 4, so each call carries an ocrType.
     */
    private void getOcr() {
        HashMap<String,String> map=new HashMap<>();
        map.put("image",date);
        if ("1".equals(code)) {
            map.put("ocrType","ocrIdidentityCardFront");
        } else if ("0".equals(code)) {
            map.put("ocrType","ocrDrivingLicense");
        } else if ("4".equals(code)) {
            map.put("ocrType","ocrQualificationCertificate");
        } else if ("2".equals(code)) {
            map.put("ocrType","ocrIdidentityCardFrontBack");
        }
        OkgoUtils.get(HttpPath.OCR, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String stringBean) {
                try {
                    loading(false);
                    toast("上传成功");
                    JSONObject jsonObject=new JSONObject(stringBean);
                    // The whole response is mapped to OcrBean and attached as ocrBean, alongside
                    // bean and code.
                    OcrBean ocrBean= GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(),OcrBean.class);
                    Intent intent=new Intent();
                    intent.putExtra("bean",date);
                    intent.putExtra("code",code);
                    intent.putExtra("ocrBean",ocrBean);
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code", code);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void onTransformError(ErrorBean error) {
                // Shows the server message if there is one, then returns the same result as the
                // JSON failure path: bean and code with no ocrBean.
                if (!TextUtils.isEmpty(error.getMsg())) {
                    toast(error.getMsg());
                }
                    loading(false);
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code", code);
                    setResult(RESULT_OK, intent);
                    finish();

            }
        });
    }

}
