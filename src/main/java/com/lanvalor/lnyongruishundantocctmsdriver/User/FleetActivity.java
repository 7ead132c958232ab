/*
 * Lets a driver manage fleet membership through two tabs that share one LRecyclerView and one
 * search box. The join tab pages through fleets from HttpPath.apply, lets the user tick several,
 * and submits their partyCodes. The invite tab pages through invitations from HttpPath.invite and
 * accepts or refuses each one after a confirm dialog. sousuo records the active tab, and each tab
 * keeps its own search text, page counter and adapter. Switching tabs swaps the wrapped adapter
 * and rebinds pull-to-refresh and load-more to that tab's loader.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.ApplyBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.InviteBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter2;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FleetActivity extends BaseActivity {

    /**
     * Holds the partyCodes of ticked fleet rows. The checkbox listener in FleetAdapter adds and
     * removes them, and the sure button joins them into one comma-separated string.
     */
    List<String> selectid=new ArrayList<>();
    /**
     * Stores the checked state for each row position in the join list. Every loaded row gets a
     * false entry before it is bound, because onBindItemHolder unboxes map.get(position).
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Mirrors the join adapter's rows and is used only to find the next position index when a page
     * is appended.
     */
    List<ApplyBean.DataBean.RecordsBean> datalist = new ArrayList<>();
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.yaoqing)
    LinearLayout yaoqing;
    @BindView(R.id.jiaru)
    LinearLayout jiaru;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;
    FleetAdapter mAdapter;
    InviteAdapter Adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MyDialog myDialog;

    /**
     * Keeps the last submitted search text for each tab. It is restored into et_search when the
     * tab is shown and sent as searchInfo.
     */
    String search = "";
    String invite = "";
    /**
     * Marks the active tab: "1" for join and "2" for invite. img_search uses it to pick which list
     * to reload.
     */
    String sousuo="1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busteam);
        ButterKnife.bind(this);
        // initData is fired before setAdapter, but its callback clears and fills mAdapter, which
        // setAdapter creates on the next line.
        initData();
        setAdapter();
    }

    @OnClick({R.id.back, R.id.tv_join, R.id.tv_yaoqing, R.id.sure, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_join:
                // The join tab shows the submit button, swaps the highlight colours and
                // backgrounds, and reattaches the existing join adapter without reloading its
                // data.
                sure.setVisibility(View.VISIBLE);
                tv_join.setTextColor(getResources().getColor(R.color.white));
                yaoqing.setBackgroundResource(R.drawable.bg_tousu_other_no);
                jiaru.setBackgroundResource(R.drawable.bg_tousu_my);
                tv_yaoqing.setTextColor(getResources().getColor(R.color.colorred));
                sousuo="1";
                et_search.setText(search);
                lRrcyclerView.setNoMore(false);
                setAdapter();
                break;
            case R.id.tv_yaoqing:
                sure.setVisibility(View.GONE);
                tv_join.setTextColor(getResources().getColor(R.color.colorred));
                yaoqing.setBackgroundResource(R.drawable.bg_tousu_other);
                jiaru.setBackgroundResource(R.drawable.bg_tousu_my_no);
                tv_yaoqing.setTextColor(getResources().getColor(R.color.white));
                sousuo="2";
                et_search.setText(invite);
                lRrcyclerView.setNoMore(false);
                // The invite list is fetched only on the first visit; later switches reuse
                // whatever Adapter already holds. inData's callback uses Adapter, which setdapter
                // creates just after.
                if (Adapter==null){
                    pages = 1;
                    inData();
                }
                setdapter();
                break;
            case R.id.sure:
                // Submitting requires at least one ticked fleet, and the toast asks the user to
                // select one.
                if (selectid.size()<=0){
                    toast("请至少选择一个车队");
                    return;
                }
                // Builds "a,b," and then removes the trailing comma, so codes A and B give "A,B".
                // The size check above keeps length-1 valid.
                StringBuffer idbuff=new StringBuffer();
                for (String id:selectid){
                    idbuff.append(id+",");
                }
                idbuff.deleteCharAt(idbuff.length()-1);
                // Disabled to block repeat submissions. joins re-enables it only on error, because
                // success finishes the activity.
                sure.setClickable(false);
                joins(idbuff.toString());
                break;
            case R.id.img_search:
                // Stores the typed text for the active tab only. It then resets that tab's page to
                // 1 and clears the no-more flag so load-more works again on the new results.
                if ("1".equals(sousuo)) {
                    search = et_search.getText().toString();
                    lRrcyclerView.setNoMore(false);
                    page = 1;
                    initData();
                }else {
                    pages = 1;
                    invite = et_search.getText().toString();
                    lRrcyclerView.setNoMore(false);
                    inData();
                }
                break;
        }
    }

    /**
     * Loads one page of the join list using page, pagesize and search. Page 1 replaces the list,
     * and later pages append to it.
     */
    private void initData() {
        loading(true);
        HashMap param = new HashMap();
        param.put("pageNum", page + "");
        param.put("pageSize", pagesize + "");
        param.put("searchInfo", search);
        OkgoUtils.get(HttpPath.apply, param, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String res) {
                try {
                    // Clearing the adapter, datalist and map together keeps the positions in map
                    // aligned with the adapter's rows.
                    if (page == 1) {
                        mAdapter.clear();
                        datalist.clear();
                        map.clear();
                        selectid.clear();
                    }
                    JSONObject jsonObject = new JSONObject(res);
                    ApplyBean pageData = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), ApplyBean.class);
                    // A non-empty page adds its rows. An empty or null page shows the placeholder
                    // only when it is the first page, so an empty later page leaves the existing
                    // rows visible.
                    if ((pageData.getData().getRecords() == null || pageData.getData().getRecords().size() == 0) == false) {
                        loading(false);
                        // Seeds a false entry for each new position before datalist grows. The
                        // bound stays fixed because datalist does not change inside the loop: with
                        // 10 rows held and 5 arriving, keys 10 to 14 are set.
                        for(int i=datalist.size();i<datalist.size()+pageData.getData().getRecords().size();i++){
                            map.put(i,false);
                        }
                        mAdapter.addAll(pageData.getData().getRecords());
                        datalist.addAll(pageData.getData().getRecords());
                        default_img.setVisibility(View.GONE);
                        // A short page marks the end of the list: if pagesize were 10 and 7 rows
                        // came back, load-more stops.
                        if (pageData.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);

                    }
                    // Ends the refresh or load-more animation whether or not any rows arrived.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean res) {
                toast(res.msg);
                loading(false);
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    /**
     * Creates the join adapter once; later calls only update the placeholder from the adapter's
     * current rows. Either way it wraps the adapter afresh and rebinds refresh and load-more to
     * page and initData, replacing the invite tab's listeners.
     */
    public void setAdapter() {
        if (mAdapter == null) {
            mAdapter = new FleetActivity.FleetAdapter(this);
        } else {
            if (mAdapter.getDataList().size() == 0) {
                default_img.setVisibility(View.VISIBLE);
            } else {
                default_img.setVisibility(View.GONE);
            }
        }
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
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
     * Binds join-list rows: name, phone, contact, avatar and a checkbox. The checkbox state is
     * kept in map, and its partyCode is tracked in selectid.
     */
    public class FleetAdapter extends BaseAdapter2<ApplyBean.DataBean.RecordsBean> {
        private Context context;
        Intent intent;

        public FleetAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_apply_detail;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);
            TextView tel = (TextView) holder.getView(R.id.tel);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            CheckBox select_checkbox = (CheckBox) holder.getView(R.id.select_checkbox);
            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);
            holder.getView(R.id.view_xian);

            final ApplyBean.DataBean.RecordsBean beanList = getDataList().get(position);
            nick.setText(beanList.getName());
            tel.setText(beanList.getPhone());
            tv_name.setText(beanList.getLinkMan());
            GlideUtils.loadImageView(FleetActivity.this, beanList.getDriverImg(), R.mipmap.default_person_icon, touxiang);
            //解决CheckBox 由于缓存而全选的问题
            select_checkbox.setOnCheckedChangeListener(null);
            // Restores this position's saved tick. map must have an entry for every bound
            // position, and initData provides it.
            select_checkbox.setChecked(map.get(position));
            select_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Records the position's state for rebinding and the code for submission.
                    // remove drops one matching partyCode.
                    map.put(position, isChecked);
                    if (isChecked){
                        selectid.add(beanList.getPartyCode());
                    }else {
                        selectid.remove(beanList.getPartyCode());
                    }
                }
            });
        }
    }

    /**
     * Mirrors setAdapter for the invite tab: it wraps Adapter and points refresh and load-more at
     * pages and inData.
     */
    private void setdapter() {
        if (Adapter == null) {
            Adapter = new InviteAdapter(this);
        } else {
            if (Adapter.getDataList().size() == 0) {
                default_img.setVisibility(View.VISIBLE);
            } else {
                default_img.setVisibility(View.GONE);
            }
        }
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(Adapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                lRrcyclerView.setNoMore(false);
                pages = 1;
                inData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pages++;
                inData();
            }
        });
    }

    /**
     * Sends the decision for one invitation: staus is "1" from the agree dialog and "2" from the
     * refuse dialog. On success the invite list reloads with the current pages value, and only
     * page 1 clears the list before refilling it.
     */
    private void agree(String code, String staus) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("status", staus);
        OkgoUtils.post(HttpPath.invite_agree, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean res) {
                toast(res.msg);
                pages = 1;
                lRrcyclerView.setNoMore(false);
                inData();
            }

            @Override
            public void onTransformError(ErrorBean res) {
                toast(res.msg);
            }
        });
    }

    /**
     * Loads one invite page using pages, pagesizes and invite. It mirrors initData but has no
     * selection state to maintain.
     */
    private void inData() {
        loading(true);
        HashMap param = new HashMap();
        param.put("pageNum", pages + "");
        param.put("pageSize", pagesizes + "");
        param.put("searchInfo", invite);
        OkgoUtils.get(HttpPath.invite, param, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String res) {
                try {
                    if (pages == 1) {
                        Adapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(res);
                    InviteBean pageData = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), InviteBean.class);
                    if ((pageData.getData().getRecords() == null || pageData.getData().getRecords().size() == 0) == false) {
                        loading(false);
                        Adapter.addAll(pageData.getData().getRecords());
                        default_img.setVisibility(View.GONE);
                        if (pageData.getData().getRecords().size() < pagesizes) {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        if (pages == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);

                    }
                    lRrcyclerView.refreshComplete(pagesizes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTransformError(ErrorBean res) {
                toast(res.msg);
                loading(false);
                if (pages > 1) {
                    pages--;
                }
                lRrcyclerView.refreshComplete(pagesizes);
            }
        });
    }

    /**
     * Binds invite rows by status: 0 shows the agree and refuse buttons, 1 shows an agreed label,
     * and any other value shows a refused label.
     */
    public class InviteAdapter extends BaseAdapter<InviteBean.DataBean.RecordsBean> {
        private Context context;
        Intent intent;

        public InviteAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_invite_detail;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {
            TextView nick = (TextView) holder.getView(R.id.nick);
            TextView tel = (TextView) holder.getView(R.id.tel);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            RoundImageView touxiang = (RoundImageView) holder.getView(R.id.touxiang);
            holder.getView(R.id.view_xian);
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            LinearLayout ll_tongyi = (LinearLayout) holder.getView(R.id.ll_tongyi);
            LinearLayout ll_quxiao = (LinearLayout) holder.getView(R.id.ll_quxiao);
            LinearLayout ll_status = (LinearLayout) holder.getView(R.id.ll_status);
            // All three containers are hidden first, so a recycled row never keeps another row's
            // buttons or label.
            ll_quxiao.setVisibility(View.GONE);
            ll_status.setVisibility(View.GONE);
            ll_tongyi.setVisibility(View.GONE);
            final InviteBean.DataBean.RecordsBean beanList = getDataList().get(position);
            if (beanList.getStatus() == 0) {
                ll_tongyi.setVisibility(View.VISIBLE);
                ll_quxiao.setVisibility(View.VISIBLE);

            } else if (beanList.getStatus() == 1) {
                ll_tongyi.setVisibility(View.GONE);
                ll_quxiao.setVisibility(View.GONE);
                ll_status.setVisibility(View.VISIBLE);
                tv_status.setText("已同意");
            } else {
                ll_tongyi.setVisibility(View.GONE);
                ll_quxiao.setVisibility(View.GONE);
                ll_status.setVisibility(View.VISIBLE);
                tv_status.setText("已拒绝");
            }
            nick.setText(beanList.getName());
            tv_name.setText(beanList.getLinkMan());
            tel.setText(beanList.getPhone());
            GlideUtils.loadImageView(FleetActivity.this, beanList.getHeadImg(), R.mipmap.default_person_icon, touxiang);

            // Each button opens a confirm dialog, and only its confirm action calls agree.
            // myDialog holds the latest dialog so the confirm handler can dismiss it.
            ll_tongyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(FleetActivity.this, R.style.CustomDialog, "操作提醒", "确定同意加入吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agree(beanList.getCode(), "1");
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            ll_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(FleetActivity.this, R.style.CustomDialog, "操作提醒", "确定拒绝加入吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agree(beanList.getCode(), "2");
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
        }
    }
    /**
     * Posts the comma-joined team codes as teamCodes. Success closes the screen, and failure
     * re-enables sure for another try.
     */
    private void joins(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("teamCodes", code);
            OkgoUtils.post(HttpPath.apply_suress, map, new MyStringTestback() {
                @Override
                public void onTransformSuccess(ErrorBean res) {
                    toast(res.msg);
                     finish();
                }

                @Override
                public void onTransformError(ErrorBean res) {
                    toast(res.msg);
                    sure.setClickable(true);
                }
            });
    }
}
