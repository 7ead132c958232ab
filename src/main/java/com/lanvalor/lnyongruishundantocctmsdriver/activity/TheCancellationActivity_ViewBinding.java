/*
 * Binds the views of a TheCancellationActivity window to its fields and sends clicks on the btn
 * and xieyi views to target.onViewClicked. The constructor looks up each view by id. A lookup
 * fails if the view is missing or has the wrong type. The two clickable views are kept so that
 * unbind can detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class TheCancellationActivity_ViewBinding implements Unbinder {
  private TheCancellationActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View btnClickView;
  private View xieyiClickView;

  @UiThread
  public TheCancellationActivity_ViewBinding(TheCancellationActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheCancellationActivity_ViewBinding(final TheCancellationActivity target, View source) {
    this.target = target;

    View view;
    target.txtTop = Utils.findRequiredViewAsType(source, R.id.txt_top, "field 'txtTop'", TextView.class);
    target.txtTopTwo = Utils.findRequiredViewAsType(source, R.id.txt_top_two, "field 'txtTopTwo'", TextView.class);
    // The same view object fills the btn field and also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
    // xieyi gets only a click listener and has no field, so only the local reference in
    // xieyiClickView keeps it.
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TheCancellationActivity target = this.target;
    // A second unbind throws, because target has already been set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTop = null;
    target.txtTopTwo = null;
    target.btn = null;
    target.recyclerView = null;
    target.checkXieyi = null;

    // Clearing the listeners stops the views from keeping the activity alive through the anonymous
    // listener classes.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
