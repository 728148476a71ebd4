/*
 * Binds the views of the recruit-position list screen to fields of RecruitPositionListActivity and
 * clears them again. The constructor looks up each view by id under a root view and stores it on
 * the activity. unbind then nulls those same fields and drops the activity reference, so it may
 * run only once per binding.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class RecruitPositionListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private RecruitPositionListActivity target;

    /**
     * Uses the window's decor view as the search root, so each id below may sit anywhere in the
     * activity's window; call it after the content view is set, or the lookups fail.
     */
    @UiThread
    public RecruitPositionListActivity_ViewBinding(RecruitPositionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitPositionListActivity_ViewBinding(RecruitPositionListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes the library throw
        // with the field name in the message, so a layout that no longer matches these fields
        // fails here at bind time.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
        target.tvProjectSmallAdvice = Utils.findRequiredViewAsType(source, R.id.tvProjectSmallAdvice, "field 'tvProjectSmallAdvice'", TextView.class);
        target.tvEnoughRecruit = Utils.findRequiredViewAsType(source, R.id.tvEnoughRecruit, "field 'tvEnoughRecruit'", TextView.class);
        target.llProjectTab = Utils.findRequiredViewAsType(source, R.id.llProjectTab, "field 'llProjectTab'", LinearLayout.class);
        target.projectChangeFlag = Utils.findRequiredViewAsType(source, R.id.projectChangeFlag, "field 'projectChangeFlag'", ImageView.class);
        target.projectTopBtnList = Utils.findRequiredViewAsType(source, R.id.projectTopBtnList, "field 'projectTopBtnList'", FrameLayout.class);
        target.pagerDetail = Utils.findRequiredViewAsType(source, R.id.pagerDetail, "field 'pagerDetail'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target before nulling the fields means a repeated
        // call sees null and throws.
        RecruitPositionListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields nulled here must mirror the assignments in the constructor, so that no view
        // stays referenced from the activity.
        target.tvTop = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.handle = null;
        target.search = null;
        target.slidingdrawer = null;
        target.rlDrawer = null;
        target.tvProjectSmallAdvice = null;
        target.tvEnoughRecruit = null;
        target.llProjectTab = null;
        target.projectChangeFlag = null;
        target.projectTopBtnList = null;
        target.pagerDetail = null;
    }
}
