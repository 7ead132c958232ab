/*
 * Connects AddCardActivity's annotated fields and click handler to its inflated views. The
 * one-argument constructor uses the window's decor view as the source. The second constructor
 * looks up rv and default_img, throwing if a view is missing or has the wrong type, and sends
 * clicks on tv_apply and back to onClick. unbind undoes all of this.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.LeftSwipe.LeftSwipeMenuRecyclerView;
import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  /**
   * Holds the tv_apply view so that unbind can detach its listener.
   */
  private View view2131297184;

  private View view2131296335;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // Binding from the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LeftSwipeMenuRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131297184 = view;
    // Through the debouncing listener, a second click in the same burst is dropped instead of
    // starting the detail screen twice.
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
    AddCardActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.default_img = null;

    // Detaching the listeners releases the anonymous classes that still reference the activity.
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
