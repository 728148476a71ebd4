/*
 * Links the activity's annotated view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up each id and fails if a view is missing or has another type. unbind sets
 * every field to null and may run only once.
 */
package com.ralvinia.quavorio.dy;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.font.IconTextView;

public class ResumeUploadPicActivity_ViewBinding implements Unbinder {
  private ResumeUploadPicActivity target;

  public ResumeUploadPicActivity_ViewBinding(ResumeUploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in declaration order, and each lookup's description names the field in any
   * failure message.
   */
  public ResumeUploadPicActivity_ViewBinding(ResumeUploadPicActivity target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", IconTextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gvPic, "field 'gvPic'", GridView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResumeUploadPicActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.ivBack = null;
    target.tvDelete = null;
    target.tvCancel = null;
    target.top = null;
    target.gvPic = null;
    target.tvFinish = null;
    target.rlBottom = null;
  }
}
