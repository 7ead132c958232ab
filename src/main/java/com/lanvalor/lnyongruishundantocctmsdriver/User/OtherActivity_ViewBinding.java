/*
 * Binds OtherActivity's list, total-amount text and empty-state layout to its fields and routes
 * back-view clicks to its onClick through a debouncing listener. unbind() nulls those fields and
 * removes the listener. The target field acts as the guard, so a second call throws
 * IllegalStateException.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  /**
   * Kept only to detach the back view's listener in unbind().
   */
  private View view2131296335;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    // Uses the decor view as the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of a different type.
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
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
    // The local copy lets the field be cleared first while the activity's own fields are still
    // nulled below.
    OtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.money = null;
    target.default_img = null;

    // Dropping the listener releases the anonymous class's reference to the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
