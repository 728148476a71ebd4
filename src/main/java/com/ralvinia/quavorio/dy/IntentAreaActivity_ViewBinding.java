/*
 * Fills IntentAreaActivity's thirteen bound view fields by id under a root view and nulls them in
 * unbind. It imports androidx annotations, while the other bindings here use the support-library
 * ones. Besides the shared title-bar and drawer views, it binds a root LinearLayout, a ScrollView,
 * and a bottom confirm view with its container. findRequiredViewAsType fails at bind time when an
 * id is missing or its view has the wrong type.
 */
package com.ralvinia.quavorio.dy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class IntentAreaActivity_ViewBinding implements Unbinder {
  private IntentAreaActivity target;

  @UiThread
  public IntentAreaActivity_ViewBinding(IntentAreaActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentAreaActivity_ViewBinding(IntentAreaActivity target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    // llRoot and sv are bound as LinearLayout and ScrollView, so the layout must use those types
    // or a subclass of them for these ids.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // btnBottomConfirm is named like a button but only needs to be a TextView. A Button would also
    // pass, since Button extends TextView.
    target.btnBottomConfirm = Utils.findRequiredViewAsType(source, R.id.btnBottomConfirm, "field 'btnBottomConfirm'", TextView.class);
    target.rlBottomConfirm = Utils.findRequiredViewAsType(source, R.id.rlBottomConfirm, "field 'rlBottomConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentAreaActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its view fields are nulled.
    this.target = null;

    // All thirteen fields are nulled, so later access to any of them from the activity yields
    // null.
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
