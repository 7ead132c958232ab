/*
 * Shows one complaint record and lets the user rate how it was handled. onCreate reads the "bar"
 * extra and binds the views, then initData GETs HttpPath.yundan_tousu + "/" + bar and parses the
 * reply into WayDetailBean. From that bean it fills the text views, picks which sections are
 * visible from isHandle, satisfy and abnormalFrom, and rebuilds the photo grid. Tapping either
 * rating button disables both, and PostManYi posts the rating with the typed feedback. On success
 * initData runs again, so the screen is redrawn from the server's updated record.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PropertysBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.WayDetailBean;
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
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MySpecificationTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WayPingDetailActivity extends BaseActivity {

    /**
     * Record code taken from the launching Intent's "bar" extra. It is the path suffix of the
     * detail GET and the "code" field of the rating POST, so both requests refer to the same
     * record; if the extra is absent, string concatenation puts "null" in the URL.
     */
    String bar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.tv_yuanyin)
    TextView tv_yuanyin;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.rvOffice)
    RecyclerView rvOffice;
    @BindView(R.id.lay_end)
    LinearLayout layEnd;
    @BindView(R.id.view_end)
    View viewEnd;
    @BindView(R.id.tv_manyi)
    TextView tvManyi;
    @BindView(R.id.lay_manyi)
    LinearLayout layManyi;
    @BindView(R.id.view_manyi)
    View viewManyi;
    @BindView(R.id.lay_go_manyi)
    LinearLayout lay_go_manyi;
    @BindView(R.id.txt_go_manyi)
    TextView txt_go_manyi;
    @BindView(R.id.txt_go__no_manyi)
    TextView txt_go__no_manyi;
    @BindView(R.id.lay_chulimanyi)
    LinearLayout lay_chulimanyi;
    @BindView(R.id.et_chulimanyi)
    EditText et_chulimanyi;
    @BindView(R.id.txt_chulimanyi)
    TextView txt_chulimanyi;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.lay_et_chulimanyi)
    LinearLayout lay_et_chulimanyi;
    @BindView(R.id.txt_number)
    TextView txt_number;


    /**
     * Built anew by each setAdapter call over the data list.
     */
    WayPhotoAdapter mAdapter;
    List<String> data = new ArrayList<>();
    /**
     * Holds the same URLs as data, but typed as ArrayList because putStringArrayListExtra requires
     * one; initData clears and refills both lists together.
     */
    ArrayList<String> dataimage = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.way_asses_item);
        // Must run before anything touches the @BindView fields, since the initData callback and
        // the text watcher below both use them.
        ButterKnife.bind(this);
        bar = getIntent().getStringExtra("bar");
        initData();
        // The watcher only drives the txt_number character counter; see MydrderTextWatcher for
        // when it updates.
        et_chulimanyi.addTextChangedListener(new MydrderTextWatcher(this, new PropertysBean("", false, "", 100), et_chulimanyi));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*查询投诉详情*/
    private void initData() {
        // Each callback calls loading(false) first, so the indicator clears on success, server
        // error and parse failure alike.
        loading(true);
        HashMap map = new HashMap<>();
        OkgoUtils.get(HttpPath.yundan_tousu + "/" + bar, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                try {
                    JSONObject object = new JSONObject(result);
                    // A body that is not a JSON object throws JSONException here and reaches the
                    // catch below, which shows a parse-failure toast; if getData() is null,
                    // nothing on screen changes.
                    WayDetailBean wayDetailBean = GsonUtil.gsonIntance().gsonToBean(object.toString(), WayDetailBean.class);
                    if (wayDetailBean.getData() != null) {
                        // abnormalFrom == 1 picks the "被投诉人" label. It is also the only case,
                        // together with isHandle == 1 and satisfy neither 1 nor 2, in which the
                        // rating buttons and the editable feedback box appear.
                        if (wayDetailBean.getData().getAbnormalFrom() == 1) {
                            tvNameTitle.setText("被投诉人");
                        } else {
                            tvNameTitle.setText("投诉人");
                        }
                        tv_name.setText(wayDetailBean.getData().getShipmentName() + "(" + wayDetailBean.getData().getShipmentPhone() + ")");
                        tv_address.setText(wayDetailBean.getData().getAddress());
                        tv_time.setText(wayDetailBean.getData().getGmtCreated());
                        tv_danhao.setText(wayDetailBean.getData().getOrderCode());
                        tv_yuanyin.setText(wayDetailBean.getData().getAbnormalTypeName() + ":" + wayDetailBean.getData().getAbnormalRemark());
                        // A null or empty handling note shows "暂无", so the row is never blank.
                        if (TextUtils.isEmpty(wayDetailBean.getData().getHandleIdea())) {
                            tv_end.setText("暂无");
                        } else {
                            tv_end.setText(wayDetailBean.getData().getHandleIdea());
                        }
                        // isHandle != 1 shows only the status and handling-result rows. With
                        // isHandle == 1, satisfy 1 or 2 shows the stored rating and feedback
                        // read-only and hides the buttons. Any other satisfy shows the buttons
                        // only when abnormalFrom == 1. Each branch sets the visibility of the
                        // views it depends on, because the page is redrawn after a rating POST.
                        if (wayDetailBean.getData().getIsHandle() == 1) {
                            tv_status.setText("已处理");
                            layEnd.setVisibility(View.VISIBLE);
                            viewEnd.setVisibility(View.VISIBLE);
                            // The satisfy 1 and satisfy 2 branches differ only in the tvManyi
                            // text.
                            if (wayDetailBean.getData().getSatisfy() == 1) {
                                layManyi.setVisibility(View.VISIBLE);
                                viewManyi.setVisibility(View.VISIBLE);
                                lay_go_manyi.setVisibility(View.GONE);
                                lay_chulimanyi.setVisibility(View.VISIBLE);
                                txt_chulimanyi.setVisibility(View.VISIBLE);
                                et_chulimanyi.setVisibility(View.GONE);
                                lay_et_chulimanyi.setVisibility(View.GONE);
                                txt_chulimanyi.setText(wayDetailBean.getData().getAbnormalFeedback());
                                tvManyi.setText("满意");
                            } else if (wayDetailBean.getData().getSatisfy() == 2) {
                                layManyi.setVisibility(View.VISIBLE);
                                viewManyi.setVisibility(View.VISIBLE);
                                lay_go_manyi.setVisibility(View.GONE);
                                lay_chulimanyi.setVisibility(View.VISIBLE);
                                txt_chulimanyi.setVisibility(View.VISIBLE);
                                et_chulimanyi.setVisibility(View.GONE);
                                lay_et_chulimanyi.setVisibility(View.GONE);
                                txt_chulimanyi.setText(wayDetailBean.getData().getAbnormalFeedback());
                                tvManyi.setText("不满意");
                            } else {
                                layManyi.setVisibility(View.GONE);
                                if (wayDetailBean.getData().getAbnormalFrom() == 1) {
                                    lay_go_manyi.setVisibility(View.VISIBLE);
                                    viewManyi.setVisibility(View.VISIBLE);
                                    lay_chulimanyi.setVisibility(View.VISIBLE);
                                    txt_chulimanyi.setVisibility(View.GONE);
                                    et_chulimanyi.setVisibility(View.VISIBLE);
                                    lay_et_chulimanyi.setVisibility(View.VISIBLE);
                                } else {
                                    lay_go_manyi.setVisibility(View.GONE);
                                    lay_chulimanyi.setVisibility(View.GONE);
                                    viewManyi.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            tv_status.setText("未处理");
                            layEnd.setVisibility(View.VISIBLE);
                            viewEnd.setVisibility(View.VISIBLE);
                            layManyi.setVisibility(View.GONE);
                            viewManyi.setVisibility(View.GONE);
                            lay_go_manyi.setVisibility(View.GONE);
                            lay_chulimanyi.setVisibility(View.GONE);
                        }

                        // Clearing before refilling keeps a reload from stacking photos: a record
                        // with 3 URLs still shows 3 after PostManYi's refresh, not 6.
                        data.clear();
                        dataimage.clear();
                        if (wayDetailBean.getData().getAbnormalImageList().size() != 0)
                            for (String url :
                                    wayDetailBean.getData().getAbnormalImageList()) {
                                data.add(url);
                                dataimage.add(url);
                            }

                        // Runs even with no images, which gives an empty grid.
                        setAdapter();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    toast("数据解析失败");
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                // On a request error the screen keeps whatever it showed before.
                toast(errorBean.msg);
            }
        });
    }

    /**
     * satisfy is 1 for "满意" and 2 for "不满意", the same codes initData reads back from getSatisfy;
     * it is sent as a string. The feedback is the EditText's current text and may be empty.
     */
    private void PostManYi(int satisfy) {
        loading(true);
        HashMap map = new HashMap<>();
        map.put("code", bar);
        map.put("satisfy", "" + satisfy);
        map.put("abnormalFeedback", et_chulimanyi.getText().toString());
        OkgoUtils.post(HttpPath.SatisfyConfirm, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String result) {
                loading(false);
                // Both callbacks re-enable the buttons that onClick disabled, so a failed
                // submission can be retried. After a success the refetch normally hides them
                // anyway, once satisfy comes back as 1 or 2.
                txt_go_manyi.setClickable(true);
                txt_go__no_manyi.setClickable(true);
                toast("提交成功");
                initData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                txt_go_manyi.setClickable(true);
                txt_go__no_manyi.setClickable(true);
                toast(errorBean.msg);
            }
        });
    }

    @OnClick({R.id.back, R.id.txt_go_manyi, R.id.txt_go__no_manyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.txt_go_manyi:
                /*满意*/
                txt_go_manyi.setClickable(false);
                txt_go__no_manyi.setClickable(false);
                PostManYi(1);
                break;
            case R.id.txt_go__no_manyi:
                /*不满意*/
                txt_go_manyi.setClickable(false);
                txt_go__no_manyi.setClickable(false);
                PostManYi(2);
                break;
        }
    }


    /**
     * Each call creates a new adapter and a new 4-column vertical grid layout manager, replacing
     * the previous ones.
     */
    private void setAdapter() {
        mAdapter = new WayPhotoAdapter(this, data);
        rvOffice.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvOffice.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the viewer with the full URL list and the tapped index; for example,
                // tapping the third photo passes currentPos 2. The "xiazai" extra is passed as
                // false.
                Intent intent = new Intent(WayPingDetailActivity.this, ImgDetailActivity.class);
                intent.putStringArrayListExtra("PicList", dataimage);
                intent.putExtra("currentPos", position);
                intent.putExtra("xiazai", false);
                startActivity(intent);
            }
        });
    }

    /*输入监听*/
    private class MydrderTextWatcher extends MySpecificationTextWatcher {

        public MydrderTextWatcher(Context context, PropertysBean bean, EditText editFilter) {
            super(context, bean, editFilter);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the length out of 100; for example, 37 characters gives "37/100". Past 100 the
            // label is not updated and keeps its last value. This override does not call
            // super.afterTextChanged, so the parent's version of that method is skipped.
            if (s.length() <= 100) {
                txt_number.setText(s.length() + "/100");
            }
        }
    }
}
