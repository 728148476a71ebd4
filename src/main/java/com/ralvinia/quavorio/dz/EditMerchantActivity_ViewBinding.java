/*
 * Connects an EditMerchantActivity's view fields to the inflated layout and disconnects them
 * later. For each field the constructor finds a view by id under a source view, checks its class,
 * and writes it onto the activity. Beyond the shared header and drawer, it binds rows for the
 * name, merchant, type and address, along with two rows of three circular images each, a scroll
 * container and a confirm control. The one-time unbind call nulls the same set of fields.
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

public class EditMerchantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private EditMerchantActivity target;

  public EditMerchantActivity_ViewBinding(EditMerchantActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EditMerchantActivity_ViewBinding(EditMerchantActivity target, View source) {
    this.target = target;

    // These shared top-bar and drawer fields appear unchanged in the sibling bindings. A missing
    // id or wrong widget class throws IllegalStateException naming the field.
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
    // This EditText is bound between the two real-sex ids. The lookup order only decides which
    // missing view is reported first; it does not change which field ends up holding which view.
    target.etMerchant = Utils.findRequiredViewAsType(source, R.id.etMerchant, "field 'etMerchant'", EditText.class);
    target.rlRealSex = Utils.findRequiredViewAsType(source, R.id.rlRealSex, "field 'rlRealSex'", RelativeLayout.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tvMerchantType, "field 'tvMerchantType'", TextView.class);
    target.rlMerchantType = Utils.findRequiredViewAsType(source, R.id.rlMerchantType, "field 'rlMerchantType'", RelativeLayout.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
    target.rlMerchantAddress = Utils.findRequiredViewAsType(source, R.id.rlMerchantAddress, "field 'rlMerchantAddress'", RelativeLayout.class);
    target.tvMerchantPic = Utils.findRequiredViewAsType(source, R.id.tvMerchantPic, "field 'tvMerchantPic'", TextView.class);
    // The three merchant images and the three job images below must each be CircleImageView
    // instances. Each field has its own numbered id, so the six images cannot share one id.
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
    // Here the scroll container is bound before the confirm control, the reverse of the
    // company-info binding. The unbind list follows the same order.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMerchantActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset to null here, releasing the activity's hold on
    // those views.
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
