/*
 * Declares the binding for the company-info registration layout. Its final fields hold the
 * layout's views that have ids, and mData holds the CompanyStepRegisterData bound to them. Callers
 * get an instance from inflate or bind: each one resolves
 * R.layout.fragment_company_register_company_info through the ViewDataBinding base and casts the
 * result. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. setData is left to a subclass, which stores the value and schedules a rebind;
 * getData only reads the field.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.CompanyStepRegisterData;
import com.peldavik.base.ui.view.navigation.NavigationView;

public abstract class FragmentCompanyRegisterCompanyInfoBinding extends ViewDataBinding {

  public final NavigationView nagv;
  public final Button next;
  public final RelativeLayout rlIndustry;
  public final RelativeLayout rlMapAddress;
  public final TextView tvIndustryTitle;
  public final TextView tvMapAddress;
  /**
   * Written only by the subclass's setData, so it stays null until then and getData returns null.
   */
  @Bindable protected CompanyStepRegisterData mData;

  protected FragmentCompanyRegisterCompanyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationView nagv, Button next, RelativeLayout rlIndustry,
      RelativeLayout rlMapAddress, TextView tvIndustryTitle, TextView tvMapAddress) {
    // The base constructor must run first; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.nagv = nagv;
    this.next = next;
    this.rlIndustry = rlIndustry;
    this.rlMapAddress = rlMapAddress;
    this.tvIndustryTitle = tvIndustryTitle;
    this.tvMapAddress = tvMapAddress;
  }

  public abstract void setData(@Nullable CompanyStepRegisterData data);

  @Nullable
  public CompanyStepRegisterData getData() {
    return mData;
  }

  @NonNull
  public static FragmentCompanyRegisterCompanyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterCompanyInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal returns a plain ViewDataBinding; the cast holds only because this layout is
    // bound to this type.
    return (FragmentCompanyRegisterCompanyInfoBinding)inflateInternal(inflater, R.layout.fragment_company_register_company_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentCompanyRegisterCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated view is returned detached, and the
    // caller must add it to a parent itself.
    return (FragmentCompanyRegisterCompanyInfoBinding)inflateInternal(inflater, R.layout.fragment_company_register_company_info, null, false, bindingComponent);
  }
  @NonNull
  public static FragmentCompanyRegisterCompanyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterCompanyInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view instead of inflating, using the same layout id to pick the
    // binding type.
    return (FragmentCompanyRegisterCompanyInfoBinding)bind(bindingComponent, view, R.layout.fragment_company_register_company_info);
  }
}
