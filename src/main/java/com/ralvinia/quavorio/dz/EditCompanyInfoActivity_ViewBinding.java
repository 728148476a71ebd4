/*
 * Binds the fields of an EditCompanyInfoActivity to views in its layout and releases them again.
 * The constructor finds each view under a source view by id and requires it to exist with the
 * expected class. It assigns the result straight into the activity's fields: first the top bar and
 * sliding drawer, then one row per profile item, such as account, real name, avatar, sex,
 * birthday, position, the chat ids, merchant and self-introduction, and last the confirm control
 * and scroll container. unbind reverses this once and fails if called again.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private EditCompanyInfoActivity target;

  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target) {
    // Defaults the search root to the window's decor view. This assumes setContentView has already
    // inflated the layout containing every id below.
    this(target, target.getWindow().getDecorView());
  }

  public EditCompanyInfoActivity_ViewBinding(EditCompanyInfoActivity target, View source) {
    this.target = target;

    // These nine header and drawer fields use the same ids and types as the other two bindings in
    // this package. Any layout used with this activity must therefore contain all of them, or the
    // lookup throws IllegalStateException.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    // Most profile items bind as a group: a TextView label or value, an EditText where the item is
    // typed in, and the RelativeLayout row that holds them.
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tvAcount, "field 'tvAcount'", TextView.class);
    target.rlAcount = Utils.findRequiredViewAsType(source, R.id.rlAcount, "field 'rlAcount'", RelativeLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rlRealName, "field 'rlRealName'", RelativeLayout.class);
    // The avatar must be a CircleImageView from the hdodenhof library. A plain ImageView with this
    // id would fail the class check.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'ivUserLogo'", CircleImageView.class);
    target.rlUserLogo = Utils.findRequiredViewAsType(source, R.id.rlUserLogo, "field 'rlUserLogo'", RelativeLayout.class);
    target.tvRealSex = Utils.findRequiredViewAsType(source, R.id.tvRealSex, "field 'tvRealSex'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.rlRealSex = Utils.findRequiredViewAsType(source, R.id.rlRealSex, "field 'rlRealSex'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rlPosition, "field 'rlPosition'", RelativeLayout.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.etWeChat, "field 'etWeChat'", EditText.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", TextView.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
    target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rlQQ, "field 'rlQQ'", RelativeLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    target.ivMerchant = Utils.findRequiredViewAsType(source, R.id.ivMerchant, "field 'ivMerchant'", ImageView.class);
    // Here the field name and the resource id differ in style: the camelCase field is bound to an
    // underscore id. Renaming either one means changing this line and the matching null assignment
    // in unbind.
    target.tvMyMerchant = Utils.findRequiredViewAsType(source, R.id.tv_my_merchant, "field 'tvMyMerchant'", TextView.class);
    target.rlMyMerchant = Utils.findRequiredViewAsType(source, R.id.rl_my_merchant, "field 'rlMyMerchant'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.tvSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_self_introduce, "field 'tvSelfIntroduce'", TextView.class);
    target.rlSelfIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_self_introduce, "field 'rlSelfIntroduce'", RelativeLayout.class);
    // The confirm control is typed as TextView, so the layout may use any TextView subclass, a
    // Button included, under this id.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    // The scroll container is required like every other view, so a layout without it fails at bind
    // time.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EditCompanyInfoActivity target = this.target;
    // Fails loudly on a second call instead of nulling fields on an activity that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The clearing list has to match the constructor's assignments field for field. A field added
    // above but left out here would keep its view referenced after unbind.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvAcount = null;
    target.rlAcount = null;
    target.tvRealName = null;
    target.etRealName = null;
    target.rlRealName = null;
    target.ivUserLogo = null;
    target.rlUserLogo = null;
    target.tvRealSex = null;
    target.tvSex = null;
    target.rlRealSex = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvWeChat = null;
    target.etWeChat = null;
    target.rlWeChat = null;
    target.tvQQ = null;
    target.etQQ = null;
    target.rlQQ = null;
    target.tvMerchant = null;
    target.ivMerchant = null;
    target.tvMyMerchant = null;
    target.rlMyMerchant = null;
    target.tvInfo = null;
    target.ivInfo = null;
    target.tvSelfIntroduce = null;
    target.rlSelfIntroduce = null;
    target.btnConfirm = null;
    target.sv = null;
  }
}
