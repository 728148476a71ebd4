/*
 * Binds the views of the recruit preview screen's layout to fields of a RecruitPreviewActivity and
 * later releases them. The constructor looks up each view by resource id in a root view and writes
 * it straight into the activity's fields, so the activity can use them once binding is done.
 * unbind clears those same fields again. The binder holds the activity in target between the two
 * calls, and unbind may run only once per binding.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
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

public class RecruitPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set in the constructor and cleared to null by
   * unbind, which is how a second unbind is detected.
   */
  private RecruitPreviewActivity target;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs; otherwise the ids are not found and the required lookups throw.
   */
  public RecruitPreviewActivity_ViewBinding(RecruitPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a view missing from source fails with an IllegalStateException
   * whose message includes the quoted field description, so binding stops at the first missing id
   * and leaves the earlier fields already assigned.
   */
  public RecruitPreviewActivity_ViewBinding(RecruitPreviewActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class; for example, if the view with id tvTop is not a
    // TextView, the call throws instead of assigning a view of the wrong type.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    // search is typed as AutoCompleteTextView, so the layout must use that widget or a subclass of
    // it, not a plain EditText.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mGridView, "field 'mGridView'", GridView.class);
    // mScrollView is a HorizontalScrollView, separate from the vertical ScrollView bound to sv
    // below; swapping the two widget types in the layout would make one of these casts fail.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", HorizontalScrollView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rlOne, "field 'rlOne'", LinearLayout.class);
    target.JobPriceItem = Utils.findRequiredViewAsType(source, R.id.JobPriceItem, "field 'JobPriceItem'", TextView.class);
    target.tvJobPrice = Utils.findRequiredViewAsType(source, R.id.tvJobPrice, "field 'tvJobPrice'", TextView.class);
    target.JobWorkExp = Utils.findRequiredViewAsType(source, R.id.JobWorkExp, "field 'JobWorkExp'", TextView.class);
    target.tvJobWorkExp = Utils.findRequiredViewAsType(source, R.id.tvJobWorkExp, "field 'tvJobWorkExp'", TextView.class);
    target.JobRestTime = Utils.findRequiredViewAsType(source, R.id.JobRestTime, "field 'JobRestTime'", TextView.class);
    target.tvJobRestTime = Utils.findRequiredViewAsType(source, R.id.tvJobRestTime, "field 'tvJobRestTime'", TextView.class);
    target.JobWorkItem = Utils.findRequiredViewAsType(source, R.id.JobWorkItem, "field 'JobWorkItem'", TextView.class);
    target.tvJobWork = Utils.findRequiredViewAsType(source, R.id.tvJobWork, "field 'tvJobWork'", TextView.class);
    target.rlWelfareBenefit = Utils.findRequiredViewAsType(source, R.id.rlWelfareBenefit, "field 'rlWelfareBenefit'", RelativeLayout.class);
    target.tvBasicContent = Utils.findRequiredViewAsType(source, R.id.tvBasicContent, "field 'tvBasicContent'", TextView.class);
    target.rlBasicContent = Utils.findRequiredViewAsType(source, R.id.rlBasicContent, "field 'rlBasicContent'", RelativeLayout.class);
    target.rlRequire = Utils.findRequiredViewAsType(source, R.id.rlRequire, "field 'rlRequire'", RelativeLayout.class);
    target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tvRequire, "field 'tvRequire'", TextView.class);
    // FlowLayout comes from the app's own view package and is checked the same way as the platform
    // widgets.
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", FlowLayout.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rlTwo, "field 'rlTwo'", LinearLayout.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvMerchantCount = Utils.findRequiredViewAsType(source, R.id.tvMerchantCount, "field 'tvMerchantCount'", TextView.class);
    target.ivArrows = Utils.findRequiredViewAsType(source, R.id.ivArrows, "field 'ivArrows'", ImageView.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rlMerchant, "field 'rlMerchant'", RelativeLayout.class);
    target.tvMerchantTitle = Utils.findRequiredViewAsType(source, R.id.tvMerchantTitle, "field 'tvMerchantTitle'", TextView.class);
    target.tvMerchantInfo = Utils.findRequiredViewAsType(source, R.id.tvMerchantInfo, "field 'tvMerchantInfo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.llOne, "field 'llOne'", LinearLayout.class);
    target.ivEditMerchant = Utils.findRequiredViewAsType(source, R.id.ivEditMerchant, "field 'ivEditMerchant'", ImageView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rlThree, "field 'rlThree'", RelativeLayout.class);
    target.rlPositionDesc = Utils.findRequiredViewAsType(source, R.id.rlPositionDesc, "field 'rlPositionDesc'", RelativeLayout.class);
    target.tvPositionDesc = Utils.findRequiredViewAsType(source, R.id.tvPositionDesc, "field 'tvPositionDesc'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // This lookup is untyped, so viewBottom keeps the plain View type. Its id is view_bottom
    // rather than a name matching the field, so a rename on either side must keep this mapping.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.btnFull = Utils.findRequiredViewAsType(source, R.id.btnFull, "field 'btnFull'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", TextView.class);
    target.btnEnough = Utils.findRequiredViewAsType(source, R.id.btnEnough, "field 'btnEnough'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.llBtn, "field 'llBtn'", LinearLayout.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
    // rlDefault is the final binding; if any earlier lookup threw, the constructor never returns a
    // binder, so no unbind will clear the fields already set.
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call sees null and throws instead of clearing twice.
    RecruitPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views of the old layout; after this,
    // any activity code that touches these fields gets null.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.mGridView = null;
    target.mScrollView = null;
    target.rlOne = null;
    target.JobPriceItem = null;
    target.tvJobPrice = null;
    target.JobWorkExp = null;
    target.tvJobWorkExp = null;
    target.JobRestTime = null;
    target.tvJobRestTime = null;
    target.JobWorkItem = null;
    target.tvJobWork = null;
    target.rlWelfareBenefit = null;
    target.tvBasicContent = null;
    target.rlBasicContent = null;
    target.rlRequire = null;
    target.tvRequire = null;
    target.llFlowLayout = null;
    target.rlTwo = null;
    target.tvStore = null;
    target.tvMerchantCount = null;
    target.ivArrows = null;
    target.rlMerchant = null;
    target.tvMerchantTitle = null;
    target.tvMerchantInfo = null;
    target.tvAddress = null;
    target.llOne = null;
    target.ivEditMerchant = null;
    target.rlThree = null;
    target.rlPositionDesc = null;
    target.tvPositionDesc = null;
    target.sv = null;
    target.viewBottom = null;
    target.btnFull = null;
    target.btnEdit = null;
    target.btnEnough = null;
    target.llBtn = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.btnDefaultMention = null;
    // The last cleared field matches the last one bound; any field added to the constructor needs
    // a matching line here, or its view stays referenced after unbind.
    target.rlDefault = null;
  }
}
