/*
 * Shows a paged, searchable list of records fetched from the yijiaru endpoint and lets the user
 * act on each one. onCreate binds views, starts the first load and wires up the list. initData is
 * the single fetch path: refresh, load-more, search, the tuichu request and a return from the
 * agreement screen all adjust the inherited page counter and then call it again. The search text,
 * the page counter and the adapter are shared by these paths, so every reload uses the last
 * submitted search text rather than whatever is currently typed. Each row can open the exit
 * confirmation, an agreement web page or the agreement record screen.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ApplyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WayWebActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.TheCollectingAgreementActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HaveJoinActivity extends BaseActivity{

    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Holds the row data; initData appends to it and clears it whenever page is 1.
     */
    JoinAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MyDialog myDialog;
    /**
     * Holds the last submitted search text, which only the search button updates, so refresh and
     * load-more reuse it; it starts empty and is sent as an empty searchInfo.
     */
    String search="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_busteam);
        ButterKnife.bind(this);
        // The fetch starts before setAdapter runs, but only its response handlers touch mAdapter
        // and the list view.
        initData();
        setAdapter();
    }

    /**
     * Requests page number page with pagesize rows, filtered by search. When rows arrive it hides
     * the empty view, appends them and ends load-more if fewer than pagesize came back; for
     * example, with pagesize 10 and 7 rows returned, load-more stops. With no rows, page 1 shows
     * the empty view and later pages just mark the end.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("searchInfo", search);
        OkgoUtils.get(HttpPath.yijiaru, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String response) {
                try {
                    // Clearing before parsing makes a first-page load replace the list instead of
                    // appending to it.
                    if (page == 1)
                        mAdapter.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    ApplyBean applyBean = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), ApplyBean.class);
                    // Null and empty records both count as no data, and the null check keeps size
                    // from being called on null.
                    if (applyBean.getData().getRecords() != null && applyBean.getData().getRecords().size() != 0) {
                        default_img.setVisibility(View.GONE);
                        loading(false);
                        mAdapter.addAll(applyBean.getData().getRecords());
                        if (applyBean.getData().getRecords().size() < pagesize) lRrcyclerView.setNoMore(true);
                    } else {
                        if (page == 1) default_img.setVisibility(View.VISIBLE);
                        else lRrcyclerView.setNoMore(true);
                        loading(false);
                    }
                    // Ends the pull-to-refresh or load-more indicator in both branches.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                // Undoes the increment made by load-more so the next attempt asks for the same
                // page again; page 1 is never decremented.
                if (page > 1) page--;
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    /**
     * Wraps JoinAdapter in an LRecyclerViewAdapter before handing it to the list. Pull-to-refresh
     * resets to page 1 and re-enables load-more, while load-more advances page by one.
     */
    public void setAdapter() {
        mAdapter = new JoinAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        // Row taps do nothing; actions come only from the buttons inside each row.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which an earlier short page may have switched off.
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
    }

    /**
     * Binds each record to its row: name, phone, contact, avatar, agreement state and three
     * actions.
     */
    public class JoinAdapter extends BaseAdapter<ApplyBean.DataBean.RecordsBean> {

        private Context context;
        Intent intent;

        public JoinAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_yijoin_detail;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);//姓名
            TextView tel = (TextView) holder.getView(R.id.tel);//电话
            LinearLayout ll_tuichu = (LinearLayout) holder.getView(R.id.ll_tuichu);//退出车队
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);//联系人
            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);//头像

            TextView txt_xieyi_state = (TextView) holder.getView(R.id.txt_xieyi_state);//签订状态
            LinearLayout ll_add_xieyi = (LinearLayout) holder.getView(R.id.ll_add_xieyi);//添加协议
            LinearLayout ll_xieyi_jilu = (LinearLayout) holder.getView(R.id.ll_xieyi_jilu);//查看协议记录
            final ApplyBean.DataBean.RecordsBean bean = getDataList().get(position);
            nick.setText(bean.getName());
            tel.setText(bean.getPhone());
            tv_name.setText(bean.getLinkMan());
            GlideUtils.loadImageView(HaveJoinActivity.this, bean.getDriverImg(), R.mipmap.default_person_icon, touxiang);

            // The exit button shows only when the stored type preference equals "0"; any other
            // value, or none, hides it.
            String type = MyPreferenceManager.getString("type", "");
            if (!TextUtils.isEmpty(type) && "0".equals(type)) {
                ll_tuichu.setVisibility(View.VISIBLE);
            } else {
                ll_tuichu.setVisibility(View.GONE);
            }

            // A collection value of "1" shows the agreed text in black; anything else, including
            // null, shows the other text in red.
            if (!TextUtils.isEmpty(bean.getCollection()) && "1".equals(bean.getCollection())) {
                txt_xieyi_state.setText("已同意");
                txt_xieyi_state.setTextColor(getResources().getColor(R.color.black));
            } else {// 未授权或超出协议授权时间
                txt_xieyi_state.setText("未授权或超出协议授权时间");
                txt_xieyi_state.setTextColor(getResources().getColor(R.color.red));
            }

            ll_tuichu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is kept in the shared myDialog field so the confirm listener can
                    // dismiss it; confirming sends this row's partyCode to tuichu.
                    myDialog = new MyDialog(HaveJoinActivity.this, R.style.CustomDialog, "操作提醒", "确定退出车队吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tuichu(bean.getPartyCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });

            ll_add_xieyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HaveJoinActivity.this, WayWebActivity.class);
                    // Despite its name, access_token holds the stored HTTPURL value, which becomes
                    // the base of the agreement page address built with this row's acceptCode.
                    String access_token = MyPreferenceManager.getString("HTTPURL", "");
                    intent.putExtra("tupian", access_token + "/admin/#/collectionAgreement4Mobile?code=" + bean.getAcceptCode() + "&type=new");
                    intent.putExtra("flag", 4);
                    intent.putExtra("title", "代收协议");
                    intent.putExtra("acceptCode", bean.getAcceptCode());
                    // onActivityResult matches request code 5566 to reload the list when this
                    // screen returns.
                    startActivityForResult(intent, 5566);
                }
            });

            ll_xieyi_jilu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HaveJoinActivity.this, TheCollectingAgreementActivity.class);
                    intent.putExtra("acceptCode", bean.getAcceptCode());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Posts the given code as teamCode to the refuse endpoint. On success it shows the message and
     * reloads from page 1 with load-more re-enabled; on failure it only shows the message.
     */
    private void tuichu(String usercode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamCode",usercode);
        OkgoUtils.post(HttpPath.refuse, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.msg);
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
            }
        });

    }

    @OnClick({R.id.back,R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_search:
                // The search text is captured only here, and then the list restarts at page 1.
                search=et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page=1;
                initData();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with request code 5566 reloads page 1, whatever the result code.
        if (requestCode == 5566) {
            page = 1;
            initData();
        }
    }
}
