/*
 * Binds the person-info screen's views to fields of a DzPersonInfoActivity and later clears them.
 * The constructor looks up each view by resource ID under a source view and writes it straight
 * into the activity's fields, so those fields must be visible from this package. unbind nulls the
 * same fields and drops the reference to the activity. The calls must come in order, bind once and
 * then unbind once, because a second unbind throws. Both are meant to run on the UI thread, as
 * their annotations state.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DzPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  private DzPersonInfoActivity target;

  @UiThread
  public DzPersonInfoActivity_ViewBinding(DzPersonInfoActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the
    // activity's whole window content; the content view must already be set, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so a caller can search a view other than the decor view.
   */
  @UiThread
  public DzPersonInfoActivity_ViewBinding(DzPersonInfoActivity target, View source) {
    // Kept so that unbind can later clear the fields of this same activity.
    this.target = target;

    // Every lookup here is required: if the ID is absent, or the view is not of the given class,
    // the call throws with the quoted field description. A layout edit that drops or retypes one
    // of these views therefore fails at bind time rather than later as a null field.
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", ImageView.class);
    // imgMove and ivPhoto are checked against CircleImageView, so the layout must declare that
    // class, or a subclass of it, for these IDs.
    target.imgMove = Utils.findRequiredViewAsType(source, R.id.img_move, "field 'imgMove'", CircleImageView.class);
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.move_layout, "field 'moveLayout'", FrameLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_selfIntroduce, "field 'tvSelfIntroduce'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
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
    target.rlExpectInfo = Utils.findRequiredViewAsType(source, R.id.rlExpectInfo, "field 'rlExpectInfo'", RelativeLayout.class);
    target.tvSelfIntro = Utils.findRequiredViewAsType(source, R.id.tv_selfIntro, "field 'tvSelfIntro'", TextView.class);
    target.rlSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_self_introduce, "field 'rlSelfIntroduce'", RelativeLayout.class);
    // viewWork, viewWorkLine, viewEducation and viewEducationLine use the untyped lookup, so any
    // View class is accepted for them and only their presence is checked.
    target.viewWork = Utils.findRequiredView(source, R.id.view_work, "field 'viewWork'");
    target.viewWorkLine = Utils.findRequiredView(source, R.id.view_work_line, "field 'viewWorkLine'");
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    // llWorkExperienceTitle, llWorkExperience, llEducationTitle and llEducation are checked
    // against RelativeLayout, so the layout type for these IDs must match the class given here.
    target.llWorkExperienceTitle = Utils.findRequiredViewAsType(source, R.id.llWorkExperienceTitle, "field 'llWorkExperienceTitle'", RelativeLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llWorkExperienceRoot = Utils.findRequiredViewAsType(source, R.id.llWorkExperienceRoot, "field 'llWorkExperienceRoot'", LinearLayout.class);
    target.tvWorkHint = Utils.findRequiredViewAsType(source, R.id.tvWorkHint, "field 'tvWorkHint'", TextView.class);
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.llWorkExperience, "field 'llWorkExperience'", RelativeLayout.class);
    target.viewEducation = Utils.findRequiredView(source, R.id.view_education, "field 'viewEducation'");
    target.viewEducationLine = Utils.findRequiredView(source, R.id.view_education_line, "field 'viewEducationLine'");
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    target.llEducationTitle = Utils.findRequiredViewAsType(source, R.id.llEducationTitle, "field 'llEducationTitle'", RelativeLayout.class);
    target.llEducationRoot = Utils.findRequiredViewAsType(source, R.id.llEducationRoot, "field 'llEducationRoot'", LinearLayout.class);
    target.tvEducationHint = Utils.findRequiredViewAsType(source, R.id.tvEducationHint, "field 'tvEducationHint'", TextView.class);
    target.llEducation = Utils.findRequiredViewAsType(source, R.id.llEducation, "field 'llEducation'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvSelectLifePic = Utils.findRequiredViewAsType(source, R.id.tvSelectLifePic, "field 'tvSelectLifePic'", TextView.class);
    target.llLifePic = Utils.findRequiredViewAsType(source, R.id.llLifePic, "field 'llLifePic'", RelativeLayout.class);
    // The scroll container must be a ScrollView or a subclass of it.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.tvSubmitChat = Utils.findRequiredViewAsType(source, R.id.tvSubmitChat, "field 'tvSubmitChat'", TextView.class);
    // btnSubmitResume is checked against LinearLayout, so the layout must declare a LinearLayout
    // for this ID, not a button widget.
    target.btnSubmitResume = Utils.findRequiredViewAsType(source, R.id.btnSubmitResume, "field 'btnSubmitResume'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  /**
   * Every field set in the constructor is cleared here, so the activity no longer holds these
   * views. A field added to the constructor must also be added to this list.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    DzPersonInfoActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that this object no longer holds the activity and any later unbind is
    // rejected.
    this.target = null;

    // Fields are nulled in the same order they were bound, which makes a missed field easy to spot
    // against the constructor.
    target.backgroundLayout = null;
    target.imgMove = null;
    target.moveLayout = null;
    target.ivClose = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLocation = null;
    target.tvExperience = null;
    target.llInfo = null;
    target.tvSelfIntroduce = null;
    target.tvInfo = null;
    target.rlBaseInfo = null;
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
    target.rlExpectInfo = null;
    target.tvSelfIntro = null;
    target.rlSelfIntroduce = null;
    target.viewWork = null;
    target.viewWorkLine = null;
    target.rlWork = null;
    target.llWorkExperienceTitle = null;
    target.llLabel = null;
    target.llWorkExperienceRoot = null;
    target.tvWorkHint = null;
    target.llWorkExperience = null;
    target.viewEducation = null;
    target.viewEducationLine = null;
    target.rlEducation = null;
    target.llEducationTitle = null;
    target.llEducationRoot = null;
    target.tvEducationHint = null;
    target.llEducation = null;
    target.llRoot = null;
    target.tvSelectLifePic = null;
    target.llLifePic = null;
    target.sv = null;
    target.tvCall = null;
    target.tvSubmitChat = null;
    target.btnSubmitResume = null;
    target.rlBottom = null;
  }
}
