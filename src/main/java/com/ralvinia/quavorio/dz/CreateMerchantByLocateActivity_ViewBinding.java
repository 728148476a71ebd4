/*
 * Binds the views of a CreateMerchantByLocateActivity into its fields by resource id. The views
 * are a top bar, a sliding drawer with search, a search row, a map area, a list, a default-message
 * area and a bottom confirm bar. The constructors perform every lookup, and each one throws if its
 * view is missing or of the wrong class. unbind nulls the same fields and the stored target, which
 * makes any repeated unbind call throw. The constructor and unbind must always cover the same set
 * of fields.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CreateMerchantByLocateActivity_ViewBinding implements Unbinder {
  private CreateMerchantByLocateActivity target;

  @UiThread
  public CreateMerchantByLocateActivity_ViewBinding(CreateMerchantByLocateActivity target) {
    // Roots the search at the window decor view, which only holds these ids once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMerchantByLocateActivity_ViewBinding(CreateMerchantByLocateActivity target,
      View source) {
    // The target is kept for unbind. Lookups that succeed before a failing one leave their fields
    // set on the activity.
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
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    // The id here is snake_case while the field name is camelCase. The id alone decides which view
    // is fetched.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // findRequiredView does no class check and hands back a plain View. The matching field can
    // hold any view type, and only a missing id fails here.
    target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    // The map view's type comes from the imported com.baidu.mapapi.map package. The layout must
    // place that class under this id for the cast check to pass.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.viewListLine = Utils.findRequiredView(source, R.id.view_list_line, "field 'viewListLine'");
    target.lvAroundLocate = Utils.findRequiredViewAsType(source, R.id.lv_around_locate, "field 'lvAroundLocate'", ListView.class);
    target.ivDefaultMention = Utils.findRequiredViewAsType(source, R.id.ivDefaultMention, "field 'ivDefaultMention'", ImageView.class);
    target.tvDefaultMention = Utils.findRequiredViewAsType(source, R.id.tvDefaultMention, "field 'tvDefaultMention'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMerchantByLocateActivity target = this.target;
    // Throws on a second call, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity release its views. The activity must not touch them
    // once unbind has run.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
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
    target.btnConfirm = null;
    target.rlBottom = null;
  }
}
