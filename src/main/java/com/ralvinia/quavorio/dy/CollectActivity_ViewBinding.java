/*
 * Connects the fields of CollectActivity to views in its layout and later releases them. The
 * constructor looks up fourteen views by resource id, checks each one against its expected widget
 * class and stores it in the matching activity field. unbind clears those fields again. No click
 * handlers are attached here, so binding is only lookup and assignment.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class CollectActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled. unbind sets this to null, which marks the binding as
     * spent.
     */
    private CollectActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity must already have called
     * setContentView or every required lookup fails.
     */
    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another class.
        // The quoted field text goes into that error message.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
        target.lvPulbishPosition = Utils.findRequiredViewAsType(source, R.id.lvPulbishPosition, "field 'lvPulbishPosition'", ListView.class);
        target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
        target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
        target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
        target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
    }

    /**
     * Meant to be called once on the UI thread. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call reaches the guard above and throws.
        this.target = null;

        // Dropping these references lets the views be collected with their window even if this
        // binding object outlives the activity.
        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.handle = null;
        target.search = null;
        target.slidingdrawer = null;
        target.rlDrawer = null;
        target.lvPulbishPosition = null;
        target.ivDefaultMention = null;
        target.tvDefaultMention = null;
        target.btnDefaultMention = null;
        target.rlDefault = null;
    }
}
