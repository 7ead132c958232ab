/*
 * Lists push notifications stored as JSON under the "pushbean" preference and opens a related
 * screen when an item is tapped. inintview decodes the stored PushDataBean, or starts with an
 * empty one, copies its list into dataList, switches between the list and the empty view, and
 * attaches the adapter. Refresh and load-more are both disabled, so the list stays fixed while the
 * screen is open. A tapped item is routed by its type string: two types open a detail screen with
 * the code found after "=" in params, one opens WaybillActivity with flag 6, and one opens it with
 * no extras.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushDataBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushMessageBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.User.HuoYuanDetailActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.User.YunDanActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.Waybill.WaybillActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.adapter.NotificationMessageAdapter;
import com.lanvalor.lnyongruishundantocctmsdriver.app.BaseActivity;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.GsonUtil;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessageActivity extends BaseActivity {
    NotificationMessageAdapter notificationMessageAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lay_no_data)
    LinearLayout layNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter receives this same list, and the click handler reads it by adapter position, so
     * both must refer to one list.
     */
    private List<PushMessageBean> dataList = new ArrayList<>();
    private PushDataBean mPushBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_listview);
        ButterKnife.bind(this);
        setTitle("消息通知");
        inintview();


    }

    private void inintview() {
        String beanJson = MyPreferenceManager.getString("pushbean", "");
        if(!TextUtils.isEmpty(beanJson)){
            // Even a parsed bean may hold a null list, which is checked before copying.
            mPushBean = GsonUtil.gsonIntance().gsonToBean(beanJson,PushDataBean.class);
        }else{
            mPushBean = new PushDataBean(new ArrayList<PushMessageBean>());
        }
        List<PushMessageBean> temp = mPushBean.list;
        if(temp!=null && temp.size()>0){
            dataList.addAll(temp);
        }
        // An empty dataList shows lay_no_data and hides the RecyclerView; otherwise the reverse.
        if (dataList.size() > 0) {
            layNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            layNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        notificationMessageAdapter = new NotificationMessageAdapter(this, dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(notificationMessageAdapter);
        getData();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);


        // The listener receives the adapter position of the tapped item. Each branch null-checks
        // the item before comparing its type.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               if(dataList.get(position)!=null && "114324".equals(dataList.get(position).getType()) && !TextUtils.isEmpty(dataList.get(position).getParams())){

                   // Params are split on "=": "code=ABC" gives split[1] = "ABC", and "a=b=c" gives
                   // "b". A value with no "=" has length 1, and nothing is opened.
                   String[] split = dataList.get(position).getParams().split("=");
                   if(split.length>1){
                       Intent intent = new Intent(NotificationMessageActivity.this, HuoYuanDetailActivity.class);
                       intent.putExtra("code",split[1]);
                       startActivity(intent);
                   }

               }else if(dataList.get(position)!=null && "1007".equals(dataList.get(position).getType())){

                   // The int extra "flag" is set to 6 for this type; the 1008 branch below opens
                   // the same screen without it.
                   Intent intent = new Intent(NotificationMessageActivity.this, WaybillActivity.class);
                   intent.putExtra("flag",6);
                   startActivity(intent);

               }else if(dataList.get(position)!=null &&  "1008".equals(dataList.get(position).getType())){

                   Intent intent = new Intent(NotificationMessageActivity.this, WaybillActivity.class);

                   startActivity(intent);

               }else if(dataList.get(position)!=null &&  "1006".equals(dataList.get(position).getType()) && !TextUtils.isEmpty(dataList.get(position).getParams())){
                   String[] split = dataList.get(position).getParams().split("=");
                   if(split.length>1){
                       Intent intent = new Intent(NotificationMessageActivity.this, YunDanActivity.class);
                       intent.putExtra("code",split[1]);
                       startActivity(intent);
                   }

               }
            }
        });
    }

    private void getData() {

    }




}
