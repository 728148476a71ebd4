/*
 * Binds the views of an inflated resume layout into a ResumeFragment's fields and later clears
 * them. The constructor looks up each view by resource id under the given root through Butter
 * Knife's Utils helpers, and the lookup throws if a required view is absent. The binding keeps the
 * target until unbind, which nulls that reference and every bound field. A second call to unbind
 * throws, so each binding can be released exactly once.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.view.LabelViewJob;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butter Knife's Unbinder so the fragment can hold this object and release its views
 * through a single unbind call.
 */
public class ResumeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private ResumeFragment target;

  /**
   * Must run on the UI thread, and source must be the root of the view tree that holds every id
   * below, or the first missing id aborts the constructor.
   */
  @UiThread
  public ResumeFragment_ViewBinding(ResumeFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message raised when the id is not
    // found or the view has the wrong type.
    target.llResumeStatus = Utils.findRequiredViewAsType(source, R.id.llResumeStatus, "field 'llResumeStatus'", LinearLayout.class);
    target.llResumeRecentlyView = Utils.findRequiredViewAsType(source, R.id.llResumeRecentlyView, "field 'llResumeRecentlyView'", LinearLayout.class);
    target.llResumeVideo = Utils.findRequiredViewAsType(source, R.id.llResumeVideo, "field 'llResumeVideo'", LinearLayout.class);
    target.llTopIcon = Utils.findRequiredViewAsType(source, R.id.llTopIcon, "field 'llTopIcon'", LinearLayout.class);
    target.rlEditBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlEditBaseInfo, "field 'rlEditBaseInfo'", RelativeLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.ivUserPhoto, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tvTrueName, "field 'tvTrueName'", TextView.class);
    target.tvBriefInfo = Utils.findRequiredViewAsType(source, R.id.tvBriefInfo, "field 'tvBriefInfo'", TextView.class);
    target.labViewJob = Utils.findRequiredViewAsType(source, R.id.labViewJob, "field 'labViewJob'", LabelViewJob.class);
    // Layout ids and field names do not always match in style (rl_base_info feeds rlBaseInfo), so
    // renaming an id in the layout means changing it here too.
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    // The type argument, not the field prefix, decides the checked cast: this element must be a
    // RelativeLayout in the layout or the lookup fails.
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.llWorkExperience, "field 'llWorkExperience'", RelativeLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llWorkExperienceRoot = Utils.findRequiredViewAsType(source, R.id.llWorkExperienceRoot, "field 'llWorkExperienceRoot'", LinearLayout.class);
    // Only the plain lookup is used here, so any View type is accepted and no cast check takes
    // place.
    target.viewFillWork = Utils.findRequiredView(source, R.id.view_fill_work, "field 'viewFillWork'");
    target.tvWorkHint = Utils.findRequiredViewAsType(source, R.id.tvWorkHint, "field 'tvWorkHint'", TextView.class);
    target.rlExpectInfo = Utils.findRequiredViewAsType(source, R.id.rlExpectInfo, "field 'rlExpectInfo'", RelativeLayout.class);
    target.tvPositionText = Utils.findRequiredViewAsType(source, R.id.tvPositionText, "field 'tvPositionText'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rlPosition, "field 'rlPosition'", RelativeLayout.class);
    target.tvSalaryText = Utils.findRequiredViewAsType(source, R.id.tvSalaryText, "field 'tvSalaryText'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
    target.rlSalary = Utils.findRequiredViewAsType(source, R.id.rlSalary, "field 'rlSalary'", RelativeLayout.class);
    target.tvIntentText = Utils.findRequiredViewAsType(source, R.id.tvIntentText, "field 'tvIntentText'", TextView.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tvIntent, "field 'tvIntent'", TextView.class);
    target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rlIntent, "field 'rlIntent'", RelativeLayout.class);
    target.tvOtherText = Utils.findRequiredViewAsType(source, R.id.tvOtherText, "field 'tvOtherText'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rlOther, "field 'rlOther'", RelativeLayout.class);
    // Like llWorkExperience, llProject, llEducation, llPersonInfo and llLifePic are looked up as
    // RelativeLayout despite their prefix.
    target.llProject = Utils.findRequiredViewAsType(source, R.id.llProject, "field 'llProject'", RelativeLayout.class);
    target.llProjectRoot = Utils.findRequiredViewAsType(source, R.id.llProjectRoot, "field 'llProjectRoot'", LinearLayout.class);
    target.tvProjectHint = Utils.findRequiredViewAsType(source, R.id.tvProjectHint, "field 'tvProjectHint'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.llEducation, "field 'llEducation'", RelativeLayout.class);
    target.llEducationRoot = Utils.findRequiredViewAsType(source, R.id.llEducationRoot, "field 'llEducationRoot'", LinearLayout.class);
    target.tvEducationHint = Utils.findRequiredViewAsType(source, R.id.tvEducationHint, "field 'tvEducationHint'", TextView.class);
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.llPersonInfo, "field 'llPersonInfo'", RelativeLayout.class);
    target.llPersonInfoRoot = Utils.findRequiredViewAsType(source, R.id.llPersonInfoRoot, "field 'llPersonInfoRoot'", LinearLayout.class);
    target.tvPersonInfoHint = Utils.findRequiredViewAsType(source, R.id.tvPersonInfoHint, "field 'tvPersonInfoHint'", TextView.class);
    target.llLifePic = Utils.findRequiredViewAsType(source, R.id.llLifePic, "field 'llLifePic'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvSelectLifePic = Utils.findRequiredViewAsType(source, R.id.tvSelectLifePic, "field 'tvSelectLifePic'", TextView.class);
    target.rlLifeVideo = Utils.findRequiredViewAsType(source, R.id.rlLifeVideo, "field 'rlLifeVideo'", RelativeLayout.class);
    target.llRootVideo = Utils.findRequiredViewAsType(source, R.id.llRootVideo, "field 'llRootVideo'", LinearLayout.class);
    target.tvSelectLifeVideo = Utils.findRequiredViewAsType(source, R.id.tvSelectLifeVideo, "field 'tvSelectLifeVideo'", TextView.class);
    // Last lookup; every field that unbind clears below is assigned somewhere in this constructor.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  /**
   * Subclasses that override unbind must call super, or the fields below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared first while the views are still
    // reachable for nulling.
    ResumeFragment target = this.target;
    // Guards against a double release, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder's reference first means that any later call hits the exception above
    // even if nulling a field fails partway.
    this.target = null;

    // Dropping the view references lets the view tree be collected while the fragment object lives
    // on; fragment code that touches these fields after unbind will see null.
    target.llResumeStatus = null;
    target.llResumeRecentlyView = null;
    target.llResumeVideo = null;
    target.llTopIcon = null;
    target.rlEditBaseInfo = null;
    target.ivUserPhoto = null;
    target.tvTrueName = null;
    target.tvBriefInfo = null;
    target.labViewJob = null;
    target.rlBaseInfo = null;
    target.llWorkExperience = null;
    target.llLabel = null;
    target.llWorkExperienceRoot = null;
    target.viewFillWork = null;
    target.tvWorkHint = null;
    target.rlExpectInfo = null;
    target.tvPositionText = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvSalaryText = null;
    target.tvSalary = null;
    target.rlSalary = null;
    target.tvIntentText = null;
    target.tvIntent = null;
    target.rlIntent = null;
    target.tvOtherText = null;
    target.tvOther = null;
    target.rlOther = null;
    target.llProject = null;
    target.llProjectRoot = null;
    target.tvProjectHint = null;
    target.llEducation = null;
    target.llEducationRoot = null;
    target.tvEducationHint = null;
    target.llPersonInfo = null;
    target.llPersonInfoRoot = null;
    target.tvPersonInfoHint = null;
    target.llLifePic = null;
    target.llRoot = null;
    target.tvSelectLifePic = null;
    target.rlLifeVideo = null;
    target.llRootVideo = null;
    target.tvSelectLifeVideo = null;
    target.sv = null;
  }
}
