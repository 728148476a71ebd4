/*
 * Binds MorePositionActivity's five view fields by resource id and releases them again. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * given root, and the required-view lookups throw when an id is missing. unbind clears every field
 * and the stored target.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class MorePositionActivity_ViewBinding implements Unbinder {
    private MorePositionActivity target;

    @UiThread
    public MorePositionActivity_ViewBinding(MorePositionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MorePositionActivity_ViewBinding(MorePositionActivity target, View source) {
        this.target = target;

        target.llLabel = Utils.findRequiredViewAsType(source, R.id.llLabel, "field 'llLabel'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorePositionActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so the bound state is dropped even as the views are released.
        this.target = null;

        target.llLabel = null;
        target.viewLine = null;
        target.llRoot = null;
        target.sv = null;
        target.tvConfirm = null;
    }
}
