/*
 * Assigns the activity's annotated view fields from views found by id, and clears them again on
 * unbind. ButterKnife.bind in the activity's onCreate locates this class by name. The one-argument
 * constructor searches from the window's decor view. Each lookup is required: a missing id, or a
 * view of the wrong type, raises an error that quotes the field description string passed
 * alongside it.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ralvinia.quavorio.R;

public class ChangeWishLocateActivity_ViewBinding implements Unbinder {
  private ChangeWishLocateActivity target;

  public ChangeWishLocateActivity_ViewBinding(ChangeWishLocateActivity target) {
    // Uses the whole window view tree as the search root, so every id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeWishLocateActivity_ViewBinding(ChangeWishLocateActivity target, View source) {
    this.target = target;

    // Each field is looked up and assigned on its own, so the order of these lines does not
    // matter.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.atSearch = Utils.findRequiredViewAsType(source, R.id.atSearch, "field 'atSearch'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // viewHead, viewMapLine and viewListLine are plain View fields, so they use findRequiredView
    // with no type cast.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.ivAround = Utils.findRequiredViewAsType(source, R.id.iv_around, "field 'ivAround'", ImageView.class);
    target.rlAround = Utils.findRequiredViewAsType(source, R.id.rlAround, "field 'rlAround'", RelativeLayout.class);
    target.rlInit = Utils.findRequiredViewAsType(source, R.id.rl_init, "field 'rlInit'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.viewMapLine = Utils.findRequiredView(source, R.id.view_map_line, "field 'viewMapLine'");
    target.ivNow = Utils.findRequiredViewAsType(source, R.id.iv_now, "field 'ivNow'", ImageView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.viewListLine = Utils.findRequiredView(source, R.id.view_list_line, "field 'viewListLine'");
    target.lvAroundLocate = Utils.findRequiredViewAsType(source, R.id.lv_around_locate, "field 'lvAroundLocate'", ListView.class);
  }

  @Override
  public void unbind() {
    ChangeWishLocateActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity first, so the binding no longer holds it.
    this.target = null;

    // Nulls each bound field so the activity stops referencing the view tree.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.atSearch = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.viewHead = null;
    target.ivAround = null;
    target.rlAround = null;
    target.rlInit = null;
    target.mMapView = null;
    target.viewMapLine = null;
    target.ivNow = null;
    target.rlMap = null;
    target.viewListLine = null;
    target.lvAroundLocate = null;
  }
}
