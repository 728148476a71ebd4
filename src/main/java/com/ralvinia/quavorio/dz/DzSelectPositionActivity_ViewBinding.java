/*
 * Binds the position-selection activity's one recycler view field and clears it again. unbind
 * throws if it is called twice, because it relies on the stored target being non-null.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DzSelectPositionActivity_ViewBinding implements Unbinder {
  private DzSelectPositionActivity target;

  @UiThread
  public DzSelectPositionActivity_ViewBinding(DzSelectPositionActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DzSelectPositionActivity_ViewBinding(DzSelectPositionActivity target, View source) {
    this.target = target;

    // Throws at bind time if rv_details is missing or is not a SwipeRecyclerView.
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'rvDetails'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzSelectPositionActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetails = null;
  }
}
