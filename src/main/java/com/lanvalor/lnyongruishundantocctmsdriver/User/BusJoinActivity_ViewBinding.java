/*
 * Connects BusJoinActivity's annotated fields and click method to its layout. The constructor
 * looks up each required view from the given root, stores it in the matching activity field, and
 * routes the five clickable views to target.onClick through debouncing listeners. unbind undoes
 * all of it once, nulling the fields and detaching every listener.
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

public class BusJoinActivity_ViewBinding implements Unbinder {
  private BusJoinActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners. img_search and back have
   * no field in the activity, so this is the only reference to them.
   */
  private View viewTvJoin;

  private View viewTvYaoqing;

  private View viewSure;

  private View viewBack;

  private View viewImgSearch;

  @UiThread
  public BusJoinActivity_ViewBinding(BusJoinActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views after setContentView
    // has run, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusJoinActivity_ViewBinding(final BusJoinActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws using this description, which names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tv_join' and method 'onClick'");
    target.tv_join = Utils.castView(view, R.id.tv_join, "field 'tv_join'", TextView.class);
    viewTvJoin = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tv_yaoqing' and method 'onClick'");
    target.tv_yaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    viewTvYaoqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.yaoqing = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", LinearLayout.class);
    target.jiaru = Utils.findRequiredViewAsType(source, R.id.jiaru, "field 'jiaru'", LinearLayout.class);
    target.lRrcyclerView = Utils.findRequiredViewAsType(source, R.id.lRrcyclerView, "field 'lRrcyclerView'", LRecyclerView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusJoinActivity target = this.target;
    // The target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_join = null;
    target.tv_yaoqing = null;
    target.sure = null;
    target.yaoqing = null;
    target.jiaru = null;
    target.lRrcyclerView = null;
    target.default_img = null;
    target.et_search = null;

    // Listeners are removed so the views no longer hold the activity through the click callbacks.
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewTvYaoqing.setOnClickListener(null);
    viewTvYaoqing = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
