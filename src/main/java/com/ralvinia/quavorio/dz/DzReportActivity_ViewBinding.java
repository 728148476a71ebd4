/*
 * Binds twenty-one views of the report screen's layout into its fields and clears them on unbind.
 * The one-argument constructor searches the window's decor view and passes it to the two-argument
 * one, which looks up each id and checks its class. A lookup throws as soon as a view is missing
 * or of another type, so the activity's layout must contain every id listed here. Unbinding nulls
 * each field and can happen once per binding object.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzReportActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the activity's fields; becomes null after unbind to mark the bindings
   * as cleared.
   */
  private DzReportActivity target;

  public DzReportActivity_ViewBinding(DzReportActivity target) {
    // The decor view only holds the layout after the content view is set, so calling this earlier
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public DzReportActivity_ViewBinding(DzReportActivity target, View source) {
    this.target = target;

    // The quoted text in each call is used in the exception message, naming the field that failed
    // to bind.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    // These three icon, label and row groups are the ones the activity recolours on tap and
    // relabels in report mode, so each id must match a view of the stated class.
    target.ivSelecetedIcon1 = Utils.findRequiredViewAsType(source, R.id.ivSelecetedIcon1, "field 'ivSelecetedIcon1'", ImageView.class);
    target.tvSelecetedIcon1 = Utils.findRequiredViewAsType(source, R.id.tvSelecetedIcon1, "field 'tvSelecetedIcon1'", TextView.class);
    target.rlSelect1 = Utils.findRequiredViewAsType(source, R.id.rlSelect1, "field 'rlSelect1'", RelativeLayout.class);
    target.ivSelecetedIcon2 = Utils.findRequiredViewAsType(source, R.id.ivSelecetedIcon2, "field 'ivSelecetedIcon2'", ImageView.class);
    target.tvSelecetedIcon2 = Utils.findRequiredViewAsType(source, R.id.tvSelecetedIcon2, "field 'tvSelecetedIcon2'", TextView.class);
    target.rlSelect2 = Utils.findRequiredViewAsType(source, R.id.rlSelect2, "field 'rlSelect2'", RelativeLayout.class);
    target.ivSelecetedIcon3 = Utils.findRequiredViewAsType(source, R.id.ivSelecetedIcon3, "field 'ivSelecetedIcon3'", ImageView.class);
    target.tvSelecetedIcon3 = Utils.findRequiredViewAsType(source, R.id.tvSelecetedIcon3, "field 'tvSelecetedIcon3'", TextView.class);
    target.rlSelect3 = Utils.findRequiredViewAsType(source, R.id.rlSelect3, "field 'rlSelect3'", RelativeLayout.class);
    // llSelect is bound though the activity never reads it; the layout still has to provide it or
    // binding fails.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    // The layout id is et_main while the field is etMain; the message names the field, so an error
    // here mentions etMain.
    target.etMain = Utils.findRequiredViewAsType(source, R.id.et_main, "field 'etMain'", EditText.class);
    // The confirm control is bound as a TextView, so the layout view with this id must be a
    // TextView or a subclass of it.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DzReportActivity target = this.target;
    // Calling unbind a second time throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referring to the activity; the fields are then reset
    // through the local copy.
    this.target = null;

    // After these assignments any use of the views from the activity hits a null reference.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.ivSelecetedIcon1 = null;
    target.tvSelecetedIcon1 = null;
    target.rlSelect1 = null;
    target.ivSelecetedIcon2 = null;
    target.tvSelecetedIcon2 = null;
    target.rlSelect2 = null;
    target.ivSelecetedIcon3 = null;
    target.tvSelecetedIcon3 = null;
    target.rlSelect3 = null;
    target.llSelect = null;
    target.etMain = null;
    target.btnConfirm = null;
  }
}
