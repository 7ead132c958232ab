/*
 * Marquee factory that turns each freight record into one scrolling row: the shipper and consignee
 * addresses joined by a blue arrow, plus the price followed by "元/吨".
 */
package com.lanvalor.lnyongruishundantocctmsdriver.View;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.OrderFreightIndexListBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.gongwen.marqueen.MarqueeFactory;

public class ComplexViewMF extends MarqueeFactory<LinearLayout, OrderFreightIndexListBean.DataBean.RecordsBean> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(OrderFreightIndexListBean.DataBean.RecordsBean data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.cttour_around_scroll_tv, null);
        TextView mTextView = (TextView) mView.findViewById(R.id.name);


        String tv1=data.getShipperAddress();
        String tv2=data.getConsigneeAddress();
        String tv3="<font color='#2D7DF6'>→</font>";
        // The addresses are passed through Html.fromHtml together with the arrow markup, so any
        // angle brackets or entities inside them are read as HTML. A null address is concatenated
        // as the text "null".
        mTextView.setText(Html.fromHtml(tv1+tv3+tv2));

        if (!TextUtils.isEmpty(data.getIsTrunkName())){
            data.getIsTrunkName();
        }
        TextView mTextViewjiage = mView.findViewById(R.id.jiage);
        mTextViewjiage.setText(data.getPrice()+"元/吨");

        return mView;
    }
}
