/*
 * Gives typed access to the views of the layout_company_role_video_play_controller layout and
 * holds two bindable inputs, a UserIndexData and a VideoData. inflate and bind return an instance
 * through ViewDataBinding using that layout id. Callers then supply data with setUser and
 * setVideo, whose concrete subclass marks each input dirty on its own. The getters return whatever
 * was last set, possibly null. The view fields are final, set once in the constructor, and include
 * a CircleImageView plus the base module's FontTextView and FlowLayout widgets.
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

import com.ralvinia.quavorio.refactory.model.data.UserIndexData;
import com.ralvinia.quavorio.refactory.model.data.VideoData;
import com.peldavik.base.ui.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutCompanyRoleVideoPlayControllerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout follow;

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
  public final FontTextView labelShare;

  @NonNull
  public final FlowLayout layoutFlow;

  @NonNull
  public final FontTextView likeCount;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final ImageView videoPlayCover;

  /**
   * Set through the subclass's setUser; it feeds the avatar, name and subtitle views.
   */
  @Bindable
  protected UserIndexData mUser;

  /**
   * Set through the subclass's setVideo; it feeds the follow icon, the like icon and the like
   * count.
   */
  @Bindable
  protected VideoData mVideo;

  /**
   * The subclass passes views from fixed slots of its bindings array in this parameter order, so
   * the order is a contract. Note that rootView is a RelativeLayout separate from container, which
   * is the binding's own root.
   */
  protected LayoutCompanyRoleVideoPlayControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RelativeLayout follow,
      CircleImageView headImg, ImageView iconFollow, ImageView imgLike, ImageView imgReport,
      ImageView imgShare, FontTextView labelShare, FlowLayout layoutFlow, FontTextView likeCount,
      LinearLayout llDescription, RelativeLayout rlLike, RelativeLayout rlShare,
      RelativeLayout rootView, TextView tvSubtitle, TextView tvUser, ImageView videoPlayCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.follow = follow;
    this.headImg = headImg;
    this.iconFollow = iconFollow;
    this.imgLike = imgLike;
    this.imgReport = imgReport;
    this.imgShare = imgShare;
    this.labelShare = labelShare;
    this.layoutFlow = layoutFlow;
    this.likeCount = likeCount;
    this.llDescription = llDescription;
    this.rlLike = rlLike;
    this.rlShare = rlShare;
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvUser = tvUser;
    this.videoPlayCover = videoPlayCover;
  }

  /**
   * setUser and setVideo are independent and may be called in either order. Each one refreshes
   * only the views tied to its own input and accepts null.
   */
  public abstract void setUser(@Nullable UserIndexData user);

  public abstract void setVideo(@Nullable VideoData video);

  @Nullable
  public VideoData getVideo() {
    return mVideo;
  }

  @Nullable
  public UserIndexData getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutCompanyRoleVideoPlayControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyRoleVideoPlayControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the resulting binding cast to this
    // type.
    return ViewDataBinding.<LayoutCompanyRoleVideoPlayControllerBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_company_role_video_play_controller, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyRoleVideoPlayControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCompanyRoleVideoPlayControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCompanyRoleVideoPlayControllerBinding>inflateInternal(inflater, com.ralvinia.quavorio.R.layout.layout_company_role_video_play_controller, null, false, component);
  }

  public static LayoutCompanyRoleVideoPlayControllerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompanyRoleVideoPlayControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from layout_company_role_video_play_controller, which is why
    // that layout id is passed along.
    return (LayoutCompanyRoleVideoPlayControllerBinding)bind(component, view, com.ralvinia.quavorio.R.layout.layout_company_role_video_play_controller);
  }
}
