/*
 * Wires an OftenActivity's views to its fields and click handler: the constructor looks up the two
 * TextViews startdess and enddess and four clickable views (start, end, tv_apply, back). All four
 * clicks go to the single target.onClick, which must tell them apart by view id. unbind() reverses
 * this once by clearing the fields and listeners, and a second call throws. Both the constructor
 * and unbind are marked for the UI thread.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class OftenActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind() runs and also serves as the flag for whether the bindings are still active.
   */
  private OftenActivity target;

  /**
   * Kept so unbind() can detach the listener from the start view; the next three view fields do
   * the same for end, tv_apply and back.
   */
  private View view2131297084;

  private View view2131296499;

  private View view2131297184;

  private View view2131296335;

  @UiThread
  public OftenActivity_ViewBinding(OftenActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenActivity_ViewBinding(final OftenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.startdess = Utils.findRequiredViewAsType(source, R.id.startdess, "field 'startdess'", TextView.class);
    target.enddess = Utils.findRequiredViewAsType(source, R.id.enddess, "field 'enddess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view2131297084 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296335 = view;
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
    // Copies target to a local so the field can be nulled first, which makes any repeated call
    // fail on the check below.
    OftenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdess = null;
    target.enddess = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
