/*
 * Shows the evaluation recorded for one waybill detail: its star grade, its comment text and a
 * grid of its images. onCreate binds the views and reads the detail code from the "bar" extra.
 * Each onResume, for a logged-in user, initData fetches the evaluation by that code and fills the
 * rating bar, the text and the shared image list. setAdapter then puts that list into a
 * four-column grid. The back view closes the screen.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WayLookPingActivity extends BaseActivity {

    @BindView(R.id.tv_cont)
    TextView tv_cont;

    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;

    WayPhotoAdapter mAdapter;
    List<String> data = new ArrayList<>();

    /**
     * Detail code from the "bar" extra, sent as orderDetailCode. It is read once in onCreate,
     * which runs before the first onResume load.
     */
    String bar;

    @BindView(R.id.ratingBar_hots)
    RatingBar ratingBar_hots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_look_pingjia);
        ButterKnife.bind(this);
        bar=getIntent().getStringExtra("bar");

    }
    @Override
    protected void onResume() {
        super.onResume();
        // The fetch repeats on every resume, not just the first, so the screen shows the latest
        // evaluation after returning to it. When isLogin() is false no request is made and the
        // views keep their layout defaults.
        if (isLogin()) {
            initData();
        }
    }
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderDetailCode",bar);
        OkgoUtils.get(HttpPath.yundan_lookping, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String json) {
                JSONObject jsonObject = null;
                try {
                    // Parsing into a JSONObject first turns malformed text into a JSONException,
                    // caught below, before Gson maps the same text onto PingJiaBean.
                    jsonObject = new JSONObject(json);
                    PingJiaBean paiDanBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), PingJiaBean.class);
                    // A response without a data object leaves the rating, the text and the images
                    // as they were.
                    if(paiDanBean.getData()!=null){
                        ratingBar_hots.setRating(paiDanBean.getData().getShipmentGrade());
                        tv_cont.setText(paiDanBean.getData().getCommentContent());
                        // onResume reloads the data, so drop images of the previous load
                        data.clear();
                       if(paiDanBean.getData().getImageUrlList().size()!=0){
                           for(String str:paiDanBean.getData().getImageUrlList()){
                                data.add(str);
                           }
                       }
                        // Runs only after the list has been refilled, so the grid shows exactly
                        // this response's images.
                        setAdapter();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onTransformError(ErrorBean error) {
                toast(error.msg);
            }
        });
    }



    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Builds a new adapter on each load over the shared data list, laid out four cells per row.
     * For example, six images fill one row and two cells of the next.
     */
    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(this, data);
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }
    }
