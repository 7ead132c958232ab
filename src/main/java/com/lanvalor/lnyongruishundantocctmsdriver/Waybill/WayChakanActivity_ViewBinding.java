/*
 * Connects WayChakanActivity's img field to R.id.img and makes that same view forward its clicks
 * to the activity's onClick. unbind detaches the listener and nulls the field, and throws if it is
 * called twice.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class WayChakanActivity_ViewBinding implements Unbinder {
  private WayChakanActivity target;

  /**
   * Holds the img view so unbind can remove its click listener after the field itself is nulled.
   */
  private View view2131296608;

  @UiThread
  public WayChakanActivity_ViewBinding(WayChakanActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayChakanActivity_ViewBinding(final WayChakanActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so img is required to exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WayChakanActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
