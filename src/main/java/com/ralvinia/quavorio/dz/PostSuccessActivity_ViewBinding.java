/*
 * Binds the views of a PostSuccessActivity to its fields and later clears them. The constructor
 * looks up each field by id under a root view and checks its type. unbind() nulls the same fields
 * and refuses to run twice.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.BaseButton;

public class PostSuccessActivity_ViewBinding implements Unbinder {
  private PostSuccessActivity target;

  public PostSuccessActivity_ViewBinding(PostSuccessActivity target) {
    // The decor view is used as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is missing or
   * the view has the wrong class. Binding halts at the first such field.
   */
  public PostSuccessActivity_ViewBinding(PostSuccessActivity target, View source) {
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
    target.tvExigency = Utils.findRequiredViewAsType(source, R.id.tvExigency, "field 'tvExigency'", TextView.class);
    target.tvExigencyCount = Utils.findRequiredViewAsType(source, R.id.tvExigencyCount, "field 'tvExigencyCount'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    target.tvRankingCount = Utils.findRequiredViewAsType(source, R.id.tvRankingCount, "field 'tvRankingCount'", TextView.class);
    // btnImmediately must be the BaseButton class from the peldavik base library or a subclass of
    // it. A stock Button in the layout fails this check.
    target.btnImmediately = Utils.findRequiredViewAsType(source, R.id.btnImmediately, "field 'btnImmediately'", BaseButton.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local, then the field is nulled before the activity's fields are
    // cleared, so a repeated call meets the null guard and throws.
    PostSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list matches the constructor one for one. Fields such as tvExigency and tvRankingCount
    // must be added or removed in both places together.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvExigency = null;
    target.tvExigencyCount = null;
    target.tvRanking = null;
    target.tvRankingCount = null;
    target.btnImmediately = null;
    target.sv = null;
  }
}
