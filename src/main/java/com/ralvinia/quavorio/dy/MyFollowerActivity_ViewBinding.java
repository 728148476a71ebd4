/*
 * Connects a MyFollowerActivity to the views of its window and later disconnects it, following
 * ButterKnife's Unbinder contract. The constructor looks up fifteen views by resource ID and
 * stores each one in the matching activity field. unbind then nulls the same fifteen fields and
 * drops the stored activity. unbind must come after construction and may run only once.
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

public class MyFollowerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private MyFollowerActivity target;

  public MyFollowerActivity_ViewBinding(MyFollowerActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowerActivity_ViewBinding(MyFollowerActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the ID is absent under source or the view is not
    // of the given class. The quoted field name only labels that error.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    // The field name differs from its ID here: the search field is bound from msg_searchBox.
    target.search = Utils.findRequiredViewAsType(source, R.id.msg_searchBox, "field 'search'", AutoCompleteTextView.class);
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
    MyFollowerActivity target = this.target;
    // A second unbind fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object is still
    // referenced.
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
