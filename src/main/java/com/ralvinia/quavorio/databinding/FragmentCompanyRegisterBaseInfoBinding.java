/*
 * Declares the binding type for the fragment_company_register_base_info layout. It exposes the
 * views that have ids as non-null final fields and holds one bindable variable of type
 * CompanyStepRegisterData. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the concrete binding, and the subclass supplies setData and the
 * view updates.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentCompanyRegisterBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton female;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final NavigationView nagv;

  @NonNull
  public final Button next;

  @NonNull
  public final RelativeLayout rlHeadImg;

  @NonNull
  public final RelativeLayout rlPosition;

  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final TextView tvPosition;

  /**
   * Written only through the subclass's setData; getData returns it as is and may return null.
   */
  @Bindable
  protected CompanyStepRegisterData mData;

  /**
   * Only stores the views passed in. The subclass decides which mapped view goes to which
   * parameter.
   */
  protected FragmentCompanyRegisterBaseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton female, CircleImageView headImg, RadioButton male,
      NavigationView nagv, Button next, RelativeLayout rlHeadImg, RelativeLayout rlPosition,
      RadioGroup sexGroup, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.female = female;
    this.headImg = headImg;
    this.male = male;
    this.nagv = nagv;
    this.next = next;
    this.rlHeadImg = rlHeadImg;
    this.rlPosition = rlPosition;
    this.sexGroup = sexGroup;
    this.tvPosition = tvPosition;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setData(@Nullable CompanyStepRegisterData data);

  @Nullable
  public CompanyStepRegisterData getData() {
    return mData;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static FragmentCompanyRegisterBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding class to create for the inflated
    // view.
    return ViewDataBinding.<FragmentCompanyRegisterBaseInfoBinding>inflateInternal(inflater, R.layout.fragment_company_register_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyRegisterBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompanyRegisterBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is not attached to
    // anything.
    return ViewDataBinding.<FragmentCompanyRegisterBaseInfoBinding>inflateInternal(inflater, R.layout.fragment_company_register_base_info, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one.
   */
  public static FragmentCompanyRegisterBaseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyRegisterBaseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; bind looks it up by the layout id, and the result is
    // cast to this type.
    return (FragmentCompanyRegisterBaseInfoBinding)bind(component, view, R.layout.fragment_company_register_base_info);
  }
}
