/*
 * Connects CreateMerchantActivity's bound view fields to views in its layout and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root, so
 * setContentView must already have run. The two-argument constructor looks up every id under that
 * root and assigns each view, cast to its field's type. unbind clears the stored activity and
 * every field so the views are no longer referenced; it works once only.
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

public class CreateMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private CreateMerchantActivity target;

  public CreateMerchantActivity_ViewBinding(CreateMerchantActivity target) {
    // The decor view contains the content view, so every id from the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMerchantActivity_ViewBinding(CreateMerchantActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout lacking any of these ids fails during binding, not on first use.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rlRealName, "field 'rlRealName'", RelativeLayout.class);
    target.tvRealSex = Utils.findRequiredViewAsType(source, R.id.tvRealSex, "field 'tvRealSex'", TextView.class);
    target.etMerchant = Utils.findRequiredViewAsType(source, R.id.etMerchant, "field 'etMerchant'", EditText.class);
    target.rlRealSex = Utils.findRequiredViewAsType(source, R.id.rlRealSex, "field 'rlRealSex'", RelativeLayout.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tvMerchantType, "field 'tvMerchantType'", TextView.class);
    target.rlMerchantType = Utils.findRequiredViewAsType(source, R.id.rlMerchantType, "field 'rlMerchantType'", RelativeLayout.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
    target.rlMerchantAddress = Utils.findRequiredViewAsType(source, R.id.rlMerchantAddress, "field 'rlMerchantAddress'", RelativeLayout.class);
    target.tvMerchantPic = Utils.findRequiredViewAsType(source, R.id.tvMerchantPic, "field 'tvMerchantPic'", TextView.class);
    target.ivMerchant1 = Utils.findRequiredViewAsType(source, R.id.ivMerchant1, "field 'ivMerchant1'", CircleImageView.class);
    target.ivMerchant2 = Utils.findRequiredViewAsType(source, R.id.ivMerchant2, "field 'ivMerchant2'", CircleImageView.class);
    target.ivMerchant3 = Utils.findRequiredViewAsType(source, R.id.ivMerchant3, "field 'ivMerchant3'", CircleImageView.class);
    target.rlMerchantPic = Utils.findRequiredViewAsType(source, R.id.rlMerchantPic, "field 'rlMerchantPic'", RelativeLayout.class);
    target.tvMerchantEn = Utils.findRequiredViewAsType(source, R.id.tvMerchantEn, "field 'tvMerchantEn'", TextView.class);
    target.ivJob1 = Utils.findRequiredViewAsType(source, R.id.ivJob1, "field 'ivJob1'", CircleImageView.class);
    target.ivJob2 = Utils.findRequiredViewAsType(source, R.id.ivJob2, "field 'ivJob2'", CircleImageView.class);
    target.ivJob3 = Utils.findRequiredViewAsType(source, R.id.ivJob3, "field 'ivJob3'", CircleImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.rlMerchantEn = Utils.findRequiredViewAsType(source, R.id.rlMerchantEn, "field 'rlMerchantEn'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the stored reference can be cleared before the fields are.
    CreateMerchantActivity target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's last references to the views, including the ones the
    // activity never uses.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvRealName = null;
    target.etRealName = null;
    target.rlRealName = null;
    target.tvRealSex = null;
    target.etMerchant = null;
    target.rlRealSex = null;
    target.tvMerchantType = null;
    target.rlMerchantType = null;
    target.tvMerchantAddress = null;
    target.rlMerchantAddress = null;
    target.tvMerchantPic = null;
    target.ivMerchant1 = null;
    target.ivMerchant2 = null;
    target.ivMerchant3 = null;
    target.rlMerchantPic = null;
    target.tvMerchantEn = null;
    target.ivJob1 = null;
    target.ivJob2 = null;
    target.ivJob3 = null;
    target.tvMore = null;
    target.rlMerchantEn = null;
    target.sv = null;
    target.btnConfirm = null;
  }
}
