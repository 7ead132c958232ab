/*
 * Binds OnlineOilAasActivity's four view fields by id and routes clicks on back, lay_do_jiayou and
 * lay_jilu to its onViewClicked. The three clickable views are also kept in private fields so
 * unbind can detach their listeners; money is only bound and has no listener. unbind must run
 * once: it nulls the stored target first, then the activity's fields, then each listener and
 * stored view.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class OnlineOilAasActivity_ViewBinding implements Unbinder {
  private OnlineOilAasActivity target;

  private View viewBack;

  private View viewLayDoJiayou;

  private View viewLayJilu;

  @UiThread
  public OnlineOilAasActivity_ViewBinding(OnlineOilAasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineOilAasActivity_ViewBinding(final OnlineOilAasActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the view is an
    // ImageView before assigning; the description strings name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_do_jiayou, "field 'laydojiayou' and method 'onViewClicked'");
    target.laydojiayou = Utils.castView(view, R.id.lay_do_jiayou, "field 'laydojiayou'", LinearLayout.class);
    viewLayDoJiayou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_jilu, "field 'layjilu' and method 'onViewClicked'");
    target.layjilu = Utils.castView(view, R.id.lay_jilu, "field 'layjilu'", LinearLayout.class);
    viewLayJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineOilAasActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.laydojiayou = null;
    target.layjilu = null;
    target.money = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLayDoJiayou.setOnClickListener(null);
    viewLayDoJiayou = null;
    viewLayJilu.setOnClickListener(null);
    viewLayJilu = null;
  }
}
