/*
 * Finds the pager view by its id on the activity's layout and stores it in vpPager; unbind clears
 * that field.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzVideoPlayActivity_ViewBinding implements Unbinder {
  private DzVideoPlayActivity target;

  @UiThread
  public DzVideoPlayActivity_ViewBinding(DzVideoPlayActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DzVideoPlayActivity_ViewBinding(DzVideoPlayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // ViewPager.
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzVideoPlayActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPager = null;
  }
}
