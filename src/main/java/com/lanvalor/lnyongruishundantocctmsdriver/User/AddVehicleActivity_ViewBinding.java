package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.lanvalor.lnyongruishundantocctmsdriver.utils.NotScrollListview;

public class AddVehicleActivity_ViewBinding implements Unbinder {
  private AddVehicleActivity target;

  private View backView;
  private View tvApplyView;
  private View tvAddsTujingView;
  private View llTujingView;
  private View llChufaView;
  private View llMudiView;
  private View tvAddsView;
  private View tvAddView;

  @UiThread
  public AddVehicleActivity_ViewBinding(AddVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVehicleActivity_ViewBinding(final AddVehicleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back', method 'onClick', and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.LL_yinc = Utils.findRequiredViewAsType(source, R.id.LL_yinc, "field 'LL_yinc'", LinearLayout.class);
    target.LL_yincang = Utils.findRequiredViewAsType(source, R.id.LL_yincang, "field 'LL_yincang'", LinearLayout.class);
    target.tv_yc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tv_yc'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    target.wareList = Utils.findRequiredViewAsType(source, R.id.wareList, "field 'wareList'", NotScrollListview.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NotScrollListview.class);
    target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvTujing = Utils.findRequiredViewAsType(source, R.id.lv_tujing, "field 'lvTujing'", NotScrollListview.class);
    target.tvCkTujing = Utils.findRequiredViewAsType(source, R.id.tv_ck_tujing, "field 'tvCkTujing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adds_tujing, "field 'tvAddsTujing' and method 'onClick'");
    target.tvAddsTujing = Utils.castView(view, R.id.tv_adds_tujing, "field 'tvAddsTujing'", TextView.class);
    tvAddsTujingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tujing, "field 'llTujing' and method 'onClick'");
    target.llTujing = Utils.castView(view, R.id.ll_tujing, "field 'llTujing'", LinearLayout.class);
    llTujingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.LLYincTujing = Utils.findRequiredViewAsType(source, R.id.LL_yinc_tujing, "field 'LLYincTujing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_chufa, "method 'onClick'");
    llChufaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mudi, "method 'onClick'");
    llMudiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adds, "method 'onClick'");
    tvAddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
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
    AddVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.txtTitle = null;
    target.LL_yinc = null;
    target.LL_yincang = null;
    target.tv_yc = null;
    target.tv_ck = null;
    target.wareList = null;
    target.lv = null;
    target.edtCount = null;
    target.tvApply = null;
    target.lvTujing = null;
    target.tvCkTujing = null;
    target.tvAddsTujing = null;
    target.llTujing = null;
    target.LLYincTujing = null;

    backView.setOnClickListener(null);
    backView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    tvAddsTujingView.setOnClickListener(null);
    tvAddsTujingView = null;
    llTujingView.setOnClickListener(null);
    llTujingView = null;
    llChufaView.setOnClickListener(null);
    llChufaView = null;
    llMudiView.setOnClickListener(null);
    llMudiView = null;
    tvAddsView.setOnClickListener(null);
    tvAddsView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
