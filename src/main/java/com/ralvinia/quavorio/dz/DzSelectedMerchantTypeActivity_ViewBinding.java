/*
 * Binds the activity's view fields and releases them. The constructors find each view by id inside
 * source, by default the window's decor view, and assign it to the matching field. unbind then
 * nulls every field and drops the target, so a second call fails.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzSelectedMerchantTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null once unbind has run.
   */
  private DzSelectedMerchantTypeActivity target;

  @UiThread
  public DzSelectedMerchantTypeActivity_ViewBinding(DzSelectedMerchantTypeActivity target) {
    // Without an explicit source, views are searched in the whole window, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DzSelectedMerchantTypeActivity_ViewBinding(DzSelectedMerchantTypeActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; the quoted text names
    // the field in the error raised when a lookup fails.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.btnBottomConfirm = Utils.findRequiredViewAsType(source, R.id.btnBottomConfirm, "field 'btnBottomConfirm'", TextView.class);
    target.rlBottomConfirm = Utils.findRequiredViewAsType(source, R.id.rlBottomConfirm, "field 'rlBottomConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DzSelectedMerchantTypeActivity target = this.target;
    // Guards against unbinding twice: the first call clears target and the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views, and its code must not use the fields
    // afterwards.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.llRoot = null;
    target.sv = null;
    target.btnBottomConfirm = null;
    target.rlBottomConfirm = null;
  }
}
