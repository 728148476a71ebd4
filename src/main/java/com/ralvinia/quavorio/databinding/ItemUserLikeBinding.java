/*
 * Declares the views and the data variable of the item_user_like layout, plus static ways to get
 * an instance: inflate parses the layout, and bind wraps a view that is already inflated. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call into ViewDataBinding with R.layout.item_user_like. setData is left to
 * ItemUserLikeBindingImpl, which stores mData and schedules a rebind.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.peldavik.base.ui.view.BaseButton;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.UserFoundData;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_user_like: one job seeker of the like lists (variable data).
 */
public abstract class ItemUserLikeBinding extends ViewDataBinding {
  @NonNull
  public final BaseButton btnChat;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final CircleImageView userLogo;

  /**
   * Written only through setData in the subclass; getData returns it as stored, so it is null
   * until setData is first called.
   */
  @Bindable
  protected UserFoundData mData;

  /**
   * The view parameters come in alphabetical name order, not layout order; the subclass maps its
   * array slots onto them.
   */
  protected ItemUserLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseButton btnChat, ImageView ivGender, LinearLayout llGender, TextView tvCity, TextView tvName, TextView tvPosition, CircleImageView userLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.ivGender = ivGender;
    this.llGender = llGender;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.userLogo = userLogo;
  }

  public abstract void setData(@Nullable UserFoundData data);

  @Nullable
  public UserFoundData getData() {
    return mData;
  }

  @NonNull
  public static ItemUserLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned view is not yet
    // added to it.
    return ViewDataBinding.<ItemUserLikeBinding>inflateInternal(inflater, R.layout.item_user_like, root, attachToRoot, component);
  }
  @NonNull
  public static ItemUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserLikeBinding>inflateInternal(inflater, R.layout.item_user_like, null, false, component);
  }
  @NonNull
  public static ItemUserLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemUserLikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_user_like layout.
    return (ItemUserLikeBinding)bind(component, view, R.layout.item_user_like);
  }
}
