/*
 * Abstract binding type for the item_received_resume layout, exposing seventeen views as public
 * final fields and holding one bindable UserInfoData. The subclass passes the mapped views into
 * the constructor and implements setInfo. Static inflate and bind methods build the binding from
 * that layout and use the default component when none is given.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.data.UserInfoData;
import com.peldavik.base.ui.view.BaseButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReceivedResumeBinding extends ViewDataBinding {

  @NonNull
  public final BaseButton btnQuestion
;

  @NonNull
  public final TextView dist
;

  /**
   * gender is typed as a circular image view rather than a TextView, so callers give it an image.
   */
  @NonNull
  public final CircleImageView gender
;

  @NonNull
  public final ImageView ivContacted
;

  @NonNull
  public final TextView labelIntention
;

  @NonNull
  public final TextView labelWork
;

  /**
   * line is typed as a plain View, so only generic View calls are available on it without a cast.
   */
  @NonNull
  public final View line
;
  /**
   * Set via setInfo; getInfo returns it unchanged, and it is null until set.
   */
  @Bindable
  protected UserInfoData mInfo;

  /**
   * llTags is a LinearLayout, so callers can add child views to it.
   */
  @NonNull
  public final LinearLayout llTags
;

  @NonNull
  public final ImageView mainVideoImg
;

  @NonNull
  public final RelativeLayout rlQuestion
;

  @NonNull
  public final ImageView secondVideoImg
;

  @NonNull
  public final TextView tvBaseInfo
;

  @NonNull
  public final TextView tvCity
;

  @NonNull
  public final TextView tvUserName
;

  @NonNull
  public final CircleImageView userLogo
;

  @NonNull
  public final TextView wages
;

  @NonNull
  public final TextView worked
;

  /**
   * The views arrive in alphabetical field order, which the subclass must match; same-typed
   * neighbours such as tvBaseInfo, tvCity and tvUserName would be swapped without any error.
   */
  protected ItemReceivedResumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseButton btnQuestion
, TextView dist
, CircleImageView gender
, ImageView ivContacted
, TextView labelIntention
, TextView labelWork
, View line
, LinearLayout llTags
, ImageView mainVideoImg
, RelativeLayout rlQuestion
, ImageView secondVideoImg
, TextView tvBaseInfo
, TextView tvCity
, TextView tvUserName
, CircleImageView userLogo
, TextView wages
, TextView worked
) {
    // Each view is stored once here and the field stays final, so it cannot be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuestion = btnQuestion
;
    this.dist = dist
;
    this.gender = gender
;
    this.ivContacted = ivContacted
;
    this.labelIntention = labelIntention
;
    this.labelWork = labelWork
;
    this.line = line
;
    this.llTags = llTags
;
    this.mainVideoImg = mainVideoImg
;
    this.rlQuestion = rlQuestion
;
    this.secondVideoImg = secondVideoImg
;
    this.tvBaseInfo = tvBaseInfo
;
    this.tvCity = tvCity
;
    this.tvUserName = tvUserName
;
    this.userLogo = userLogo
;
    this.wages = wages
;
    this.worked = worked
;
  }
  /**
   * A subclass must store info in mInfo and schedule the view updates for it.
   */
  public abstract void setInfo(@Nullable UserInfoData info);

  @Nullable
  public UserInfoData getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemReceivedResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemReceivedResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_received_resume under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemReceivedResumeBinding>inflateInternal(inflater, R.layout.item_received_resume, root, attachToRoot, component);
  }
  @NonNull
  public static ItemReceivedResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemReceivedResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view.
    return ViewDataBinding.<ItemReceivedResumeBinding>inflateInternal(inflater, R.layout.item_received_resume, null, false, component);
  }
  @NonNull
  public static ItemReceivedResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemReceivedResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for a view already holding this layout.
    return (ItemReceivedResumeBinding)bind(component, view, R.layout.item_received_resume);
  }
}
