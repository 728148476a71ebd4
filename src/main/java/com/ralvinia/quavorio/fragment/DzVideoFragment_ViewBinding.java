/*
 * Fills DzVideoFragment's rvVideo and mLoadingView from the inflated view and clears them on
 * unbind. Each lookup is required, so a layout without either id fails at bind time.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DzVideoFragment_ViewBinding implements Unbinder {
  private DzVideoFragment target;

  @UiThread
  public DzVideoFragment_ViewBinding(DzVideoFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", SwipeRecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DzVideoFragment target = this.target;
    // A second unbind throws, so onDestroyView must run it only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.mLoadingView = null;
  }
}
