/*
 * Connects UserDetailsVehicleMaintenanceActivity to its layout for ButterKnife. The constructor
 * looks up each annotated view ID under a root view, stores the view in the activity's field, and
 * routes taps on the six thumbnail views to onViewClicked. unbind reverses this by clearing those
 * fields and detaching the click listeners, and it may be called only once per instance.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class UserDetailsVehicleMaintenanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private UserDetailsVehicleMaintenanceActivity target;

  /**
   * The six clickable views are also kept here so unbind can remove their listeners after it has
   * cleared the activity's fields.
   */
  private View imageView1View;

  private View imageView2View;

  private View imageView3View;

  private View wxImageView1View;

  private View wxImageView2View;

  private View wxImageView3View;

  /**
   * Binds against the activity window's decor view, which holds the content set by setContentView,
   * so this constructor must run after setContentView.
   */
  @UiThread
  public UserDetailsVehicleMaintenanceActivity_ViewBinding(
      UserDetailsVehicleMaintenanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the ID is absent or the view has the wrong type, and the quoted
   * field description goes into the message; binding therefore fails at once instead of leaving a
   * field null.
   */
  @UiThread
  public UserDetailsVehicleMaintenanceActivity_ViewBinding(
      final UserDetailsVehicleMaintenanceActivity target, View source) {
    this.target = target;

    // Reused temporary for the clickable views: each is looked up once, then both cast into its
    // field and given a listener.
    View view;
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtStates = Utils.findRequiredViewAsType(source, R.id.txt_states, "field 'txtStates'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
    target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
    imageView1View = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a fast
    // double tap opens the viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onViewClicked'");
    target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
    imageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onViewClicked'");
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    imageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layImage = Utils.findRequiredViewAsType(source, R.id.lay_image, "field 'layImage'", LinearLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtWxDetail = Utils.findRequiredViewAsType(source, R.id.txt_wx_detail, "field 'txtWxDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_imageView1, "field 'wxImageView1' and method 'onViewClicked'");
    target.wxImageView1 = Utils.castView(view, R.id.wx_imageView1, "field 'wxImageView1'", ImageView.class);
    wxImageView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_imageView2, "field 'wxImageView2' and method 'onViewClicked'");
    target.wxImageView2 = Utils.castView(view, R.id.wx_imageView2, "field 'wxImageView2'", ImageView.class);
    wxImageView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_imageView3, "field 'wxImageView3' and method 'onViewClicked'");
    target.wxImageView3 = Utils.castView(view, R.id.wx_imageView3, "field 'wxImageView3'", ImageView.class);
    wxImageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layWxImage = Utils.findRequiredViewAsType(source, R.id.lay_wx_image, "field 'layWxImage'", LinearLayout.class);
    target.layWxDetail = Utils.findRequiredViewAsType(source, R.id.lay_wx_detail, "field 'layWxDetail'", LinearLayout.class);
    target.layShenpiDetail = Utils.findRequiredViewAsType(source, R.id.lay_shenpi_detail, "field 'layShenpiDetail'", LinearLayout.class);
  }

  /**
   * Must be called on an instance that is still bound; a subclass overriding it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserDetailsVehicleMaintenanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so any later call hits the exception above.
    this.target = null;

    target.txtCount = null;
    target.txtDetail = null;
    target.txtNumber = null;
    target.txtStates = null;
    target.recyclerView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.layImage = null;
    target.txtPrice = null;
    target.txtWxDetail = null;
    target.wxImageView1 = null;
    target.wxImageView2 = null;
    target.wxImageView3 = null;
    target.layWxImage = null;
    target.layWxDetail = null;
    target.layShenpiDetail = null;

    // Listeners are removed through the saved views rather than the activity fields, because those
    // fields are already null at this point.
    imageView1View.setOnClickListener(null);
    imageView1View = null;
    imageView2View.setOnClickListener(null);
    imageView2View = null;
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    wxImageView1View.setOnClickListener(null);
    wxImageView1View = null;
    wxImageView2View.setOnClickListener(null);
    wxImageView2View = null;
    wxImageView3View.setOnClickListener(null);
    wxImageView3View = null;
  }
}
