/*
 * Finds DzPublishFragment's ten bound views in the inflated layout and stores them in its fields,
 * then clears them again in unbind, which may run only once.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzPublishFragment_ViewBinding implements Unbinder {
  private DzPublishFragment target;

  /**
   * Every lookup is required: a missing ID or a view of the wrong class makes construction throw,
   * and the error names the field from the description string.
   */
  @UiThread
  public DzPublishFragment_ViewBinding(DzPublishFragment target, View source) {
    this.target = target;

    target.ivPostJob = Utils.findRequiredViewAsType(source, R.id.ivPostJob, "field 'ivPostJob'", ImageView.class);
    target.tvPostJob = Utils.findRequiredViewAsType(source, R.id.tvPostJob, "field 'tvPostJob'", TextView.class);
    target.rlPostJob = Utils.findRequiredViewAsType(source, R.id.rlPostJob, "field 'rlPostJob'", RelativeLayout.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    // viewJob is declared as a plain View, so the untyped lookup is used and any view class with
    // that ID is accepted.
    target.viewJob = Utils.findRequiredView(source, R.id.viewJob, "field 'viewJob'");
    target.llJob = Utils.findRequiredViewAsType(source, R.id.llJob, "field 'llJob'", LinearLayout.class);
    target.tvJobEnd = Utils.findRequiredViewAsType(source, R.id.tvJobEnd, "field 'tvJobEnd'", TextView.class);
    target.viewJobEnd = Utils.findRequiredView(source, R.id.viewJobEnd, "field 'viewJobEnd'");
    target.llJobEnd = Utils.findRequiredViewAsType(source, R.id.llJobEnd, "field 'llJobEnd'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzPublishFragment target = this.target;
    // A second unbind finds target already null and throws, because the previous call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so the fragment holds no views from the destroyed
    // tree.
    target.ivPostJob = null;
    target.tvPostJob = null;
    target.rlPostJob = null;
    target.tvJob = null;
    target.viewJob = null;
    target.llJob = null;
    target.tvJobEnd = null;
    target.viewJobEnd = null;
    target.llJobEnd = null;
    target.rvContent = null;
  }
}
