/*
 * Connects WayPingDetailActivity's view fields and its click handler to the inflated layout. The
 * constructor finds each view by id under source, casts it, and stores it in the activity's field.
 * It also routes clicks on txt_go_manyi, txt_go__no_manyi and back to target.onClick. unbind
 * undoes this by nulling each field and removing each listener, and can run only once per binding.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.Waybill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class WayPingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that as its already-unbound check.
     */
    private WayPingDetailActivity target;

    /**
     * The three clickable views are kept so that unbind can detach their listeners. For back this
     * is the only reference, because the activity has no field for it.
     */
    private View view2131296335;
    private View view2131297311;
    private View view2131297310;

    @UiThread
    public WayPingDetailActivity_ViewBinding(WayPingDetailActivity target) {
        // Uses the window's decor view as the search root, so views are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WayPingDetailActivity_ViewBinding(final WayPingDetailActivity target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_danhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tv_danhao'", TextView.class);
        target.tv_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tv_yuanyin'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rvOffice, "field 'rvOffice'", RecyclerView.class);
        target.layEnd = Utils.findRequiredViewAsType(source, R.id.lay_end, "field 'layEnd'", LinearLayout.class);
        target.viewEnd = Utils.findRequiredView(source, R.id.view_end, "field 'viewEnd'");
        target.tvManyi = Utils.findRequiredViewAsType(source, R.id.tv_manyi, "field 'tvManyi'", TextView.class);
        target.layManyi = Utils.findRequiredViewAsType(source, R.id.lay_manyi, "field 'layManyi'", LinearLayout.class);
        target.viewManyi = Utils.findRequiredView(source, R.id.view_manyi, "field 'viewManyi'");
        target.lay_go_manyi = Utils.findRequiredViewAsType(source, R.id.lay_go_manyi, "field 'lay_go_manyi'", LinearLayout.class);
        // A single lookup feeds both the field and the listener. The description string names
        // both, so a failed lookup reports every use of the id.
        View view = Utils.findRequiredView(source, R.id.txt_go_manyi, "field 'txt_go_manyi' and method 'onClick'");
        target.txt_go_manyi = Utils.castView(view, R.id.txt_go_manyi, "field 'txt_go_manyi'", TextView.class);
        view2131297311 = view;
        // The debouncing listener ignores extra clicks that arrive before it re-enables itself.
        // This acts alongside the activity's own setClickable(false) guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_go__no_manyi, "field 'txt_go__no_manyi' and method 'onClick'");
        target.txt_go__no_manyi = Utils.castView(view, R.id.txt_go__no_manyi, "field 'txt_go__no_manyi'", TextView.class);
        view2131297310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lay_chulimanyi = Utils.findRequiredViewAsType(source, R.id.lay_chulimanyi, "field 'lay_chulimanyi'", LinearLayout.class);
        target.et_chulimanyi = Utils.findRequiredViewAsType(source, R.id.et_chulimanyi, "field 'et_chulimanyi'", EditText.class);
        target.txt_chulimanyi = Utils.findRequiredViewAsType(source, R.id.txt_chulimanyi, "field 'txt_chulimanyi'", TextView.class);
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.lay_et_chulimanyi = Utils.findRequiredViewAsType(source, R.id.lay_et_chulimanyi, "field 'lay_et_chulimanyi'", LinearLayout.class);
        target.txt_number = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txt_number'", TextView.class);
        // back binds only the click method, so no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296335 = view;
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
        WayPingDetailActivity target = this.target;
        // A second unbind call throws here rather than failing later on already-null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even if the activity object is still
        // referenced.
        target.tv_name = null;
        target.tv_address = null;
        target.tv_time = null;
        target.tv_danhao = null;
        target.tv_yuanyin = null;
        target.tv_status = null;
        target.tv_end = null;
        target.rvOffice = null;
        target.layEnd = null;
        target.viewEnd = null;
        target.tvManyi = null;
        target.layManyi = null;
        target.viewManyi = null;
        target.lay_go_manyi = null;
        target.txt_go_manyi = null;
        target.txt_go__no_manyi = null;
        target.lay_chulimanyi = null;
        target.et_chulimanyi = null;
        target.txt_chulimanyi = null;
        target.tvNameTitle = null;
        target.lay_et_chulimanyi = null;
        target.txt_number = null;

        // Removing the listeners drops the anonymous classes, which each hold the activity as
        // target.
        view2131297311.setOnClickListener(null);
        view2131297311 = null;
        view2131297310.setOnClickListener(null);
        view2131297310 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
