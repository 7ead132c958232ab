/*
 * Connects WayPhotoActivity's title, grid, placeholder and tip views to views found by id under a
 * source view, and sends taps on back to the activity's onClick. It must be built after the layout
 * is inflated. unbind reverses all of it and throws if called a second time.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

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

public class WayPhotoActivity_ViewBinding implements Unbinder {
  private WayPhotoActivity target;

  private View view2131296335;

  @UiThread
  public WayPhotoActivity_ViewBinding(WayPhotoActivity target) {
    // Searches from the window's decor view, which contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayPhotoActivity_ViewBinding(final WayPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, at bind time.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.txtTishi = Utils.findRequiredViewAsType(source, R.id.txt_tishi, "field 'txtTishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296335 = view;
    // The debouncing listener ignores taps that arrive before clicks are re-enabled on the main
    // thread, so one close request is made per quick double tap.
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
    WayPhotoActivity target = this.target;
    // target is cleared first, so a second unbind fails instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rvOffice = null;
    target.default_img = null;
    target.txtTishi = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
