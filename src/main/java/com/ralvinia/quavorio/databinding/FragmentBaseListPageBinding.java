/*
 * Gives typed access to the pager, refresh layout and title container of the
 * fragment_base_list_page layout, on top of a parent binding class with the same simple name from
 * another package. The inflate and bind helpers build from this module's layout id and return this
 * subclass.
 */
package com.ralvinia.quavorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvinia.quavorio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The parent is named fully qualified because inside this file the plain name refers to this class
 * itself.
 */
public abstract class FragmentBaseListPageBinding extends com.xm.androidlv.databinding.FragmentBaseListPageBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final FrameLayout titleContainer;

  protected FragmentBaseListPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pager, SmartRefreshLayout refresh,
      FrameLayout titleContainer) {
    // The parent takes only the component, root and observed-field count; the three views are
    // stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.refresh = refresh;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses this module's R, so inflation through this class produces this module's
    // fragment_base_list_page.
    return ViewDataBinding.<FragmentBaseListPageBinding>inflateInternal(inflater, R.layout.fragment_base_list_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseListPageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseListPageBinding>inflateInternal(inflater, R.layout.fragment_base_list_page, null, false, component);
  }

  public static FragmentBaseListPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseListPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this module's fragment_base_list_page.
    return (FragmentBaseListPageBinding)bind(component, view, R.layout.fragment_base_list_page);
  }
}
