/*
 * Wires ModPassActivity's fields and click handling to its layout. The constructor looks up each
 * id in the source view, which is the window's decor view by default, and casts the result to the
 * field's type. It hooks btn_mod, img_password_new and back to target.onClick through debouncing
 * listeners. It keeps those three views so that unbind can remove their listeners and clear the
 * activity's fields, which is allowed once only.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.ForgetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.View.NewPasswdEditText;

public class ModPassActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings have already been cleared.
   */
  private ModPassActivity target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View btnModClick;

  private View imgPasswordNewClick;
  private View backClick;

  @UiThread
  public ModPassActivity_ViewBinding(ModPassActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModPassActivity_ViewBinding(final ModPassActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.old_pass = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'old_pass'", NewPasswdEditText.class);
    target.new_pass = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'new_pass'", EditText.class);
    target.again_pass = Utils.findRequiredViewAsType(source, R.id.again_pass, "field 'again_pass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_mod, "field 'btnMod' and method 'onClick'");
    target.btnMod = Utils.castView(view, R.id.btn_mod, "field 'btnMod'", Button.class);
    btnModClick = view;
    // The debouncing listener drops rapid repeat taps, so one tap on btn_mod normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_password_new, "field 'imgPasswordNew' and method 'onClick'");
    target.imgPasswordNew = Utils.castView(view, R.id.img_password_new, "field 'imgPasswordNew'", ImageView.class);
    imgPasswordNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back has no field in the activity, only the click handler, so just the view is stored.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClick = view;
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
    ModPassActivity target = this.target;
    // A second unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_pass = null;
    target.new_pass = null;
    target.again_pass = null;
    target.btnMod = null;
    target.imgPasswordNew = null;

    // Removing the listeners drops their references to the activity, whose onClick they call.
    btnModClick.setOnClickListener(null);
    btnModClick = null;
    imgPasswordNewClick.setOnClickListener(null);
    imgPasswordNewClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
