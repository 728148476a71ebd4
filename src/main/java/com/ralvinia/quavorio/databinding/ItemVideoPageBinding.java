/*
 * Gives typed access to the item_video_page layout, which has no view fields. inflate parses the
 * layout resource, and bind wraps a root view that already exists. The overloads without a
 * component pass DataBindingUtil's default one on to the deprecated versions.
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
 * Binding for item_video_page: a full-screen video page. No variables.
 */
public abstract class ItemVideoPageBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no view fields, child views are reached through
   * getRoot().
   */
  protected ItemVideoPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true, the new view is added to it.
    return ViewDataBinding.<ItemVideoPageBinding>inflateInternal(inflater, R.layout.item_video_page, root, attachToRoot, component);
  }
  @NonNull
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoPageBinding>inflateInternal(inflater, R.layout.item_video_page, null, false, component);
  }
  @NonNull
  public static ItemVideoPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemVideoPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_video_page layout.
    return (ItemVideoPageBinding)bind(component, view, R.layout.item_video_page);
  }
}
