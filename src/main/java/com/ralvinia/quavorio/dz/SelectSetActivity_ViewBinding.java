/*
 * Binds 26 views of SelectSetActivity's layout to the activity's fields by looking each one up by
 * resource id under a source view, and clears all of them again in unbind. The one-argument
 * constructor uses the window's decor view as the source, so the activity's content must already
 * be set when it runs. unbind works once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.ralvinia.quavorio.dz;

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

public class SelectSetActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null here marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private SelectSetActivity target;

    public SelectSetActivity_ViewBinding(SelectSetActivity target) {
        // The decor view is the root of the whole window, so every view set with setContentView is
        // found under it; building this before the content is set makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SelectSetActivity_ViewBinding(SelectSetActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // under source or the view is not of the given class, so a layout change that drops or
        // retypes one of these views fails here at bind time.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
        // These ids use snake_case resource names while the fields are camelCase; the quoted field
        // name, not the id, is what an error message shows.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.lvSet = Utils.findRequiredViewAsType(source, R.id.lv_set, "field 'lvSet'", ListView.class);
        target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
        target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvPreMoney = Utils.findRequiredViewAsType(source, R.id.tvPreMoney, "field 'tvPreMoney'", TextView.class);
        target.ivAliy = Utils.findRequiredViewAsType(source, R.id.ivAliy, "field 'ivAliy'", ImageView.class);
        target.tvAli = Utils.findRequiredViewAsType(source, R.id.tvAli, "field 'tvAli'", TextView.class);
        target.ivSelecetedIcon = Utils.findRequiredViewAsType(source, R.id.ivSelecetedIcon, "field 'ivSelecetedIcon'", ImageView.class);
        target.rlAliy = Utils.findRequiredViewAsType(source, R.id.rlAliy, "field 'rlAliy'", RelativeLayout.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tvWx, "field 'tvWx'", TextView.class);
        target.ivWxSelecetedIcon = Utils.findRequiredViewAsType(source, R.id.ivWxSelecetedIcon, "field 'ivWxSelecetedIcon'", ImageView.class);
        target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rlWxPay, "field 'rlWxPay'", RelativeLayout.class);
        // btnConfirm is bound as a TextView, so the layout may use any TextView subclass, such as
        // a Button, for this id.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before the field is nulled, so the clearing below still reaches the
        // activity.
        SelectSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled here, so activity code that reads one of
        // them after unbind gets null.
        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.handle = null;
        target.search = null;
        target.slidingdrawer = null;
        target.rlDrawer = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.lvSet = null;
        target.tvTicket = null;
        target.rlTicket = null;
        target.tvMoney = null;
        target.tvPreMoney = null;
        target.ivAliy = null;
        target.tvAli = null;
        target.ivSelecetedIcon = null;
        target.rlAliy = null;
        target.ivWx = null;
        target.tvWx = null;
        target.ivWxSelecetedIcon = null;
        target.rlWxPay = null;
        target.btnConfirm = null;
        target.rlBottom = null;
    }
}
