/*
 * Looks up the fragment's views by resource ID in an inflated view tree, stores each one in the
 * matching field of a DzMineFragmentbak, and clears those fields again on request. The constructor
 * does every lookup at once, so the fields are filled as soon as the object exists. unbind
 * reverses that and can run only once. The two methods mirror each other field for field, so a
 * field added to or removed from the constructor needs the same change in unbind, or a view
 * reference will outlive the unbinding.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Its only state is target, and a null target marks that unbinding has already happened.
 */
public class DzMineFragmentbak_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; while it is non-null, the fields
   * listed in unbind still point at views from source.
   */
  private DzMineFragmentbak target;

  /**
   * Must run on the UI thread, and source must contain every listed ID, because each lookup is
   * required: a missing view throws instead of leaving the field null.
   */
  @UiThread
  public DzMineFragmentbak_ViewBinding(DzMineFragmentbak target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the ID and casts the view to the given class; if
    // the view is absent or of another type it throws an exception whose message uses the quoted
    // field description. Here the view must be a CircleImageView, not just any ImageView.
    target.ivUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivUserHeadIcon, "field 'ivUserHeadIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPositionTitle = Utils.findRequiredViewAsType(source, R.id.tvPositionTitle, "field 'tvPositionTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    target.rlHomeTop = Utils.findRequiredViewAsType(source, R.id.rlHomeTop, "field 'rlHomeTop'", RelativeLayout.class);
    target.tvRecruitInfo = Utils.findRequiredViewAsType(source, R.id.tvRecruitInfo, "field 'tvRecruitInfo'", TextView.class);
    target.tvRecruitCount = Utils.findRequiredViewAsType(source, R.id.tvRecruitCount, "field 'tvRecruitCount'", TextView.class);
    // Resource IDs need not match field names: the ID rl_recruit fills rlRecruit, and the
    // description string names the Java field so an error points at it.
    target.rlRecruit = Utils.findRequiredViewAsType(source, R.id.rl_recruit, "field 'rlRecruit'", RelativeLayout.class);
    target.tvResume = Utils.findRequiredViewAsType(source, R.id.tvResume, "field 'tvResume'", TextView.class);
    target.tvResumeCount = Utils.findRequiredViewAsType(source, R.id.tvResumeCount, "field 'tvResumeCount'", TextView.class);
    target.tvResumeHint = Utils.findRequiredViewAsType(source, R.id.tvResumeHint, "field 'tvResumeHint'", TextView.class);
    target.rlResume = Utils.findRequiredViewAsType(source, R.id.rl_resume, "field 'rlResume'", RelativeLayout.class);
    target.tvInterview = Utils.findRequiredViewAsType(source, R.id.tvInterview, "field 'tvInterview'", TextView.class);
    target.tvInterviewCount = Utils.findRequiredViewAsType(source, R.id.tvInterviewCount, "field 'tvInterviewCount'", TextView.class);
    target.tvInterviewHint = Utils.findRequiredViewAsType(source, R.id.tvInterviewHint, "field 'tvInterviewHint'", TextView.class);
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.tvVisitant = Utils.findRequiredViewAsType(source, R.id.tvVisitant, "field 'tvVisitant'", TextView.class);
    target.tvVisitantCount = Utils.findRequiredViewAsType(source, R.id.tvVisitantCount, "field 'tvVisitantCount'", TextView.class);
    target.tvVisitantHint = Utils.findRequiredViewAsType(source, R.id.tvVisitantHint, "field 'tvVisitantHint'", TextView.class);
    // The ID spelling rl_Visitant, with its capital letter, must match the layout resource
    // exactly, since R.id names are case sensitive.
    target.rlVisitant = Utils.findRequiredViewAsType(source, R.id.rl_Visitant, "field 'rlVisitant'", RelativeLayout.class);
    // llInfo is the only LinearLayout bound here, so changing its type in the layout makes this
    // type-checked lookup fail when the binding is built.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tvMerchant'", TextView.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'rlMerchant'", RelativeLayout.class);
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    target.rlVerify = Utils.findRequiredViewAsType(source, R.id.rl_verify, "field 'rlVerify'", RelativeLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    target.rlResumeSet = Utils.findRequiredViewAsType(source, R.id.rlResumeSet, "field 'rlResumeSet'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_Share, "field 'tvShare'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_Share, "field 'rlShare'", RelativeLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_Feedback, "field 'tvFeedback'", TextView.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_Feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.rlCommonQuestion = Utils.findRequiredViewAsType(source, R.id.rlCommonQuestion, "field 'rlCommonQuestion'", RelativeLayout.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and checking it before clearing makes a second call throw
    // IllegalStateException rather than silently doing nothing.
    DzMineFragmentbak target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field here is what the null check above detects on any later call.
    this.target = null;

    // Each field set in the constructor is set back to null, so the fragment keeps no view from
    // the old tree after unbinding.
    target.ivUserHeadIcon = null;
    target.tvUserName = null;
    target.tvPositionTitle = null;
    target.tvSubtitle = null;
    target.rlHomeTop = null;
    target.tvRecruitInfo = null;
    target.tvRecruitCount = null;
    target.rlRecruit = null;
    target.tvResume = null;
    target.tvResumeCount = null;
    target.tvResumeHint = null;
    target.rlResume = null;
    target.tvInterview = null;
    target.tvInterviewCount = null;
    target.tvInterviewHint = null;
    target.rlFocus = null;
    target.tvVisitant = null;
    target.tvVisitantCount = null;
    target.tvVisitantHint = null;
    target.rlVisitant = null;
    target.llInfo = null;
    target.tvInfo = null;
    target.ivInfo = null;
    target.tvMerchant = null;
    target.rlMerchant = null;
    target.tvFriendCount = null;
    target.rlVerify = null;
    target.tvWallet = null;
    target.rlWallet = null;
    target.tvTicket = null;
    target.rlResumeSet = null;
    target.tvShare = null;
    target.rlShare = null;
    target.tvFeedback = null;
    target.rlFeedback = null;
    target.rlVideo = null;
    target.rlCommonQuestion = null;
    target.rlSwitch = null;
    target.tvSet = null;
    // Last of the pairs; rlSet was also the final lookup in the constructor.
    target.rlSet = null;
  }
}
