/*
 * Routes clicks on an OilActivity's ll_you view to its onClick through a debouncing listener.
 * unbind() detaches that listener once, and a second call throws IllegalStateException.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class OilActivity_ViewBinding implements Unbinder {
  private OilActivity target;

  /**
   * Kept so unbind() can remove the listener from ll_you.
   */
  private View view2131296838;

  @UiThread
  public OilActivity_ViewBinding(OilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilActivity_ViewBinding(final OilActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_you, "method 'onClick'");
    view2131296838 = view;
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
    // Checks and clears the field directly, since this activity has no bound fields that need
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
