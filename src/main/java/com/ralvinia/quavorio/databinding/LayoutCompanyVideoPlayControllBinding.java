/*
 * Gives typed access to the views of the layout_company_video_play_controll layout and holds three
 * bindable inputs: a CompanyData, a VideoData and a VideoViewModel. inflate and bind obtain an
 * instance through ViewDataBinding with that layout id. Callers then hand data in through
 * setCompany, setVideo and setVideoViewModel, whose bodies live in the concrete subclass. The
 * getters return the last value set, which may be null. The final view fields cover the cover
 * image, the like and share controls, the follow button, two hint images, the salary and work
 * texts and the description and tag containers.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.quavorio.refactory.model.data.CompanyData;
import com.ralvinia.quavorio.refactory.model.data.VideoData;
import com.ralvinia.quavorio.refactory.viewmodels.VideoViewModel;
import com.peldavik.base.ui.view.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutCompanyVideoPlayControllBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout follow;

  @NonNull
  public final FontTextView headCount;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final ImageView iconFollow;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivLikeAnimator;

  @NonNull
  public final FontTextView labelShare;

  @NonNull
  public final FontTextView likeCount;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final ImageView tipsArrow;

  @NonNull
  public final ImageView tipsHand;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final ImageView videoPlayCover;

  /**
   * Read by getCompany and written only through the subclass's setCompany.
   */
  @Bindable
  protected CompanyData mCompany;

  /**
   * Read by getVideo and written only through the subclass's setVideo.
   */
  @Bindable
  protected VideoData mVideo;

  /**
   * Held like the two data inputs and returned by getVideoViewModel; it is written only through
   * the subclass's setVideoViewModel.
   */
  @Bindable
  protected VideoViewModel mVideoViewModel;

  /**
   * The subclass passes views to these parameters by position, so changing their order would put
   * views into the wrong fields. _localFieldCount sets how many observable fields the base class
   * tracks.
   */
  protected LayoutCompanyVideoPlayControllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RelativeLayout follow, FontTextView headCount,
      CircleImageView headImg, ImageView iconFollow, ImageView imgLike, ImageView imgReport,
      ImageView imgShare, ImageView ivLikeAnimator, FontTextView labelShare, FontTextView likeCount,
      LinearLayout llDescription, LinearLayout llTags, RelativeLayout rlLike,
      RelativeLayout rlShare, ImageView tipsArrow, ImageView tipsHand, TextView tvSalary,
      TextView tvWork, ImageView videoPlayCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.follow = follow;
    this.headCount = headCount;
    this.headImg = headImg;
    this.iconFollow = iconFollow;
    this.imgLike = imgLike;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.ivLikeAnimator = ivLikeAnimator;
    this.labelShare = labelShare;
    this.likeCount = likeCount;
    this.llDescription = llDescription;
    this.llTags = llTags;
    this.rlLike = rlLike;
    this.rlShare = rlShare;
    this.tipsArrow = tipsArrow;
    this.tipsHand = tipsHand;
    this.tvSalary = tvSalary;
    this.tvWork = tvWork;
    this.videoPlayCover = videoPlayCover;
  }

  /**
   * The three setters are independent. Each one replaces only its own input and accepts null.
   */
  public abstract void setCompany(@Nullable CompanyData company);

  public abstract void setVideo(@Nullable VideoData video);

  public abstract void setVideoViewModel(@Nullable VideoViewModel videoViewModel);

  @Nullable
  public CompanyData getCompany() {
    return mCompany;
  }

  @Nullable
  public VideoData getVideo() {
    return mVideo;
  }

  @Nullable
  public VideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  @NonNull
  public static LayoutCompanyVideoPlayControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyVideoPlayControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding cast to this type.
    return ViewDataBinding.<LayoutCompanyVideoPlayControllBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_company_video_play_controll, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyVideoPlayControllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyVideoPlayControllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCompanyVideoPlayControllBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_company_video_play_controll, null, false, component);
  }

  public static LayoutCompanyVideoPlayControllBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompanyVideoPlayControllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_company_video_play_controll, which is
    // why that id is passed along.
    return (LayoutCompanyVideoPlayControllBinding)bind(component, view, com.ralvinia.quavorio.R.layout.layout_company_video_play_controll);
  }
}
