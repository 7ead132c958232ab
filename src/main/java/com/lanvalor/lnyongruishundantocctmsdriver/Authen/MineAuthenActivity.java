/*
 * Shows one document image, chosen by the "CODE" extra, and lets the user replace it by uploading
 * a new one, returning the server's image address to the caller. onCreate shows either a bundled
 * sample for the code or the existing image passed in the "img" extra, and onClick opens a
 * full-screen viewer or a take-photo/album chooser. A picked image flows from onActivityResult to
 * updataToImage, which posts it to the server. For some codes it then goes through getOcr before
 * the activity finishes with RESULT_OK. The shared fields code, date and ischaek carry state
 * between these steps, and date is overwritten by the upload response before getOcr reads it.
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
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every way out of this screen after a successful upload sets a result intent with "bean" (the
 * image address) and "code", plus "ocrBean" when OCR parsing succeeded.
 */
public class MineAuthenActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.sure)
    LinearLayout sure;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    /**
     * Value of the "CODE" extra; it picks the placeholder, the sample image and the OCR type, and
     * because it is only compared with String.equals on literals, a null or unknown code simply
     * matches no branch.
     */
    String code;
    /**
     * Starts as the "img" extra (the existing image, empty or null if none); after a successful
     * upload it is replaced by the server's "data" string, which getOcr sends and which callers
     * receive as "bean".
     */
    String date;
    /**
     * Request code for both picker launches; onActivityResult ignores results carrying any other
     * request code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Set to true only in onCreate, when an existing image was passed for one of the codes 0 to
     * 16; it decides whether the chooser offers a third "view sample" option.
     */
    boolean ischaek = false;
    /**
     * Latest picker result; only its first item is ever used, since the selection limit is set to
     * 1 before each launch.
     */
    ArrayList<ImageItem> images = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // Binding must come after setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("图片上传");
        code = getIntent().getStringExtra("CODE");
        date = getIntent().getStringExtra("img");
        // A stored preference "type" equal to "2" hides the upload button, leaving the screen
        // view-only; any other value, including the default empty string when unset, shows it.
        if ("2".equals(MyPreferenceManager.getString("type",""))){
            sure.setVisibility(View.GONE);
        }else {
            sure.setVisibility(View.VISIBLE);
        }
        // Each code branch follows one pattern: with no existing image it shows that code's
        // bundled sample resource; otherwise it loads the existing image through GlideUtils with
        // the camera icon as placeholder, relabels the edit text to "modify image/view sample" and
        // sets ischaek. Branches that do not touch txtShili leave it as the layout defines it, and
        // an unknown code leaves the whole layout at its defaults.
        if ("0".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.xingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("1".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.jiashi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("2".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.zheng);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("3".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.fan);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("4".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("5".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.congye_image);

            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("6".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.people_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("7".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.guachexingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("8".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("9".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.car_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("10".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.guacar_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("11".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.jingying_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("12".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.anquanzeren_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("13".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.guakaoxieyi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("14".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.chezhushengming_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("15".equals(code)) {
            // Codes 15 and 16 have no dedicated sample image, so with no existing image they show
            // the generic camera icon and make the sample hint visible instead of hiding it.
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.xiangji);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        } else if ("16".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.xiangji);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji, img);
            }
        }
    }

    @OnClick({ R.id.img, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                // With no existing image, tapping the picture opens the sample viewer for the
                // code; with one, it opens the normal viewer on that image.
                if (TextUtils.isEmpty(date)) {
                    Intent intent = new Intent(MineAuthenActivity.this, ImgDetailShiliActivity.class);
                    // Same code-to-resource table as in onCreate and in Dialog's third option;
                    // codes 15, 16 and any unknown code fall to the camera icon, and a new code
                    // must be added to all three tables to behave consistently.
                    if ("0".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.xingshi_image);
                    } else if ("1".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.jiashi_image);
                    } else if ("2".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.zheng);
                    } else if ("3".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.fan);
                    } else if ("4".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.daoluyunshu_image);
                    } else if ("5".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.congye_image);
                    } else if ("6".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.people_image);
                    } else if ("7".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.guachexingshi_image);
                    } else if ("8".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.daoluyunshu_image);
                    } else if ("9".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.car_image);
                    } else if ("10".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.guacar_image);
                    } else if ("11".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.jingying_image);
                    } else if ("12".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.anquanzeren_image);
                    } else if ("13".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.guakaoxieyi_image);
                    } else if ("14".equals(code)) {
                        intent.putExtra("imageid", R.mipmap.chezhushengming_image);
                    } else {
                        intent.putExtra("imageid", R.mipmap.xiangji);
                    }
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                } else {
                    // The viewer takes a list plus a start index, so the single image is wrapped
                    // in a one-element list and shown at index 0.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(date);
                    Intent intent = new Intent(this, ImgDetailActivity.class);
                    //通过Intent传递List<String>
                    intent.putStringArrayListExtra("PicList", list);
                    //通过Intent传索引值
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }
                break;
            case R.id.sure:
                // Dialog(0) never offers the sample option; Dialog(1) offers it only when ischaek
                // was set, that is, when an existing image was shown for a known code.
                if (TextUtils.isEmpty(date)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }
                break;
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, since showing a window on a
     * closing activity can fail; it is still returned even when not shown.
     */
    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The list order fixes the click positions: 0 is take photo, 1 is album, and 2 exists only
     * when t is 1 and ischaek is true, so the case 2 branch below can only be reached then.
     */
    public void Dialog(int t) {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        if (t == 1 && ischaek) {
            names.add("查看示例");
        }
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://拍照
                        // Limiting the picker to one image lets onActivityResult rely on the first
                        // result item; both options use the same request code, so their results
                        // are handled identically.
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(MineAuthenActivity.this, ImageGridActivity.class);
                        // Setting "TAKE" to true is the only difference between this launch and
                        // the album launch below.
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1://相册
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(MineAuthenActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);

                        break;
                    case 2:
                        Intent in = new Intent(MineAuthenActivity.this, ImgDetailShiliActivity.class);
                        if ("0".equals(code)) {
                            in.putExtra("imageid", R.mipmap.xingshi_image);
                        } else if ("1".equals(code)) {
                            in.putExtra("imageid", R.mipmap.jiashi_image);
                        } else if ("2".equals(code)) {
                            in.putExtra("imageid", R.mipmap.zheng);
                        } else if ("3".equals(code)) {
                            in.putExtra("imageid", R.mipmap.fan);
                        } else if ("4".equals(code)) {
                            in.putExtra("imageid", R.mipmap.daoluyunshu_image);
                        } else if ("5".equals(code)) {
                            in.putExtra("imageid", R.mipmap.congye_image);
                        } else if ("6".equals(code)) {
                            in.putExtra("imageid", R.mipmap.people_image);
                        } else if ("7".equals(code)) {
                            in.putExtra("imageid", R.mipmap.guachexingshi_image);
                        } else if ("8".equals(code)) {
                            in.putExtra("imageid", R.mipmap.daoluyunshu_image);
                        } else if ("9".equals(code)) {
                            in.putExtra("imageid", R.mipmap.car_image);
                        } else if ("10".equals(code)) {
                            in.putExtra("imageid", R.mipmap.guacar_image);
                        } else if ("11".equals(code)) {
                            in.putExtra("imageid", R.mipmap.jingying_image);
                        } else if ("12".equals(code)) {
                            in.putExtra("imageid", R.mipmap.anquanzeren_image);
                        } else if ("13".equals(code)) {
                            in.putExtra("imageid", R.mipmap.guakaoxieyi_image);
                        } else if ("14".equals(code)) {
                            in.putExtra("imageid", R.mipmap.chezhushengming_image);
                        } else {
                            in.putExtra("imageid", R.mipmap.xiangji);
                        }
                        in.putExtra("xiazai", false);
                        startActivity(in);
                        break;
                }
            }
        }, names);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's RESULT_CODE_ITEMS are handled; a cancelled or other
        // result leaves the displayed image and date unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    // The first picked item is passed to ImageUtils.saveBitmap, and the path it
                    // returns is both previewed and uploaded; that local file is deleted once the
                    // server accepts it.
                    String path = ImageUtils.saveBitmap(this, images.get(0).path);
                    // Glide rejects an activity that is already destroyed, so the preview is
                    // skipped then, but the upload below still runs.
                    if (!AppUtils.isDestroy(this))
                        Glide.with(this).load(path).into(img);
                    updataToImage(new File(path));
                }
            }
        }
    }

    /**
     * Shows the loading indicator and sends the file as a multipart POST with the stored token and
     * device id as headers; missing preferences are sent as empty strings, so the header becomes
     * just "Bearer ".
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
                            JSONObject jsonObject = new JSONObject(response);
                            // If the response lacks a string "data", getString throws, and the
                            // catch below hides loading and shows "upload failed" while keeping
                            // the activity open so the user can retry.
                            date = jsonObject.getString("data");
                            // The local copy is removed only after a successful parse; on any
                            // failure it stays on disk.
                            if (file.isFile() && file.exists()){
                                file.delete();
                            }
                            // Listed codes go on to OCR with the loading indicator still shown,
                            // and getOcr finishes the activity; all other codes finish here with
                            // just the image address and code.
                            if ("15".equals(code) || "16".equals(code) ||"2".equals(code)||"1".equals(code)||"0".equals(code)||"3".equals(code)||"4".equals(code)||"5".equals(code)||"11".equals(code)) {
                                getOcr();
                            } else {
                                loading(false);
                                toast("上传成功");
                                Intent intent = new Intent();
                                intent.putExtra("bean", date);
                                intent.putExtra("code", code);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading(false);
                            toast("上传失败");
                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean errorBean) {
                        // A failed upload only hides the loading indicator; no result is set and
                        // the activity stays open, so the previewed image is not reflected in
                        // date.
                        loading(false);
                    }
                });
    }

    /**
     * Must run after updataToImage has stored the uploaded address in date, because that address
     * is sent as the "image" parameter.
     */
    private void getOcr() {
        HashMap<String, String> params = new HashMap<>();
        params.put("image", date);
        // Each code that updataToImage routes here maps to exactly one ocrType string; a code
        // outside that list would be sent without an ocrType.
        if ("2".equals(code)){
            params.put("ocrType", "ocrIdidentityCardFront");
        }else if ("4".equals(code)){
            params.put("ocrType", "ocrRoadTransportCertificate");
        }else if ("0".equals(code)){
            params.put("ocrType", "ocrVehicleLicense");
        }else if ("1".equals(code)){
            params.put("ocrType", "ocrDrivingLicense");
        }else if("5".equals(code)){
            params.put("ocrType", "ocrQualificationCertificate");
        }else if ("11".equals(code)){
            params.put("ocrType", "ocrRoadPermitNumber");
        }else if ("3".equals(code)){
            params.put("ocrType", "ocrIdidentityCardFrontBack");
        }else if ("15".equals(code) || "16".equals(code)){
            params.put("ocrType", "ocrVehicleLicenseBack");
        }
        // Sent as a GET through OkgoUtils; every outcome below ends the activity with RESULT_OK,
        // because the image is already uploaded at this point.
        OkgoUtils.get(HttpPath.OCR, params, new MyStringCallback() {

            @Override
            public void onTransformSuccess(String response) {
                try {
                    loading(false);
                    toast("上传成功");
                    JSONObject jsonObject=new JSONObject(response);
                    // The response is parsed into a JSONObject and back to a string before Gson
                    // maps it to OcrBean, so a body that is not a JSON object goes to the catch
                    // branch.
                    OcrBean ocrBean= GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(),OcrBean.class);
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code", code);
                    // The OcrBean travels inside the result intent, so callers read it under
                    // "ocrBean" alongside "bean" and "code".
                    intent.putExtra("ocrBean",ocrBean);
                    setResult(RESULT_OK, intent);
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
            public void onTransformError(ErrorBean errorBean) {
                // An OCR failure first shows the server's message when there is one, then still
                // reports success and returns the image address without OCR data.
                if (!TextUtils.isEmpty(errorBean.getMsg())) {
                    toast(errorBean.getMsg());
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
