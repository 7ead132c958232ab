/*
 * Looks up the activity's wareList, goodsList and back views and routes taps on back to
 * onViewClicked through a debouncing listener; unbind releases them all. The one-argument
 * constructor searches the window's decor view.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class SearchGoodActivity_ViewBinding implements Unbinder {
  private SearchGoodActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131296335;

  @UiThread
  public SearchGoodActivity_ViewBinding(SearchGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodActivity_ViewBinding(final SearchGoodActivity target, View source) {
    this.target = target;

    View view;
    target.wareList = Utils.findRequiredViewAsType(source, R.id.wareList, "field 'wareList'", RecyclerView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", GridView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296335 = view;
    // DebouncingOnClickListener ignores further taps until its posted re-enable has run on the
    // main thread, so a rapid double tap typically finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodActivity target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wareList = null;
    target.goodsList = null;
    target.back = null;

    // Removing the listener drops its reference to the activity before the field is cleared.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
