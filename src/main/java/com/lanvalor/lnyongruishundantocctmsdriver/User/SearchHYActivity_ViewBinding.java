/*
 * Finds SearchHYActivity's startdess, enddess and huowu_name as TextViews and et_danhao as an
 * EditText. It routes taps on start, end, tv_apply, back and huowu to the single onClick(View)
 * method, which receives the tapped view. Each clickable view is kept in a field so unbind can
 * detach its listener. The one-argument constructor uses the window's decor view as the search
 * root.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class SearchHYActivity_ViewBinding implements Unbinder {
  private SearchHYActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener later.
   */
  private View view2131297084;

  private View view2131296499;

  private View view2131296575;

  private View view2131296335;

  private View view2131297184;

  @UiThread
  public SearchHYActivity_ViewBinding(SearchHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHYActivity_ViewBinding(final SearchHYActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of the wrong type, so the layout must
    // contain all of these views.
    target.startdess = Utils.findRequiredViewAsType(source, R.id.startdess, "field 'startdess'", TextView.class);
    target.enddess = Utils.findRequiredViewAsType(source, R.id.enddess, "field 'enddess'", TextView.class);
    target.huowu_name = Utils.findRequiredViewAsType(source, R.id.huowu_name, "field 'huowu_name'", TextView.class);
    target.et_danhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'et_danhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view2131297084 = view;
    // Taps on every clickable view pass through a debouncing listener, so a rapid double tap
    // typically reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'onClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huowu, "method 'onClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHYActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdess = null;
    target.enddess = null;
    target.huowu_name = null;
    target.et_danhao = null;

    // Detaching each listener drops its hold on the activity, and each view field is cleared right
    // after its listener.
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
