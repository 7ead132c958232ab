/*
 * Connects the scanner activity's views and clicks through ButterKnife. The constructor looks up
 * the scanner view and the flashlight label into the activity's fields. Clicks on the flashlight
 * label and on the gallery button go to onViewClicked through debouncing listeners. unbind
 * reverses all of this and may run only once.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lanvalor.lnyongruishundantocctmsdriver.R;

public class SweepQrcodeAddCarActivity_ViewBinding implements Unbinder {
    private SweepQrcodeAddCarActivity target;

    /**
     * The two clicked views are held here so that unbind can detach their listeners.
     */
    private View view2131296935;
    private View view2131296415;

    @UiThread
    public SweepQrcodeAddCarActivity_ViewBinding(SweepQrcodeAddCarActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SweepQrcodeAddCarActivity_ViewBinding(final SweepQrcodeAddCarActivity target, View source) {
        this.target = target;

        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        View view;
        // findRequiredView throws if the id is absent from the layout. The message names both the
        // field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.open_flashlight, "field 'openFlashlight' and method 'onViewClicked'");
        target.openFlashlight = Utils.castView(view, R.id.open_flashlight, "field 'openFlashlight'", TextView.class);
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_qrcde_from_gallery, "method 'onViewClicked'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SweepQrcodeAddCarActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
        target.openFlashlight = null;

        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
    }
}
