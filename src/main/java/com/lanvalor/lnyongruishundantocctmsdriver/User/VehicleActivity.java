/*
 * Shows a searchable, paged list of vehicle records in an LRecyclerView and lets the user add,
 * edit or delete entries. Every fetch goes through initData, which reads the shared page counter,
 * the stored search text and pagesize to build the query, then either replaces or appends to
 * BusYuanAdapter's list. Refresh, search, delete success and a matching activity result each reset
 * the "no more" flag and set page to 1 before calling initData. Load-more increments page first.
 * The adapter binds each row and starts the edit screen or the delete dialog from that row's
 * record.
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

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.BusYuanBean;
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
import com.lanvalor.lnyongruishundantocctmsdriver.app.ViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleActivity extends BaseActivity {
    /**
     * Row data source, wrapped by lRecyclerViewAdapter so LRecyclerView can add its refresh and
     * load-more chrome around it.
     */
    BusYuanAdapter mAdapter;
    @BindView(R.id.lRrcyclerView)
    LRecyclerView lRrcyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    Intent intent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.search_count)
    EditText searchCount;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Query text sent with every fetch; it changes only when the search icon is tapped, so refresh
     * and load-more reuse the last searched text, not whatever is currently typed.
     */
    String search = "";
    /**
     * Holds the latest delete dialog so its confirm listener can dismiss it.
     */
    MyDialog loginOutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle);
        ButterKnife.bind(this);
        setAdapter();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Fetches one page for the current page and search values; callers must set page before
     * calling, since the same value drives both the query and whether the list is cleared.
     */
    private void initData() {
        loading(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("searchInfo", search);
        OkgoUtils.get(HttpPath.search_busyuan, map, new MyStringCallback() {
            @Override
            public void onTransformSuccess(String s) {
                try {

                    // Clearing happens only once the response arrives, so the old rows stay
                    // visible during a reload and are not duplicated by the new first page.
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    JSONObject jsonObject = new JSONObject(s);
                    BusYuanBean homeChuanHangBean = GsonUtil.
                            gsonIntance().gsonToBean(jsonObject.toString(), BusYuanBean.class);
                    if (homeChuanHangBean.getData().getRecords() != null && homeChuanHangBean.getData().getRecords().size() != 0) {
                        loading(false);
                        mAdapter.addAll(homeChuanHangBean.getData().getRecords());
                        // A short page marks the end. For example, with pagesize 10 and 7 records
                        // returned, no further load-more is offered.
                        if (homeChuanHangBean.getData().getRecords().size() < pagesize) {
                            lRrcyclerView.setNoMore(true);
                        }
                        default_img.setVisibility(View.GONE);
                    } else {
                        // An empty first page shows the placeholder view. An empty later page only
                        // stops load-more, and page keeps its incremented value.
                        if (page == 1) {
                            default_img.setVisibility(View.VISIBLE);
                        } else {
                            lRrcyclerView.setNoMore(true);
                        }
                        loading(false);
                    }
                    // Ends the spinner of whichever gesture (pull-to-refresh or load-more) started
                    // this fetch.
                    lRrcyclerView.refreshComplete(pagesize);
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

            @Override
            public void onTransformError(ErrorBean errorBean) {
                toast(errorBean.msg);
                loading(false);
                // Rolls back the increment made by onLoadMore so the next load-more asks for the
                // same page again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                lRrcyclerView.refreshComplete(pagesize);
            }
        });
    }

    /**
     * Sends a delete for the given record code. On success it reloads from page 1 so the removed
     * row disappears; on failure it only shows the message.
     */
    private void delete(String str) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", pagesize + "");
        map.put("codes", str);
        OkgoUtils.del(HttpPath.search_busyuan, map, new MyStringTestback() {
            @Override
            public void onTransformSuccess(ErrorBean errorBean) {
                toast(errorBean.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add/edit screen, started with request code 4567, returns result
        // code 7654; other results leave the list as is.
        if (resultCode == 7654 && requestCode == 4567) {
            lRrcyclerView.setNoMore(false);
            page = 1;
            initData();
        }
    }


    public void setAdapter() {

        mAdapter = new BusYuanAdapter(this);
        lRrcyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRrcyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Pull-to-refresh re-enables load-more, because a previous short page may have disabled
        // it.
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
                // Advances before fetching; onTransformError undoes this on failure.
                page++;
                initData();
            }
        });
    }

    @OnClick({R.id.back, R.id.image_search, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_search:
                // Captures the typed text once here; later fetches reuse it until the next tap.
                search=searchCount.getText().toString();
                lRrcyclerView.setNoMore(false);
                page = 1;
                initData();

                break;
            case R.id.tv_add:
                // Opens the add screen with no extras, and the edit button reuses the same request
                // code, so both outcomes reach onActivityResult alike.
                intent=new Intent(this,AddNewVehicleActivity.class);
                startActivityForResult(intent,4567);
                break;
        }
    }

    public class BusYuanAdapter extends BaseAdapter<BusYuanBean.DataBean.RecordsBean> {

        public BusYuanAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(ViewHolder holder, int position) {
            // Binds one row. Departure, destination and avatar are always set, and the content
            // line is hidden when empty or null.
            TextView start_address = holder.getView(R.id.start_address);
            TextView end_address = holder.getView(R.id.end_address);
            TextView txt_count = holder.getView(R.id.txt_count);
            RoundImageView touxiang = holder.getView(R.id.touxiang);
            LinearLayout lay_delete = holder.getView(R.id.lay_delete);
            LinearLayout lay_change = holder.getView(R.id.lay_change);

            BusYuanBean.DataBean.RecordsBean beanList = getDataList().get(position);
            start_address.setText(beanList.getDeparture());

            end_address.setText(beanList.getDestination());


            // Loads the avatar, with the default person icon as the fallback drawable passed in.
            GlideUtils.loadImageView(VehicleActivity.this, beanList.getHeadImg(), R.mipmap.default_person_icon, touxiang);

            if (TextUtils.isEmpty(beanList.getContent())) {
                txt_count.setVisibility(View.GONE);
            } else {
                txt_count.setVisibility(View.VISIBLE);
                txt_count.setText(beanList.getContent());
            }
            lay_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(VehicleActivity.this, AddNewVehicleActivity.class);
                    // Passes the whole record so the edit screen can prefill it; this putExtra
                    // overload compiles only if RecordsBean is Serializable or Parcelable.
                    intent.putExtra("beanList", beanList);
                    startActivityForResult(intent, 4567);
                }
            });
            lay_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener given to MyDialog deletes the code of the record bound to this
                    // row, then dismisses through the shared field.
                    loginOutDialog = new MyDialog(VehicleActivity.this, R.style.MyCustomDialog,
                            "操作提醒", "确定删除此条车源信息？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete(beanList.getCode());
                                    loginOutDialog.dismiss();
                                }
                            });
                    loginOutDialog.show();
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_busyuan_detail;
        }
    }
}
