package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserWithdrawalRecordActivity_ViewBinding implements Unbinder {
  private UserWithdrawalRecordActivity target;

  private View txtStrtTimeView;
  private View txtEndTimeView;
  private View txtClearView;

  @UiThread
  public UserWithdrawalRecordActivity_ViewBinding(UserWithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWithdrawalRecordActivity_ViewBinding(final UserWithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_strt_time, "field 'txtStrtTime' and method 'onViewClicked'");
    target.txtStrtTime = Utils.castView(view, R.id.txt_strt_time, "field 'txtStrtTime'", TextView.class);
    txtStrtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txtEndTime' and method 'onViewClicked'");
    target.txtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    txtEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_clear, "method 'onViewClicked'");
    txtClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layNoData = null;
    target.txtStrtTime = null;
    target.txtEndTime = null;
    target.refreshLayout = null;

    txtStrtTimeView.setOnClickListener(null);
    txtStrtTimeView = null;
    txtEndTimeView.setOnClickListener(null);
    txtEndTimeView = null;
    txtClearView.setOnClickListener(null);
    txtClearView = null;
  }
}
