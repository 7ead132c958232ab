/*
 * Assigns recyclerView, layNoData and refreshLayout of DricerOliQrcodeDetailActivity from views
 * found by id, by default under the activity's decor view. No click listeners are attached.
 * unbind() nulls the target and the three fields, and throws if called twice.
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

public class DricerOliQrcodeDetailActivity_ViewBinding implements Unbinder {
  private DricerOliQrcodeDetailActivity target;

  @UiThread
  public DricerOliQrcodeDetailActivity_ViewBinding(DricerOliQrcodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DricerOliQrcodeDetailActivity_ViewBinding(DricerOliQrcodeDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view's type does not match, so the layout must contain
    // all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DricerOliQrcodeDetailActivity target = this.target;
    // The null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layNoData = null;
    target.refreshLayout = null;
  }
}
