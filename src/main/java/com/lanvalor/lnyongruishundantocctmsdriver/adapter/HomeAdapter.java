/*
 * Drives a home-screen preview of order records on a plain RecyclerView.Adapter, showing at most
 * the first five entries in activity_shouye_detail rows. MyViewHolder caches the row's views once;
 * onBindViewHolder then fills the branch name, an order-kind badge, shipper, addresses and a
 * one-line summary. The summary's price part depends on the record and on the "type" value stored
 * in MyPreferenceManager. Row and phone-icon taps are forwarded to an OnHuoYuanItemClickListener,
 * and that listener must be set before rows are bound.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderBean;
import com.lanvalor.lnyongruishundantocctmsdriver.Interface.BaseRecyclerViewHolder;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.Utils_head.RoundImageView;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.MyPreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    Intent intent;
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads whatever the caller later puts in it once notified of changes. Passing null makes
     * getItemCount throw NullPointerException.
     */
    private List<OrderBean.DataBean.RecordsBean> beanList = new ArrayList<>();

    public HomeAdapter(Context mContext, List<OrderBean.DataBean.RecordsBean> beanList) {
        this.mContext = mContext;
        this.beanList = beanList;
    }
    /**
     * Callback for row taps and phone-icon taps. Both methods receive the whole row view, not the
     * tapped icon, plus the row's layout position.
     */
    public interface OnHuoYuanItemClickListener {
        void onItemClick(View view, int position);
        void onItemPhoneClick(View view, int position);
    }
    private OnHuoYuanItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnHuoYuanItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_shouye_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Listeners are attached only when a listener was set before this bind. Rows bound earlier
        // keep no click handling until they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so the callback gets the row's current place in the layout even after
                    // items have moved.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.img_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.onItemPhoneClick(holder.itemView, pos);
                }
            });
        }
        // Visibility is set in both branches because holders are recycled. Without the VISIBLE
        // branch, a row once hidden for a record with no branch name would stay hidden for the
        // next record that has one.
        if (TextUtils.isEmpty(beanList.get(position).getBranchName())) {
            holder.txt_bankname.setVisibility(View.GONE);
        }else{
            holder.txt_bankname.setVisibility(View.VISIBLE);
            holder.txt_bankname.setText(beanList.get(position).getBranchName());
        }
        // A non-empty pushTarget wins and labels the order "指派单" in orange. Otherwise an isQuote
        // of 1 gives "竞价单" in blue, and any other value gives "普通单" in green. Every branch sets
        // text, colour and background, so a recycled badge never mixes styles.
        if (TextUtils.isEmpty(beanList.get(position).getPushTarget())) {
            if (beanList.get(position).getIsQuote()==1) {
                holder.txt_type.setText("竞价单");
                holder.txt_type.setTextColor(mContext.getResources().getColor(R.color.OedrtListBlueck));
                holder.txt_type.setBackgroundResource(R.drawable.bg_null_ordet_list_blue);
            }else {
                holder.txt_type.setText("普通单");
                holder.txt_type.setTextColor(mContext.getResources().getColor(R.color.OedrtListGreen));
                holder.txt_type.setBackgroundResource(R.drawable.bg_null_ordet_list_geeen);
            }
        } else {
            holder.txt_type.setText("指派单");
            holder.txt_type.setTextColor(mContext.getResources().getColor(R.color.OedrtListOrange));
            holder.txt_type.setBackgroundResource(R.drawable.bg_null_ordet_list_oring);
        }
        holder.name.setText(beanList.get(position).getShipperName());
        holder.start_address.setText(beanList.get(position).getShipperAddress());
        holder.end_address.setText(beanList.get(position).getConsigneeAddress());
        String isTrunkName = "";
        if (!TextUtils.isEmpty(beanList.get(position).getIsTrunkName())) {
            isTrunkName = beanList.get(position).getIsTrunkName();
        }
        String coalTypeName1 = "";//煤种
        if (!TextUtils.isEmpty(beanList.get(position).getCoalTypeName())) {
            coalTypeName1 = beanList.get(position).getCoalTypeName();
        }
        String coalUnitName1 = "";//单位
        if (!TextUtils.isEmpty(beanList.get(position).getCoalUnitName())) {
            coalUnitName1 = beanList.get(position).getCoalUnitName();
        }
        // Each optional text falls back to an empty string, so nulls never reach the summary as
        // the word "null".
        String pushVehicleUse = "";
        if (!TextUtils.isEmpty(beanList.get(position).getPushVehicleUse())) {
            pushVehicleUse = beanList.get(position).getPushVehicleUse();
        }
//                是否竞价
        String isjingjia = beanList.get(position).getIsQuote() + "";
        String s_coalNumber = beanList.get(position).getCoalNumber() + "";//为0时显示不限车
        // Read from preferences on every bind, with "" when nothing is stored. Changing the stored
        // type therefore changes prices on the next rebind.
        String type = MyPreferenceManager.getString("type", "");
        String price1 = "";
        // When isQuote is 0 the price is always shown. For any other isQuote value, both
        // coalNumber branches apply the same rule: the price is hidden when the stored type is "0"
        // or "1" and shown otherwise, including when no type is stored.
        if ("0".equals(isjingjia)) {//是否竞价 0 1
            price1 = beanList.get(position).getPrice() + isTrunkName + " ";
        } else if ("0".equals(s_coalNumber)) {
            if ("0".equals(type)) {
                price1 = "";
            } else if ("1".equals(type)) {
                price1 = "";
            } else {
                price1 = beanList.get(position).getPrice() + isTrunkName + " ";
            }
        } else {
            if ("0".equals(type)) {
                price1 = "";
            } else if ("1".equals(type)) {
                price1 = "";
            } else {
                price1 = beanList.get(position).getPrice() + isTrunkName + " ";
            }
        }
        // A coalNumber of 0 shows "不限车" instead of a vehicle count. For example, take coal type
        // "X", price 120, isTrunkName "T", isQuote 0, coalNumber 3, notReceivedCount 2, lastWeight
        // 60, unit "U" and an empty pushVehicleUse. The result is "X 120T 2车 60U " with a trailing
        // space. If the coal type is empty, the text starts with a space.
        if (beanList.get(position).getCoalNumber() == 0) {
            holder.style.setText("" + coalTypeName1 + " " + price1 + "不限车 " + beanList.get(position).getLastWeight() + coalUnitName1 + " " + pushVehicleUse);
        } else {
            holder.style.setText("" + coalTypeName1 + " " + price1 + "" + beanList.get(position).getNotReceivedCount() + "车 " + beanList.get(position).getLastWeight() + coalUnitName1 + " " + pushVehicleUse);
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped, so 8 records give 5 rows and 3 records give 3. Records past the
        // fifth are never bound.
        return beanList.size()>5?5:beanList.size();
    }
    /**
     * Looks up each row's views once, when the row is created, so rebinding a recycled row needs
     * no further findViewById calls.
     */
    public class MyViewHolder extends BaseRecyclerViewHolder {
        private TextView name, start_address, end_address, style,txt_type,txt_bankname;
        private RoundImageView img;
        private ImageView img_tel;
        private View view_xian;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            start_address = (TextView) itemView.findViewById(R.id.start_address);
            end_address = (TextView) itemView.findViewById(R.id.end_address);
            style = (TextView) itemView.findViewById(R.id.style);
            img = (RoundImageView) itemView.findViewById(R.id.img);
            img_tel = (ImageView) itemView.findViewById(R.id.img_tel);
            view_xian = itemView.findViewById(R.id.view_xian);
            txt_type = (TextView) itemView.findViewById(R.id.txt_type);
            txt_bankname = (TextView) itemView.findViewById(R.id.txt_bankname);
        }
    }
}
