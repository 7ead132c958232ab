/*
 * Shows push messages as rows with a title, push time and content. Business messages (isSystem
 * "0") get their own name or a default business title, plus a visible detail area. Clicks on that
 * area are passed to the adapter's child-click listener.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.PushMessageBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NotificationMessageAdapter extends BaseQuickAdapter<PushMessageBean, BaseViewHolder> {
    Context context;

    public NotificationMessageAdapter(Context context, @Nullable List<PushMessageBean> data) {
        super(R.layout.adapter_notification_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PushMessageBean item) {
        LinearLayout layGodetails = helper.getView(R.id.lay_go_detail);
        TextView Texttitle = helper.getView(R.id.txt_title);
        // The click is registered on every row, but the user can only reach it when the detail
        // area is visible.
        helper.addOnClickListener(R.id.lay_go_detail);
        // Only the exact value "0" counts as a business message. Null, empty or any other value
        // gets the system title ("系统信息") and hides the detail area.
        if (!TextUtils.isEmpty(item.getIsSystem()) && "0".equals(item.getIsSystem())) {
            if (!TextUtils.isEmpty(item.getName())) {
                Texttitle.setText(item.getName());
            } else {
                Texttitle.setText("业务信息");//业务信息
            }
            layGodetails.setVisibility(View.VISIBLE);
        } else {
            Texttitle.setText("系统信息");//系统信息
            layGodetails.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_time, item.getPushTime());
        helper.setText(R.id.txt_count, item.getContent());

    }
}
