/*
 * Binds the detail screen's views to fields of a HuoYuanDetailActivity, wires its clickable views
 * to that activity's onClick, and later releases all of it. The constructor looks up every view by
 * id under one root view, stores each view in the matching activity field, and attaches a
 * debounced click listener to nine of them. Every listener forwards to target.onClick(View), so
 * that method has to tell the clicks apart by view id. unbind() reverses the work: it nulls every
 * field and removes every listener. It can run only once per binding.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.User;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class HuoYuanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind() sets it back to null, which is how a second
     * unbind() is detected.
     */
    private HuoYuanDetailActivity target;

    /**
     * Views that carry a click listener are kept here so unbind() can detach their listeners. back
     * and xieyi have no activity field, so these fields are the only reference to them.
     */
    private View llTimeClickView;
    private View layGoMapClickView;
    private View sureClickView;
    private View loadingQrClickView;
    private View unloadingQrClickView;
    private View layGoLoadinggoodClickView;
    private View layGoUnloadinggoodClickView;
    private View backClickView;
    private View xieyiClickView;

    /**
     * Uses the window's decor view as the search root, so the lookup covers the whole window. Call
     * it only after setContentView; before that the ids are not there, and the first required
     * lookup throws.
     */
    @UiThread
    public HuoYuanDetailActivity_ViewBinding(HuoYuanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuoYuanDetailActivity_ViewBinding(final HuoYuanDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks that the id exists and casts the view to the given class
        // in one call. A layout whose view is not a TextView here fails at bind time with a
        // descriptive error, not later in use.
        target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
        target.zhuang = Utils.findRequiredViewAsType(source, R.id.zhuang, "field 'zhuang'", TextView.class);
        target.xie = Utils.findRequiredViewAsType(source, R.id.xie, "field 'xie'", TextView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
        target.huowu = Utils.findRequiredViewAsType(source, R.id.huowu, "field 'huowu'", TextView.class);
        target.xuqiu = Utils.findRequiredViewAsType(source, R.id.xuqiu, "field 'xuqiu'", TextView.class);
        target.weijie = Utils.findRequiredViewAsType(source, R.id.weijie, "field 'weijie'", TextView.class);
        target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
        target.dun = Utils.findRequiredViewAsType(source, R.id.dun, "field 'dun'", TextView.class);
        target.dunshu = Utils.findRequiredViewAsType(source, R.id.dunshu, "field 'dunshu'", TextView.class);
        target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
        target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
        target.layyunfei = Utils.findRequiredViewAsType(source, R.id.lay_yunfei, "field 'layyunfei'", LinearLayout.class);
        target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
        target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", TextView.class);
        target.zhuang_time = Utils.findRequiredViewAsType(source, R.id.zhuang_time, "field 'zhuang_time'", TextView.class);
        target.xie_time = Utils.findRequiredViewAsType(source, R.id.xie_time, "field 'xie_time'", TextView.class);
        target.fayun = Utils.findRequiredViewAsType(source, R.id.fayun, "field 'fayun'", TextView.class);
        target.luhao = Utils.findRequiredViewAsType(source, R.id.luhao, "field 'luhao'", TextView.class);
        target.yunshu = Utils.findRequiredViewAsType(source, R.id.yunshu, "field 'yunshu'", TextView.class);
        target.tv_bian = Utils.findRequiredViewAsType(source, R.id.tv_bian, "field 'tv_bian'", TextView.class);
        target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
        target.ll_che = Utils.findRequiredViewAsType(source, R.id.ll_che, "field 'll_che'", LinearLayout.class);
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        // One local is reused for every view that needs both a field and a listener. Each one
        // takes two steps: findRequiredView, then castView for the field.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
        target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        // The raw View is saved before the listener is set, so unbind() can later call
        // setOnClickListener(null) on the same instance.
        llTimeClickView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. A double tap
        // on ll_time therefore reaches target.onClick once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.et_che = Utils.findRequiredViewAsType(source, R.id.et_che, "field 'et_che'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.chengyun = Utils.findRequiredViewAsType(source, R.id.chengyun, "field 'chengyun'", TextView.class);
        target.quan_ll = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quan_ll'", LinearLayout.class);
        target.tv_huowu = Utils.findRequiredViewAsType(source, R.id.tv_huowu, "field 'tv_huowu'", TextView.class);
        target.huowu_price = Utils.findRequiredViewAsType(source, R.id.huowu_price, "field 'huowu_price'", TextView.class);
        // tv_toubao is bound as a LinearLayout even though its name reads like a text view. The
        // cast follows the layout, so the field in the activity must be declared as a LinearLayout
        // too.
        target.tv_toubao = Utils.findRequiredViewAsType(source, R.id.tv_toubao, "field 'tv_toubao'", LinearLayout.class);
        target.toubao_price = Utils.findRequiredViewAsType(source, R.id.toubao_price, "field 'toubao_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_go_map, "field 'layGoMap' and method 'onClick'");
        target.layGoMap = Utils.castView(view, R.id.lay_go_map, "field 'layGoMap'", LinearLayout.class);
        layGoMapClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        // sure is a LinearLayout acting as a button. Its clicks go to the shared onClick like all
        // the others, not to a handler of its own.
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", LinearLayout.class);
        sureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtGoodsuoshu = Utils.findRequiredViewAsType(source, R.id.txt_goodsuoshu, "field 'txtGoodsuoshu'", TextView.class);
        target.layGoodsuoshu = Utils.findRequiredViewAsType(source, R.id.lay_goodsuoshu, "field 'layGoodsuoshu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.loadingQr_image, "field 'loadingQrImage' and method 'onClick'");
        target.loadingQrImage = Utils.castView(view, R.id.loadingQr_image, "field 'loadingQrImage'", ImageView.class);
        loadingQrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unloadingQr_image, "field 'unloadingQrImage' and method 'onClick'");
        target.unloadingQrImage = Utils.castView(view, R.id.unloadingQr_image, "field 'unloadingQrImage'", ImageView.class);
        unloadingQrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layQr = Utils.findRequiredViewAsType(source, R.id.lay_qr, "field 'layQr'", LinearLayout.class);
        // view_qr is bound as a plain View with no cast, so any view type in the layout is
        // accepted.
        target.viewQr = Utils.findRequiredView(source, R.id.view_qr, "field 'viewQr'");
        view = Utils.findRequiredView(source, R.id.lay_go_loadinggood, "field 'layGoLoadinggood' and method 'onClick'");
        target.layGoLoadinggood = Utils.castView(view, R.id.lay_go_loadinggood, "field 'layGoLoadinggood'", LinearLayout.class);
        layGoLoadinggoodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layLoadinggood = Utils.findRequiredViewAsType(source, R.id.lay_loadinggood, "field 'layLoadinggood'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lay_go_unloadinggood, "field 'layGoUnloadinggood' and method 'onClick'");
        target.layGoUnloadinggood = Utils.castView(view, R.id.lay_go_unloadinggood, "field 'layGoUnloadinggood'", LinearLayout.class);
        layGoUnloadinggoodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layUnloadinggood = Utils.findRequiredViewAsType(source, R.id.lay_unloadinggood, "field 'layUnloadinggood'", LinearLayout.class);
        target.imgGoLoadinggood = Utils.findRequiredViewAsType(source, R.id.img_go_loadinggood, "field 'imgGoLoadinggood'", ImageView.class);
        target.imgGoUnloadinggood = Utils.findRequiredViewAsType(source, R.id.img_go_unloadinggood, "field 'imgGoUnloadinggood'", ImageView.class);
        target.checkXieyi = Utils.findRequiredViewAsType(source, R.id.check_xieyi, "field 'checkXieyi'", CheckBox.class);
        // back and xieyi are bound only for their click handling; the descriptions name just the
        // method. The activity gets no field for them, and the binding keeps them alive through
        // backClickView and xieyiClickView.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'onClick'");
        xieyiClickView = view;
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
        HuoYuanDetailActivity target = this.target;
        // The target is read into a local and the field is cleared first. A second unbind() then
        // finds null and throws "Bindings already cleared." instead of touching fields that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views. Any access after
        // unbind() hits a NullPointerException and never reaches a detached view.
        target.danhao = null;
        target.zhuang = null;
        target.xie = null;
        target.nick = null;
        target.tel = null;
        target.huowu = null;
        target.xuqiu = null;
        target.weijie = null;
        target.zhong = null;
        target.dun = null;
        target.dunshu = null;
        target.yunfei = null;
        target.tv_yunfei = null;
        target.layyunfei = null;
        target.juli = null;
        target.xinxi = null;
        target.zhuang_time = null;
        target.xie_time = null;
        target.fayun = null;
        target.luhao = null;
        target.yunshu = null;
        target.tv_bian = null;
        target.ll_num = null;
        target.ll_che = null;
        target.ll_price = null;
        target.ll_time = null;
        target.et_num = null;
        target.et_che = null;
        target.et_price = null;
        target.tv_time = null;
        target.chengyun = null;
        target.quan_ll = null;
        target.tv_huowu = null;
        target.huowu_price = null;
        target.tv_toubao = null;
        target.toubao_price = null;
        target.layGoMap = null;
        target.sure = null;
        target.txtGoodsuoshu = null;
        target.layGoodsuoshu = null;
        target.loadingQrImage = null;
        target.unloadingQrImage = null;
        target.layQr = null;
        target.viewQr = null;
        target.layGoLoadinggood = null;
        target.layLoadinggood = null;
        target.layGoUnloadinggood = null;
        target.layUnloadinggood = null;
        target.imgGoLoadinggood = null;
        target.imgGoUnloadinggood = null;
        target.checkXieyi = null;

        // Setting the listener to null drops the anonymous listener, which still refers to the
        // activity. Each click view is cleared and then nulled, covering all nine listeners
        // attached in the constructor.
        llTimeClickView.setOnClickListener(null);
        llTimeClickView = null;
        layGoMapClickView.setOnClickListener(null);
        layGoMapClickView = null;
        sureClickView.setOnClickListener(null);
        sureClickView = null;
        loadingQrClickView.setOnClickListener(null);
        loadingQrClickView = null;
        unloadingQrClickView.setOnClickListener(null);
        unloadingQrClickView = null;
        layGoLoadinggoodClickView.setOnClickListener(null);
        layGoLoadinggoodClickView = null;
        layGoUnloadinggoodClickView.setOnClickListener(null);
        layGoUnloadinggoodClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        xieyiClickView.setOnClickListener(null);
        xieyiClickView = null;
    }
}
