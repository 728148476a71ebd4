/*
 * Connects a DzJobPreviewResumeActivity to the views of its screen. The constructors look up each
 * required view by resource id under a root view, cast it to the declared widget type and store it
 * in the matching field of the activity. Later, unbind sets all those fields back to null. Between
 * the two calls the binding keeps the activity in its own target field, and that field also
 * records whether unbind has already run. Construction needs the activity's views to exist, and
 * unbind may run only once per instance.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the view references for one activity instance, and the Unbinder contract lets callers
 * release them through unbind.
 */
public class DzJobPreviewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null first so that any later call
   * fails at once.
   */
  private DzJobPreviewResumeActivity target;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window tree,
   * including the content view the activity set.
   */
  @UiThread
  public DzJobPreviewResumeActivity_ViewBinding(DzJobPreviewResumeActivity target) {
    // getWindow() is called on the target, so the activity must already have its window when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup in source, in the order below. Utils.findRequiredViewAsType throws
   * IllegalStateException naming the quoted field when an id is absent or the view is not of the
   * given class. So a layout without one of these ids makes construction fail, leaving the fields
   * assigned before it in place.
   */
  @UiThread
  public DzJobPreviewResumeActivity_ViewBinding(DzJobPreviewResumeActivity target, View source) {
    // Kept so that unbind can find the activity whose fields it must clear.
    this.target = target;

    // Each lookup pairs one resource id with one activity field. The quoted text only feeds the
    // exception message, so it must be edited by hand to stay in step with a renamed field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // The cast type is CircleImageView, an ImageView subclass from a library, so the layout must
    // use that widget for this id or binding throws.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvSelfIntroduceText = Utils.findRequiredViewAsType(source, R.id.tv_selfIntroduce_text, "field 'tvSelfIntroduceText'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rlHead, "field 'rlHead'", RelativeLayout.class);
    target.rlEditBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlEditBaseInfo, "field 'rlEditBaseInfo'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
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
    // findRequiredView returns a plain View with no cast, so any widget type is accepted for this
    // field and for the other view-prefixed fields bound the same way.
    target.viewSelfIntrHead = Utils.findRequiredView(source, R.id.viewSelfIntrHead, "field 'viewSelfIntrHead'");
    target.rlSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_self_introduce, "field 'rlSelfIntroduce'", RelativeLayout.class);
    target.viewSelfIntrMid = Utils.findRequiredView(source, R.id.viewSelfIntrMid, "field 'viewSelfIntrMid'");
    target.tvSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_selfIntroduce, "field 'tvSelfIntroduce'", TextView.class);
    target.rlSelfIntrInfo = Utils.findRequiredViewAsType(source, R.id.rlSelfIntrInfo, "field 'rlSelfIntrInfo'", RelativeLayout.class);
    target.viewSelfIntrFoot = Utils.findRequiredView(source, R.id.viewSelfIntrFoot, "field 'viewSelfIntrFoot'");
    target.viewWorkExperienceHead = Utils.findRequiredView(source, R.id.viewWorkExperienceHead, "field 'viewWorkExperienceHead'");
    // Despite its prefix this field is cast to RelativeLayout, as are llEducation and llLifePic,
    // so the layout elements for those ids must be RelativeLayouts.
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.llWorkExperience, "field 'llWorkExperience'", RelativeLayout.class);
    target.viewWorkExperienceMid = Utils.findRequiredView(source, R.id.viewWorkExperienceMid, "field 'viewWorkExperienceMid'");
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llWorkExperienceRoot = Utils.findRequiredViewAsType(source, R.id.llWorkExperienceRoot, "field 'llWorkExperienceRoot'", LinearLayout.class);
    target.viewFillWork = Utils.findRequiredView(source, R.id.view_fill_work, "field 'viewFillWork'");
    target.tvWorkHint = Utils.findRequiredViewAsType(source, R.id.tvWorkHint, "field 'tvWorkHint'", TextView.class);
    target.rlWorkExperienceInfo = Utils.findRequiredViewAsType(source, R.id.rlWorkExperienceInfo, "field 'rlWorkExperienceInfo'", RelativeLayout.class);
    target.viewWorkExperienceFoot = Utils.findRequiredView(source, R.id.viewWorkExperienceFoot, "field 'viewWorkExperienceFoot'");
    target.viewEducationHead = Utils.findRequiredView(source, R.id.viewEducationHead, "field 'viewEducationHead'");
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.llEducation, "field 'llEducation'", RelativeLayout.class);
    target.viewEducationMid = Utils.findRequiredView(source, R.id.viewEducationMid, "field 'viewEducationMid'");
    target.llEducationRoot = Utils.findRequiredViewAsType(source, R.id.llEducationRoot, "field 'llEducationRoot'", LinearLayout.class);
    target.tvEducationHint = Utils.findRequiredViewAsType(source, R.id.tvEducationHint, "field 'tvEducationHint'", TextView.class);
    target.rlEducationInfo = Utils.findRequiredViewAsType(source, R.id.rlEducationInfo, "field 'rlEducationInfo'", RelativeLayout.class);
    target.viewEducationFoot = Utils.findRequiredView(source, R.id.viewEducationFoot, "field 'viewEducationFoot'");
    target.viewLifePicHead = Utils.findRequiredView(source, R.id.viewLifePicHead, "field 'viewLifePicHead'");
    target.llLifePic = Utils.findRequiredViewAsType(source, R.id.llLifePic, "field 'llLifePic'", RelativeLayout.class);
    target.viewLifePicMid = Utils.findRequiredView(source, R.id.viewLifePicMid, "field 'viewLifePicMid'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvSelectLifePic = Utils.findRequiredViewAsType(source, R.id.tvSelectLifePic, "field 'tvSelectLifePic'", TextView.class);
    target.rlLifePicInfo = Utils.findRequiredViewAsType(source, R.id.rlLifePicInfo, "field 'rlLifePicInfo'", RelativeLayout.class);
    target.viewLifePicFoot = Utils.findRequiredView(source, R.id.viewLifePicFoot, "field 'viewLifePicFoot'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivBackSv = Utils.findRequiredViewAsType(source, R.id.ivBackSv, "field 'ivBackSv'", ImageView.class);
    // From tvTop on, the ids and types match the ones bound for DzLuckyMoneyMessageActivity, so
    // both screens expect the same title and drawer views in their layouts.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.rlRootTop = Utils.findRequiredViewAsType(source, R.id.rlRootTop, "field 'rlRootTop'", RelativeLayout.class);
    target.rlTopBelow = Utils.findRequiredViewAsType(source, R.id.rl_top_below, "field 'rlTopBelow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the per-field writes below.
    DzJobPreviewResumeActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind each binding exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it also drops this binding's own reference to the activity.
    this.target = null;

    // Every field assigned in the two-argument constructor is nulled here, in the same order, so a
    // new binding field needs a line in both places.
    target.ivBg = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLocation = null;
    target.tvExperience = null;
    target.llInfo = null;
    target.tvSelfIntroduceText = null;
    target.rlHead = null;
    target.rlEditBaseInfo = null;
    target.tvInfo = null;
    target.rlBaseInfo = null;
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
    target.viewSelfIntrHead = null;
    target.rlSelfIntroduce = null;
    target.viewSelfIntrMid = null;
    target.tvSelfIntroduce = null;
    target.rlSelfIntrInfo = null;
    target.viewSelfIntrFoot = null;
    target.viewWorkExperienceHead = null;
    target.llWorkExperience = null;
    target.viewWorkExperienceMid = null;
    target.llLabel = null;
    target.llWorkExperienceRoot = null;
    target.viewFillWork = null;
    target.tvWorkHint = null;
    target.rlWorkExperienceInfo = null;
    target.viewWorkExperienceFoot = null;
    target.viewEducationHead = null;
    target.llEducation = null;
    target.viewEducationMid = null;
    target.llEducationRoot = null;
    target.tvEducationHint = null;
    target.rlEducationInfo = null;
    target.viewEducationFoot = null;
    target.viewLifePicHead = null;
    target.llLifePic = null;
    target.viewLifePicMid = null;
    target.llRoot = null;
    target.tvSelectLifePic = null;
    target.rlLifePicInfo = null;
    target.viewLifePicFoot = null;
    target.sv = null;
    target.ivBackSv = null;
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.rlRootTop = null;
    target.rlTopBelow = null;
  }
}
