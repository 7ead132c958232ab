/*
 * Shows one evaluation's text, rating bars and photos for the code passed in the "bar" extra.
 * onCreate reads "bar" and "commentType" (default 0), and initData requests HttpPath.mine_lookping
 * with both values. On success, a commentType of 1 shows the layDriver group, filled from the
 * truth, time, address, load and multiple grades. Any other value shows the layShipment group,
 * filled from the speed, service, safety, loss and satisfaction grades. The image URLs are
 * appended to data, and setAdapter then builds a 4-column photo grid whose taps open
 * ImgDetailActivity at the tapped photo.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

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
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.WayPhotoAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvluateDetailActivity extends BaseActivity {
    @BindView(R.id.tv_cont)
    TextView tv_cont;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBarHots;
    @BindView(R.id.lay_driver)
    LinearLayout layDriver;
    @BindView(R.id.ratingBar_xiaolv)
    RatingBar ratingBarXiaolv;
    @BindView(R.id.ratingBar_anquan)
    RatingBar ratingBarAnquan;
    @BindView(R.id.ratingBar_zhiliang)
    RatingBar ratingBarZhiliang;
    @BindView(R.id.ratingBar_manyi)
    RatingBar ratingBarManyi;
    @BindView(R.id.lay_shipment)
    LinearLayout layShipment;
    /**
     * Evaluation code from the "bar" extra, sent to the server as the "code" parameter.
     */
    String bar;
    /**
     * Chooses both the request's commentType and which group of rating bars is shown; it is 0 when
     * the extra is absent.
     */
    int commentType;
    @BindView(R.id.ratingBar_times)
    RatingBar ratingBarTimes;
    @BindView(R.id.ratingBar_addressGrade)
    RatingBar ratingBarAddressGrade;
    @BindView(R.id.ratingBar_loadGrade)
    RatingBar ratingBarLoadGrade;
    @BindView(R.id.ratingBar_multipleGrade)
    RatingBar ratingBarMultipleGrade;
    @BindView(R.id.ratingBar_lossGrade)
    RatingBar ratingBarLossGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_look_pingjia);
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        commentType = getIntent().getIntExtra("commentType",0);
        initData();
    }

    private void initData() {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("code",bar);
        hashMap.put("commentType",commentType+"");
        OkgoUtils.get(HttpPath.mine_lookping, hashMap, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {
                    JSONObject object=new JSONObject(s);
                    PingJiaBean bean= GsonUtil.gsonIntance().gsonToBean(object.toString(),PingJiaBean.class);
                    // With no data object in the response, nothing is filled and the photo grid is
                    // not set up.
                    if (bean.getData()!=null){
                        tv_cont.setText(bean.getData().getCommentContent());
                        // Only the value 1 selects the driver group; 0, 2 and every other value
                        // fall to the shipment group.
                        if (commentType==1){
                            layDriver.setVisibility(View.VISIBLE);
                            layShipment.setVisibility(View.GONE);
                            ratingBarHots.setRating(bean.getData().getTruthGrade());
                            ratingBarTimes.setRating(bean.getData().getTimeGrade());
                            ratingBarAddressGrade.setRating(bean.getData().getAddressGrade());
                            ratingBarLoadGrade.setRating(bean.getData().getLoadGrade());
                            ratingBarMultipleGrade.setRating(bean.getData().getMultipleGrade());
                        }else {
                            layDriver.setVisibility(View.GONE);
                            layShipment.setVisibility(View.VISIBLE);
                            ratingBarXiaolv.setRating(bean.getData().getSpeedGrade());
                            ratingBarZhiliang.setRating(bean.getData().getServiceGrade());
                            ratingBarAnquan.setRating(bean.getData().getSafetyGrade());
                            ratingBarLossGrade.setRating(bean.getData().getLossGrade());
                            ratingBarManyi.setRating(bean.getData().getSatisfactionGrade());
                        }

                        // Each image URL is appended to data, the same list that setAdapter hands
                        // to the WayPhotoAdapter.
                        if (bean.getData().getImageUrlList() != null && bean.getData().getImageUrlList().size() !=0){
                            for (String s1:bean.getData().getImageUrlList()) {
                                data.add(s1);
                            }
                        }
                        // Runs after data is filled, so the grid adapter is created with the
                        // complete list; with no images it leaves an empty grid.
                        setAdapter();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean bean) {
                // On failure only the message is shown, and the text and rating views stay
                // unfilled.
                toast(bean.msg);
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    WayPhotoAdapter mAdapter;
    /**
     * Image URLs for the grid; it starts empty and is filled in initData before setAdapter runs.
     */
    List<String> data=new ArrayList<>();
    private void setAdapter() {
        mAdapter=new WayPhotoAdapter(this,data);
        // Four photos per row, compared with three per row in the list screen's cards.
        rvOffice.setLayoutManager(new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false));
        rvOffice.setAdapter(mAdapter);
        // The copy is an ArrayList for putStringArrayListExtra and is final so the listener can
        // capture it; it reflects data as it was when setAdapter ran.
        final ArrayList<String> IMAGEdata=new ArrayList<>();
        for (int i=0;i<data.size();i++){
            IMAGEdata.add(data.get(i));
        }

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent=new Intent(EvluateDetailActivity.this,ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList",IMAGEdata);
                // The tapped position lets the image viewer open at that photo within the full
                // list.
                intent.putExtra("currentPos",pos);
                intent.putExtra("xiazai",false);
                startActivity(intent);
            }
        });
    }

}
