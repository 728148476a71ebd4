/*
 * Binds MyFollowActivity's view fields, including the follow list and its empty-state views, to
 * views under a root and clears them on unbind. Every field is required: Butterknife's
 * Utils.findRequiredViewAsType throws and names the field if an id is missing or the view has
 * another class. unbind may be called only once per instance.
 */
package com.ralvinia.quavorio.dy;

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

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as MyFollowActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns straight into the activity's package-visible fields. lvVisitant, rlDefault and
   * tvDefaultMention are the ones the activity later reads for paging and for the empty state.
   */
  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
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
    target.lvVisitant = Utils.findRequiredViewAsType(source, R.id.lvVisitant, "field 'lvVisitant'", ListView.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
    target.aboveLayout = Utils.findRequiredViewAsType(source, R.id.aboveLayout, "field 'aboveLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy, then clears this.target, so a repeat call throws instead of running
    // twice.
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.lvVisitant = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.btnDefaultMention = null;
    target.rlDefault = null;
    target.aboveLayout = null;
  }
}
