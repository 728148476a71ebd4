/*
 * Connects JobDetailActivityNewFirst's view fields to views found by id beneath a root view, and
 * reverses that on request. The constructor does one required lookup per field, checks that each
 * view exists and matches the field's declared class, and stores it directly in the activity's
 * field in the order listed. unbind drops the activity reference and nulls the same set of fields;
 * it succeeds once, and any later call throws. The fields must not be private on the activity,
 * because they are assigned from outside it.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.view.FlowLayout;
import com.ralvinia.quavorio.view.VerticalScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as the ButterKnife Unbinder for one activity instance; the caller keeps it and calls unbind
 * when the views should be released.
 */
public class JobDetailActivityNewFirst_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and reset to null by unbind; a null value marks the binding as
   * already cleared.
   */
  private JobDetailActivityNewFirst target;

  @UiThread
  public JobDetailActivityNewFirst_ViewBinding(JobDetailActivityNewFirst target) {
    // Looks views up under the window's decor view, which holds the activity's whole content, so
    // setContentView must have run first or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailActivityNewFirst_ViewBinding(JobDetailActivityNewFirst target, View source) {
    this.target = target;

    // A failed lookup throws with a message naming the field, for example "field 'tvTop'"; fields
    // assigned before it stay set and the rest are left untouched.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    // The nine ids from tvTop through rlDrawer are the same ones bound first in
    // IntentCityActivity_ViewBinding, so both layouts must provide them with matching classes.
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", TextView.class);
    target.tvAword = Utils.findRequiredViewAsType(source, R.id.tvAword, "field 'tvAword'", TextView.class);
    target.rlUserLogoTemp = Utils.findRequiredViewAsType(source, R.id.rlUserLogoTemp, "field 'rlUserLogoTemp'", RelativeLayout.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tvJobTitle, "field 'tvJobTitle'", TextView.class);
    // Views come in pairs such as JobPriceItem and tvJobPrice, each a separate required TextView,
    // so removing either from the layout breaks binding.
    target.JobPriceItem = Utils.findRequiredViewAsType(source, R.id.JobPriceItem, "field 'JobPriceItem'", TextView.class);
    target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tvJobPrice, "field 'tvJobPrice'", TextView.class);
    target.JobWorkExp = Utils.findRequiredViewAsType(source, R.id.JobWorkExp, "field 'JobWorkExp'", TextView.class);
    target.tvJobWorkExp = Utils.findRequiredViewAsType(source, R.id.tvJobWorkExp, "field 'tvJobWorkExp'", TextView.class);
    target.JobRestTime = Utils.findRequiredViewAsType(source, R.id.JobRestTime, "field 'JobRestTime'", TextView.class);
    target.tvJobRestTime = Utils.findRequiredViewAsType(source, R.id.tvJobRestTime, "field 'tvJobRestTime'", TextView.class);
    target.JobWorkItem = Utils.findRequiredViewAsType(source, R.id.JobWorkItem, "field 'JobWorkItem'", TextView.class);
    target.tvJobWork = Utils.findRequiredViewAsType(source, R.id.tvJobWork, "field 'tvJobWork'", TextView.class);
    // These ImageView and TextView lookups check the class at bind time, so changing a view's
    // class in the layout fails here rather than when the field is first used.
    target.ivLogoOne = Utils.findRequiredViewAsType(source, R.id.ivLogoOne, "field 'ivLogoOne'", ImageView.class);
    target.ivGoodEvaluate = Utils.findRequiredViewAsType(source, R.id.ivGoodEvaluate, "field 'ivGoodEvaluate'", ImageView.class);
    target.tvGoodEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tvGoodEvaluateCount, "field 'tvGoodEvaluateCount'", TextView.class);
    target.tvTotalEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tvTotalEvaluateCount, "field 'tvTotalEvaluateCount'", TextView.class);
    target.ivTotalEvaluate = Utils.findRequiredViewAsType(source, R.id.ivTotalEvaluate, "field 'ivTotalEvaluate'", ImageView.class);
    target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.rlEvaluate, "field 'rlEvaluate'", RelativeLayout.class);
    target.rlAboutThisShop = Utils.findRequiredViewAsType(source, R.id.rlAboutThisShop, "field 'rlAboutThisShop'", RelativeLayout.class);
    target.tvAboutThisShop = Utils.findRequiredViewAsType(source, R.id.tvAboutThisShop, "field 'tvAboutThisShop'", TextView.class);
    // Each section pairs an rl container with a tv view, for example rlWelfareBenefit with
    // tvWelfareBenefit; both ids must be present.
    target.rlWelfareBenefit = Utils.findRequiredViewAsType(source, R.id.rlWelfareBenefit, "field 'rlWelfareBenefit'", RelativeLayout.class);
    target.tvWelfareBenefit = Utils.findRequiredViewAsType(source, R.id.tvWelfareBenefit, "field 'tvWelfareBenefit'", TextView.class);
    target.rlPositionDesc = Utils.findRequiredViewAsType(source, R.id.rlPositionDesc, "field 'rlPositionDesc'", RelativeLayout.class);
    target.tvPositionDesc = Utils.findRequiredViewAsType(source, R.id.tvPositionDesc, "field 'tvPositionDesc'", TextView.class);
    target.llPositionDesc = Utils.findRequiredViewAsType(source, R.id.llPositionDesc, "field 'llPositionDesc'", LinearLayout.class);
    target.rlRequire = Utils.findRequiredViewAsType(source, R.id.rlRequire, "field 'rlRequire'", RelativeLayout.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tvRequire, "field 'tvRequire'", TextView.class);
    // FlowLayout is the app's own view class; this id must refer to that class or a subclass of
    // it.
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", FlowLayout.class);
    // Checked as LinearLayout, not RelativeLayout, so the layout must declare a LinearLayout or a
    // subclass for rlTwo.
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rlTwo, "field 'rlTwo'", LinearLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rlMerchant, "field 'rlMerchant'", RelativeLayout.class);
    target.tvLoaction = Utils.findRequiredViewAsType(source, R.id.tvLoaction, "field 'tvLoaction'", TextView.class);
    // The Button, ImageView and TextView for btnEnshrine through rlEnshrine are all required; the
    // same four-view pattern repeats for btnShare through rlShare.
    target.btnEnshrine = Utils.findRequiredViewAsType(source, R.id.btnEnshrine, "field 'btnEnshrine'", Button.class);
    target.ivEnshrine = Utils.findRequiredViewAsType(source, R.id.ivEnshrine, "field 'ivEnshrine'", ImageView.class);
    target.tvEnshrine = Utils.findRequiredViewAsType(source, R.id.tvEnshrine, "field 'tvEnshrine'", TextView.class);
    target.rlEnshrine = Utils.findRequiredViewAsType(source, R.id.rlEnshrine, "field 'rlEnshrine'", RelativeLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", Button.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    target.tvNearbyMerchant = Utils.findRequiredViewAsType(source, R.id.tvNearbyMerchant, "field 'tvNearbyMerchant'", TextView.class);
    target.rlNearby = Utils.findRequiredViewAsType(source, R.id.rlNearby, "field 'rlNearby'", RelativeLayout.class);
    // lvNearbyMerchant is bound as a ListView; only the reference is stored here, and no adapter
    // is set.
    target.lvNearbyMerchant = Utils.findRequiredViewAsType(source, R.id.lvNearbyMerchant, "field 'lvNearbyMerchant'", ListView.class);
    target.rlNearbyMechant = Utils.findRequiredViewAsType(source, R.id.rlNearbyMechant, "field 'rlNearbyMechant'", RelativeLayout.class);
    // view_fill_bottom uses findRequiredView, which checks only that the view exists, so its class
    // in the layout can change freely; view_bottom below is bound the same way.
    target.viewFillBottom = Utils.findRequiredView(source, R.id.view_fill_bottom, "field 'viewFillBottom'");
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", VerticalScrollView.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    // btnDefaultMention is checked as a TextView, which a Button also satisfies because Button
    // extends TextView.
    target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.rlInviteInfo = Utils.findRequiredViewAsType(source, R.id.rlInviteInfo, "field 'rlInviteInfo'", RelativeLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tvManagerName, "field 'tvManagerName'", TextView.class);
    target.tvSubmitChat = Utils.findRequiredViewAsType(source, R.id.tvSubmitChat, "field 'tvSubmitChat'", TextView.class);
    target.rlBottomBg = Utils.findRequiredViewAsType(source, R.id.rlBottomBg, "field 'rlBottomBg'", RelativeLayout.class);
    // CircleImageView comes from the de.hdodenhof library, so the layout must use that class for
    // ivMerchantLogo.
    target.ivMerchantLogo = Utils.findRequiredViewAsType(source, R.id.ivMerchantLogo, "field 'ivMerchantLogo'", CircleImageView.class);
    // This is the last binding; no click listeners are attached here, only field references.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailActivityNewFirst target = this.target;
    // Guards against a second call: after the first unbind, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field here ends this binding's own reference to the activity.
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so the activity keeps no
    // reference to these views.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvPositionName = null;
    target.tvAword = null;
    target.rlUserLogoTemp = null;
    target.tvJobTitle = null;
    target.JobPriceItem = null;
    target.tvJobPrice = null;
    target.JobWorkExp = null;
    target.tvJobWorkExp = null;
    target.JobRestTime = null;
    target.tvJobRestTime = null;
    target.JobWorkItem = null;
    target.tvJobWork = null;
    target.ivLogoOne = null;
    target.ivGoodEvaluate = null;
    target.tvGoodEvaluateCount = null;
    target.tvTotalEvaluateCount = null;
    target.ivTotalEvaluate = null;
    target.rlEvaluate = null;
    target.rlAboutThisShop = null;
    target.tvAboutThisShop = null;
    target.rlWelfareBenefit = null;
    target.tvWelfareBenefit = null;
    target.rlPositionDesc = null;
    target.tvPositionDesc = null;
    target.llPositionDesc = null;
    target.rlRequire = null;
    target.tvRequire = null;
    target.llFlowLayout = null;
    target.rlTwo = null;
    target.tvStore = null;
    target.rlMerchant = null;
    target.tvLoaction = null;
    target.btnEnshrine = null;
    target.ivEnshrine = null;
    target.tvEnshrine = null;
    target.rlEnshrine = null;
    target.btnShare = null;
    target.ivShare = null;
    target.tvShare = null;
    target.rlShare = null;
    target.tvNearbyMerchant = null;
    target.rlNearby = null;
    target.lvNearbyMerchant = null;
    target.rlNearbyMechant = null;
    target.viewFillBottom = null;
    target.sv = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.btnDefaultMention = null;
    target.rlDefault = null;
    target.tvHint = null;
    target.tvInfo = null;
    target.rlInviteInfo = null;
    target.viewBottom = null;
    target.tvManager = null;
    target.tvManagerName = null;
    target.tvSubmitChat = null;
    target.rlBottomBg = null;
    target.ivMerchantLogo = null;
    target.rlBottom = null;
    
  }
}
