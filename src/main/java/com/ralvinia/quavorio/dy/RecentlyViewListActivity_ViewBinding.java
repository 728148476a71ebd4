/*
 * Connects a RecentlyViewListActivity to the views of its window for ButterKnife, which finds this
 * class by name when the activity calls ButterKnife.bind(this). The constructor fills sixteen
 * annotated fields by resource ID. unbind nulls the same sixteen fields and drops the stored
 * activity, and it may run only once after construction.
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

public class RecentlyViewListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null so that a repeated call can be detected.
   */
  private RecentlyViewListActivity target;

  public RecentlyViewListActivity_ViewBinding(RecentlyViewListActivity target) {
    // Searches from the decor view so views anywhere in the window are reachable.
    this(target, target.getWindow().getDecorView());
  }

  public RecentlyViewListActivity_ViewBinding(RecentlyViewListActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException when the ID is missing under source or the found view
    // cannot be cast to the given class. A layout without one of these IDs therefore fails at bind
    // time.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    // The search field is bound from the msg_searchBox ID, not from an ID matching its name.
    target.search = Utils.findRequiredViewAsType(source, R.id.msg_searchBox, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.lvRecentlyView = Utils.findRequiredViewAsType(source, R.id.lvRecentlyView, "field 'lvRecentlyView'", ListView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", TextView.class);
    target.rlOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.rlOrderDetailBottom, "field 'rlOrderDetailBottom'", RelativeLayout.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    // btnDefaultMention is typed as TextView, matching the field; the activity later reassigns it
    // from the same ID.
    target.btnDefaultMention = Utils.findRequiredViewAsType(source, R.id.btnDefaultMention, "field 'btnDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecentlyViewListActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.lvRecentlyView = null;
    target.btnClear = null;
    target.rlOrderDetailBottom = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.btnDefaultMention = null;
    target.rlDefault = null;
  }
}
