/*
 * Shows the ratings, comment text and photos of one order's evaluation, switching between the
 * evaluation the driver gave and the one the shipper gave. The order code and two "1"/"0" flags,
 * driver and shipment, come from the launching intent; only a "1" flag lets that tab fetch data.
 * abnormalFrom holds the selected tab, 1 for the driver's own evaluation and 0 for the other
 * side's, and is both sent as commentType and checked when the response arrives. getData fills the
 * rating bars and the shared data list of image URLs, then setAdapter rebuilds the photo grid from
 * that list.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PingJiaBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Interface.OnItemClickListener;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.WayPhotoAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价订单
 */
public class PingJiaOrderActivity extends BaseActivity {

    @BindView(R.id.txt_tishi)
    TextView txtTishi;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.tv_cont)
    TextView tvCont;
    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBarHots;
    @BindView(R.id.ratingBar_times)
    RatingBar ratingBarTimes;
    @BindView(R.id.ratingBar_addressGrade)
    RatingBar ratingBarAddressGrade;
    @BindView(R.id.ratingBar_loadGrade)
    RatingBar ratingBarLoadGrade;
    @BindView(R.id.ratingBar_multipleGrade)
    RatingBar ratingBarMultipleGrade;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.ratingBar_xiaolv)
    RatingBar ratingBarXiaolv;
    @BindView(R.id.ratingBar_zhiliang)
    RatingBar ratingBarZhiliang;
    @BindView(R.id.ratingBar_anquan)
    RatingBar ratingBarAnquan;
    @BindView(R.id.ratingBar_lossGrade)
    RatingBar ratingBarLossGrade;
    @BindView(R.id.ratingBar_manyi)
    RatingBar ratingBarManyi;
    @BindView(R.id.txt_tousu_my)
    TextView txtTousuMy;
    @BindView(R.id.txt_tousu_other)
    TextView txtTousuOther;
    @BindView(R.id.lay_yes)
    LinearLayout layYes;
    @BindView(R.id.lay_driver)
    LinearLayout layDriver;
    @BindView(R.id.lay_shipment)
    LinearLayout layShipment;
    /**
     * Order detail code read from the intent extra "bar" and sent as orderDetailCode.
     */
    String bar;
    /**
     * Image URLs of the evaluation on screen; cleared before each tab's fetch and read by the
     * adapter and by setAdapter's copy.
     */
    List<String> data = new ArrayList<>();
    WayPhotoAdapter mAdapter;
    /**
     * These initial values are overwritten in onCreate by intent extras, which are null when
     * absent; the checks use "1".equals(...), so a null flag counts as not evaluated.
     */
    String driver = "0";//司机未评价
    String shipment = "0";//发货人未评价
    /**
     * 1 selects the driver's own evaluation and 0 the other side's; it decides both the
     * commentType sent and which set of rating bars the response fills.
     */
    private int abnormalFrom = 1;
    /**
     * Incremented by each getData call; a response is applied only if it belongs to the latest
     * request.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_order);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        driver = getIntent().getStringExtra("driver");
        shipment = getIntent().getStringExtra("shipment");
        inintview();
    }

    /**
     * Opens on the "my evaluation" tab: if the driver has evaluated, the driver panel is shown and
     * fetched; otherwise the result area is hidden, the empty hint is shown, and no request is
     * made.
     */
    private void inintview() {
        txtTousuMy.setText("我评价的");
        txtTousuOther.setText("评价我的");
        if ("1".equals(driver)) {
            layShipment.setVisibility(View.GONE);
            layDriver.setVisibility(View.VISIBLE);
            getData();
        } else {
            layYes.setVisibility(View.GONE);
            layNoData.setVisibility(View.VISIBLE);
            txtTishi.setText("暂无数据");
        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        // A new adapter and layout manager are created after every successful fetch, so switching
        // tabs replaces the four-column grid rather than updating it.
        mAdapter = new WayPhotoAdapter(this, data);
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        // IMAGEdata is a copy taken now, so the viewer gets the URLs as they were when this
        // adapter was built, even after data is cleared by a later tab switch.
        ArrayList<String> IMAGEdata = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            IMAGEdata.add(data.get(i));
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PingJiaOrderActivity.this, ImgDetailActivity.class);
                // The viewer receives the whole URL list plus the tapped position; tapping the
                // third photo sends currentPos 2. xiazai is passed as false.
                intent.putStringArrayListExtra("PicList", IMAGEdata);
                intent.putExtra("currentPos", position);
                intent.putExtra("xiazai", false);
                startActivity(intent);
            }
        });
    }


    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The request carries the order code and the selected tab as commentType.
        map.put("orderDetailCode", bar);
        map.put("commentType", abnormalFrom + "");
        final int seq = ++requestSeq;
        OkgoUtils.get(HttpPath.yundan_lookping, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                if (seq != requestSeq) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(s);
                    PingJiaBean bean = GsonUtil.gsonIntance().gsonToBean(object.toString(), PingJiaBean.class);
                    if (bean.getData() != null) {
                        // Tab 1 fills the five bars of the driver panel (truth, time, address,
                        // load and multiple grades); tab 0 fills the five of the shipper panel
                        // (speed, service, safety, loss and satisfaction), so only the visible
                        // panel's bars change.
                        if (abnormalFrom == 1) {
                            ratingBarHots.setRating(bean.getData().getTruthGrade());
                            ratingBarTimes.setRating(bean.getData().getTimeGrade());
                            ratingBarAddressGrade.setRating(bean.getData().getAddressGrade());
                            ratingBarLoadGrade.setRating(bean.getData().getLoadGrade());
                            ratingBarMultipleGrade.setRating(bean.getData().getMultipleGrade());
                        } else {
                            ratingBarXiaolv.setRating(bean.getData().getSpeedGrade());
                            ratingBarZhiliang.setRating(bean.getData().getServiceGrade());
                            ratingBarAnquan.setRating(bean.getData().getSafetyGrade());
                            ratingBarLossGrade.setRating(bean.getData().getLossGrade());
                            ratingBarManyi.setRating(bean.getData().getSatisfactionGrade());
                        }
                        // The comment text and the photos are shown the same way for both tabs.
                        tvCont.setText(bean.getData().getCommentContent());
                        // URLs are appended to data; the tab handlers clear it before calling
                        // getData, and it starts empty, so only this response's images remain.
                        if (bean.getData().getImageUrlList().size() != 0) {
                            for (String attachUrl : bean.getData().getImageUrlList()) {
                                data.add(attachUrl);
                            }
                        }
                        // Runs even when there are no URLs, which leaves an empty grid.
                        setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // On failure only a toast is shown; the ratings and text keep their previous
                // values.
                toast(errorBean.msg);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.txt_tousu_my, R.id.txt_tousu_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }
            case R.id.txt_tousu_my: {
                // Set before getData so the request and the response handling both use the "my
                // evaluation" tab.
                abnormalFrom = 1;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other_no);
                txtTousuMy.setTextColor(getResources().getColor(R.color.white));
                txtTousuOther.setTextColor(getResources().getColor(R.color.colorred));
                // This tab depends on the driver flag, the other tab on the shipment flag; without
                // a "1" no request is made and the empty hint replaces the result area.
                if ("1".equals(driver)) {
                    layYes.setVisibility(View.VISIBLE);
                    layNoData.setVisibility(View.GONE);
                    layShipment.setVisibility(View.GONE);
                    layDriver.setVisibility(View.VISIBLE);
                    // Clearing first keeps the previous tab's photos from staying in the list that
                    // getData appends to.
                    data.clear();
                    getData();
                } else {
                    layYes.setVisibility(View.GONE);
                    layNoData.setVisibility(View.VISIBLE);
                    txtTishi.setText("暂无数据");
                }
                break;
            }
            case R.id.txt_tousu_other: {
                // 0 switches both the commentType sent and the rating bars filled to the other
                // side's evaluation.
                abnormalFrom = 0;
                txtTousuMy.setBackgroundResource(R.drawable.bg_tousu_my_no);
                txtTousuOther.setBackgroundResource(R.drawable.bg_tousu_other);
                txtTousuMy.setTextColor(getResources().getColor(R.color.colorred));
                txtTousuOther.setTextColor(getResources().getColor(R.color.white));
                if ("1".equals(shipment)) {
                    layYes.setVisibility(View.VISIBLE);
                    layNoData.setVisibility(View.GONE);
                    layShipment.setVisibility(View.VISIBLE);
                    layDriver.setVisibility(View.GONE);
                    data.clear();
                    getData();
                } else {
                    layYes.setVisibility(View.GONE);
                    layNoData.setVisibility(View.VISIBLE);
                    txtTishi.setText("暂无数据");
                }
                break;
            }
            default:
                break;
        }
    }

}
