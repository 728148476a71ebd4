/*
 * Connects EditMainVideoActivity's fields to the views in its layout and sends clicks on the cover
 * text and the publish button to onViewClicked. The constructor finds each view by id and assigns
 * it to the activity. unbind reverses this by clearing the fields and detaching both listeners,
 * and it may run only once per binding.
 */
package com.ralvinia.quavorio.dy;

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

public class EditMainVideoActivity_ViewBinding implements Unbinder {
  private EditMainVideoActivity target;

  /**
   * Kept so unbind can remove the listener set on the cover view; publishView plays the same role
   * for the publish button.
   */
  private View coverView;

  private View publishView;

  @UiThread
  public EditMainVideoActivity_ViewBinding(EditMainVideoActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMainVideoActivity_ViewBinding(final EditMainVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.publishProgress = Utils.findRequiredViewAsType(source, R.id.publish_progress, "field 'publishProgress'", ProgressBar.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onViewClicked'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    coverView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one burst of taps cannot open the cover picker twice.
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
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    target.tvRestartRecord = Utils.findRequiredViewAsType(source, R.id.tvRestartRecord, "field 'tvRestartRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMainVideoActivity target = this.target;
    // A second unbind throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishProgress = null;
    target.ivCover = null;
    target.tvCover = null;
    target.rlCover = null;
    target.etDescription = null;
    target.tvCount = null;
    target.btnPublish = null;
    target.activityPublish = null;
    target.tvRestartRecord = null;

    // The listeners reach the activity through target, so detaching them stops these views from
    // referring to it.
    coverView.setOnClickListener(null);
    coverView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
