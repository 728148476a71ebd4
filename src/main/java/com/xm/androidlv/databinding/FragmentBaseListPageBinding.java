package com.xm.androidlv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of this module's fragment_base_list_page; it has no variables, callers use only the root.
 * The app's layout of that name replaces this module's, so the app's binding extends this one.
 */
public abstract class FragmentBaseListPageBinding extends ViewDataBinding {
  protected FragmentBaseListPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
