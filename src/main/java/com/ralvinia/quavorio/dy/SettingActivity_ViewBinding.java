/*
 * Connects each view field of SettingActivity to the view with the same id in its layout, and
 * later disconnects them. The constructor looks up every view from a root view and assigns it to
 * the matching field on the target. unbind sets the same fields back to null so the activity no
 * longer holds them. unbind can run only once per instance, because it clears the stored target
 * and refuses a second call.
 */
package com.ralvinia.quavorio.dy;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. The constructor sets it and unbind clears it to null,
     * which marks the binding as spent.
     */
    private SettingActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView or the
     * lookups find nothing and fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup is required. If the id is absent or the view is of another class, the
        // library throws with the quoted field name in the message, so a layout that drops one of
        // these ids fails here at bind time rather than later.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.ivMoreJt1 = Utils.findRequiredViewAsType(source, R.id.iv_more_jt1, "field 'ivMoreJt1'", ImageView.class);
        target.rlCheckVersion = Utils.findRequiredViewAsType(source, R.id.rlCheckVersion, "field 'rlCheckVersion'", RelativeLayout.class);
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
        target.ivMoreJt2 = Utils.findRequiredViewAsType(source, R.id.iv_more_jt2, "field 'ivMoreJt2'", ImageView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
        target.rlClearCache = Utils.findRequiredViewAsType(source, R.id.rlClearCache, "field 'rlClearCache'", RelativeLayout.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
        target.rlSeggestionFeedback = Utils.findRequiredViewAsType(source, R.id.rlSeggestionFeedback, "field 'rlSeggestionFeedback'", RelativeLayout.class);
        target.rlHelp = Utils.findRequiredViewAsType(source, R.id.rlHelp, "field 'rlHelp'", RelativeLayout.class);
        target.tvAboutThis = Utils.findRequiredViewAsType(source, R.id.tvAboutThis, "field 'tvAboutThis'", TextView.class);
        target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rlAboutUs, "field 'rlAboutUs'", RelativeLayout.class);
        target.rlChangePassword = Utils.findRequiredViewAsType(source, R.id.rlChangePassword, "field 'rlChangePassword'", RelativeLayout.class);
        // viewIsWork is a plain View field, so it is looked up without a type check or cast.
        target.viewIsWork = Utils.findRequiredView(source, R.id.viewIsWork, "field 'viewIsWork'");
        target.ivWork = Utils.findRequiredViewAsType(source, R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.tvWorkMode = Utils.findRequiredViewAsType(source, R.id.tvWorkMode, "field 'tvWorkMode'", TextView.class);
        target.rlIsWork = Utils.findRequiredViewAsType(source, R.id.rlIsWork, "field 'rlIsWork'", RelativeLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields assigned in the constructor are reset. is_work and the activity's other
        // non-view state are left as they are.
        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.handle = null;
        target.search = null;
        target.tvVersion = null;
        target.ivMoreJt1 = null;
        target.rlCheckVersion = null;
        target.textView1 = null;
        target.ivMoreJt2 = null;
        target.tvCacheSize = null;
        target.rlClearCache = null;
        target.rlShare = null;
        target.rlSeggestionFeedback = null;
        target.rlHelp = null;
        target.tvAboutThis = null;
        target.rlAboutUs = null;
        target.rlChangePassword = null;
        target.viewIsWork = null;
        target.ivWork = null;
        target.tvWorkMode = null;
        target.rlIsWork = null;
        target.sv = null;
        target.btnLogout = null;
    }
}
