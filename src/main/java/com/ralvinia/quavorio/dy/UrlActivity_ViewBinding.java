/*
 * Connects the view fields of UrlActivity to the views with matching ids, and disconnects them on
 * unbind. The webView field is not among them, since UrlActivity creates that view itself. A
 * second unbind call throws because the stored target is already null.
 */
package com.ralvinia.quavorio.dy;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class UrlActivity_ViewBinding implements Unbinder {
    private UrlActivity target;

    /**
     * Searches from the window's decor view, so the layout must already be set.
     */
    public UrlActivity_ViewBinding(UrlActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UrlActivity_ViewBinding(UrlActivity target, View source) {
        this.target = target;

        // Every lookup is required and type-checked, so a missing id or a different view class
        // throws here with the quoted field name.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
        target.rlWebview = Utils.findRequiredViewAsType(source, R.id.rlWebview, "field 'rlWebview'", RelativeLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        UrlActivity target = this.target;
        // A second call finds target already null and throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.handle = null;
        target.search = null;
        target.slidingdrawer = null;
        target.rlDrawer = null;
        target.rlWebview = null;
        target.pbLoading = null;
    }
}
