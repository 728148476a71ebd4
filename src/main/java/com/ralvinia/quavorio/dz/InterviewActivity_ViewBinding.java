/*
 * Connects each @BindView field of InterviewActivity to its view. The constructors look up each id
 * in a source hierarchy and assign the view, cast to the field's type, to the field; unbind sets
 * those fields back to null. ButterKnife.bind(this) in InterviewActivity's onCreate creates this
 * object after setContentView, so the ids can be found under the decor view. unbind may run only
 * once, and a second call throws.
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

public class InterviewActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
     */
    private InterviewActivity target;

    @UiThread
    public InterviewActivity_ViewBinding(InterviewActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterviewActivity_ViewBinding(InterviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted field name goes into that error. Fields are assigned in order, so a failure
        // part-way leaves the earlier fields set.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
        target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
        target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
        target.tvAwaitDispose = Utils.findRequiredViewAsType(source, R.id.tvAwaitDispose, "field 'tvAwaitDispose'", TextView.class);
        target.tvAwaitInterview = Utils.findRequiredViewAsType(source, R.id.tvAwaitInterview, "field 'tvAwaitInterview'", TextView.class);
        target.tvAlternative = Utils.findRequiredViewAsType(source, R.id.tvAlternative, "field 'tvAlternative'", TextView.class);
        target.tvNoConsider = Utils.findRequiredViewAsType(source, R.id.tvNoConsider, "field 'tvNoConsider'", TextView.class);
        target.llProjectTab = Utils.findRequiredViewAsType(source, R.id.llProjectTab, "field 'llProjectTab'", LinearLayout.class);
        // InterviewActivity's initImageView looks this id up again and assigns the result to the
        // same field.
        target.projectChangeFlag = Utils.findRequiredViewAsType(source, R.id.projectChangeFlag, "field 'projectChangeFlag'", ImageView.class);
        target.projectTopBtnList = Utils.findRequiredViewAsType(source, R.id.projectTopBtnList, "field 'projectTopBtnList'", FrameLayout.class);
        target.pagerDetail = Utils.findRequiredViewAsType(source, R.id.pagerDetail, "field 'pagerDetail'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterviewActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the object counts as unbound from this point
        // on.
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
        target.tvAwaitDispose = null;
        target.tvAwaitInterview = null;
        target.tvAlternative = null;
        target.tvNoConsider = null;
        target.llProjectTab = null;
        target.projectChangeFlag = null;
        target.projectTopBtnList = null;
        target.pagerDetail = null;
    }
}
