/*
 * Wires the views of an EditRecruitActivity to its fields and later releases them. The
 * two-argument constructor looks up each view by id under a root view, checks its type and assigns
 * it to the matching field of the activity. unbind() reverses this by nulling every field it
 * assigned, and it can run only once per binding. Construction must happen after the activity's
 * layout is in place, because every lookup is required and fails at once if an id is absent.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.view.FlowLayout;

/**
 * The binding is an Unbinder, so the caller keeps this object and calls unbind() when the
 * activity's views should no longer be held.
 */
public class EditRecruitActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being filled. It stays non-null from construction until the first
   * unbind() and doubles as the flag that detects a second unbind().
   */
  private EditRecruitActivity target;

  /**
   * Uses the window's decor view as the search root, so this only works once setContentView has
   * attached the layout. Before that, each required lookup below finds nothing and throws.
   */
  public EditRecruitActivity_ViewBinding(EditRecruitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's Utils. It throws IllegalStateException, using the
   * quoted field description in the message, when the id is missing under source or the view is
   * not of the requested class. Binding therefore stops at the first failing field, and the fields
   * assigned before it stay set.
   */
  public EditRecruitActivity_ViewBinding(EditRecruitActivity target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    // The search box is cast to AutoCompleteTextView, so the layout must use that widget or a
    // subclass of it, not a plain EditText.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rlPosition, "field 'rlPosition'", RelativeLayout.class);
    target.etPositionName = Utils.findRequiredViewAsType(source, R.id.etPositionName, "field 'etPositionName'", EditText.class);
    target.rlPositionName = Utils.findRequiredViewAsType(source, R.id.rlPositionName, "field 'rlPositionName'", RelativeLayout.class);
    target.tvPositionCount = Utils.findRequiredViewAsType(source, R.id.tvPositionCount, "field 'tvPositionCount'", TextView.class);
    target.rlPositionCount = Utils.findRequiredViewAsType(source, R.id.rlPositionCount, "field 'rlPositionCount'", RelativeLayout.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
    target.rlSalary = Utils.findRequiredViewAsType(source, R.id.rlSalary, "field 'rlSalary'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
    target.tvWorkExp = Utils.findRequiredViewAsType(source, R.id.tvWorkExp, "field 'tvWorkExp'", TextView.class);
    target.rlWorkExp = Utils.findRequiredViewAsType(source, R.id.rlWorkExp, "field 'rlWorkExp'", RelativeLayout.class);
    target.tvRestType = Utils.findRequiredViewAsType(source, R.id.tvRestType, "field 'tvRestType'", TextView.class);
    target.rlRestType = Utils.findRequiredViewAsType(source, R.id.rlRestType, "field 'rlRestType'", RelativeLayout.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rlSecond, "field 'rlSecond'", RelativeLayout.class);
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.llSecond, "field 'llSecond'", LinearLayout.class);
    target.ivThirdly = Utils.findRequiredViewAsType(source, R.id.ivThirdly, "field 'ivThirdly'", ImageView.class);
    target.tvThirdly = Utils.findRequiredViewAsType(source, R.id.tvThirdly, "field 'tvThirdly'", TextView.class);
    target.rlThirdly = Utils.findRequiredViewAsType(source, R.id.rlThirdly, "field 'rlThirdly'", RelativeLayout.class);
    target.llThirdly = Utils.findRequiredViewAsType(source, R.id.llThirdly, "field 'llThirdly'", LinearLayout.class);
    // Both flow containers are checked against the app's own FlowLayout class, so swapping them
    // for a stock layout in the XML breaks binding here.
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", FlowLayout.class);
    target.llPositionHotLayout = Utils.findRequiredViewAsType(source, R.id.llPositionHotLayout, "field 'llPositionHotLayout'", FlowLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rlMerchant, "field 'rlMerchant'", RelativeLayout.class);
    target.llRelateMerchant = Utils.findRequiredViewAsType(source, R.id.llRelateMerchant, "field 'llRelateMerchant'", LinearLayout.class);
    target.tvUrgent = Utils.findRequiredViewAsType(source, R.id.tvUrgent, "field 'tvUrgent'", TextView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    target.tvPositionDescText = Utils.findRequiredViewAsType(source, R.id.tvPositionDescText, "field 'tvPositionDescText'", TextView.class);
    target.tvPositionDesc = Utils.findRequiredViewAsType(source, R.id.tvPositionDesc, "field 'tvPositionDesc'", TextView.class);
    // The resource id is rl_introduce while the field is rlIntroduce. The quoted text names the
    // field, so an error message reports the field name rather than the id.
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    // btnFinish is typed as TextView, which a Button in the layout also satisfies because Button
    // extends TextView.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the activity.
    EditRecruitActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are, so a reentrant or repeated call hits
    // the guard above.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the activity no longer
    // references views from its old hierarchy. A field added to the constructor must also be added
    // here, or its view stays referenced after unbind.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.etPositionName = null;
    target.rlPositionName = null;
    target.tvPositionCount = null;
    target.rlPositionCount = null;
    target.tvSalary = null;
    target.rlSalary = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvAge = null;
    target.rlAge = null;
    target.tvWorkExp = null;
    target.rlWorkExp = null;
    target.tvRestType = null;
    target.rlRestType = null;
    target.ivSecond = null;
    target.tvSecond = null;
    target.rlSecond = null;
    target.llSecond = null;
    target.ivThirdly = null;
    target.tvThirdly = null;
    target.rlThirdly = null;
    target.llThirdly = null;
    target.llFlowLayout = null;
    target.llPositionHotLayout = null;
    target.tvMerchant = null;
    target.rlMerchant = null;
    target.llRelateMerchant = null;
    target.tvUrgent = null;
    target.rlMore = null;
    target.tvPositionDescText = null;
    target.tvPositionDesc = null;
    target.rlIntroduce = null;
    target.btnFinish = null;
    target.sv = null;
    target.rlOne = null;
  }
}
