/*
 * Connects EditUserInfoActivity's view fields to its layout by id. The fields are a round head
 * photo, a series of rows each bound as a RelativeLayout container plus the TextView or EditText
 * that holds its value, a back ImageView, the btnFinish TextView and the ScrollView sv. The
 * constructor assigns all 30 fields straight onto the activity, and unbind clears the same 30. No
 * click listeners are installed here, so unbind has nothing to detach and the class keeps no extra
 * view references.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; after that it is null, which marks the binding as
   * spent.
   */
  private EditUserInfoActivity target;

  /**
   * The single-argument form searches the activity's window decor view, so the content layout has
   * to be set before binding.
   */
  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from source or the view has a different class, so a
   * layout that lacks any of these 30 ids fails at bind time instead of leaving a null field.
   */
  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // The head photo is a CircleImageView from the hdodenhof library, so the layout must declare
    // that class, or a subclass, for this id.
    target.ivResumeHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivResumeHeadPhoto, "field 'ivResumeHeadPhoto'", CircleImageView.class);
    target.rlResumeHeadPhoto = Utils.findRequiredViewAsType(source, R.id.rlResumeHeadPhoto, "field 'rlResumeHeadPhoto'", RelativeLayout.class);
    // The three fields with the et prefix are EditTexts the user types into; every other value
    // view here is a TextView.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rlAge, "field 'rlAge'", RelativeLayout.class);
    target.tvBodyHeight = Utils.findRequiredViewAsType(source, R.id.tvBodyHeight, "field 'tvBodyHeight'", TextView.class);
    target.rlBodyHeight = Utils.findRequiredViewAsType(source, R.id.rlBodyHeight, "field 'rlBodyHeight'", RelativeLayout.class);
    target.tvBodyWeight = Utils.findRequiredViewAsType(source, R.id.tvBodyWeight, "field 'tvBodyWeight'", TextView.class);
    target.rlBodyWeight = Utils.findRequiredViewAsType(source, R.id.rlBodyWeight, "field 'rlBodyWeight'", RelativeLayout.class);
    target.tvKoseki = Utils.findRequiredViewAsType(source, R.id.tvKoseki, "field 'tvKoseki'", TextView.class);
    target.rlKoseki = Utils.findRequiredViewAsType(source, R.id.rlKoseki, "field 'rlKoseki'", RelativeLayout.class);
    target.tvNowPlace = Utils.findRequiredViewAsType(source, R.id.tvNowPlace, "field 'tvNowPlace'", TextView.class);
    target.rlNowPlace = Utils.findRequiredViewAsType(source, R.id.rlNowPlace, "field 'rlNowPlace'", RelativeLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
    target.rlExperience = Utils.findRequiredViewAsType(source, R.id.rlExperience, "field 'rlExperience'", RelativeLayout.class);
    target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tvEducationLevel, "field 'tvEducationLevel'", TextView.class);
    target.rlEducationLevel = Utils.findRequiredViewAsType(source, R.id.rlEducationLevel, "field 'rlEducationLevel'", RelativeLayout.class);
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.etWeChat, "field 'etWeChat'", EditText.class);
    target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.etQQ, "field 'etQQ'", EditText.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlQQ = Utils.findRequiredViewAsType(source, R.id.rlQQ, "field 'rlQQ'", RelativeLayout.class);
    // btnFinish is looked up as a TextView, not a Button, so its layout element must be a TextView
    // or a subclass of it.
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    // sv is bound as a ScrollView, the last of the 30 fields assigned here.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second call to unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references into the view tree, so no view can be
    // reached through the activity after unbind.
    target.ivResumeHeadPhoto = null;
    target.rlResumeHeadPhoto = null;
    target.etRealName = null;
    target.rlName = null;
    target.tvSex = null;
    target.rlSex = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvAge = null;
    target.tvTop = null;
    target.rlAge = null;
    target.tvBodyHeight = null;
    target.rlBodyHeight = null;
    target.tvBodyWeight = null;
    target.rlBodyWeight = null;
    target.tvKoseki = null;
    target.rlKoseki = null;
    target.tvNowPlace = null;
    target.rlNowPlace = null;
    target.tvExperience = null;
    target.rlExperience = null;
    target.tvEducationLevel = null;
    target.rlEducationLevel = null;
    target.etWeChat = null;
    target.rlWeChat = null;
    target.etQQ = null;
    target.ivBack = null;
    target.rlQQ = null;
    target.btnFinish = null;
    target.sv = null;
  }
}
