/*
 * Collects a driver's evaluation of a waybill (five star ratings, a required text comment and up
 * to nine photos) and posts it to the server. onCreate binds the views, reads the order code from
 * the "bar" extra and keeps a string copy of each rating bar up to date. The photo grid sends
 * picker and preview results back through onActivityResult, which keeps selImageList and imagepath
 * in the same order. Tapping tv_nick uploads the saved photos one at a time through updataImage,
 * collecting the returned URLs, then calls submit. On success submit deletes the local copies,
 * sets result 8877 and finishes.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.ImagePickerAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WayPingJiaActivity extends BaseActivity {

    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBar_hots;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.ratingBar_times)
    RatingBar ratingBarTimes;
    @BindView(R.id.ratingBar_addressGrade)
    RatingBar ratingBarAddressGrade;
    @BindView(R.id.ratingBar_loadGrade)
    RatingBar ratingBarLoadGrade;
    @BindView(R.id.ratingBar_multipleGrade)
    RatingBar ratingBarMultipleGrade;
    /**
     * The picker's limit is computed from this cap minus the photos already chosen, so the grid
     * never holds more than nine.
     */
    private int maxImgCount = 9;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;    //请求选择图片
    public static final int REQUEST_CODE_PREVIEW = 101;    //图片预览
    /**
     * Same list object the adapter is built with; adapter.setImages is called after every change
     * so the grid redraws.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Each rating string starts at "5" and is sent as is if the user never touches that bar; after
     * a change it holds String.valueOf of a float, e.g. "3.5".
     */
    String star = "5";
    String timestar = "5";
    String addressGradestar = "5";
    String loadGradestar = "5";
    String multipleGradestar = "5";
    private ImagePickerAdapter adapter;
    /**
     * Order code taken from the intent and sent as orderCode; null if the caller gave no "bar"
     * extra.
     */
    String bar;
    ArrayList<ImageItem> images = null;
    /**
     * Filled in upload order by updataImage and cleared at the start of every submit attempt.
     */
    ArrayList<String> netImagesArray = new ArrayList<>();//网络图片路径
    /**
     * Paths returned by ImageUtils.saveBitmap, one per selected image and in the same order as
     * selImageList; uploaded by index, then deleted after a successful submit.
     */
    ArrayList<String> imagepath = new ArrayList<>();//本地图片路径

    /**
     * Position the adapter reports for the add tile; any other position is a real photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_pingjia);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        et_num.addTextChangedListener(new MySpecificationTextWatcher(WayPingJiaActivity.this, new PropertysBean("", false, "", 255), et_num));

        // Each listener rereads getRating and stores it as a string in its own field, e.g. a
        // rating of 4 becomes "4.0".
        ratingBar_hots.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                star = String.valueOf(ratingBar.getRating());
            }
        });
        ratingBarTimes.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                timestar = String.valueOf(ratingBar.getRating());
            }
        });


        ratingBarAddressGrade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                addressGradestar = String.valueOf(ratingBar.getRating());
            }
        });


        ratingBarLoadGrade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                loadGradestar = String.valueOf(ratingBar.getRating());
            }
        });


        ratingBarMultipleGrade.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    ratingBar.setRating(rating);
                }
                multipleGradestar = String.valueOf(ratingBar.getRating());
            }
        });

        setAdapter();
    }



    /**
     * Builds the empty selection list, the adapter capped at maxImgCount and a four-column grid,
     * then routes tile clicks to preview or to the camera/album dialog.
     */
    private void setAdapter() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //打开预览
                if (position != IMAGE_ITEM_ADD) {
                    // A real photo opens the delete-capable preview with the whole list and the
                    // tapped index; its result comes back under REQUEST_CODE_PREVIEW.
                    Intent intentPreview = new Intent(WayPingJiaActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    // The add tile offers two choices; their order must match the switch below,
                    // camera at index 0 and album at index 1.
                    List<String> strings = new ArrayList<>();
                    strings.add("拍照");
                    strings.add("相册");
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            switch (position) {
                                case 0: // 直接调起相机
                                    //打开选择,本次允许选择的数量
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent = new Intent(WayPingJiaActivity.this, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true);
                                    // Both branches use REQUEST_CODE_SELECT, so camera and album
                                    // results are handled the same way; with 3 photos chosen the
                                    // limit set above is 9 - 3 = 6.
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                    break;
                                case 1:
                                    //打开选择,本次允许选择的数量
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent1 = new Intent(WayPingJiaActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                    break;
                                default:

                                    break;
                            }
                        }
                    }, strings);
                }
            }
        });
    }


    /**
     * Shows the dialog only while the activity is not finishing, and returns it either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }




    /**
     * Branches first on the picker's result code, then checks the matching request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                // New picks are appended, and each one is saved and its path appended too, so
                // index i in imagepath always matches index i in selImageList.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    for (int i = 0; i < images.size(); i++) {
                        String image = ImageUtils.saveBitmap(WayPingJiaActivity.this, images.get(i).path);
                        imagepath.add(image);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Preview returns the list left after deletions, so both lists are rebuilt from
                // it; e.g. 3 photos with one deleted leave 2 entries in each.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    if (selImageList == null || images != selImageList) {
                        selImageList.clear();
                        imagepath.clear();
                        selImageList.addAll(images);
                        for (int i = 0; i < images.size(); i++) {
                            String image = ImageUtils.saveBitmap(WayPingJiaActivity.this, images.get(i).path);
                            imagepath.add(image);
                        }
                        adapter.setImages(selImageList);
                    }
                }
            }
        }



    }


    /**
     * Uploads imagepath[postion] as the multipart "file" with the stored token and device id
     * headers. On success it appends the response's "data" value to netImagesArray and calls
     * itself with the next index, so uploads run strictly one after another and URLs keep photo
     * order.
     */
    private void updataImage(int postion) {
        PostRequest<String> post = OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(imagepath.get(postion)));

        post.execute(new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    netImagesArray.add(data);
                    // With 3 paths the chain runs 0, 1, 2, and only after index 2 succeeds is the
                    // form submitted.
                    if (postion == imagepath.size() - 1) {
                        submit(et_num.getText().toString());
                    } else {
                        updataImage(postion + 1);
                    }
                } catch (JSONException e) {
                    // A response without a "data" string ends the chain here; loading is hidden
                    // and the button is re-enabled so the user can retry.
                    e.printStackTrace();
                    toast("上传失败请重新上传");
                    loading(false);
                    tvNick.setClickable(true);
                }
            }

            @Override
            public void onTransformError(ErrorBean errorCode) {
                // A transport or server error also ends the chain and re-enables the submit
                // button.
                toast(errorCode.msg);
                loading(false);
                tvNick.setClickable(true);
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_nick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_nick:
                // Empty comment text blocks submission before any upload starts.
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    toast(" 请填写评价内容");
                    return;
                } else {
                    // Clearing old URLs stops a retry from sending duplicates, and disabling the
                    // button blocks a second submit while the chain runs.
                    netImagesArray.clear();
                    tvNick.setClickable(false);
                    loading(true);

                    // With no photos the form is posted at once with an empty imageUrl.
                    if (imagepath.size() < 1) {
                        submit(et_num.getText().toString());
                    } else {
                        updataImage(0);
                    }
                }
                break;
        }
    }

    /**
     * Joins the uploaded URLs with commas, skipping any "add" entry, and drops the trailing comma;
     * e.g. ["a", "b"] gives "a,b," then "a,b".
     */
    private void submit(String s) {

        StringBuffer sb = new StringBuffer();
        if (netImagesArray.size() > 0) {
            for (String str : netImagesArray) {
                if (!"add".equals(str)) {
                    sb.append(str + ",");
                }
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        // All form values are strings; the ratings come from the listener fields and commentType
        // is fixed at "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("orderCode", bar);
        map.put("truthGrade", star);
        map.put("timeGrade", timestar);
        map.put("addressGrade", addressGradestar);
        map.put("loadGrade", loadGradestar);
        map.put("multipleGrade", multipleGradestar);
        map.put("commentContent", s);
        map.put("imageUrl", sb.toString());
        map.put("commentType", "1");

        OkgoUtils.post(HttpPath.yundan_ping, map, new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean errorBean) {
                        // Local copies are deleted only after the server accepts the evaluation;
                        // result code 8877 tells the calling screen the submission succeeded.
                        loading(false);
                        for (int i = 0; i < imagepath.size(); i++) {
                            AppUtils.DeleteFolder(imagepath.get(i));
                        }
                        toast(errorBean.msg);
                        setResult(8877);
                        finish();
                    }

                    @Override
                    public void onTransformError(ErrorBean errorCode) {
                        // On failure the saved files stay, so the next tap can upload them again.
                        loading(false);
                        toast(errorCode.msg);
                        tvNick.setClickable(true);
                    }
                }
        );
    }
}
