/*
 * Connects BusRepairActivity to its layout: each view is looked up by id and stored in the
 * activity's fields, and clicks on the four tabs and the apply button are routed to onViewClicked.
 * The one-argument constructor searches from the window's decor view, so it works only once the
 * content view is set. unbind undoes all of this by clearing the fields and detaching the
 * listeners, and a second call throws.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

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

public class BusRepairActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as cleared.
   */
  private BusRepairActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View view2131297180;

  private View view2131297209;

  private View view2131297178;

  private View view2131297238;

  private View view2131297184;

  @UiThread
  public BusRepairActivity_ViewBinding(BusRepairActivity target) {
    // The decor view is the root of the whole window, which is why setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusRepairActivity_ViewBinding(final BusRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131297180 = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not start two
    // fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Underline views are bound as fields only and get no listener.
    target.tvAllView = Utils.findRequiredView(source, R.id.tv_all_view, "field 'tvAllView'");
    view = Utils.findRequiredView(source, R.id.tv_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = Utils.castView(view, R.id.tv_examine, "field 'tvExamine'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExamineView = Utils.findRequiredView(source, R.id.tv_examine_view, "field 'tvExamineView'");
    view = Utils.findRequiredView(source, R.id.tv_adopt, "field 'tvAdopt' and method 'onViewClicked'");
    target.tvAdopt = Utils.castView(view, R.id.tv_adopt, "field 'tvAdopt'", TextView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdoptView = Utils.findRequiredView(source, R.id.tv_adopt_view, "field 'tvAdoptView'");
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefuseView = Utils.findRequiredView(source, R.id.tv_refuse_view, "field 'tvRefuseView'");
    // This call does the lookup and the type check in one step, for views with no click handler.
    target.LL2 = Utils.findRequiredViewAsType(source, R.id.LL2, "field 'LL2'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The apply button shares onViewClicked with the tabs. That method tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    view2131297184 = view;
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
    BusRepairActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tvAll = null;
    target.tvAllView = null;
    target.tvExamine = null;
    target.tvExamineView = null;
    target.tvAdopt = null;
    target.tvAdoptView = null;
    target.tvRefuse = null;
    target.tvRefuseView = null;
    target.LL2 = null;
    target.recyclerView = null;
    target.layNoData = null;
    target.refreshLayout = null;
    target.tvApply = null;

    // Removing the listeners stops the views from keeping their click handlers, and with them the
    // activity.
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
  }
}
