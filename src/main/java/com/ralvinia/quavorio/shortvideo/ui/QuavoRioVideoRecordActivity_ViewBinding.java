/*
 * Binds thirteen view fields of QuavoRioVideoRecordActivity and routes clicks on ten ids to its
 * onViewClicked handler. The constructor that takes only the activity searches its window's decor
 * view, so it must run after setContentView. Each click view is kept in clickViews so that unbind
 * can detach its listener. unbind nulls every field assigned here and can succeed only once.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.shortvideo.view.DouPingVideoGLSurfaceView;
import com.ralvinia.quavorio.shortvideo.view.RecordTimelineView;

/**
 * Wires QuavoRioVideoRecordActivity's views and its onViewClicked handler by resource id, as
 * ButterKnife generates it; unbind reverses every assignment made here.
 */
public class QuavoRioVideoRecordActivity_ViewBinding implements Unbinder {
  /**
   * Ids whose clicks go to onViewClicked, in the same order as clickViews. Several of these ids
   * are also bound as fields, so those views get both a field and a click listener.
   */
  private static final int[] CLICKS = {R.id.template_close, R.id.tv_switch_light, R.id.tv_count_down_time,
      R.id.tv_switch_camera, R.id.tv_switch_beauty, R.id.tv_re_record, R.id.tv_next, R.id.tv_press, R.id.tv_click,
      R.id.tv_short_video_menu};

  private QuavoRioVideoRecordActivity target;
  /**
   * Same length and order as CLICKS; the constructor fills it.
   */
  private final View[] clickViews = new View[CLICKS.length];

  @UiThread
  public QuavoRioVideoRecordActivity_ViewBinding(QuavoRioVideoRecordActivity target) {
    // Utils.findRequiredViewAsType throws when an id is missing from the searched view tree or
    // holds a different view type, so every id here must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuavoRioVideoRecordActivity_ViewBinding(final QuavoRioVideoRecordActivity target, View source) {
    this.target = target;
    target.videoGlSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_gl_surface_view, "field 'videoGlSurfaceView'", DouPingVideoGLSurfaceView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvReRecord = Utils.findRequiredViewAsType(source, R.id.tv_re_record, "field 'tvReRecord'", TextView.class);
    target.tvSwitchCamera = Utils.findRequiredViewAsType(source, R.id.tv_switch_camera, "field 'tvSwitchCamera'", TextView.class);
    target.tvSwitchLight = Utils.findRequiredViewAsType(source, R.id.tv_switch_light, "field 'tvSwitchLight'", TextView.class);
    target.tvSwitchBeauty = Utils.findRequiredViewAsType(source, R.id.tv_switch_beauty, "field 'tvSwitchBeauty'", TextView.class);
    target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
    target.mRecordTimelineView = Utils.findRequiredViewAsType(source, R.id.video_time_line, "field 'mRecordTimelineView'", RecordTimelineView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", TextView.class);
    target.tvRecordBtn = Utils.findRequiredViewAsType(source, R.id.tv_record_btn, "field 'tvRecordBtn'", ImageView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.tvPress = Utils.findRequiredViewAsType(source, R.id.tv_press, "field 'tvPress'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    // DebouncingOnClickListener ignores a rapid repeat click, so one tap calls onViewClicked once.
    // The handler receives the clicked view and tells the ids apart itself.
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    QuavoRioVideoRecordActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoGlSurfaceView = null;
    target.tvNext = null;
    target.tvReRecord = null;
    target.tvSwitchCamera = null;
    target.tvSwitchLight = null;
    target.tvSwitchBeauty = null;
    target.tvCountDownTime = null;
    target.mRecordTimelineView = null;
    target.countDownView = null;
    target.tvRecordBtn = null;
    target.tvBrief = null;
    target.tvPress = null;
    target.tvClick = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes hold.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
