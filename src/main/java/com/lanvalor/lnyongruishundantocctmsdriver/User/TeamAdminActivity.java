/*
 * Shows a paged, searchable list of vehicles and lets the user edit, freeze, unfreeze or delete
 * each one, or view its QR code. `initData` sends a GET to `HttpPath.mine_siji` with the current
 * page, page size and licence-number filter. It then fills `BusAdminAdapter`, which
 * `LRecyclerView` shows through an `LRecyclerViewAdapter` wrapper. Pull-to-refresh, load-more and
 * the search button all drive the same request by changing the inherited `page` field first. Every
 * row action goes through a shared `myDialog` confirmation, then a POST or DELETE, and on success
 * calls `initData` again.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.activity.ImgQrcodeDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamAdminActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; null until then, so nothing may touch these views
     * before binding.
     */
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    @BindView(R.id.et_search)
    EditText et_search;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds the accumulated records across pages; lRecyclerViewAdapter wraps it so the
     * LRecyclerView can add its refresh and load-more chrome.
     */
    private BusAdminAdapter mAdapter;
    private MyDialog myDialog;
    /**
     * Licence-number filter sent with every list request; it changes only when the search icon is
     * tapped, so refresh and load-more keep using the last searched text.
     */
    String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_admin);
        // Binding must come before setAdapter, which dereferences lRrcyclerView.
        ButterKnife.bind(this);
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from BusAddActivity, and reloads from the first
        // page.
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    /**
     * Builds the query from page, pagesize and search, then parses the response into a BusBean and
     * merges its records into the list.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("licenseNumber", search);
        OkgoUtils.get(HttpPath.mine_siji, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String info) {
                try {
                    // Page 1 replaces the list and later pages append, so a refresh or new search
                    // never shows stale rows.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(info);
                    BusBean mBeans = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusBean.class);
                    // An empty page shows the placeholder only when it is page 1; an empty later
                    // page leaves the rows already loaded in place.
                    if (mBeans.getData().getRecords() == null || mBeans.getData().getRecords().size() == 0) {
                        loading(false);
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                    } else {
                        default_img.setVisibility(View.GONE);
                        mAdapter.addAll(mBeans.getData().getRecords());
                        // A short page means the end: with pagesize 10 and 7 records,
                        // setNoMore(true) stops further load-more calls.
                        if (mBeans.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    }
                    // Reached after either branch, so the refresh or load-more indicator is ended
                    // whether or not records came back.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                // The list stays as it was, a failed later page is stepped back, and the server
                // message is shown.
                loading(false);
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
                toast(errorBean.msg);
            }
        });
    }

    //设置adapter
    public void setAdapter() {
        // Sets up a vertical list and registers the listeners that reset or advance page before
        // calling initData.
        mAdapter = new BusAdminAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

            }
        });
        lRrcyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置是否已经全部加载完成
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
            }
        });
        lRrcyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before requesting, so initData sees page > 1 and appends rather than
                // clears.
                page++;
                initData();
            }
        });


    }


    @OnClick({R.id.back, R.id.img_search, R.id.tv_apply})
    public void onClick(View view) {
        // The three ids match the views bound to this method in TeamAdminActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply:
                // Opens BusAddActivity without a CODE extra, unlike the per-row edit button.
                startActivity(new Intent(this, BusAddActivity.class));
                break;
            case R.id.img_search:
                // Captures the text once; later refreshes reuse this value even if the field is
                // edited afterwards.
                search = et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
        }
    }


    /**
     * Row adapter for BusBean.DataBean.RecordsBean; each bind reads the record at the position and
     * wires its buttons to that record's code.
     */
    public class BusAdminAdapter extends BaseAdapter<BusBean.DataBean.RecordsBean> {
        Intent intent;

        public BusAdminAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // Each row inflates activity_bus_detail.
            return R.layout.activity_bus_detail;
        }


        private int mSelectedPos = -1;
        private Context context;

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {

            TextView nick = (TextView) holder.getView(R.id.nick);

            View view_xian = (View) holder.getView(R.id.view_xian);

            LinearLayout ll_1 = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout dongjie = (LinearLayout) holder.getView(R.id.dongjie);
            LinearLayout bianji = (LinearLayout) holder.getView(R.id.bianji);
            LinearLayout shanchu = (LinearLayout) holder.getView(R.id.shanchu);
            LinearLayout yidongjie = (LinearLayout) holder.getView(R.id.yidongjie);
            TextView bindStatus = (TextView) holder.getView(R.id.bindStatus);
            TextView checkQr = (TextView) holder.getView(R.id.check_qr);
            final BusBean.DataBean.RecordsBean beanList = getDataList().get(position);
            // Exactly one of dongjie and yidongjie is visible: an isFreeze of 0 shows dongjie, and
            // any other value shows yidongjie.
            if (beanList.getIsFreeze() == 0) {
                dongjie.setVisibility(View.VISIBLE);
                yidongjie.setVisibility(View.GONE);
            } else {
                dongjie.setVisibility(View.GONE);
                yidongjie.setVisibility(View.VISIBLE);
            }
            // The QR link is shown only when the record has a non-empty qrCode.
            if (TextUtils.isEmpty(beanList.getQrCode())) {
                checkQr.setVisibility(View.GONE);
            } else {
                checkQr.setVisibility(View.VISIBLE);
            }

            nick.setText("车辆牌照号：" + beanList.getLicenseNumber());
            // With a bind status, the text is that status, then a driver-name segment, then a
            // phone segment, each added only if non-empty. For status S and phone P with no driver
            // name it reads S followed by the phone segment. Without a status it shows the fixed
            // unbound text.
            if (!TextUtils.isEmpty(beanList.getBindStatusName())) {
                String driverName = "";
                String driverPhone = "";
                if (!TextUtils.isEmpty(beanList.getDriverName())) {
                    driverName = "：" + beanList.getDriverName();
                }
                if (!TextUtils.isEmpty(beanList.getDriverPhone())) {
                    driverPhone = "    手机号：" + beanList.getDriverPhone();
                }
                bindStatus.setText(beanList.getBindStatusName() + driverName + driverPhone);
            } else {
                bindStatus.setText("未绑定司机");
            }
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the record code under "CODE" to BusAddActivity.
                    intent = new Intent(TeamAdminActivity.this, BusAddActivity.class);
                    intent.putExtra("CODE", beanList.getCode());
                    startActivity(intent);

                }
            });
            checkQr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks qrCode again at click time and toasts instead of opening
                    // ImgQrcodeDetailActivity when it is empty.
                    if (TextUtils.isEmpty(beanList.getQrCode())) {
                        toast("二维码为空，请重新编辑生成");
                    } else {
                        Intent intent = new Intent(TeamAdminActivity.this, ImgQrcodeDetailActivity.class);
                        intent.putExtra("imageDetail", beanList.getQrCode());
                        intent.putExtra("licenseNumber", beanList.getLicenseNumber());
                        startActivity(intent);
                    }
                }
            });

            dongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // myDialog is a single field overwritten by each prompt, so the confirm
                    // callback dismisses whichever dialog was created last. dong runs before the
                    // dismissal.
                    myDialog = new MyDialog(TeamAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将" + beanList.getLicenseNumber() + "冻结吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dong(beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();


                }
            });

            yidongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same confirmation pattern as freezing, but the confirm button calls jiedong
                    // with the row's code.
                    myDialog = new MyDialog(TeamAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将" + beanList.getLicenseNumber() + "解冻吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jiedong(beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });

            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming calls del with the row's code; cancelling leaves the record
                    // untouched.
                    myDialog = new MyDialog(TeamAdminActivity.this, R.style.CustomDialog, "删除提示", "确定要删除车辆" + beanList.getLicenseNumber() + "吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            del(beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });

        }


    }

    //解冻
    private void jiedong(String code) {
        // Posts the code to HttpPath.driver_jiedong. On success it reloads from the first page
        // so the row shows its new freeze state.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        OkgoUtils.post(HttpPath.driver_jiedong, params,
                new MyStringTestback() {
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

    //删除
    private void del(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // Sends the code through OkgoUtils.del to HttpPath.bus_dlt; a successful reply triggers a
        // list reload, and a failure only shows its message.
        OkgoUtils.del(HttpPath.bus_dlt, params,
                new MyStringTestback() {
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

    //冻结
    private void dong(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        // Posts the code to HttpPath.bus_dongjie; success toasts the server message and reloads
        // the list, and failure leaves the list unchanged.
        OkgoUtils.post(HttpPath.bus_dongjie, params,
                new MyStringTestback() {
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
}
