/*
 * Holds typed references to the views of the dy_video_list_item layout, built either by inflating
 * that layout or by binding a view already inflated from it. Every inflate and bind entry point
 * ends in a ViewDataBinding helper given that same layout id. A concrete subclass supplies the
 * constructor arguments.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from a subclass; every view field is final and set once in the
 * constructor, so it points at the same view for the binding's whole life.
 */
public abstract class DyVideoListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dist;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final BaseButton ivShadow;

  @NonNull
  public final RoundImageView ivVideoCover;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDyListItemRoot;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommunicate;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final CircleImageView userLogo;

  protected DyVideoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dist, ImageView imgCamera, ImageView ivPlay, ImageView ivPosition,
      BaseButton ivShadow, RoundImageView ivVideoCover, View line, LinearLayout llDyListItemRoot,
      RelativeLayout rlTag, TextView tvCity, TextView tvCommunicate, TextView tvCompany,
      TextView tvEducation, TextView tvJob, TextView tvSalary, TextView tvUser, TextView tvYear,
      CircleImageView userLogo) {
    // The base class gets the component, root and observed-field count before any view field is
    // assigned; the views are then stored by parameter position, so swapping two same-typed
    // arguments such as the TextViews would silently mix up fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dist = dist;
    this.imgCamera = imgCamera;
    this.ivPlay = ivPlay;
    this.ivPosition = ivPosition;
    this.ivShadow = ivShadow;
    this.ivVideoCover = ivVideoCover;
    this.line = line;
    this.llDyListItemRoot = llDyListItemRoot;
    this.rlTag = rlTag;
    this.tvCity = tvCity;
    this.tvCommunicate = tvCommunicate;
    this.tvCompany = tvCompany;
    this.tvEducation = tvEducation;
    this.tvJob = tvJob;
    this.tvSalary = tvSalary;
    this.tvUser = tvUser;
    this.tvYear = tvYear;
    this.userLogo = userLogo;
  }

  @NonNull
  public static DyVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dy_video_list_item under root, attaching only when attachToRoot is true, and
    // returns it typed as this class.
    return ViewDataBinding.<DyVideoListItemBinding>inflateInternal(inflater, R.layout.dy_video_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DyVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is never attached and the caller must
    // add it.
    return ViewDataBinding.<DyVideoListItemBinding>inflateInternal(inflater, R.layout.dy_video_list_item, null, false, component);
  }

  public static DyVideoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyVideoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from dy_video_list_item, passing that layout
    // id so the matching binding class is chosen.
    return (DyVideoListItemBinding)bind(component, view, R.layout.dy_video_list_item);
  }
}
