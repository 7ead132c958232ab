/*
 * Connects RepairMaintenanceApplyActivity's recycler view, two text inputs and submit button to
 * its fields, and sends debounced clicks on the button to onViewClicked. The one-argument
 * constructor uses the window's decor view as the lookup root. Every id is required, so a missing
 * or wrongly typed view throws. unbind nulls those fields and removes the click listener, and it
 * throws if called a second time.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class RepairMaintenanceApplyActivity_ViewBinding implements Unbinder {
  private RepairMaintenanceApplyActivity target;

  /**
   * Kept so unbind can detach the listener, which holds the activity and would otherwise outlive
   * the binding.
   */
  private View tvApplyClickView;

  @UiThread
  public RepairMaintenanceApplyActivity_ViewBinding(RepairMaintenanceApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairMaintenanceApplyActivity_ViewBinding(final RepairMaintenanceApplyActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
    View view;
    // Fetched once untyped and then cast to TextView, because the same view is both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClickView = view;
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
    RepairMaintenanceApplyActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edtPrice = null;
    target.edtDetail = null;
    target.tvApply = null;

    tvApplyClickView.setOnClickListener(null);
    tvApplyClickView = null;
  }
}
