/*
 * Declares the view references and a bindable ResumeBaseInfo for the activity_edit_user_info
 * layout, with static factories that either inflate that layout or bind a view already inflated
 * from it. Each factory ends in ViewDataBinding's inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). setData is abstract,
 * so a subclass decides how data is stored and reaches the views, while getData only returns
 * mData.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView arrow1;

  @NonNull
  public final IconTextView arrow10;

  @NonNull
  public final IconTextView arrow2;

  @NonNull
  public final IconTextView arrow3;

  @NonNull
  public final IconTextView arrow4;

  @NonNull
  public final IconTextView arrow5;

  @NonNull
  public final IconTextView arrow6;

  @NonNull
  public final IconTextView arrow8;

  @NonNull
  public final IconTextView arrow9;

  @NonNull
  public final BaseButton btnFinish;

  @NonNull
  public final EditText etQQ;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etWeChat;

  @NonNull
  public final CircleImageView ivResumeHeadPhoto;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlBodyHeight;

  @NonNull
  public final RelativeLayout rlBodyWeight;

  @NonNull
  public final RelativeLayout rlEducationLevel;

  @NonNull
  public final RelativeLayout rlExperience;

  @NonNull
  public final RelativeLayout rlKoseki;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNowPlace;

  @NonNull
  public final RelativeLayout rlQQ;

  @NonNull
  public final RelativeLayout rlResumeHeadPhoto;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlWeChat;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvBodyWeight;

  @NonNull
  public final TextView tvEducationLevel;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvKoseki;

  @NonNull
  public final TextView tvNowPlace;

  @NonNull
  public final TextView tvSex;

  @Bindable
  protected ResumeBaseInfo mData;

  /**
   * Parameters arrive in the same order as the fields and are stored without checks.
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, where the count
   * sets how many observable fields the subclass tracks.
   */
  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView arrow1, IconTextView arrow10, IconTextView arrow2, IconTextView arrow3,
      IconTextView arrow4, IconTextView arrow5, IconTextView arrow6, IconTextView arrow8,
      IconTextView arrow9, BaseButton btnFinish, EditText etQQ, EditText etRealName,
      EditText etWeChat, CircleImageView ivResumeHeadPhoto, TextView labelName,
      NavigationView navigation, RelativeLayout rlAge, RelativeLayout rlBirthday,
      RelativeLayout rlBodyHeight, RelativeLayout rlBodyWeight, RelativeLayout rlEducationLevel,
      RelativeLayout rlExperience, RelativeLayout rlKoseki, RelativeLayout rlName,
      RelativeLayout rlNowPlace, RelativeLayout rlQQ, RelativeLayout rlResumeHeadPhoto,
      RelativeLayout rlSex, RelativeLayout rlWeChat, ScrollView sv, TextView tvAge,
      TextView tvBirthday, TextView tvBodyHeight, TextView tvBodyWeight, TextView tvEducationLevel,
      TextView tvExperience, TextView tvKoseki, TextView tvNowPlace, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow10 = arrow10;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.arrow6 = arrow6;
    this.arrow8 = arrow8;
    this.arrow9 = arrow9;
    this.btnFinish = btnFinish;
    this.etQQ = etQQ;
    this.etRealName = etRealName;
    this.etWeChat = etWeChat;
    this.ivResumeHeadPhoto = ivResumeHeadPhoto;
    this.labelName = labelName;
    this.navigation = navigation;
    this.rlAge = rlAge;
    this.rlBirthday = rlBirthday;
    this.rlBodyHeight = rlBodyHeight;
    this.rlBodyWeight = rlBodyWeight;
    this.rlEducationLevel = rlEducationLevel;
    this.rlExperience = rlExperience;
    this.rlKoseki = rlKoseki;
    this.rlName = rlName;
    this.rlNowPlace = rlNowPlace;
    this.rlQQ = rlQQ;
    this.rlResumeHeadPhoto = rlResumeHeadPhoto;
    this.rlSex = rlSex;
    this.rlWeChat = rlWeChat;
    this.sv = sv;
    this.tvAge = tvAge;
    this.tvBirthday = tvBirthday;
    this.tvBodyHeight = tvBodyHeight;
    this.tvBodyWeight = tvBodyWeight;
    this.tvEducationLevel = tvEducationLevel;
    this.tvExperience = tvExperience;
    this.tvKoseki = tvKoseki;
    this.tvNowPlace = tvNowPlace;
    this.tvSex = tvSex;
  }

  /**
   * A subclass must implement this, and the annotation allows null.
   */
  public abstract void setData(@Nullable ResumeBaseInfo data);

  @Nullable
  public ResumeBaseInfo getData() {
    // Returns mData as it stands, which is null until something assigns it.
    return mData;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. As with LayoutInflater, attachToRoot true adds the inflated
    // view to root, and false with a non-null root uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The type argument fixes the
    // return type, so no cast is needed here.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean no parent layout parameters are applied to the
    // inflated root view.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; this overload supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is narrowed to this class.
    // The component is passed through untyped, as Object.
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
