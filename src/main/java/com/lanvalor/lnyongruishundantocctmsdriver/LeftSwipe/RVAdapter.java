package com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.IdCardBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;

import java.util.List;

/**
 * 我的银行卡列表的适配器: 每行显示一张卡, 左滑露出"设为默认"与"删除"
 */
public class RVAdapter extends RecyclerView.Adapter<RVAdapter.Holder> {
    private Context context;
    private List<IdCardBean.DataBean.RecordsBean> list;
    private LeftSwipeMenuRecyclerView recyclerView;

    public RVAdapter(Context context, List<IdCardBean.DataBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        if (rv instanceof LeftSwipeMenuRecyclerView) {
            recyclerView = (LeftSwipeMenuRecyclerView) rv;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.adapter_left_swipe_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        IdCardBean.DataBean.RecordsBean bean = list.get(position);
        holder.itemView.scrollTo(0, 0);
        holder.txt_bank.setText(bean.getBankName());
        holder.txt_name.setText(bean.getName());
        holder.txt_account.setText(mask(bean.getAccount()));
        holder.txt_default.setVisibility("1".equals(bean.getIsDefault()) ? View.VISIBLE : View.GONE);
        holder.lay_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null && recyclerView.closeMenu()) {
                    return;
                }
                OnItemActionListener listener = listener();
                if (listener != null) {
                    listener.OnItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.txt_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemActionListener listener = listener();
                if (recyclerView != null) {
                    recyclerView.closeMenu();
                }
                if (listener != null) {
                    listener.OnItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemActionListener listener = listener();
                if (recyclerView != null) {
                    recyclerView.closeMenu();
                }
                if (listener != null) {
                    listener.OnItemDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    private OnItemActionListener listener() {
        return recyclerView == null ? null : recyclerView.getOnItemActionListener();
    }

    //卡号只显示后四位
    private static String mask(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
        return "**** **** **** " + tail;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        View lay_content;
        TextView txt_bank, txt_name, txt_account, txt_default, txt_set_default, txt_delete;

        Holder(View itemView) {
            super(itemView);
            lay_content = itemView.findViewById(R.id.lay_content);
            txt_bank = itemView.findViewById(R.id.txt_bank);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_account = itemView.findViewById(R.id.txt_account);
            txt_default = itemView.findViewById(R.id.txt_default);
            txt_set_default = itemView.findViewById(R.id.txt_set_default);
            txt_delete = itemView.findViewById(R.id.txt_delete);
        }
    }
}
