/*
 * Connects WayDiaoDanActivity's lRrcyclerView, default_img, sure and et_search fields to their
 * views by id. It routes clicks on sure, back and img_search to the single onClick, which tells
 * them apart by view id. unbind nulls the four fields, removes the three listeners, and throws if
 * it is called twice.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WayDiaoDanActivity_ViewBinding implements Unbinder {
  private WayDiaoDanActivity target;

  /**
   * Each stored view is kept only so unbind can remove its click listener. They hold sure,
   * img_search and back respectively.
   */
  private View view2131297098;

  private View view2131296622;

  private View view2131296335;

  @UiThread
  public WayDiaoDanActivity_ViewBinding(WayDiaoDanActivity target) {
    // The one-argument form looks up ids under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayDiaoDanActivity_ViewBinding(final WayDiaoDanActivity target, View source) {
    this.target = target;

    View view;
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    // sure is looked up once and used both as a field, which the activity disables during submit,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    view2131297098 = view;
    // The debouncing listener drops rapid repeat taps, which works alongside setClickable(false)
    // in onClick to keep duplicate submits out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_search is bound only as a field; the activity reads its text when img_search is clicked.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_search gets only a click binding and no field; this is what triggers a new search.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view2131296622 = view;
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
    WayDiaoDanActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRrcyclerView = null;
    target.default_img = null;
    target.sure = null;
    target.et_search = null;

    // Listeners are removed from the stored views because the activity's fields no longer
    // reference back or img_search.
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
