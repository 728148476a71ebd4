/*
 * Binds the video list and loading view of DyVideoFragment by resource id and clears both on
 * unbind; the fragment's network callbacks detect that through the null loading view.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DyVideoFragment_ViewBinding implements Unbinder {
  private DyVideoFragment target;

  @UiThread
  public DyVideoFragment_ViewBinding(DyVideoFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", SwipeRecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DyVideoFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
    target.mLoadingView = null;
  }
}
