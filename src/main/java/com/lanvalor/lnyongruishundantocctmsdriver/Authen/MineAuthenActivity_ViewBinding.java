/*
 * Wires MineAuthenActivity's views to its fields and sends taps on img and sure to its onClick,
 * then undoes this on unbind. The constructor looks up each required view by id inside the given
 * root and casts it to the field's type. It also keeps the two clickable views so that unbind can
 * detach their listeners. Unbind may run only once, and a second call throws.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Authen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class MineAuthenActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the activity's fields. Unbind clears it first, which is how a
   * repeated unbind is detected.
   */
  private MineAuthenActivity target;

  private View view2131296608;

  private View view2131297098;

  @UiThread
  public MineAuthenActivity_ViewBinding(MineAuthenActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAuthenActivity_ViewBinding(final MineAuthenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    view2131296608 = view;
    // The debouncing listener drops rapid repeat taps before passing the tap on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtShili = Utils.findRequiredViewAsType(source, R.id.txt_shili, "field 'txtShili'", TextView.class);
    target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tvBian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
    view2131297098 = view;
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
    MineAuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txtShili = null;
    target.tvBian = null;
    target.sure = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
  }
}
