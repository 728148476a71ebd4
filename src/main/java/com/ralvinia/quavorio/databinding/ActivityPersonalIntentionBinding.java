/*
 * Declares the typed binding for the activity_personal_intention layout. It holds final references
 * to the layout's rows, arrows, text views, scroll view and navigation bar, plus one bindable
 * ResumeBaseInfo variable. A subclass implements setData to store that variable and schedule
 * pushing its fields into the text views, and getData returns whatever was last stored. The static
 * inflate and bind overloads all reach the base class with this layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralvinia.quavorio.refactory.model.data.ResumeBaseInfo;
import com.peldavik.base.ui.view.navigation.NavigationView;

public abstract class ActivityPersonalIntentionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivOtherMore;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final RelativeLayout rlJobCity;

  @NonNull
  public final RelativeLayout rlKind;

  @NonNull
  public final RelativeLayout rlOtherExpectation;

  @NonNull
  public final RelativeLayout rlPositionDesired;

  @NonNull
  public final RelativeLayout rlSalaryExpectation;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHopePosition;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvOtherExpectation;

  @NonNull
  public final TextView tvSalaryExpectation;

  @Bindable
  protected ResumeBaseInfo mData;

  /**
   * The views arrive already located and cast by the subclass from its mapped bindings array;
   * _localFieldCount is the number of observables that subclass tracks.
   */
  protected ActivityPersonalIntentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow1, ImageView arrow2, ImageView arrow3, ImageView arrow4,
      TextView btnConfirm, ImageView ivOtherMore, NavigationView navigation,
      RelativeLayout rlJobCity, RelativeLayout rlKind, RelativeLayout rlOtherExpectation,
      RelativeLayout rlPositionDesired, RelativeLayout rlSalaryExpectation, ScrollView sv,
      TextView tvCity, TextView tvHopePosition, TextView tvKind, TextView tvOtherExpectation,
      TextView tvSalaryExpectation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.btnConfirm = btnConfirm;
    this.ivOtherMore = ivOtherMore;
    this.navigation = navigation;
    this.rlJobCity = rlJobCity;
    this.rlKind = rlKind;
    this.rlOtherExpectation = rlOtherExpectation;
    this.rlPositionDesired = rlPositionDesired;
    this.rlSalaryExpectation = rlSalaryExpectation;
    this.sv = sv;
    this.tvCity = tvCity;
    this.tvHopePosition = tvHopePosition;
    this.tvKind = tvKind;
    this.tvOtherExpectation = tvOtherExpectation;
    this.tvSalaryExpectation = tvSalaryExpectation;
  }

  /**
   * The implementation stores the value and requests a rebind, so the text views change on the
   * next binding pass rather than inside this call.
   */
  public abstract void setData(@Nullable ResumeBaseInfo Data);

  @Nullable
  public ResumeBaseInfo getData() {
    // Returns the last value given to setData, or null before any call.
    return mData;
  }

  @NonNull
  public static ActivityPersonalIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalIntentionBinding>inflateInternal(inflater, R.layout.activity_personal_intention, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ActivityPersonalIntentionBinding>inflateInternal(inflater, R.layout.activity_personal_intention, null, false, component);
  }

  public static ActivityPersonalIntentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalIntentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general binding that the base class finds or creates for this view and layout id.
    return (ActivityPersonalIntentionBinding)bind(component, view, R.layout.activity_personal_intention);
  }
}
