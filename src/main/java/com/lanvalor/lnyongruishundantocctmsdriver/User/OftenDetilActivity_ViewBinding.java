/*
 * Binds OftenDetilActivity's empty-state layout and list view to its fields and forwards clicks on
 * the back view to its onClick through a debouncing listener. unbind() clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class OftenDetilActivity_ViewBinding implements Unbinder {
  private OftenDetilActivity target;

  /**
   * Held only so unbind() can remove the back view's listener.
   */
  private View view2131296335;

  @UiThread
  public OftenDetilActivity_ViewBinding(OftenDetilActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OftenDetilActivity_ViewBinding(final OftenDetilActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or the view type does not match, naming the field in the
    // message.
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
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
    // Nulling the field before clearing the rest makes the check fail on any second call.
    OftenDetilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layNoData = null;
    target.lRrcyclerView = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
