/*
 * Declares the views of the fragment_company_message layout as final fields, plus the
 * MessageIndexData variable the layout displays. The static inflate and bind methods create or
 * attach a binding for that layout. The overloads without a component use the default
 * DataBindingComponent and pass through to the versions that take it as Object.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.data.MessageIndexData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentCompanyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final CircleImageView ivFans;

  @NonNull
  public final CircleImageView ivGust;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivRecruitHead;

  @NonNull
  public final CircleImageView ivThanks;

  @NonNull
  public final RelativeLayout llFans;

  @NonNull
  public final RelativeLayout llThanks;

  @NonNull
  public final RelativeLayout rlRecruitMessage;

  @NonNull
  public final RelativeLayout rlSecretary;

  @NonNull
  public final RelativeLayout rlVisitorMessage;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvGust;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecruit;

  @NonNull
  public final TextView tvThanks;

  /**
   * Holds the value last passed to setIndex; getIndex returns it, or null before any call.
   */
  @Bindable
  protected MessageIndexData mIndex;

  protected FragmentCompanyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, CircleImageView ivFans, CircleImageView ivGust, CircleImageView ivHead,
      CircleImageView ivRecruitHead, CircleImageView ivThanks, RelativeLayout llFans,
      RelativeLayout llThanks, RelativeLayout rlRecruitMessage, RelativeLayout rlSecretary,
      RelativeLayout rlVisitorMessage, TextView tvFans, TextView tvGust, TextView tvName,
      TextView tvRecruit, TextView tvThanks) {
    // The views arrive already resolved and cast by the caller in this parameter order and are
    // stored exactly as given, with no lookup here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivFans = ivFans;
    this.ivGust = ivGust;
    this.ivHead = ivHead;
    this.ivRecruitHead = ivRecruitHead;
    this.ivThanks = ivThanks;
    this.llFans = llFans;
    this.llThanks = llThanks;
    this.rlRecruitMessage = rlRecruitMessage;
    this.rlSecretary = rlSecretary;
    this.rlVisitorMessage = rlVisitorMessage;
    this.tvFans = tvFans;
    this.tvGust = tvGust;
    this.tvName = tvName;
    this.tvRecruit = tvRecruit;
    this.tvThanks = tvThanks;
  }

  /**
   * In FragmentCompanyMessageBindingImpl this stores the value, marks it dirty and requests a
   * rebind, so views update on the next binding pass rather than immediately.
   */
  public abstract void setIndex(@Nullable MessageIndexData index);

  @Nullable
  public MessageIndexData getIndex() {
    return mIndex;
  }

  @NonNull
  public static FragmentCompanyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCompanyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root; when
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentCompanyMessageBinding>inflateInternal(inflater, R.layout.fragment_company_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCompanyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the layout is inflated detached, and the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<FragmentCompanyMessageBinding>inflateInternal(inflater, R.layout.fragment_company_message, null, false, component);
  }

  public static FragmentCompanyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentCompanyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from fragment_company_message; the cast relies on the
    // view coming from that layout.
    return (FragmentCompanyMessageBinding)bind(component, view, R.layout.fragment_company_message);
  }
}
