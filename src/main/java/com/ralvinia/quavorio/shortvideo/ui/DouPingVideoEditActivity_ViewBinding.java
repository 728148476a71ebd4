/*
 * Binds the views of DouPingVideoEditActivity's edit screen to the activity's fields and routes
 * clicks on seven of them to the activity's onViewClicked. The constructor looks up every view
 * from a source root and throws if one is missing or of the wrong type. It also keeps the
 * clickable views in its own fields so unbind can detach their listeners later. unbind clears the
 * activity's view fields and those listeners, and it works only once, because a second call throws
 * IllegalStateException.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.shortvideo.view.RecordTimelineView;

public class DouPingVideoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, which is the first thing unbind checks.
   */
  private DouPingVideoEditActivity target;

  /**
   * These seven fields each hold one clickable view found by the constructor. They are kept only
   * so unbind can remove each view's click listener; the activity's own fields are cleared
   * separately.
   */
  private View view2131296828;

  private View view2131298048;

  private View view2131298061;

  private View view2131298084;

  private View view2131298027;

  private View view2131298050;

  private View view2131298058;

  @UiThread
  public DouPingVideoEditActivity_ViewBinding(DouPingVideoEditActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouPingVideoEditActivity_ViewBinding(final DouPingVideoEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup result so the same reference can
    // be cast into the activity field, saved for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", SurfaceView.class);
    target.mPasterContainer = Utils.findRequiredViewAsType(source, R.id.paste_View, "field 'mPasterContainer'", FrameLayout.class);
    target.mGlSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.video_gl_surface_view, "field 'mGlSurfaceContainer'", FrameLayout.class);
    target.videoTimeLine = Utils.findRequiredViewAsType(source, R.id.video_time_line, "field 'videoTimeLine'", RecordTimelineView.class);
    // Clickable views take two steps, findRequiredView and then castView, because the untyped view
    // is still needed afterwards for the listener and the unbind field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296828 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onViewClicked once. Each of these listeners passes the clicked view, and
    // onViewClicked tells the seven buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paint, "field 'tvPaint' and method 'onViewClicked'");
    target.tvPaint = Utils.castView(view, R.id.tv_paint, "field 'tvPaint'", TextView.class);
    view2131298061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_special_effect, "field 'tvSpecialEffect' and method 'onViewClicked'");
    target.tvSpecialEffect = Utils.castView(view, R.id.tv_special_effect, "field 'tvSpecialEffect'", TextView.class);
    view2131298084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightOptionToolsBar = Utils.findRequiredViewAsType(source, R.id.right_option_tools_bar, "field 'rightOptionToolsBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view2131298027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music, "field 'tvMusic' and method 'onViewClicked'");
    target.tvMusic = Utils.castView(view, R.id.tv_music, "field 'tvMusic'", TextView.class);
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here down get no listener, so only the activity's fields keep a reference to
    // them.
    target.bottomOptionToolsBar = Utils.findRequiredViewAsType(source, R.id.bottom_option_tools_bar, "field 'bottomOptionToolsBar'", FrameLayout.class);
    target.copyResTip = Utils.findRequiredViewAsType(source, R.id.tip_copy_res_progress, "field 'copyResTip'", FrameLayout.class);
    target.mEditRootView = Utils.findRequiredViewAsType(source, R.id.root_edit_root_view, "field 'mEditRootView'", RelativeLayout.class);
    target.mComposeIndiate = Utils.findRequiredViewAsType(source, R.id.image_compose_indicator, "field 'mComposeIndiate'", ImageView.class);
    target.mComposeProgress = Utils.findRequiredViewAsType(source, R.id.compose_progress_text, "field 'mComposeProgress'", TextView.class);
    target.mComposeStatusText = Utils.findRequiredViewAsType(source, R.id.compose_status_text, "field 'mComposeStatusText'", TextView.class);
    target.mComposeStatusTip = Utils.findRequiredViewAsType(source, R.id.compose_status_tip, "field 'mComposeStatusTip'", TextView.class);
    target.mComposeProgressView = Utils.findRequiredViewAsType(source, R.id.compose_progress_view, "field 'mComposeProgressView'", LinearLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.publish_progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouPingVideoEditActivity target = this.target;
    // target is read into a local before this.target is cleared, so the activity's fields below
    // can still be reached; the check makes a repeated unbind fail instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later use of them in the activity
    // fails with a NullPointerException.
    target.playView = null;
    target.mPasterContainer = null;
    target.mGlSurfaceContainer = null;
    target.videoTimeLine = null;
    target.ivBack = null;
    target.toolBar = null;
    target.tvMark = null;
    target.tvPaint = null;
    target.tvSpecialEffect = null;
    target.rightOptionToolsBar = null;
    target.tvFilter = null;
    target.tvMusic = null;
    target.tvNext = null;
    target.bottomOptionToolsBar = null;
    target.copyResTip = null;
    target.mEditRootView = null;
    target.mComposeIndiate = null;
    target.mComposeProgress = null;
    target.mComposeStatusText = null;
    target.mComposeStatusTip = null;
    target.mComposeProgressView = null;
    target.mProgress = null;

    // Removing each listener drops the anonymous class, which holds the activity as target, from
    // the view; the field is then nulled so this binding no longer refers to the view.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298061.setOnClickListener(null);
    view2131298061 = null;
    view2131298084.setOnClickListener(null);
    view2131298084 = null;
    view2131298027.setOnClickListener(null);
    view2131298027 = null;
    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
  }
}
