/*
 * Links the fields of a SelectLocateActivity to the views inside a root view, and later releases
 * them. The constructor finds each view by id and casts it to its field's type. unbind() sets
 * every one of those fields back to null. The `target` field tracks whether the bindings are live,
 * so unbind can run only once per binding.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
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

/**
 * Keeps the activity between binding and unbind. A null `target` means the bindings have been
 * cleared.
 */
public class SelectLocateActivity_ViewBinding implements Unbinder {
  private SelectLocateActivity target;

  /**
   * Uses the window's decor view as the search root. The activity's layout must already be set, or
   * the lookups below find nothing.
   */
  public SelectLocateActivity_ViewBinding(SelectLocateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": if an id is absent from `source`, Butter Knife throws an exception
   * that names the field.
   */
  public SelectLocateActivity_ViewBinding(SelectLocateActivity target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // This uses the untyped lookup with no cast, because `viewHead` (and `viewListLine` below) are
    // held as plain View.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.viewListLine = Utils.findRequiredView(source, R.id.view_list_line, "field 'viewListLine'");
    target.lvAroundLocate = Utils.findRequiredViewAsType(source, R.id.lv_around_locate, "field 'lvAroundLocate'", ListView.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectLocateActivity target = this.target;
    // A second unbind call fails here. The field is nulled before the views are cleared, so every
    // later call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds the view tree after
    // unbinding.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.llSearch = null;
    target.viewHead = null;
    target.mMapView = null;
    target.rlMap = null;
    target.viewListLine = null;
    target.lvAroundLocate = null;
    target.ivDefaultMention = null;
    target.tvDefaultMention = null;
    target.rlDefault = null;
  }
}
