/*
 * Binds the candidate detail screen's views to fields of DzCandidateDetailActivity and later
 * clears them. Each constructor looks up every listed id inside a source view, checks the found
 * view against the field's declared class, and stores it on the activity. The target field ties
 * the two phases together: it is set at binding and emptied by unbind. Unbind may run only once,
 * since a second call throws. Lookups run in order, so a missing id stops binding partway, with
 * the earlier fields already filled.
 */
package com.ralvinia.quavorio.dz;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
 * Implements Unbinder, so callers keep it only to call unbind once the activity's views are no
 * longer needed.
 */
public class DzCandidateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; it stays non-null until unbind, and its null value is what
   * marks the binding as already released.
   */
  private DzCandidateDetailActivity target;

  @UiThread
  public DzCandidateDetailActivity_ViewBinding(DzCandidateDetailActivity target) {
    // Searching from the window's decor view covers the whole window, so the activity's content
    // must already be set, or the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any view that contains all these ids, so the same bindings work on a root other than
   * the window; every lookup below is required, so none of the ids may be missing.
   */
  @UiThread
  public DzCandidateDetailActivity_ViewBinding(DzCandidateDetailActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is absent or the
    // view is of another class; for example, a tvTop that is not a TextView fails here.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    // Bound without a class argument, so viewTop accepts any View and no type check is made.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFristSalary = Utils.findRequiredViewAsType(source, R.id.tvFristSalary, "field 'tvFristSalary'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // The view with this id must be a CircleImageView or a subclass; a plain ImageView with this
    // id would fail the type check.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvSelfIntroduceText = Utils.findRequiredViewAsType(source, R.id.tv_selfIntroduce_text, "field 'tvSelfIntroduceText'", TextView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlBaseInfo, "field 'rlBaseInfo'", RelativeLayout.class);
    target.rlEditBaseInfo = Utils.findRequiredViewAsType(source, R.id.rlEditBaseInfo, "field 'rlEditBaseInfo'", RelativeLayout.class);
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tvBaseInfo, "field 'tvBaseInfo'", TextView.class);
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
    target.rlWorkExperience = Utils.findRequiredViewAsType(source, R.id.rlWorkExperience, "field 'rlWorkExperience'", RelativeLayout.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llWorkExperienceRoot = Utils.findRequiredViewAsType(source, R.id.llWorkExperienceRoot, "field 'llWorkExperienceRoot'", LinearLayout.class);
    target.viewFillWork = Utils.findRequiredView(source, R.id.view_fill_work, "field 'viewFillWork'");
    target.tvWorkHint = Utils.findRequiredViewAsType(source, R.id.tvWorkHint, "field 'tvWorkHint'", TextView.class);
    target.rlWorkExperienceInfo = Utils.findRequiredViewAsType(source, R.id.rlWorkExperienceInfo, "field 'rlWorkExperienceInfo'", RelativeLayout.class);
    target.rlEducation = Utils.findRequiredViewAsType(source, R.id.rlEducation, "field 'rlEducation'", RelativeLayout.class);
    target.llEducationRoot = Utils.findRequiredViewAsType(source, R.id.llEducationRoot, "field 'llEducationRoot'", LinearLayout.class);
    target.tvEducationHint = Utils.findRequiredViewAsType(source, R.id.tvEducationHint, "field 'tvEducationHint'", TextView.class);
    target.rlEducationInfo = Utils.findRequiredViewAsType(source, R.id.rlEducationInfo, "field 'rlEducationInfo'", RelativeLayout.class);
    target.rlLifePic = Utils.findRequiredViewAsType(source, R.id.rlLifePic, "field 'rlLifePic'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.tvSelectLifePic = Utils.findRequiredViewAsType(source, R.id.tvSelectLifePic, "field 'tvSelectLifePic'", TextView.class);
    target.rlLifePicInfo = Utils.findRequiredViewAsType(source, R.id.rlLifePicInfo, "field 'rlLifePicInfo'", RelativeLayout.class);
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNo, "field 'btnNo'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btnInvite, "field 'btnInvite'", TextView.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btnChat, "field 'btnChat'", TextView.class);
    // This field is typed LinearLayout, so the element with id rlOrderDetailBottom must be a
    // LinearLayout for the check to pass.
    target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rlOrderDetailBottom, "field 'rlOrderDetailBottom'", LinearLayout.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
    // After this last assignment every field listed here holds a view, and unbind below must reset
    // the same set.
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind has to call this version, so that these
   * fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be reached after the instance field is cleared on
    // the following lines.
    DzCandidateDetailActivity target = this.target;
    // Guards against a repeated call: after the first unbind the target is null, so this throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding is marked spent as soon as the guard passes.
    this.target = null;

    // Dropping each view reference means the activity no longer holds the view hierarchy through
    // these fields; activity code that reads them after unbind gets null.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.viewTop = null;
    target.tvTitle = null;
    target.tvFristSalary = null;
    target.rlTitle = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvSubtitle = null;
    target.llInfo = null;
    target.tvSelfIntroduceText = null;
    target.rlBaseInfo = null;
    target.rlEditBaseInfo = null;
    target.tvBaseInfo = null;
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
    target.rlWorkExperience = null;
    target.llLabel = null;
    target.llWorkExperienceRoot = null;
    // viewFillWork is reset like the typed fields, even though it was bound as a plain View.
    target.viewFillWork = null;
    target.tvWorkHint = null;
    target.rlWorkExperienceInfo = null;
    target.rlEducation = null;
    target.llEducationRoot = null;
    target.tvEducationHint = null;
    target.rlEducationInfo = null;
    target.rlLifePic = null;
    target.llRoot = null;
    target.tvSelectLifePic = null;
    target.rlLifePicInfo = null;
    target.llmain = null;
    target.viewBottom = null;
    target.sv = null;
    target.bottomLine = null;
    target.btnNo = null;
    target.btnInvite = null;
    target.btnChat = null;
    target.rlOrderDetailBottom = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.btnDefaultMention = null;
    // Last reset; this list has to match the constructor's assignments one for one, or a field
    // left out keeps its view after unbind.
    target.rlDefault = null;
  }
}
