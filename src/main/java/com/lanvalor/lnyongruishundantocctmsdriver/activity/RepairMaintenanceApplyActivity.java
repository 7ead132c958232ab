/*
 * Collects a repair fee, a repair description and one to three photos, then reports them for the
 * repair record named by the "code" extra. Photos are added through a camera/album choice dialog
 * or edited on a preview screen, and onActivityResult merges the results into selImageList.
 * Submitting uploads the photos one at a time in list order: each success appends the returned
 * server path to netImagesArray and starts the next upload. After the last upload, SetData joins
 * the paths with commas and sends the report. Any failure clears netImagesArray and hides the
 * loading indicator, so a retry starts again from the first photo.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairMaintenanceApplyActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.edt_detail)
    EditText edtDetail;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    String code;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 3;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Holds the list last returned to onActivityResult; it is only read there.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Price and details are captured from the inputs at submit time and read later by SetData,
     * after all uploads finish.
     */
    String price;
    String details;
    /**
     * Position the adapter reports for the add-photo tile, as opposed to the index of a real
     * photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Server paths of uploaded photos, in the same order as selImageList. Cleared before each
     * submit and on every failure.
     */
    ArrayList<String> netImagesArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_apply);
        ButterKnife.bind(this);
        code = getIntent().getStringExtra("code");
        // Each input gets a MySpecificationTextWatcher built from a PropertysBean: the price one
        // is marked "float" with 17, the detail one untyped with 255.
        edtPrice.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("float", true, "", 17), edtPrice));
        edtDetail.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), edtDetail));
        setTitle("维修详情上报");
        initWidget();
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {//添加图片
                if (position == IMAGE_ITEM_ADD) {
                    List<String> names = new ArrayList<>();
                    names.add("拍照");
                    names.add("相册");
                    showDialog(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            switch (i) {
                                case 0:
                                    // The limit is the room left. For example, with 1 photo
                                    // already chosen the picker allows 3 - 1 = 2 more, so the
                                    // selection cannot exceed maxImgCount.
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent1 = new Intent(RepairMaintenanceApplyActivity.this, ImageGridActivity.class);
                                    // TAKE makes the picker open the camera; case 1 leaves it out
                                    // and shows the album grid.
                                    intent1.putExtra(ImageGridActivity.TAKE, true);
                                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                    break;
                                case 1:
                                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                    Intent intent = new Intent(RepairMaintenanceApplyActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }, names);


                } else {
                    // Tapping an existing photo opens the preview/delete screen at that position;
                    // onActivityResult then replaces the whole list with the screen's result.
                    Intent intent = new Intent(RepairMaintenanceApplyActivity.this, ImagePreviewDelActivity.class);
                    intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                }
            }
        });

    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is not shown while the activity is finishing, since its window is going away;
        // the dialog is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes come from ImagePicker rather than RESULT_OK. Each branch also checks the
        // matching request code, so a result from the other screen is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended to the photos already selected.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // Preview may have deleted items, so the returned list replaces the selection
                    // instead of being appended to it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * Sends the report. It is called only from the success callback of the last photo's upload, so
     * netImagesArray holds every path by then.
     */
    private void SetData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("isReportComplete", "0");
        map.put("code", code);
        map.put("reportCompleteFee", price);//维修费用
        map.put("reportCompleteDetails", details);//维修详情
        StringBuffer stringBuffer = new StringBuffer();
        for (String s : netImagesArray) {
            // Every path is followed by a comma and the final comma is removed below; for example,
            // paths a and b give "a,b".
            stringBuffer.append(s+",");
        }
        // Needs at least one path; onViewClicked refuses to start uploading without a photo.
        stringBuffer.deleteCharAt(stringBuffer.length()-1);
        map.put("reportCompleteImgs", stringBuffer.toString());
        OkgoUtils.put(HttpPath.VehicleRepairApply_Report, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String t) {
                loading(false);
                netImagesArray.clear();
                // 7654 is the result code the launching screen receives on success.
                setResult(7654);
                toast("提交成功");
                finish();
            }

            @Override
            public void onTransformError(ErrorBean bean) {
                loading(false);
                netImagesArray.clear();
                toast(bean.msg);
            }
        });
    }

    /**
     * Uploads the photo at position and calls itself for the next one on success, so uploads run
     * strictly one after another and netImagesArray keeps selImageList's order.
     */
    private void updataImage(final int position) {
        loading(true);
        // Sends the stored token as a Bearer Authorization header, together with the stored device
        // id.
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(selImageList.get(position).path))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String t) {
                        try {

                            JSONObject jsonObject = new JSONObject(t);
                            // The server path is read from the response's "data" field; if that
                            // field is missing, a JSONException ends the chain.
                            String path = jsonObject.getString("data");
                            netImagesArray.add(path);
                            // With 3 photos, positions 0 and 1 go on to the next upload and
                            // position 2 calls SetData.
                            if (position ==selImageList.size()-1) {
                                SetData();
                            } else {
                                updataImage(position + 1);
                            }
                        } catch (JSONException e) {
                            // A parse failure shows no toast; it only resets the collected paths
                            // and hides the indicator.
                            netImagesArray.clear();
                            e.printStackTrace();
                            loading(false);
                        }

                    }

                    @Override
                    public void onTransformError(ErrorBean bean) {
                        netImagesArray.clear();
                        loading(false);
                        toast(bean.msg);
                    }
                });
    }
    @OnClick(R.id.tv_apply)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                price = edtPrice.getText().toString();
                details = edtDetail.getText().toString();
                // Checks run in order (fee, details, photos), and the first missing input stops
                // the submit with its own message.
                if (TextUtils.isEmpty(price)) {
                    toast("请输入维修费用");
                    return;
                }
                if (TextUtils.isEmpty(details)) {
                    toast("请输入维修详情");
                    return;
                }
                if (selImageList.size() < 1) {
                    toast("请上传图片");
                    return;
                }

                // Cleared so paths left from an earlier, interrupted attempt are not sent again.
                netImagesArray.clear();
                updataImage(0);
                break;
            default:
                break;
        }
    }
}
