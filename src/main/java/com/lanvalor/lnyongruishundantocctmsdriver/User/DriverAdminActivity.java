/*
 * Shows a paged, searchable list of the fleet's drivers and lets the fleet manager edit, freeze,
 * unfreeze or delete each one, and bind a vehicle of the fleet to it or unbind it. `initData` sends
 * a GET to `HttpPath.driver_edit` with the current page, page size and name/phone filter. It then
 * fills `DriverAdminAdapter`, which `LRecyclerView` shows through an `LRecyclerViewAdapter` wrapper.
 * Adding and editing open `DriverAddActivity` (extras "CODE" and "partyCode" when editing). Binding
 * loads the fleet's vehicles from `HttpPath.mine_siji` into an options picker. Every other row
 * action goes through a shared `myDialog` confirmation, then a POST or DELETE, and on success calls
 * `initData` again.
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
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.DriverAdminBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.ErrorBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.HttpPath;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringCallback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.MyStringTestback;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.OkgoUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.View.MyDialog;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverAdminActivity extends BaseActivity {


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
    private DriverAdminAdapter mAdapter;
    private MyDialog myDialog;
    /**
     * Name/phone filter sent with every list request; it changes only when the search icon is
     * tapped, so refresh and load-more keep using the last searched text.
     */
    String search = "";
    //车辆选择器
    OptionsPickerView pvOptionsBus;
    List<String> ListBus = new ArrayList<>();
    List<String> ListBusCode = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_admin);
        ButterKnife.bind(this);
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from DriverAddActivity.
        if (isLogin()) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }

    /**
     * Builds the query from page, pagesize and search, then parses the response into a
     * DriverAdminBean and merges its records into the list.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pagesize + "");
        params.put("searchInfo", search);
        OkgoUtils.get(HttpPath.driver_edit, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String info) {
                try {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(info);
                    DriverAdminBean mBeans = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), DriverAdminBean.class);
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
                        if (mBeans.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    }
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    //设置adapter
    public void setAdapter() {
        mAdapter = new DriverAdminAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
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
                page++;
                initData();
            }
        });
    }


    @OnClick({R.id.back, R.id.img_search, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply:
                // Opens DriverAddActivity without a CODE extra, so it adds a new driver.
                startActivity(new Intent(this, DriverAddActivity.class));
                break;
            case R.id.img_search:
                search = et_search.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();
                break;
        }
    }


    /**
     * Row adapter for DriverAdminBean.DataBean.RecordsBean; each bind reads the record at the
     * position and wires its buttons to that record's code.
     */
    public class DriverAdminAdapter extends BaseAdapter<DriverAdminBean.DataBean.RecordsBean> {
        Intent intent;

        public DriverAdminAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_driver_detail;
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, final int position) {

            TextView nick = (TextView) holder.getView(R.id.nick);
            TextView bindStatus = (TextView) holder.getView(R.id.bindStatus);
            LinearLayout bangding = (LinearLayout) holder.getView(R.id.bangding);
            LinearLayout jiebang = (LinearLayout) holder.getView(R.id.jiebang);
            LinearLayout dongjie = (LinearLayout) holder.getView(R.id.dongjie);
            LinearLayout yidongjie = (LinearLayout) holder.getView(R.id.yidongjie);
            LinearLayout bianji = (LinearLayout) holder.getView(R.id.bianji);
            LinearLayout shanchu = (LinearLayout) holder.getView(R.id.shanchu);
            final DriverAdminBean.DataBean.RecordsBean beanList = getDataList().get(position);
            // Exactly one of dongjie and yidongjie is visible, as in the vehicle list.
            if (beanList.getIsFreeze() == 0) {
                dongjie.setVisibility(View.VISIBLE);
                yidongjie.setVisibility(View.GONE);
            } else {
                dongjie.setVisibility(View.GONE);
                yidongjie.setVisibility(View.VISIBLE);
            }
            nick.setText("司机姓名：" + beanList.getName() + "    手机号：" + beanList.getPhone());
            // A driver with a vehicle shows its plate and the unbind button; one without shows
            // the bind button.
            if (!TextUtils.isEmpty(beanList.getLicenseNumber())) {
                bindStatus.setText("已绑定车辆：" + beanList.getLicenseNumber());
                bangding.setVisibility(View.GONE);
                jiebang.setVisibility(View.VISIBLE);
            } else {
                bindStatus.setText("未绑定车辆");
                bangding.setVisibility(View.VISIBLE);
                jiebang.setVisibility(View.GONE);
            }
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(DriverAdminActivity.this, DriverAddActivity.class);
                    intent.putExtra("CODE", beanList.getCode());
                    intent.putExtra("partyCode", beanList.getPartyCode());
                    startActivity(intent);
                }
            });
            bangding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBus(beanList.getCode());
                }
            });
            jiebang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要解除" + beanList.getName() + "与车辆" + beanList.getLicenseNumber() + "的绑定吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            send(HttpPath.bus_jie, beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            dongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将司机" + beanList.getName() + "冻结吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            send(HttpPath.bus_dong, beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            yidongjie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "操作提醒", "确定要将司机" + beanList.getName() + "解冻吗？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            send(HttpPath.driver_jie, beanList.getCode());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
            });
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog = new MyDialog(DriverAdminActivity.this, R.style.CustomDialog, "删除提示", "确定要删除司机" + beanList.getName() + "吗？", new View.OnClickListener() {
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

    //车队车辆，选一辆绑定给司机
    private void getBus(final String driverCode) {
        loading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "100");
        params.put("licenseNumber", "");
        OkgoUtils.get(HttpPath.mine_siji, params, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String info) {
                loading(false);
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    BusBean mBeans = GsonUtil.gsonIntance().gsonToBean(jsonObject.toString(), BusBean.class);
                    ListBus.clear();
                    ListBusCode.clear();
                    if (mBeans.getData().getRecords() != null) {
                        for (BusBean.DataBean.RecordsBean bus : mBeans.getData().getRecords()) {
                            // Frozen vehicles can't be given to a driver.
                            if (bus.getIsFreeze() == 0) {
                                ListBus.add(bus.getLicenseNumber());
                                ListBusCode.add(bus.getCode());
                            }
                        }
                    }
                    if (ListBus.size() == 0) {
                        toast("车队暂无可绑定的车辆");
                        return;
                    }
                    pvOptionsBus = new OptionsPickerBuilder(DriverAdminActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            bang(driverCode, ListBusCode.get(options1));
                        }
                    }).setTitleText("选择车辆").build();
                    pvOptionsBus.setPicker(ListBus);//添加数据
                    pvOptionsBus.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                loading(false);
                toast(errorBean.msg);
            }
        });
    }

    //绑定车辆
    private void bang(String code, String vehicleCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("vehicleCode", vehicleCode);
        OkgoUtils.post(HttpPath.bus_bang, params,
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

    //冻结、解冻、解绑：司机code发到对应接口
    private void send(String url, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        OkgoUtils.post(url, params,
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
        OkgoUtils.del(HttpPath.bus_del, params,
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
