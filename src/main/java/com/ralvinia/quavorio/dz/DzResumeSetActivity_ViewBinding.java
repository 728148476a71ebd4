/*
 * Looks up each of DzResumeSetActivity's view fields by resource id inside a root view and assigns
 * them, then clears them again on unbind. The constructor does every lookup at once and stops at
 * the first id that is absent or holds a view of another type. unbind nulls the same set of fields
 * and works once per binding, because it empties the stored target before clearing anything.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzResumeSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private DzResumeSetActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have set its
   * content view or the required lookups in the other constructor fail.
   */
  public DzResumeSetActivity_ViewBinding(DzResumeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view cannot be cast to
   * the requested class, and the quoted field name goes into that error message. Each lookup
   * stands alone, so their order does not matter.
   */
  public DzResumeSetActivity_ViewBinding(DzResumeSetActivity target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvResumeCount = Utils.findRequiredViewAsType(source, R.id.tvResumeCount, "field 'tvResumeCount'", TextView.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tvResume, "field 'tvResume'", TextView.class);
    target.rlResume = Utils.findRequiredViewAsType(source, R.id.rlResume, "field 'rlResume'", RelativeLayout.class);
    target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tvServiceCount, "field 'tvServiceCount'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rlService, "field 'rlService'", RelativeLayout.class);
    target.tvInterviewCount = Utils.findRequiredViewAsType(source, R.id.tvInterviewCount, "field 'tvInterviewCount'", TextView.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    target.rlInterview = Utils.findRequiredViewAsType(source, R.id.rlInterview, "field 'rlInterview'", RelativeLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rlVip, "field 'rlVip'", RelativeLayout.class);
    target.rlFoucs = Utils.findRequiredViewAsType(source, R.id.rlFoucs, "field 'rlFoucs'", RelativeLayout.class);
    target.rlTopCount = Utils.findRequiredViewAsType(source, R.id.rlTopCount, "field 'rlTopCount'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking and nulling the target before clearing fields makes a repeated call throw
    // IllegalStateException instead of running again.
    DzResumeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a binding added there needs a
    // matching line here to release the view.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvResumeCount = null;
    target.tvResume = null;
    target.rlResume = null;
    target.tvServiceCount = null;
    target.tvService = null;
    target.rlService = null;
    target.tvInterviewCount = null;
    target.tvInterview = null;
    target.rlInterview = null;
    target.rlVip = null;
    target.rlFoucs = null;
    target.rlTopCount = null;
    target.tvHint = null;
    target.btnConfirm = null;
  }
}
