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
 * 认证材料照片上传，部分类型上传后进行OCR识别
 */
public class AddBusActivity extends BaseActivity{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt_shili)
    TextView txtShili;
    @BindView(R.id.sure)
    LinearLayout sure;
    String code;
    String date;
    @BindView(R.id.tv_bian)
    TextView tvBian;
    boolean ischaek = false;
    ArrayList<ImageItem> images = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("CODE");
        date = getIntent().getStringExtra("img");

        setTitle("照片上传");

        if ("0".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.xingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );

            }

        } else if ("1".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }

        } else if ("2".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.car_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }

        } else if ("3".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.guachexingshi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }
        } else if ("4".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.daoluyunshu_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }
        } else if ("5".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                img.setImageResource(R.mipmap.guacar_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }
        } else if ("6".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.guakaoxieyi_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }
        } else if ("7".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.GONE);
                img.setImageResource(R.mipmap.jingying_image);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }
        } else if ("8".equals(code)) {
            if (TextUtils.isEmpty(date)) {


                txtShili.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.xiangji);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }
        } else if ("9".equals(code)) {
            if (TextUtils.isEmpty(date)) {
                txtShili.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.xiangji);
            } else {
                txtShili.setVisibility(View.GONE);
                tvBian.setText("修改图片/查看示例");
                ischaek = true;
                GlideUtils.loadImageView(this,date,R.mipmap.xiangji,img );
            }

        }
    }
    @OnClick({R.id.img, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img:
                if (TextUtils.isEmpty(date)) {
                    Intent intent = new Intent(AddBusActivity.this, ImgDetailShiliActivity.class);
                    int imageid = R.mipmap.daoluyunshu_image;
                    if ("0".equals(code)) {
                        imageid = R.mipmap.xingshi_image;
                    } else if ("1".equals(code)) {
                        imageid = R.mipmap.daoluyunshu_image;
                    } else if ("2".equals(code)) {
                        imageid = R.mipmap.car_image;
                    } else if ("3".equals(code)) {
                        imageid = R.mipmap.guachexingshi_image;
                    } else if ("4".equals(code)) {
                        imageid = R.mipmap.daoluyunshu_image;
                    } else if ("5".equals(code)) {
                        imageid = R.mipmap.guacar_image;
                    } else if ("6".equals(code)) {
                        imageid = R.mipmap.guakaoxieyi_image;
                    } else if ("7".equals(code)) {
                        imageid = R.mipmap.jingying_image;
                    } else {
                        imageid = R.mipmap.xiangji;
                    }
                    intent.putExtra("imageid", imageid);
                    intent.putExtra("xiazai",false);
                    startActivity(intent);

                } else {
                    List<String> list = new ArrayList<>();

                    list.add(date);
                    Intent intent = new Intent(this, ImgDetailActivity.class);
                    intent.putStringArrayListExtra("PicList", (ArrayList<String>) list);
                    intent.putExtra("currentPos", 0);
                    intent.putExtra("xiazai",false);
                    startActivity(intent);
                }
                break;

            case R.id.sure:

                if (TextUtils.isEmpty(date)) {
                    Dialog(0);
                } else {
                    Dialog(1);
                }

                break;

        }
    }

    private SelectDialog showphoroDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(AddBusActivity.this,
                R.style.transparentFrameWindowStyle,
                listener, list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static final int REQUEST_CODE_SELECT = 100;
    public void Dialog(int i) {
        final List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        if(i==1 && ischaek)list.add("查看示例");
        showphoroDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent = new Intent(AddBusActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;

                    case 1:
                        ImagePicker.getInstance().setSelectLimit(1);
                        Intent intent1 = new Intent(AddBusActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, REQUEST_CODE_SELECT);
                        break;
                    case 2:
                        Intent intent2 = new Intent(AddBusActivity.this, ImgDetailShiliActivity.class);
                        int imageid = R.mipmap.xiangji;
                        if ("0".equals(code)) {
                            imageid = R.mipmap.xingshi_image;
                        } else if ("1".equals(code)) {
                            imageid = R.mipmap.daoluyunshu_image;
                        } else if ("2".equals(code)) {
                            imageid = R.mipmap.car_image;
                        } else if ("3".equals(code)) {
                            imageid = R.mipmap.guachexingshi_image;
                        } else if ("4".equals(code)) {
                            imageid = R.mipmap.daoluyunshu_image;
                        } else if ("5".equals(code)) {
                            imageid = R.mipmap.guacar_image;
                        } else if ("6".equals(code)) {
                            imageid = R.mipmap.guakaoxieyi_image;
                        } else if ("7".equals(code)) {
                            imageid = R.mipmap.jingying_image;
                        } else if ("8".equals(code)) {
                            imageid = R.mipmap.xiangji;
                        } else if ("9".equals(code)) {
                            imageid = R.mipmap.xiangji;
                        } else {
                            imageid = 0;
                        }
                        intent2.putExtra("imageid", imageid);
                        intent2.putExtra("xiazai",false);
                        startActivity(intent2);
                        break;

                }
            }
        }, list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    txtShili.setVisibility(View.GONE);
                    String imgname = ImageUtils.saveBitmap(this,images.get(0).path);//取出一张图片保存
                    if (!AppUtils.isDestroy(this)) {
                        Glide.with(this).load(imgname).into(img);
                    }
                    File file = new File(imgname);
                   updataToImage(file);
                }
            }
        }
    }

    /**
     *上传图片
     */
    public  void updataToImage(File file) {
        loading(true);
        PostRequest postRequest = OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", file);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    date = object.getString("data");
                    if (file.isFile() && file.exists()) {
                        file.delete();
                    }
                    if ("8".equals(code) || "9".equals(code) ||"0".equals(code) || "1".equals(code) || "7".equals(code)) {
                        getOcr();
                    }else {
                        loading(false);
                        toast("上传成功");
                        Intent intent = new Intent();
                        intent.putExtra("bean", date);
                        intent.putExtra("code",code);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                }

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);

            }
        });
    }

    //ocr识别
    private void getOcr() {
        HashMap<String, String> map = new HashMap<>();
        map.put("image", date);
        if ("0".equals(code)) {
            map.put("ocrType", "ocrVehicleLicense");
        } else if ("1".equals(code)) {
            map.put("ocrType", "ocrRoadTransportCertificate");
        } else if ("7".equals(code)) {
            map.put("ocrType", "ocrRoadPermitNumber");
        } else if ("8".equals(code) || "9".equals(code)) {
            map.put("ocrType", "ocrVehicleLicenseBack");
        }

        OkgoUtils.get(HttpPath.OCR, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                try {
                    loading(false);
                    toast("上传成功");
                    JSONObject object = new JSONObject(result);
                    OcrBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), OcrBean.class);
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code",code);
                    intent.putExtra("ocrBean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loading(false);
                    toast("上传成功");
                    Intent intent = new Intent();
                    intent.putExtra("bean", date);
                    intent.putExtra("code",code);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onTransformError(ErrorBean bean) {

                if ((!TextUtils.isEmpty(bean.getMsg()))) {
                    toast(bean.getMsg());
                }
                loading(false);
                toast("上传成功");
                Intent intent = new Intent();
                intent.putExtra("bean", date);
                intent.putExtra("code",code);
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }





}
