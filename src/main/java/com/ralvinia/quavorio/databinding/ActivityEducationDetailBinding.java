/*
 * Declares the typed view fields and factory methods for the activity_education_detail layout,
 * leaving the binding of an EducationData object to a subclass through the abstract setData. Every
 * inflate or bind overload that takes no component fills in DataBindingUtil.getDefaultComponent().
 * Each path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_education_detail, so callers receive a binding whose view fields the
 * constructor has already set.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.EducationData;
import com.peldavik.base.ui.view.navigation.NavigationView;

public abstract class ActivityEducationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final EditText etHonor;

  @NonNull
  public final EditText etSchoolName;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlSchoolName;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlStopTime;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAchieve;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  /**
   * Assigned by the subclass's setData; getData returns it unchanged, so it is null until setData
   * has been called.
   */
  @Bindable
  protected EducationData mData;

  protected ActivityEducationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow1, ImageView arrow2, ImageView arrow3, EditText etHonor, EditText etSchoolName,
      NavigationView navigation, RelativeLayout rlDuration, RelativeLayout rlEducation,
      RelativeLayout rlSchoolName, RelativeLayout rlStartTime, RelativeLayout rlStopTime, ScrollView sv,
      TextView tvAchieve, TextView tvDuration, TextView tvEducation, TextView tvRealName, TextView tvStartTime,
      TextView tvStopTime) {
    // The local field count goes to ViewDataBinding; the views are then stored once and, being
    // final, cannot be replaced after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.etHonor = etHonor;
    this.etSchoolName = etSchoolName;
    this.navigation = navigation;
    this.rlDuration = rlDuration;
    this.rlEducation = rlEducation;
    this.rlSchoolName = rlSchoolName;
    this.rlStartTime = rlStartTime;
    this.rlStopTime = rlStopTime;
    this.sv = sv;
    this.tvAchieve = tvAchieve;
    this.tvDuration = tvDuration;
    this.tvEducation = tvEducation;
    this.tvRealName = tvRealName;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
  }

  /**
   * A subclass supplies the body, as ActivityEditUserInfoBindingImpl.setData does for its own
   * layout: store the value, mark a dirty bit and request a rebind.
   */
  public abstract void setData(@Nullable EducationData data);

  @Nullable
  public EducationData getData() {
    return mData;
  }

  @NonNull
  public static ActivityEducationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), the same default the one-argument
    // inflate and bind use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEducationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEducationDetailBinding>inflateInternal(inflater, R.layout.activity_education_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEducationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEducationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is attached nowhere and the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<ActivityEducationDetailBinding>inflateInternal(inflater, R.layout.activity_education_detail, null, false, component);
  }

  @NonNull
  public static ActivityEducationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEducationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from activity_education_detail, since the layout id
    // passed here decides which binding class is built.
    return (ActivityEducationDetailBinding)bind(component, view, R.layout.activity_education_detail);
  }
}
