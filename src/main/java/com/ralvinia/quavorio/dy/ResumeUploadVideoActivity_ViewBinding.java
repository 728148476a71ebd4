/*
 * Connects each @BindView field of ResumeUploadVideoActivity to its view by id and clears the
 * fields again on unbind. The constructor looks up and casts each view inside the given root view.
 * unbind nulls the same set of fields.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class ResumeUploadVideoActivity_ViewBinding implements Unbinder {
  private ResumeUploadVideoActivity target;

  @UiThread
  public ResumeUploadVideoActivity_ViewBinding(ResumeUploadVideoActivity target) {
    // With no root given, the lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeUploadVideoActivity_ViewBinding(ResumeUploadVideoActivity target, View source) {
    this.target = target;

    // The quoted field name is only the description used to report a view that is missing or of
    // the wrong type.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlLifeVideo = Utils.findRequiredViewAsType(source, R.id.rlLifeVideo, "field 'rlLifeVideo'", RelativeLayout.class);
    target.llRootVideo = Utils.findRequiredViewAsType(source, R.id.llRootVideo, "field 'llRootVideo'", LinearLayout.class);
    target.tvSelectLifeVideo = Utils.findRequiredViewAsType(source, R.id.tvSelectLifeVideo, "field 'tvSelectLifeVideo'", TextView.class);
    target.llTopIcon = Utils.findRequiredViewAsType(source, R.id.llTopIcon, "field 'llTopIcon'", LinearLayout.class);
    target.llEditMainVideo = Utils.findRequiredViewAsType(source, R.id.llEditMainVideo, "field 'llEditMainVideo'", LinearLayout.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeUploadVideoActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; after this any use of them
    // throws a NullPointerException.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.ivCover = null;
    target.tvCover = null;
    target.rlCover = null;
    target.etDescription = null;
    target.tvCount = null;
    target.rlLifeVideo = null;
    target.llRootVideo = null;
    target.tvSelectLifeVideo = null;
    target.llTopIcon = null;
    target.llEditMainVideo = null;
    target.btnPublish = null;
  }
}
