/*
 * Connects PublishActivity's bound fields and its onViewClicked handler to views in its layout.
 * The constructor looks up each view by id under source, casts it to the field's type and assigns
 * it. The cover text and the publish button get debounced click listeners that forward to
 * onViewClicked. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * These two views are kept so that unbind can detach their click listeners.
   */
  private View tvCoverView;
  private View btnPublishView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in its message, when the id is missing or the
    // view has another type.
    target.publishProgress = Utils.findRequiredViewAsType(source, R.id.publish_progress, "field 'publishProgress'", ProgressBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onViewClicked'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.publishProgress = null;
    target.ivCover = null;
    target.tvCover = null;
    target.rlCover = null;
    target.etDescription = null;
    target.tvCount = null;
    target.btnPublish = null;
    target.activityPublish = null;

    tvCoverView.setOnClickListener(null);
    tvCoverView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
