/*
 * Holds typed references to the nineteen views of the layout_new_user_item layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or the protected bind helper with
 * R.layout.layout_new_user_item. The data binding runtime then builds the concrete subclass,
 * LayoutNewUserItemBindingImpl, which finds the views and passes them to the constructor here. The
 * fields are final and set once, so callers read them directly instead of looking views up by id.
 * The class declares no bindable variable, so nothing here carries data into the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutNewUserItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dist;

  @NonNull
  public final CircleImageView gender;

  @NonNull
  public final ImageView ivContacted;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BaseButton ivShadow;

  @NonNull
  public final TextView labelIntention;

  @NonNull
  public final TextView labelWork;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ImageView mainVideoImg;

  @NonNull
  public final RelativeLayout rlVideoCover;

  @NonNull
  public final ImageView secondVideoImg;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CircleImageView userLogo;

  @NonNull
  public final RoundImageView videoCover;

  @NonNull
  public final TextView wages;

  @NonNull
  public final TextView worked;

  /**
   * Takes the views in a fixed positional order. The subclass fills each argument from an index
   * into its bindings array, so reordering, adding or removing a parameter here must be mirrored
   * there. _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields. The subclass passes 0.
   */
  protected LayoutNewUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dist, CircleImageView gender, ImageView ivContacted, ImageView ivPlay,
      BaseButton ivShadow, TextView labelIntention, TextView labelWork, View line,
      LinearLayout llTags, ImageView mainVideoImg, RelativeLayout rlVideoCover,
      ImageView secondVideoImg, TextView tvBaseInfo, TextView tvCity, TextView tvUserName,
      CircleImageView userLogo, RoundImageView videoCover, TextView wages, TextView worked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dist = dist;
    this.gender = gender;
    this.ivContacted = ivContacted;
    this.ivPlay = ivPlay;
    this.ivShadow = ivShadow;
    this.labelIntention = labelIntention;
    this.labelWork = labelWork;
    this.line = line;
    this.llTags = llTags;
    this.mainVideoImg = mainVideoImg;
    this.rlVideoCover = rlVideoCover;
    this.secondVideoImg = secondVideoImg;
    this.tvBaseInfo = tvBaseInfo;
    this.tvCity = tvCity;
    this.tvUserName = tvUserName;
    this.userLogo = userLogo;
    this.videoCover = videoCover;
    this.wages = wages;
    this.worked = worked;
  }

  /**
   * Uses whatever component was set with DataBindingUtil.setDefaultComponent, which is null unless
   * the application installed one.
   */
  @NonNull
  public static LayoutNewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ralvinia.quavorio.R.layout.layout_new_user_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With root null, LayoutInflater
    // ignores the layout_ parameters of the layout's top element.
    return ViewDataBinding.<LayoutNewUserItemBinding>inflateInternal(inflater, R.layout.layout_new_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that add the returned root view
    // themselves, such as list adapters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.ralvinia.quavorio.R.layout.layout_new_user_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNewUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the result is the same as the
    // three-argument overload called with those values.
    return ViewDataBinding.<LayoutNewUserItemBinding>inflateInternal(inflater, R.layout.layout_new_user_item, null, false, component);
  }

  /**
   * For a view already inflated from layout_new_user_item; it must be that layout's root view,
   * since the lookup is done against R.layout.layout_new_user_item.
   */
  public static LayoutNewUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNewUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind helper returns a ViewDataBinding, and the cast narrows it to this type.
    return (LayoutNewUserItemBinding)bind(component, view, R.layout.layout_new_user_item);
  }
}
