/*
 * Connects each view field of EducationDetailActivity to its view in the layout and later releases
 * those references. The one-argument constructor searches the activity's decor view; the
 * two-argument form searches any given root and assigns all 23 fields. unbind reverses this once:
 * it forgets the target and sets each field back to null, and a second call throws.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class EducationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets it to null, which is how a repeated call is
   * detected.
   */
  private EducationDetailActivity target;

  @UiThread
  public EducationDetailActivity_ViewBinding(EducationDetailActivity target) {
    // The decor view is the window's root, so the search covers the content set by setContentView,
    // which must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationDetailActivity_ViewBinding(EducationDetailActivity target, View source) {
    this.target = target;

    // Each lookup raises an error quoting the given field description if the id is missing from
    // source or the view has another type, so a layout that drops one of these ids fails at bind
    // time.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.etSchoolName, "field 'etSchoolName'", EditText.class);
    target.rlSchoolName = Utils.findRequiredViewAsType(source, R.id.rlSchoolName, "field 'rlSchoolName'", RelativeLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rlEducation, "field 'rlEducation'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tvStopTime, "field 'tvStopTime'", TextView.class);
    target.rlStopTime = Utils.findRequiredViewAsType(source, R.id.rlStopTime, "field 'rlStopTime'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.rlDuration = Utils.findRequiredViewAsType(source, R.id.rlDuration, "field 'rlDuration'", RelativeLayout.class);
    target.etHonor = Utils.findRequiredViewAsType(source, R.id.etHonor, "field 'etHonor'", EditText.class);
    target.tvAchieve = Utils.findRequiredViewAsType(source, R.id.tvAchieve, "field 'tvAchieve'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationDetailActivity target = this.target;
    // Guards against a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    // After this, any code that touches these fields gets null instead of the old views.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvRealName = null;
    target.etSchoolName = null;
    target.rlSchoolName = null;
    target.tvEducation = null;
    target.rlEducation = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvStopTime = null;
    target.rlStopTime = null;
    target.tvDuration = null;
    target.rlDuration = null;
    target.etHonor = null;
    target.tvAchieve = null;
    target.sv = null;
  }
}
