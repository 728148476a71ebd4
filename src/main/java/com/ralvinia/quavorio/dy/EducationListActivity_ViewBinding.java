/*
 * Fills EducationListActivity's thirteen bound view fields by looking each id up under a root view
 * and casting it to the field's type, and clears them again in unbind. The one-argument
 * constructor uses the window's decor view as the root, so it needs the content view to be set
 * already; the activity calls ButterKnife.bind after setContentView. findRequiredViewAsType fails
 * at bind time if an id is missing or has the wrong type.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class EducationListActivity_ViewBinding implements Unbinder {
  private EducationListActivity target;

  @UiThread
  public EducationListActivity_ViewBinding(EducationListActivity target) {
    // Delegates with the decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationListActivity_ViewBinding(EducationListActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message raised when a lookup fails, so it
    // should be kept in step with the field name.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    // lvEducation is the list that getData and addData fill. Binding fails here if the layout
    // lacks this id.
    target.lvEducation = Utils.findRequiredViewAsType(source, R.id.lvEducation, "field 'lvEducation'", ListView.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    // The view fields are nulled so the activity stops referring to views after unbind. Code that
    // runs later, such as a late network callback, would then see null fields.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.lvEducation = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.rlDefault = null;
  }
}
