/*
 * Declares the two image views and the VideoData variable of item_video_idle, plus static ways to
 * get an instance: inflate from the layout resource, or bind a root that is already inflated. The
 * short overloads supply DataBindingUtil's default component. setVideo is abstract;
 * ItemVideoIdleBindingImpl stores mVideo and schedules the cover update.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.refactory.model.data.VideoData;

/**
 * Binding for item_video_idle: one video of the player list (variable video).
 */
public abstract class ItemVideoIdleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView videoPlayCover;

  /**
   * Set only through setVideo; getVideo returns it unchanged, so it is null before the first call.
   */
  @Bindable
  protected VideoData mVideo;

  /**
   * The parameters follow name order, ivDelete before videoPlayCover, so the subclass passes slot
   * 2 and then slot 1.
   */
  protected ItemVideoIdleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView videoPlayCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.videoPlayCover = videoPlayCover;
  }

  public abstract void setVideo(@Nullable VideoData video);

  @Nullable
  public VideoData getVideo() {
    return mVideo;
  }

  @NonNull
  public static ItemVideoIdleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoIdleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for layout params and the view is left
    // unattached.
    return ViewDataBinding.<ItemVideoIdleBinding>inflateInternal(inflater, R.layout.item_video_idle, root, attachToRoot, component);
  }
  @NonNull
  public static ItemVideoIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoIdleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoIdleBinding>inflateInternal(inflater, R.layout.item_video_idle, null, false, component);
  }
  @NonNull
  public static ItemVideoIdleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoIdleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_video_idle layout.
    return (ItemVideoIdleBinding)bind(component, view, R.layout.item_video_idle);
  }
}
