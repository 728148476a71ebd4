/*
 * Looks up the views of an inflated layout by resource id and stores each one in a field of a
 * CompanyInfoActivity, then clears those fields again when unbind is called. A binding is built
 * once per activity; the constructors fill the fields, and unbind both nulls the fields and
 * forgets the activity. Because the binding keeps the target, unbind can only run once, and the
 * activity must not use its view fields after that call. Every field assigned in the constructor
 * is also nulled in unbind, so a view added to one list has to be added to the other.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It stays non-null from construction until
   * unbind, and null afterwards marks the bindings as cleared.
   */
  private CompanyInfoActivity target;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set.
   * Otherwise the ids are not in the hierarchy, and the first required lookup throws.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works for any root view that contains the ids, not just the window. The target is stored
   * before the lookups. If one lookup throws, the fields assigned before it keep their views, and
   * this binding is never returned to the caller.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view under source by id and casts it to the given
    // class. It throws if the id is absent or the view has another type. The quoted field text is
    // only used to build that error message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivUserHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivUserHeadIcon, "field 'ivUserHeadIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPositionTitle = Utils.findRequiredViewAsType(source, R.id.tvPositionTitle, "field 'tvPositionTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    // The resource id is snake_case while the field is camelCase. The lookup goes by R.id, so
    // renaming the field does not change which view is found.
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.rlTopUserInfo = Utils.findRequiredViewAsType(source, R.id.rlTopUserInfo, "field 'rlTopUserInfo'", RelativeLayout.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tvPin, "field 'tvPin'", TextView.class);
    target.lvPosition = Utils.findRequiredViewAsType(source, R.id.lvPosition, "field 'lvPosition'", ListView.class);
    target.tvButtonHead = Utils.findRequiredViewAsType(source, R.id.tvButtonHead, "field 'tvButtonHead'", TextView.class);
    target.tvRecruit = Utils.findRequiredViewAsType(source, R.id.tvRecruit, "field 'tvRecruit'", TextView.class);
    target.tvButtonFoot = Utils.findRequiredViewAsType(source, R.id.tvButtonFoot, "field 'tvButtonFoot'", TextView.class);
    target.rlLuckMoney = Utils.findRequiredViewAsType(source, R.id.rlLuckMoney, "field 'rlLuckMoney'", RelativeLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    target.lvMerchantList = Utils.findRequiredViewAsType(source, R.id.lvMerchantList, "field 'lvMerchantList'", ListView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.ivBackSv = Utils.findRequiredViewAsType(source, R.id.ivBackSv, "field 'ivBackSv'", ImageView.class);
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
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting the member before the fields are nulled makes any second call fail at the check
    // above, instead of silently nulling the fields again.
    this.target = null;

    // Nulling every field drops the activity's references to its views. Any code that touches
    // these fields after unbind will get a NullPointerException.
    target.ivBg = null;
    target.ivUserHeadIcon = null;
    target.tvUserName = null;
    target.tvPositionTitle = null;
    target.rlTitle = null;
    target.tvSubtitle = null;
    target.llLabel = null;
    target.rlTopUserInfo = null;
    target.rlBaseInfo = null;
    target.tvInfo = null;
    target.tvPin = null;
    target.lvPosition = null;
    target.tvButtonHead = null;
    target.tvRecruit = null;
    target.tvButtonFoot = null;
    target.rlLuckMoney = null;
    target.tvMerchant = null;
    target.lvMerchantList = null;
    target.sv = null;
    target.tvEdit = null;
    target.rlBottom = null;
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
