package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class ImgQrcodeDetailActivity_ViewBinding implements Unbinder {
  private ImgQrcodeDetailActivity target;

  @UiThread
  public ImgQrcodeDetailActivity_ViewBinding(ImgQrcodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgQrcodeDetailActivity_ViewBinding(ImgQrcodeDetailActivity target, View source) {
    this.target = target;

    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgQrcodeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView5 = null;
    target.textView = null;
  }
}
