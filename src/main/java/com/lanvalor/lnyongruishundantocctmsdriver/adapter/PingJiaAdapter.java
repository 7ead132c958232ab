/*
 * Lists ratings the user received. Each row shows the shipper's avatar and name, a star score, the
 * time, order number, comment text and an optional grid of photos. The mode field, set in the
 * constructor or with serType, chooses which average grade is shown. Photos go into a nested
 * RecyclerView with its own WayPhotoAdapter in three columns.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.MinePingBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.GlideUtils;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds MinePingBean records to the activity_mine_ping row layout.
 */
public class PingJiaAdapter extends BaseQuickAdapter<MinePingBean.DataBean.RecordsBean, BaseViewHolder> {
    Context context;
    /**
     * Chooses the grade field: 1 selects avgShipBasicGrade, any other value selects avgBasicGrade.
     */
    int type;
    public PingJiaAdapter(Context context, @Nullable List<MinePingBean.DataBean.RecordsBean> data,int type) {
        super(R.layout.activity_mine_ping, data);
        this.context = context;
        this.type=type;
    }

    /**
     * Changes only the field; rows already on screen show the new grade after they are bound
     * again.
     */
    public void serType(int type){
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePingBean.DataBean.RecordsBean item) {
        RoundImageView imgTou = helper.getView(R.id.touxiang);
        RatingBar rating = helper.getView(R.id.ratingBar_hots);
        TextView tv_starnum=helper.getView(R.id.star_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_dingdan = helper.getView(R.id.tv_dingdan);
        TextView tv_ping = helper.getView(R.id.tv_ping);
        RecyclerView recyclerView = helper.getView(R.id.rv_spec);
        TextView tv_nick=helper.getView(R.id.tv_nick);

        // default_person_icon is passed as the fallback image for the shipper avatar.
        GlideUtils.loadImageView(context, item.getShipperHeadImg(), R.mipmap.default_person_icon, imgTou);

        // With no shipper name the nickname view is hidden rather than left blank.
        if(TextUtils.isEmpty(item.getShipperName())){
             tv_nick.setVisibility(View.GONE);
        }else{
            tv_nick.setVisibility(View.VISIBLE);
            tv_nick.setText(item.getShipperName());
        }

        // The same grade feeds both the number text and the RatingBar, so the two always agree.
        if(type==1){
            tv_starnum.setText(item.getAvgShipBasicGrade()+"");
            rating.setRating(item.getAvgShipBasicGrade());
        }else{
            tv_starnum.setText(item.getAvgBasicGrade()+"");
            rating.setRating(item.getAvgBasicGrade());
        }

        tv_time.setText(item.getGmtCreated());
        tv_dingdan.setText("订单号:"+item.getOrderDetailNumber());
        tv_ping.setText(item.getCommentContent());
        List<String> picture = new ArrayList<>();
        // The photo list is shown only when it is non-null and has at least one entry. Each bind
        // creates a new WayPhotoAdapter and a new three-column vertical GridLayoutManager for the
        // nested list.
        if(item.getImageUrlList()!=null&&item.getImageUrlList().size()>0){
            picture=item.getImageUrlList();
            recyclerView.setVisibility(View.VISIBLE);
            WayPhotoAdapter picAdapter = new WayPhotoAdapter(context, picture);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, OrientationHelper.VERTICAL, false));
            recyclerView.setAdapter(picAdapter);
        }else {
            // The nested list is hidden when there are no images.
            recyclerView.setVisibility(View.GONE);
        }

    }

}
