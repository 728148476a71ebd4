/*
 * Exposes the five views of the education_resume_item_new layout plus one bindable EducationData
 * value. A subclass's setData stores the value in mData and getData reads it back; the inflate and
 * bind helpers all build from the same layout id.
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
import com.ralvinia.quavorio.refactory.model.data.EducationData;

public abstract class EducationResumeItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so property-change notifications can refer to it; it stays null until a value is
   * stored.
   */
  @Bindable
  protected EducationData mData;

  protected EducationResumeItemNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMore, RelativeLayout rlInfo, TextView tvContent,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rlInfo = rlInfo;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the layout-specific subclass decides how a new value reaches the views.
   */
  public abstract void setData(@Nullable EducationData data);

  @Nullable
  public EducationData getData() {
    // Returns the last stored value, or null if none was stored.
    return mData;
  }

  @NonNull
  public static EducationResumeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EducationResumeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates education_resume_item_new under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<EducationResumeItemNewBinding>inflateInternal(inflater, R.layout.education_resume_item_new, root, attachToRoot, component);
  }

  @NonNull
  public static EducationResumeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EducationResumeItemNewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<EducationResumeItemNewBinding>inflateInternal(inflater, R.layout.education_resume_item_new, null, false, component);
  }

  public static EducationResumeItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationResumeItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from education_resume_item_new and casts it to this type.
    return (EducationResumeItemNewBinding)bind(component, view, R.layout.education_resume_item_new);
  }
}
