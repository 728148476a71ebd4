/*
 * Binds the activity's rv_video RecyclerView from a root view, which is the window's decor view by
 * default, and clears that field again on unbind.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DyVideoPlayActivityBak_ViewBinding implements Unbinder {
  private DyVideoPlayActivityBak target;

  public DyVideoPlayActivityBak_ViewBinding(DyVideoPlayActivityBak target) {
    this(target, target.getWindow().getDecorView());
  }

  public DyVideoPlayActivityBak_ViewBinding(DyVideoPlayActivityBak target, View source) {
    this.target = target;

    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DyVideoPlayActivityBak target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideo = null;
  }
}
