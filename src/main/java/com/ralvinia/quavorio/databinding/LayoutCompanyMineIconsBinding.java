/*
 * Gives typed access to the views of the layout_company_mine_icons layout and holds its one
 * bindable input, a CompanyMineData. Callers get an instance through inflate or bind, which pass
 * that layout id to ViewDataBinding and return a binding of this type. Callers then call
 * setMineCompany, whose body lives in the concrete subclass; that subclass stores the value, marks
 * it dirty and schedules a rebind. Every view field is final and set once in the constructor, so
 * the references stay fixed for the binding's life.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.refactory.model.data.CompanyMineData;

public abstract class LayoutCompanyMineIconsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ConstraintLayout clFriend;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clVIP;

  @NonNull
  public final ImageView imgAuth;

  @NonNull
  public final ImageView imgFriend;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final TextView labelAuth;

  @NonNull
  public final TextView labelFriend;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView labelVip;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCompanyInfo;

  @Bindable
  protected CompanyMineData mMineCompany;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. Each view argument
   * goes into its same-named public field, so the subclass must pass views in exactly this
   * parameter order.
   */
  protected LayoutCompanyMineIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAuth, ConstraintLayout clFriend, ConstraintLayout clInfo,
      ConstraintLayout clVIP, ImageView imgAuth, ImageView imgFriend, ImageView imgInfo,
      ImageView imgVip, TextView labelAuth, TextView labelFriend, TextView labelInfo,
      TextView labelVip, View line, TextView tvAuth, TextView tvCompanyInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAuth = clAuth;
    this.clFriend = clFriend;
    this.clInfo = clInfo;
    this.clVIP = clVIP;
    this.imgAuth = imgAuth;
    this.imgFriend = imgFriend;
    this.imgInfo = imgInfo;
    this.imgVip = imgVip;
    this.labelAuth = labelAuth;
    this.labelFriend = labelFriend;
    this.labelInfo = labelInfo;
    this.labelVip = labelVip;
    this.line = line;
    this.tvAuth = tvAuth;
    this.tvCompanyInfo = tvCompanyInfo;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind. Null is accepted: the
   * bound texts are then set to null.
   */
  public abstract void setMineCompany(@Nullable CompanyMineData mineCompany);

  @Nullable
  public CompanyMineData getMineCompany() {
    return mMineCompany;
  }

  @NonNull
  public static LayoutCompanyMineIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated
    // layout is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyMineIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the resulting binding cast to this
    // type.
    return ViewDataBinding.<LayoutCompanyMineIconsBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_company_mine_icons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyMineIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyMineIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCompanyMineIconsBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_company_mine_icons, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static LayoutCompanyMineIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompanyMineIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_company_mine_icons, which is why that
    // layout id is passed along.
    return (LayoutCompanyMineIconsBinding)bind(component, view, com.ralvinia.quavorio.R.layout.layout_company_mine_icons);
  }
}
