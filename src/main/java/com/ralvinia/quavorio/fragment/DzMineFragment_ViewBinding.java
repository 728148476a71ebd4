/*
 * Binds the view fields of a DzMineFragment to the views in an inflated layout and clears them
 * again. The constructor looks up each field by its resource id through Butter Knife's
 * findRequiredViewAsType, which throws IllegalStateException if the id is absent from the layout
 * or the view has a different class. unbind sets the same 23 fields back to null. The binding
 * keeps its own reference to the fragment, so construction must come before unbind, and unbind can
 * run only once.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DzMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind, and null
   * afterwards marks the binding as cleared.
   */
  private DzMineFragment target;

  @UiThread
  public DzMineFragment_ViewBinding(DzMineFragment target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message, to name the field whose lookup
    // failed.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
    target.tvRecruitCount = Utils.findRequiredViewAsType(source, R.id.tvRecruitCount, "field 'tvRecruitCount'", TextView.class);
    target.tvResumeCount = Utils.findRequiredViewAsType(source, R.id.tvResumeCount, "field 'tvResumeCount'", TextView.class);
    target.tvInterviewCount = Utils.findRequiredViewAsType(source, R.id.tvInterviewCount, "field 'tvInterviewCount'", TextView.class);
    target.tvVisitCount = Utils.findRequiredViewAsType(source, R.id.tvVisitCount, "field 'tvVisitCount'", TextView.class);
    target.tvRecruitHint = Utils.findRequiredViewAsType(source, R.id.tvRecruitHint, "field 'tvRecruitHint'", TextView.class);
    target.tvResumeHint = Utils.findRequiredViewAsType(source, R.id.tvResumeHint, "field 'tvResumeHint'", TextView.class);
    target.tvInterviewHint = Utils.findRequiredViewAsType(source, R.id.tvInterviewHint, "field 'tvInterviewHint'", TextView.class);
    target.tvVisitHint = Utils.findRequiredViewAsType(source, R.id.tvVisitHint, "field 'tvVisitHint'", TextView.class);
    target.tvManagerPosition = Utils.findRequiredViewAsType(source, R.id.tvManagerPosition, "field 'tvManagerPosition'", TextView.class);
    target.tvCompanyAuth = Utils.findRequiredViewAsType(source, R.id.tvCompanyAuth, "field 'tvCompanyAuth'", TextView.class);
    target.rlRecruit = Utils.findRequiredViewAsType(source, R.id.rlRecruit, "field 'rlRecruit'", RelativeLayout.class);
    target.rlResume = Utils.findRequiredViewAsType(source, R.id.rlResume, "field 'rlResume'", RelativeLayout.class);
    target.rlInterview = Utils.findRequiredViewAsType(source, R.id.rlInterview, "field 'rlInterview'", RelativeLayout.class);
    target.rlMyVisit = Utils.findRequiredViewAsType(source, R.id.rlMyVisit, "field 'rlMyVisit'", RelativeLayout.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rlMerchant, "field 'rlMerchant'", RelativeLayout.class);
    target.rlAuth = Utils.findRequiredViewAsType(source, R.id.rlAuth, "field 'rlAuth'", RelativeLayout.class);
    target.rlMyPosition = Utils.findRequiredViewAsType(source, R.id.rlMyPosition, "field 'rlMyPosition'", RelativeLayout.class);
    target.rlMyResumeSet = Utils.findRequiredViewAsType(source, R.id.rlMyResumeSet, "field 'rlMyResumeSet'", RelativeLayout.class);
    target.maugicindicator = Utils.findRequiredViewAsType(source, R.id.maugicindicator, "field 'maugicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, otherwise the fields below stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the member is cleared before the fields are nulled. A
    // second call then finds null and throws instead of running again.
    DzMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to a view tree it no longer shows. Any
    // field added to the constructor needs a matching line here.
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvWorkTitle = null;
    target.tvRecruitCount = null;
    target.tvResumeCount = null;
    target.tvInterviewCount = null;
    target.tvVisitCount = null;
    target.tvRecruitHint = null;
    target.tvResumeHint = null;
    target.tvInterviewHint = null;
    target.tvVisitHint = null;
    target.tvManagerPosition = null;
    target.tvCompanyAuth = null;
    target.rlRecruit = null;
    target.rlResume = null;
    target.rlInterview = null;
    target.rlMyVisit = null;
    target.rlMerchant = null;
    target.rlAuth = null;
    target.rlMyPosition = null;
    target.rlMyResumeSet = null;
    target.maugicindicator = null;
    target.viewpager = null;
  }
}
