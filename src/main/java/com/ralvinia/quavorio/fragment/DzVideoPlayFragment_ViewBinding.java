/*
 * Binds DzVideoPlayFragment's rvVideo from its view and clears it again. The lookup throws if the
 * view id is missing, and unbind nulls the field but throws on a second call, so the fragment must
 * unbind only once per created view.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzVideoPlayFragment_ViewBinding implements Unbinder {
  private DzVideoPlayFragment target;

  @UiThread
  public DzVideoPlayFragment_ViewBinding(DzVideoPlayFragment target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzVideoPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
