/*
 * Binds NotificationMessageActivity's three view fields to views in its layout and clears them
 * again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has the wrong type, and the error message names the
 * field.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationMessageActivity_ViewBinding implements Unbinder {
    private NotificationMessageActivity target;

    @UiThread
    public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationMessageActivity_ViewBinding(NotificationMessageActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationMessageActivity target = this.target;
        // The target is set to null before the fields are cleared, so a second unbind call fails
        // this check and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layNoData = null;
        target.refreshLayout = null;
    }
}
