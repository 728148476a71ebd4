/*
 * Binds the views of a PreviewResumeActivity layout to that activity's fields, and later releases
 * them. The constructor resolves each view by resource id under a root view, checks that it is
 * present and has the expected type, and stores it on the activity. unbind() sets each of those
 * fields back to null and then refuses any further call. The order is always bind, use, then
 * unbind once. The activity reads the fields this object fills, so every id listed here must exist
 * in the activity's layout. Binding fails at the first id that is missing or has the wrong type.
 */
package com.ralvinia.quavorio.dy;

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

public class PreviewResumeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null and uses that to reject a
   * second call.
   */
  private PreviewResumeActivity target;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs; otherwise the required lookups throw.
   */
  @UiThread
  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewResumeActivity_ViewBinding(PreviewResumeActivity target, View source) {
    // Stored before the lookups so unbind() can reach the same activity later.
    this.target = target;

    // ButterKnife finds the view by id under source and casts it to the class given. If the view
    // is absent or has another type, it throws IllegalStateException and quotes the field
    // description. The fields assigned before the failing line stay set.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    // The photo view must be a CircleImageView from the hdodenhof library, not a plain ImageView,
    // or the cast check fails.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_selfIntroduce, "field 'tvSelfIntroduce'", TextView.class);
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
    // The declared type, not the prefix, decides the check: this field and the other ll-prefixed
    // containers for project, education, person info and life pictures are bound as
    // RelativeLayout.
    target.llWorkExperience = Utils.findRequiredViewAsType(source, R.id.llWorkExperience, "field 'llWorkExperience'", RelativeLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llWorkExperienceRoot = Utils.findRequiredViewAsType(source, R.id.llWorkExperienceRoot, "field 'llWorkExperienceRoot'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget carrying this id is accepted.
    target.viewFillWork = Utils.findRequiredView(source, R.id.view_fill_work, "field 'viewFillWork'");
    target.tvWorkHint = Utils.findRequiredViewAsType(source, R.id.tvWorkHint, "field 'tvWorkHint'", TextView.class);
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
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivBackSv = Utils.findRequiredViewAsType(source, R.id.ivBackSv, "field 'ivBackSv'", ImageView.class);
    // The header views from here on use the same ids as those bound in
    // PersonalIntentionActivity_ViewBinding, so each of these layouts has to contain all of them.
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
    // The target is copied to a local and the field is nulled before any view is released, so a
    // repeated call throws IllegalStateException instead of running again.
    PreviewResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here. Activity code that reads one of them after
    // unbind() gets null.
    target.ivBg = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvLocation = null;
    target.tvExperience = null;
    target.llInfo = null;
    target.tvSelfIntroduce = null;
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
    target.llWorkExperience = null;
    target.llLabel = null;
    target.llWorkExperienceRoot = null;
    target.viewFillWork = null;
    target.tvWorkHint = null;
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
    // The scroll view and the top-bar views are released in the same order in which they were
    // bound.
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
