/*
 * Connects WayLookPingActivity's annotated fields to views found by id under a source view and
 * routes taps on the back view to the activity's onClick. The constructor needs a layout that is
 * already inflated. unbind reverses the work, nulling the fields and the listener, and can succeed
 * only once.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class WayLookPingActivity_ViewBinding implements Unbinder {
  private WayLookPingActivity target;

  private View view2131296335;

  @UiThread
  public WayLookPingActivity_ViewBinding(WayLookPingActivity target) {
    // Searches from the window's decor view, so any id in the content layout set by setContentView
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayLookPingActivity_ViewBinding(final WayLookPingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so a mismatch between
    // layout and fields fails at bind time rather than at first use.
    target.tv_cont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tv_cont'", TextView.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
    target.ratingBar_hots = Utils.findRequiredViewAsType(source, R.id.ratingBar_hots, "field 'ratingBar_hots'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296335 = view;
    // The debouncing listener ignores taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap on back calls onClick once.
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
    WayLookPingActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cont = null;
    target.rvOffice = null;
    target.ratingBar_hots = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
