package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusStyleBean;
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
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.ImageUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;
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

/**
 * 运输异常上报: 选异常类型(字典), 填写情况说明, 可附照片; 成功后返回 8877 让运单列表刷新
 */
public class ExceptionReportingActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE_SELECT = 100;
    private int maxImgCount = 9;
    TextView tv_type;
    TextView tv_submit;
    EditText et_remark;
    RecyclerView recyclerView;
    String bar;
    String typeCode = "";
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    ArrayList<String> imagepath = new ArrayList<>();//本地图片路径
    ArrayList<String> netImagesArray = new ArrayList<>();//网络图片路径
    List<String> typeNames = new ArrayList<>();
    List<String> typeCodes = new ArrayList<>();

    /** 字典类型 */
    protected String dictType() {
        return "transportAbnormalType";
    }

    /** 提交地址 */
    protected String submitPath() {
        return HttpPath.transportAbnormal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exception_reporting);
        bar = getIntent().getStringExtra("bar");
        tv_type = findViewById(R.id.tv_type);
        tv_submit = findViewById(R.id.tv_submit);
        et_remark = findViewById(R.id.et_remark);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(this);
        tv_type.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        et_remark.addTextChangedListener(new MySpecificationTextWatcher(this, new PropertysBean("", false, "", 255), et_remark));
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    startActivityForResult(new Intent(ExceptionReportingActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                }
            }
        });
        initType();
    }

    private void initType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("types", dictType());
        OkgoUtils.get(HttpPath.IDCARD, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    BusStyleBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), BusStyleBean.class);
                    if (bean.getData().get(0).getDictList() != null) {
                        for (BusStyleBean.DataBean.DictListBean pojo : bean.getData().get(0).getDictList()) {
                            typeNames.add(pojo.getName());
                            typeCodes.add(pojo.getCode());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean eb) {
                toast(eb.msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_type:
                SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_type.setText(typeNames.get(position));
                        typeCode = typeCodes.get(position);
                    }
                }, typeNames);
                if (!isFinishing()) {
                    dialog.show();
                }
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(typeCode)) {
                    toast("请选择" + ((TextView) findViewById(R.id.tv_type_title)).getText());
                } else if (TextUtils.isEmpty(et_remark.getText().toString().trim())) {
                    toast(et_remark.getHint().toString());
                } else {
                    tv_submit.setClickable(false);
                    loading(true);
                    netImagesArray.clear();
                    if (imagepath.size() < 1) {
                        submit();
                    } else {
                        updataImage(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                for (ImageItem item : images) {
                    imagepath.add(ImageUtils.saveBitmap(this, item.path));
                }
            }
        }
    }

    private void updataImage(final int postion) {
        OkGo.<String>post(HttpPath.update)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params("file", new File(imagepath.get(postion)))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String s) {
                        try {
                            netImagesArray.add(new JSONObject(s).getString("data"));
                            if (postion == imagepath.size() - 1) {
                                submit();
                            } else {
                                updataImage(postion + 1);
                            }
                        } catch (JSONException e) {
                            toast("上传失败请重新上传");
                            loading(false);
                            tv_submit.setClickable(true);
                        }
                    }

                    @Override
                    public void onTransformError(ErrorBean errorCode) {
                        toast(errorCode.msg);
                        loading(false);
                        tv_submit.setClickable(true);
                    }
                });
    }

    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderDetailCode", bar);
        map.put("abnormalType", typeCode);
        map.put("abnormalRemark", et_remark.getText().toString().trim());
        map.put("imageUrl", TextUtils.join(",", netImagesArray));
        OkgoUtils.post(submitPath(), map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                setResult(8877);
                finish();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                tv_submit.setClickable(true);
            }
        });
    }
}
