/*
 * Gives typed access to the item_video_core layout, which exposes no view fields. inflate builds
 * the binding from the layout resource, and bind wraps an existing root view. The shorter
 * overloads fill in DataBindingUtil's default component before delegating.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvinia.quavorio.R;

/**
 * Binding for item_video_core: a video page whose player (id video_view) the adapter finds by id. No variables.
 */
public abstract class ItemVideoCoreBinding extends ViewDataBinding {
  /**
   * Only passes its arguments through to ViewDataBinding; with no view fields, callers reach child
   * views through getRoot().
   */
  protected ItemVideoCoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVideoCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemVideoCoreBinding>inflateInternal(inflater, R.layout.item_video_core, root, attachToRoot, component);
  }
  @NonNull
  public static ItemVideoCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoCoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCoreBinding>inflateInternal(inflater, R.layout.item_video_core, null, false, component);
  }
  @NonNull
  public static ItemVideoCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoCoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_video_core layout.
    return (ItemVideoCoreBinding)bind(component, view, R.layout.item_video_core);
  }
}
