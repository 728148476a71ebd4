/*
 * Declares the binding type for the fragment_company_register_company_auth layout. It has no
 * bindable variables and only exposes its views with ids (two card images, their containers, the
 * navigation view, a next button and a skip text) as non-null final fields. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which returns the concrete binding.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.navigation.NavigationView;

public abstract class FragmentCompanyRegisterCompanyAuthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompanyCard;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final NavigationView nagv;

  @NonNull
  public final Button next;

  @NonNull
  public final RelativeLayout rlCompanyCard;

  @NonNull
  public final RelativeLayout rlIdCard;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stores the views it is given. The subclass maps the binding array onto these parameters.
   */
  protected FragmentCompanyRegisterCompanyAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCompanyCard, ImageView ivIdCard, NavigationView nagv,
      Button next, RelativeLayout rlCompanyCard, RelativeLayout rlIdCard, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompanyCard = ivCompanyCard;
    this.ivIdCard = ivIdCard;
    this.nagv = nagv;
    this.next = next;
    this.rlCompanyCard = rlCompanyCard;
    this.rlIdCard = rlIdCard;
    this.tvSkip = tvSkip;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentCompanyRegisterCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class for the inflated view.
    return ViewDataBinding.<FragmentCompanyRegisterCompanyAuthBinding>inflateInternal(inflater, R.layout.fragment_company_register_company_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyRegisterCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentCompanyRegisterCompanyAuthBinding>inflateInternal(inflater, R.layout.fragment_company_register_company_auth, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout.
   */
  public static FragmentCompanyRegisterCompanyAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyRegisterCompanyAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the layout id, and the result is cast to this type.
    return (FragmentCompanyRegisterCompanyAuthBinding)bind(component, view, R.layout.fragment_company_register_company_auth);
  }
}
