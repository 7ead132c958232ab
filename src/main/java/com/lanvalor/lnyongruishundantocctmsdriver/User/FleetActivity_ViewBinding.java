/*
 * Binds FleetActivity's views: the tab labels, submit button, tab containers, list, placeholder
 * and search box are looked up under the given root and written into the activity's
 * package-visible fields. Clicks on tv_join, tv_yaoqing, sure, img_search and back all go to the
 * single onClick, which switches on the view id. Each clicked view is kept in its own field so
 * unbind can remove its listener. Binding must happen before the activity touches these fields,
 * and unbind reverses it once.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FleetActivity_ViewBinding implements Unbinder {
  private FleetActivity target;

  private View tvJoinView;

  private View tvYaoqingView;

  private View sureView;

  private View imgSearchView;

  private View backView;

  @UiThread
  public FleetActivity_ViewBinding(FleetActivity target) {
    // The decor view holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FleetActivity_ViewBinding(final FleetActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once and then cast to TextView. A
    // missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    tvJoinView = view;
    // DebouncingOnClickListener ignores extra clicks delivered before the first is processed, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tv_yaoqing' and method 'onClick'");
    target.tv_yaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    tvYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yaoqing = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", LinearLayout.class);
    target.jiaru = Utils.findRequiredViewAsType(source, R.id.jiaru, "field 'jiaru'", LinearLayout.class);
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // img_search and back are only click targets, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    FleetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means a repeat call hits the exception above
    // instead of nulling everything again.
    this.target = null;

    target.tv_join = null;
    target.tv_yaoqing = null;
    target.sure = null;
    target.yaoqing = null;
    target.jiaru = null;
    target.lRrcyclerView = null;
    target.default_img = null;
    target.et_search = null;

    // Detaching the listeners means the views no longer hold anonymous listeners that reference
    // the activity.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvYaoqingView.setOnClickListener(null);
    tvYaoqingView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
