/*
 * Binds IntentCityActivity's view fields to views found by id under a root view, and clears them
 * later. The constructor looks up each view, checks that it exists and has the field's declared
 * class, and writes it straight into the activity's field. unbind nulls the same fields and drops
 * the activity reference, and it may run only once per binding.
 */
package com.ralvinia.quavorio.dy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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
import com.ralvinia.quavorio.view.ClearEditText;
import com.ralvinia.quavorio.view.SideBarView;

/**
 * Implements ButterKnife's Unbinder so the owner keeps one object that undoes every assignment
 * made here.
 */
public class IntentCityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are written; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private IntentCityActivity target;

  @UiThread
  public IntentCityActivity_ViewBinding(IntentCityActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentCityActivity_ViewBinding(IntentCityActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another class,
    // and the message names the field; fields bound before a failure stay set.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.viewLineIndustry = Utils.findRequiredView(source, R.id.viewLineIndustry, "field 'viewLineIndustry'");
    target.rlSearchFrame = Utils.findRequiredViewAsType(source, R.id.rlSearchFrame, "field 'rlSearchFrame'", RelativeLayout.class);
    target.lvCityList = Utils.findRequiredViewAsType(source, R.id.lvCityList, "field 'lvCityList'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidebarView = Utils.findRequiredViewAsType(source, R.id.sidebarView, "field 'sidebarView'", SideBarView.class);
    target.rlSidebar = Utils.findRequiredViewAsType(source, R.id.rlSidebar, "field 'rlSidebar'", RelativeLayout.class);
    
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later call fails the null check above.
    this.target = null;

    // Nulls the same fields bound in the constructor so the activity no longer references these
    // views.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.filterEdit = null;
    target.rlSearch = null;
    target.viewLineIndustry = null;
    target.rlSearchFrame = null;
    target.lvCityList = null;
    target.dialog = null;
    target.sidebarView = null;
    target.rlSidebar = null;
    
  }
}
