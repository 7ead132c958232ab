package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.ImagePickerAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.UploadsImage.SelectDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.AppUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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

/**
 * 我的—车辆维修—申请维修: 车牌号、维修类型、标题、维修说明、图片(可选), 提交成功返回 7654
 **/
public class RepairApplyActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView recyclerView;
    EditText edtPlate;
    EditText edtTitle;
    EditText edtDetail;
    TextView txtType;
    TextView tvApply;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private int maxImgCount = 3;               //允许选择图片最大数
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int IMAGE_ITEM_ADD = -1;
    ArrayList<ImageItem> images = null;
    ArrayList<String> netImagesArray = new ArrayList<>();
    //维修类型（0中途车坏，1内部维修，2外出维修）
    private List<String> typeItems = new ArrayList<>();
    OptionsPickerView pvOptionsType;
    String repairType;
    String plate, title, details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_apply);
        recyclerView = findViewById(R.id.recyclerView);
        edtPlate = findViewById(R.id.edt_plate);
        edtTitle = findViewById(R.id.edt_title);
        edtDetail = findViewById(R.id.edt_detail);
        txtType = findViewById(R.id.txt_type);
        tvApply = findViewById(R.id.tv_apply);
        edtTitle.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 64), edtTitle));
        edtDetail.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), edtDetail));
        findViewById(R.id.ll_type).setOnClickListener(this);
        tvApply.setOnClickListener(this);
        setTitle("申请维修");
        initTypePicker();
        initWidget();
    }

    private void initTypePicker() {
        typeItems.add("中途车坏");
        typeItems.add("内部维修");
        typeItems.add("外出维修");
        pvOptionsType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                repairType = options1 + "";
                txtType.setText(typeItems.get(options1));
            }
        }).setTitleText("维修类型").build();
        pvOptionsType.setPicker(typeItems);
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
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(RepairApplyActivity.this, ImageGridActivity.class);
                            if (i == 0) {
                                intent.putExtra(ImageGridActivity.TAKE, true);
                            }
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                    }, names);
                } else {
                    Intent intent = new Intent(RepairApplyActivity.this, ImagePreviewDelActivity.class);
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
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) { //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) { //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    private void SetData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("numberPlate", plate);
        map.put("repairType", repairType);
        map.put("title", title);
        map.put("details", details);//维修说明
        map.put("images", TextUtils.join(",", netImagesArray));
        OkgoUtils.post(HttpPath.VehicleRepairApply, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String t) {
                loading(false);
                netImagesArray.clear();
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

    private void updataImage(final int position) {
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(selImageList.get(position).path))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            netImagesArray.add(jsonObject.getString("data"));
                            if (position == selImageList.size() - 1) {
                                SetData();
                            } else {
                                updataImage(position + 1);
                            }
                        } catch (JSONException e) {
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                AppUtils.hideKeyBord(this);
                pvOptionsType.show();
                break;
            case R.id.tv_apply:
                plate = edtPlate.getText().toString().trim().toUpperCase();
                title = edtTitle.getText().toString().trim();
                details = edtDetail.getText().toString().trim();
                if (!AppUtils.is_Car_number_NO(plate)) {
                    toast("请输入正确的车牌号");
                    return;
                }
                if (TextUtils.isEmpty(repairType)) {
                    toast("请选择维修类型");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    toast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(details)) {
                    toast("请输入维修说明");
                    return;
                }
                loading(true);
                netImagesArray.clear();
                if (selImageList.size() > 0) {
                    updataImage(0);
                } else {
                    SetData();
                }
                break;
            default:
                break;
        }
    }
}
