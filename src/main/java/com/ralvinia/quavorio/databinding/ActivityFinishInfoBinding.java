/*
 * Declares the typed view holder for the activity_finish_info layout, exposing each layout view as
 * a final field together with a bindable CompanyDetailData property. A concrete subclass supplies
 * setCompany. The static inflate and bind factories all end in ViewDataBinding's internal inflate
 * or bind for that one layout id, which returns that subclass cast to this type. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.CompanyDetailData;
import com.peldavik.base.ui.view.BaseButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Callers reach the views through the fields below and set the data through setCompany.
 */
public abstract class ActivityFinishInfoBinding extends ViewDataBinding {
  @NonNull
  public final BaseButton btnConfirm;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCompanyName;

  @NonNull
  public final RelativeLayout rlCompanyType;

  @NonNull
  public final RelativeLayout rlMerchant;

  @NonNull
  public final RelativeLayout rlMerchantName;

  @NonNull
  public final RelativeLayout rlPosition;

  @NonNull
  public final RelativeLayout rlRealName;

  @NonNull
  public final RelativeLayout rlRealSex;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCompanyType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealSex;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserLogo;

  @NonNull
  public final View viewBg;

  @Bindable
  protected CompanyDetailData mCompany;

  protected ActivityFinishInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseButton btnConfirm, EditText etCompanyName, EditText etRealName, CircleImageView ivUserLogo,
      RelativeLayout rlBirthday, RelativeLayout rlCompanyName, RelativeLayout rlCompanyType,
      RelativeLayout rlMerchant, RelativeLayout rlMerchantName, RelativeLayout rlPosition,
      RelativeLayout rlRealName, RelativeLayout rlRealSex, NestedScrollView sv, TextView tvBirthday,
      TextView tvCompanyType, TextView tvInfo, TextView tvMerchant, TextView tvMerchantName,
      TextView tvPosition, TextView tvRealName, TextView tvRealSex, TextView tvSex,
      TextView tvUserLogo, View viewBg) {
    // Fills the base class state, including how many observable local fields the subclass tracks,
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored once and the field is final. The @NonNull annotations mean the
    // subclass must find every one of these views in the inflated layout.
    this.btnConfirm = btnConfirm;
    this.etCompanyName = etCompanyName;
    this.etRealName = etRealName;
    this.ivUserLogo = ivUserLogo;
    this.rlBirthday = rlBirthday;
    this.rlCompanyName = rlCompanyName;
    this.rlCompanyType = rlCompanyType;
    this.rlMerchant = rlMerchant;
    this.rlMerchantName = rlMerchantName;
    this.rlPosition = rlPosition;
    this.rlRealName = rlRealName;
    this.rlRealSex = rlRealSex;
    this.sv = sv;
    this.tvBirthday = tvBirthday;
    this.tvCompanyType = tvCompanyType;
    this.tvInfo = tvInfo;
    this.tvMerchant = tvMerchant;
    this.tvMerchantName = tvMerchantName;
    this.tvPosition = tvPosition;
    this.tvRealName = tvRealName;
    this.tvRealSex = tvRealSex;
    this.tvSex = tvSex;
    this.tvUserLogo = tvUserLogo;
    this.viewBg = viewBg;
  }

  /**
   * The concrete binding implements this. A null company is allowed by the annotation.
   */
  public abstract void setCompany(@Nullable CompanyDetailData company);

  /**
   * Returns whatever is stored in mCompany, which is null until a company has been stored there.
   */
  public CompanyDetailData getCompany() {
    return mCompany;
  }

  @NonNull
  public static ActivityFinishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but uses the default binding component. With attachToRoot
    // true, the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets a caller pass an explicit binding component.
    return ViewDataBinding.<ActivityFinishInfoBinding>inflateInternal(inflater, R.layout.activity_finish_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a parent are not applied and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFinishInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated views stay detached.
    return ViewDataBinding.<ActivityFinishInfoBinding>inflateInternal(inflater, R.layout.activity_finish_info, null, false, component);
  }

  public static ActivityFinishInfoBinding bind(@NonNull View view) {
    // Builds or looks up the binding for a view already inflated from activity_finish_info, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type. The view must come from this layout id for the binding to
    // match.
    return (ActivityFinishInfoBinding)bind(component, view, R.layout.activity_finish_info);
  }
}
