/*
 * Shows one document photo for team authentication, lets the user pick or shoot a replacement,
 * uploads it and returns the server's image reference to the caller. The CODE extra (0 to 4) picks
 * the sample image and decides whether an OCR request follows the upload, and the img extra is an
 * image that was already uploaded. Control runs from a tap on sure through Dialog to the picker,
 * back into onActivityResult, then to updataToImage and, for codes 0 to 3, to getOcr. Each
 * completed chain sets RESULT_OK with bean and code and finishes, and date carries the image
 * reference between the steps.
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
 * 车队认证
 */
public class TeamAuActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    @BindView(R.id.sure)
    LinearLayout sure;

    /**
     * Document kind from the CODE extra, compared as a string, so an absent or unexpected value
     * matches no branch and leaves the default layout.
     */
    String code;
    /**
     * Request code for the picker launched from Dialog; onActivityResult ignores results that
     * carry any other code.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Image reference that starts as the img extra, is replaced by the server's data field after
     * upload, and is returned as bean. Empty means nothing has been uploaded yet, and that decides
     * what img and sure do.
     */
    String date;
    /**
     * Set only in onCreate when an existing image is passed in; together with Dialog(1) it adds
     * the third picker option.
     */
    boolean ischaek=false;
    /**
     * Latest picker result, of which only the first item is used.
     */
    ArrayList<ImageItem> images = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        setTitle("图片上传");
        code=getIntent().getStringExtra("CODE");
        date=getIntent().getStringExtra("img");
        // Each known code shows either its sample placeholder when no image exists yet, or the
        // existing image with txtShili hidden, the label set to the edit/view-sample text and
        // ischaek set.
        if ("0".equals(code)){//身份证正面

            if(TextUtils.isEmpty(date)){
                img.setImageResource(R.mipmap.zheng);
            }else {
             txtShili.setVisibility(View.GONE);
             tvBian.setText("修改图片/查看示例");
             ischaek=true;
            GlideUtils.loadImageView(this, date, R.mipmap.xiangji,img);}
    }
     else if ("1".equals(code)){//营业执照

            if(TextUtils.isEmpty(date)){
                img.setImageResource(R.mipmap.zhizhao);
            }else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek=true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji,img);}

        }else if ("2".equals(code)){//道路运输
            // Codes 2 and 4 hide txtShili even when no image exists, unlike codes 0, 1 and 3.
            if(TextUtils.isEmpty(date)){
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.jingying_image);
            }else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek=true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji,img);}

        }else if ("3".equals(code)){//身份证反面

            if(TextUtils.isEmpty(date)){
                img.setImageResource(R.mipmap.fan);
            }else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek=true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji,img);}

    }else if ("4".equals(code)){//安运证
            if(TextUtils.isEmpty(date)){
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.anquanzeren_image);
            }else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek=true;
                GlideUtils.loadImageView(this, date, R.mipmap.xiangji,img);}

        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picker result for REQUEST_CODE_SELECT is handled; cancellations and other
        // requests fall through untouched.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    String path = images.get(0).path;
                    // The picked file is written out through ImageUtils.saveBitmap, and the
                    // returned path is the one that is displayed and uploaded.
                    String path2 = ImageUtils.saveBitmap(this, path);
                    // Glide is skipped once the activity is destroyed, but the upload still
                    // starts.
                    if (!AppUtils.isDestroy(this)) {
                        Glide.with(this).load(path2).into(img);
                    }
                    File file=new File(path2);
                    updataToImage(file);

                }
            }
        }
    }
    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                // With nothing uploaded, tapping the image opens the sample picture for this code,
                // and unknown codes fall back to the camera icon. Otherwise it opens the current
                // image in the viewer as a one-item list at position 0.
                if(TextUtils.isEmpty(date)){
                    Intent intent=new Intent(this, ImgDetailShiliActivity.class);
                    int imgid=0;
                    if ("0".equals(code)){//身份证正面
                        imgid=R.mipmap.zheng;
                    }
                    else if ("1".equals(code)){//营业执照
                        imgid=R.mipmap.zhizhao;
                    }else if ("2".equals(code)){//道路运输
                        imgid=R.mipmap.jingying_image;
                    }else if ("3".equals(code)){//身份证反面
                        imgid=R.mipmap.fan;
                    }
                    else if ("4".equals(code)){//安全证书
                        imgid=R.mipmap.anquanzeren_image;
                    }else {
                        imgid=R.mipmap.xiangji;
                    }
                    intent.putExtra("imageid", imgid);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }else {
                    ArrayList<String> PicList = new ArrayList<>();
                    PicList.add(date);
                    Intent intent = new Intent(TeamAuActivity.this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", PicList);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai", false);
                    startActivity(intent);
                }
                break;
            case R.id.sure://选择图片
                // With no image yet the dialog has two options; with an image, Dialog(1) may add
                // the view-sample option.
                if(TextUtils.isEmpty(date)){
                    Dialog(0);
                }else {
                    Dialog(1);
                }

                break;
        }
    }
    /**
     * Skips show() if the activity is finishing, but still returns the dialog.
     */
    private SelectDialog showphoroDialog
            (SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog
                = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }
    /**
     * 选择照片
     */
    public void Dialog(int type) {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        // The option's index becomes the position in onItemClick, so view-sample is position 2 and
        // appears only when both conditions hold.
        if(type==1&&ischaek){
            names.add("查看示例");
        }
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    // Camera and album both open the picker limited to one image, and the TAKE
                    // extra asks it to start with the camera. The result comes back through
                    // onActivityResult.
                    case 0:
                        //拍照
                        ImagePicker.getInstance().setSelectLimit(1);
                        intent = new Intent(TeamAuActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        //相册
                        ImagePicker.getInstance().setSelectLimit(1);
                        intent = new Intent(TeamAuActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);

                        break;
                    // Picks a sample image by code; unknown codes fall back to the camera icon.
                    case 2:
                        //查看示例
                        intent = new Intent(TeamAuActivity.this, ImgDetailShiliActivity.class);
                        int imgid=0;
                        if ("0".equals(code)){//身份证正面
                            imgid=R.mipmap.zheng;
                        }
                        else if ("1".equals(code)){//营业执照
                            imgid=R.mipmap.zhizhao;
                        }else if ("2".equals(code)){//道路运输
                            imgid=R.mipmap.daoluyunshu_image;
                        }else if ("3".equals(code)){//身份证反面
                            imgid=R.mipmap.fan;
                        }else if ("4".equals(code)){//安全证书
                            imgid=R.mipmap.anquanzeren_image;
                        }else {
                            imgid=R.mipmap.xiangji;
                        }
                        intent.putExtra("imageid", imgid);
                        intent.putExtra("xiazai", false);
                        startActivity(intent);

                        break;


                }
            }
        }, names);
    }
    //上传图片
    public void updataToImage(File file) {
        // The spinner turned on here is turned off by whichever branch ends the flow, which for
        // codes 0 to 3 is getOcr's callback.
        loading(true);
        // Multipart POST of the file, with the stored token sent as a Bearer Authorization header
        // and the stored deviceid; preferences that are missing are sent as empty strings.
        OkGo.<String>post( HttpPath.update)
                .headers("Authorization", "Bearer "+ MyPreferenceManager.getString("token",""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file",file)
                .execute(new MyStringCallback() {
                     @Override
                     public void onTransformSuccess(String s) {
                         try {
                             JSONObject jsonObject = new JSONObject(s);

                             // getString throws JSONException when data is absent, which lands in
                             // the failure branch below.
                             date = jsonObject.getString("data");
                             // The local copy written in onActivityResult is removed once the
                             // server has accepted it.
                             if(file.isFile()&&file.exists()){
                                 file.delete();
                             }
                             // Codes 0 to 3 go on to OCR, while code 4 and any other code finish
                             // here with only bean and code.
                             if("0".equals(code)||"1".equals(code)||"2".equals(code)||"3".equals(code)){
                                 getOcr();
                             }else {
                                 loading(false);
                                 toast("上传成功");
                                 Intent intent = new Intent();
                                 intent.putExtra("bean", date);
                                 intent.putExtra("code",code);
                                 TeamAuActivity.this.setResult(RESULT_OK, intent);
                                 finish();
                             }

                         }catch (JSONException e){
                             e.printStackTrace();
                             loading(false);
                             toast("上传失败");
                         }

                     }

                     @Override
                     public void onTransformError(ErrorBean e) {
                         // On a request error the spinner stops but the activity stays open, so
                         // the user can pick again.
                         loading(false);
                     }
                 });



    }
    /**
     * Asks the server to read the uploaded image, with ocrType chosen by codes 0 to 3. No ocrType
     * is put for other codes, and those never reach this method from updataToImage.
     */
    private void getOcr() {
        HashMap<String, String> map = new HashMap<>();
        map.put("image",date);
        if ("0".equals(code)){//身份证正面
            map.put("ocrType","ocrIdidentityCardFront");
        }
        else if ("1".equals(code)){//营业执照
            map.put("ocrType","ocrBusinessLicense");
        }else if ("2".equals(code)){//道路运输证
            map.put("ocrType","ocrRoadPermitNumber");
        }else if ("3".equals(code)){//身份证反面
            map.put("ocrType","ocrIdidentityCardFrontBack");
        }
        // Every outcome reports RESULT_OK with bean and code and finishes, so the upload counts as
        // done even if OCR fails. Only a reply that parses adds ocrBean.
        OkgoUtils.get(HttpPath.OCR,map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    loading(false);
                    toast("上传成功");
                    JSONObject jsonObject = new JSONObject(s);

                    // The whole reply is mapped onto OcrBean through GsonUtil and handed to the
                    // caller as the ocrBean extra.
                    OcrBean ocrBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), OcrBean.class);
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code",code);
                    intent.putExtra("ocrBean",ocrBean);
                    TeamAuActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }catch (JSONException e){
                    loading(false);
                    e.printStackTrace();
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code",code);
                    TeamAuActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onTransformError(ErrorBean e) {
                // The server's message is shown first when there is one, followed by the same
                // success toast as the other branches.
                if(!TextUtils.isEmpty(e.getMsg())){
                    toast(e.getMsg());
                }
                loading(false);
                toast("上传成功");
                Intent intent = new Intent();
                intent.putExtra("bean", date);
                intent.putExtra("code",code);
                TeamAuActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
