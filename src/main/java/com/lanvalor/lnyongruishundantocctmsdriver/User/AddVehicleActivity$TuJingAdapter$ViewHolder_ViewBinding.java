/*
 * Binds AddVehicleActivity.TuJingAdapter.ViewHolder's addcode and btn_delete fields to the item_address
 * row views with those ids, and unbind clears them again.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class AddVehicleActivity$TuJingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddVehicleActivity.TuJingAdapter.ViewHolder target;

  @UiThread
  public AddVehicleActivity$TuJingAdapter$ViewHolder_ViewBinding(AddVehicleActivity.TuJingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.addcode = Utils.findRequiredViewAsType(source, R.id.addcode, "field 'addcode'", TextView.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVehicleActivity.TuJingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addcode = null;
    target.btn_delete = null;
  }
}
