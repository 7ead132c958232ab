/*
 * Binds the recycler view, the no-data layout and the refresh layout of
 * TheCollectingAgreementActivity to its fields, and nulls them again on unbind. These bindings set
 * no click listeners.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TheCollectingAgreementActivity_ViewBinding implements Unbinder {
  private TheCollectingAgreementActivity target;

  @UiThread
  public TheCollectingAgreementActivity_ViewBinding(TheCollectingAgreementActivity target) {
    // The decor view root lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheCollectingAgreementActivity_ViewBinding(TheCollectingAgreementActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    // Each lookup throws if its id is missing from the layout or has another view type, so the
    // layout must contain all three.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TheCollectingAgreementActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layNoData = null;
    target.refreshLayout = null;
  }
}
