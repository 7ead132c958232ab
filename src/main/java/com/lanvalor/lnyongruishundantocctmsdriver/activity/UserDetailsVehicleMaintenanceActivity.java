/*
 * Shows one vehicle repair application, picked by the "code" intent extra, together with its
 * review history. onCreate binds the views. Then intview attaches an adapter over the shared
 * dataList and starts the review-record request, and getData starts the detail request. The two
 * requests run independently, and each callback fills only its own part of the screen. The detail
 * response sets the text fields, a status label and up to three application photos; when
 * isReportComplete is 1 it also fills a completion section with its own photos. Photo URLs are
 * kept in two lists that onViewClicked hands to ImgDetailActivity when a thumbnail is tapped.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ReviewRecordListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.VehicleMaintenanceBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.ReviewRecordListAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsVehicleMaintenanceActivity extends BaseActivity {

    /**
     * Application code from the launching intent, used both as the applyFromCode filter for review
     * records and as the last path segment of the detail URL; if the extra is absent it is null
     * and is concatenated into both requests as the text "null".
     */
    String code;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.txt_detail)
    TextView txtDetail;
    @BindView(R.id.txt_number)
    TextView txtNumber;
    @BindView(R.id.txt_states)
    TextView txtStates;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.lay_image)
    LinearLayout layImage;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_wx_detail)
    TextView txtWxDetail;
    @BindView(R.id.wx_imageView1)
    ImageView wxImageView1;
    @BindView(R.id.wx_imageView2)
    ImageView wxImageView2;
    @BindView(R.id.wx_imageView3)
    ImageView wxImageView3;
    @BindView(R.id.lay_wx_image)
    LinearLayout layWxImage;
    @BindView(R.id.lay_wx_detail)
    LinearLayout layWxDetail;
    /**
     * Application photo URLs in the order getData reads them, passed whole to the image viewer so
     * that tapping slot N opens the viewer at index N.
     */
    ArrayList<String> ImgListinfo = new ArrayList<String>();
    /**
     * Completion-report photo URLs, filled and used the same way as ImgListinfo.
     */
    ArrayList<String> wxImgListinfo = new ArrayList<String>();
    /**
     * Backing list shared with reviewRecordListAdapter; it is changed in place with clear and
     * addAll rather than replaced, so the adapter keeps seeing the same instance.
     */
    private List<ReviewRecordListBean> dataList = new ArrayList<>();
    ReviewRecordListAdapter reviewRecordListAdapter;
    /**
     * Section around the review records, shown only when at least one record arrives.
     */
    @BindView(R.id.lay_shenpi_detail)
    LinearLayout layShenpiDetail;

    /**
     * ButterKnife.bind must run right after setContentView and before intview or getData touch any
     * bound view; code is read before either request so both use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_of_maintenance);
        ButterKnife.bind(this);
        setTitle("车辆维修详情");
        code = getIntent().getStringExtra("code");
        intview();
        getData();
    }

    /**
     * The adapter is attached before the request starts, so it exists by the time the response
     * callback calls notifyDataSetChanged on it.
     */
    private void intview() {
        reviewRecordListAdapter = new ReviewRecordListAdapter(this, dataList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(reviewRecordListAdapter);
        getDataList();
    }

    /**
     * Fetches the review records for this application, sending the base activity's page value,
     * pageSize 999, applyType 1 and the application code.
     */
    private void getDataList() {
        loading(true);
        HashMap<String, String> args = new HashMap<>();
        args.put("pageNum", "" + page);
        args.put("pageSize", "999");
        args.put("applyType", "1");
        args.put("applyFromCode", "" + code);
        OkgoUtils.get(HttpPath.ReviewRecordlist, args, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    // Cleared before parsing, so a response with no data key or an empty array
                    // leaves the list empty and the section hidden.
                    dataList.clear();
                    List<ReviewRecordListBean> mdata = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.has("data")) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        Type listType = new TypeToken<List<ReviewRecordListBean>>() {
                        }.getType();
                        mdata = new Gson().fromJson(data.toString(), listType);
                    }
                    // The null check guards against Gson returning null; an empty array adds
                    // nothing.
                    if (mdata != null && mdata.size() > 0) {
                        dataList.addAll(mdata);
                    }
                    // The section and the list are toggled together: 0 records hides both, 2
                    // records shows both with two rows.
                    if (dataList.size() > 0) {
                        layShenpiDetail.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        layShenpiDetail.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    reviewRecordListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                // Loading is turned off on the error path as well, and the server's message is
                // shown as a toast.
                loading(false);
                toast(error.msg);
            }
        });
    }

    /**
     * Fetches the application detail from the detail path with the code appended, and sends no
     * query parameters.
     */
    private void getData() {
        loading(true);
        HashMap<String, String> args = new HashMap<>();
        OkgoUtils.get(HttpPath.VehicleRepairApply + "/" + code, args, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Without a data key nothing is updated, and every view keeps its layout
                    // state.
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        VehicleMaintenanceBean vehicleMaintenanceBean = new Gson().fromJson(data.toString(), VehicleMaintenanceBean.class);
                        txtCount.setText(vehicleMaintenanceBean.getTitle());
                        txtDetail.setText(vehicleMaintenanceBean.getDetails());
                        txtNumber.setText(vehicleMaintenanceBean.getNumberPlate());
                        // Status values 1, 2 and 0 each map to a fixed label; any other value
                        // leaves the label's current text unchanged.
                        if (vehicleMaintenanceBean.getStatus() == 1) {
                            txtStates.setText("已同意");
                        } else if (vehicleMaintenanceBean.getStatus() == 2) {
                            txtStates.setText("审核已拒绝");
                        } else if (vehicleMaintenanceBean.getStatus() == 0) {
                            txtStates.setText("审核中");
                        }
                        // images is a comma-separated URL string; if it is empty or null, the
                        // whole photo row is hidden.
                        if (!TextUtils.isEmpty(vehicleMaintenanceBean.getImages())) {
                            String[] images = vehicleMaintenanceBean.getImages().split(",");
                            // The length check matters: a string of only commas such as ",,"
                            // splits to an empty array, which also hides the row.
                            if (images != null && images.length > 0) {
                                layImage.setVisibility(View.VISIBLE);
                                for (int i = 0; i < images.length; i++) {
                                    // Every URL is stored for the viewer, even those beyond the
                                    // three thumbnail slots.
                                    ImgListinfo.add(images[i]);
                                }
                                // Slots fill left to right, and unused slots are set INVISIBLE
                                // rather than GONE so filled thumbnails keep their positions; for
                                // example "a,b" shows a and b and leaves slot 3 blank. With four
                                // or more URLs no branch matches, so the slots keep their layout
                                // visibility.
                                if (images.length == 3) {
                                    imageView1.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, images[0], R.mipmap.img_default_image, imageView1);
                                    imageView2.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, images[1], R.mipmap.img_default_image, imageView2);
                                    imageView3.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, images[2], R.mipmap.img_default_image, imageView3);
                                } else if (images.length == 2) {
                                    imageView1.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, images[0], R.mipmap.img_default_image, imageView1);
                                    imageView2.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, images[1], R.mipmap.img_default_image, imageView2);
                                    imageView3.setVisibility(View.INVISIBLE);
                                } else if (images.length == 1) {
                                    imageView1.setVisibility(View.VISIBLE);
                                    GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, images[0], R.mipmap.img_default_image, imageView1);
                                    imageView2.setVisibility(View.INVISIBLE);
                                    imageView3.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                layImage.setVisibility(View.GONE);
                            }
                        } else {
                            layImage.setVisibility(View.GONE);
                        }
                        // The completion section appears only when isReportComplete is 1;
                        // otherwise it and its photo row are both hidden.
                        if (vehicleMaintenanceBean.getIsReportComplete()==1){
                            layWxDetail.setVisibility(View.VISIBLE);
                            txtPrice.setText(vehicleMaintenanceBean.getReportCompleteFee());
                            txtWxDetail.setText(vehicleMaintenanceBean.getReportCompleteDetails());
                            // Applies the same splitting and slot rules as the application photos,
                            // but to the completion photos, storing the URLs in wxImgListinfo.
                            if (!TextUtils.isEmpty(vehicleMaintenanceBean.getReportCompleteImgs())) {
                                String[] wximages = vehicleMaintenanceBean.getReportCompleteImgs().split(",");
                                if (wximages != null && wximages.length > 0) {
                                    layWxImage.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < wximages.length; i++) {
                                        wxImgListinfo.add(wximages[i]);
                                    }
                                    if (wximages.length == 3) {
                                        wxImageView1.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, wximages[0], R.mipmap.img_default_image, wxImageView1);
                                        wxImageView2.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, wximages[1], R.mipmap.img_default_image, wxImageView2);
                                        wxImageView3.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, wximages[2], R.mipmap.img_default_image, wxImageView3);
                                    } else if (wximages.length == 2) {
                                        wxImageView1.setVisibility(View.VISIBLE);
                                        GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, wximages[0], R.mipmap.img_default_image, wxImageView1);
                                        wxImageView2.setVisibility(View.VISIBLE);
                                        wxImageView3.setVisibility(View.INVISIBLE);
                                        GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, wximages[1], R.mipmap.img_default_image, wxImageView2);
                                    } else if (wximages.length == 1) {
                                        wxImageView1.setVisibility(View.VISIBLE);
                                        wxImageView2.setVisibility(View.INVISIBLE);
                                        wxImageView3.setVisibility(View.INVISIBLE);
                                        GlideUtils.loadImageView(UserDetailsVehicleMaintenanceActivity.this, wximages[0], R.mipmap.img_default_image, wxImageView1);
                                    }
                                } else {
                                    layWxImage.setVisibility(View.GONE);
                                }
                            } else {
                                layWxImage.setVisibility(View.GONE);
                            }
                        }else {
                            layWxDetail.setVisibility(View.GONE);
                            layWxImage.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean error) {
                loading(false);
                toast(error.msg);
            }
        });
    }

    /**
     * Each of the six thumbnails opens ImgDetailActivity over its own section's list, starting at
     * slot index 0, 1 or 2, with the xiazai extra set to false. The branches in getData make slot
     * N visible only when its list holds at least N+1 URLs.
     */
    @OnClick({R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.wx_imageView1, R.id.wx_imageView2, R.id.wx_imageView3})
    public void onViewClicked(View view) {
        // This placeholder intent is replaced in every case, and an ID that matches no case starts
        // nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imageView1:
                intent = new Intent(this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", ImgListinfo);
                intent.putExtra("currentPos", 0);
                intent.putExtra("xiazai", false);
                startActivity(intent);
                break;
            case R.id.imageView2:
                intent = new Intent(this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", ImgListinfo);
                intent.putExtra("currentPos", 1);
                intent.putExtra("xiazai", false);
                startActivity(intent);
                break;
            case R.id.imageView3:
                intent = new Intent(this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", ImgListinfo);
                intent.putExtra("currentPos", 2);
                intent.putExtra("xiazai", false);
                startActivity(intent);
                break;
            case R.id.wx_imageView1:
                intent = new Intent(this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", wxImgListinfo);
                intent.putExtra("currentPos", 0);
                intent.putExtra("xiazai", false);
                startActivity(intent);
                break;
            case R.id.wx_imageView2:
                intent = new Intent(this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", wxImgListinfo);
                intent.putExtra("currentPos", 1);
                intent.putExtra("xiazai", false);
                startActivity(intent);
                break;
            case R.id.wx_imageView3:
                intent = new Intent(this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", wxImgListinfo);
                intent.putExtra("currentPos", 2);
                intent.putExtra("xiazai", false);
                startActivity(intent);
                break;
        }
    }
}
