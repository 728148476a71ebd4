/*
 * Fills ExperienceDetailActivity's twenty-six bound view fields from a root view and nulls them on
 * unbind, just as the other bindings do. The one-argument constructor searches the window's decor
 * view, so the layout must be set first. Besides the shared title-bar and drawer views, it binds
 * the form's text inputs, the row containers around each field, a confirm view and the enclosing
 * ScrollView. Each lookup uses findRequiredViewAsType, which fails at bind time when an id is
 * absent or of the wrong type.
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

public class ExperienceDetailActivity_ViewBinding implements Unbinder {
  private ExperienceDetailActivity target;

  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceDetailActivity_ViewBinding(ExperienceDetailActivity target, View source) {
    this.target = target;

    // The first nine lookups match the title-bar and drawer ids that the other bindings in this
    // package use.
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
    // etCompanyName and etHonor are required to be EditText, so a plain TextView in the layout
    // with these ids would fail the cast.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rlCompanyName, "field 'rlCompanyName'", RelativeLayout.class);
    // Although etPositionName is named like an input, its lookup only requires a TextView. An
    // EditText there would also pass, since EditText extends TextView.
    target.etPositionName = Utils.findRequiredViewAsType(source, R.id.etPositionName, "field 'etPositionName'", TextView.class);
    target.ivjiantou = Utils.findRequiredViewAsType(source, R.id.ivjiantou, "field 'ivjiantou'", ImageView.class);
    target.rlPositionName = Utils.findRequiredViewAsType(source, R.id.rlPositionName, "field 'rlPositionName'", RelativeLayout.class);
    // Here the field name and the id differ (tvMonthlyPay against tvMonthly_pay, and likewise the
    // row around it), so a rename on either side has to update both this argument and the
    // description string.
    target.tvMonthlyPay = Utils.findRequiredViewAsType(source, R.id.tvMonthly_pay, "field 'tvMonthlyPay'", TextView.class);
    target.rlMonthlyPay = Utils.findRequiredViewAsType(source, R.id.rlMonthly_pay, "field 'rlMonthlyPay'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rlStartTime, "field 'rlStartTime'", RelativeLayout.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tvStopTime, "field 'tvStopTime'", TextView.class);
    target.rlStopTime = Utils.findRequiredViewAsType(source, R.id.rlStopTime, "field 'rlStopTime'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    // The id is rlRuning_hour while the field is rlRuningHour, and the view it wraps is bound as
    // tvDuration. The spelling has to match the layout exactly for the lookup to succeed.
    target.rlRuningHour = Utils.findRequiredViewAsType(source, R.id.rlRuning_hour, "field 'rlRuningHour'", RelativeLayout.class);
    target.etHonor = Utils.findRequiredViewAsType(source, R.id.etHonor, "field 'etHonor'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // sv is the ScrollView that wraps the form.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceDetailActivity target = this.target;
    // unbind is one-shot: calling it again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped first, before its fields are cleared.
    this.target = null;

    // All twenty-six fields are set back to null, so anything that touches them after unbind gets
    // a NullPointerException.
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
    target.etCompanyName = null;
    target.rlCompanyName = null;
    target.etPositionName = null;
    target.ivjiantou = null;
    target.rlPositionName = null;
    target.tvMonthlyPay = null;
    target.rlMonthlyPay = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvStopTime = null;
    target.rlStopTime = null;
    target.tvDuration = null;
    target.rlRuningHour = null;
    target.etHonor = null;
    target.tvConfirm = null;
    target.sv = null;
  }
}
