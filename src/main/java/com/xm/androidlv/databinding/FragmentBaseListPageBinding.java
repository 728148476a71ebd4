package com.xm.androidlv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of this module's fragment_base_list_page; it has no variables, callers use only the root.
 */
public abstract class FragmentBaseListPageBinding extends ViewDataBinding {
  protected FragmentBaseListPageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
