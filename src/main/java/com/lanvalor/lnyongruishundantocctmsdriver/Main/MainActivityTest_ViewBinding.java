/*
 * Binds the frameLayout and bottomNavigationBar fields of a MainActivityTest to the views with ids
 * mframe and bottom_navigation_bar, and clears both on unbind. findRequiredViewAsType throws when
 * a view is missing, and the field name goes into its message.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainActivityTest_ViewBinding implements Unbinder {
  private MainActivityTest target;

  @UiThread
  public MainActivityTest_ViewBinding(MainActivityTest target) {
    // Uses the decor view as the root, so the ids are searched over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityTest_ViewBinding(MainActivityTest target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.mframe, "field 'frameLayout'", FrameLayout.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityTest target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.bottomNavigationBar = null;
  }
}
