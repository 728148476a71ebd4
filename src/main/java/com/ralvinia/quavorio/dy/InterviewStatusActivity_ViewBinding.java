/*
 * Binds the view fields of an InterviewStatusActivity to views in its layout and clears them
 * again. One constructor looks up every field under the window's decor view, the other under any
 * given root view. Each lookup goes through Butterknife's Utils.findRequiredViewAsType, which
 * fails and names the field if the id is missing or the view has another class. unbind may run
 * only once per instance, because it clears the stored target first.
 */
package com.ralvinia.quavorio.dy;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.BaseButton;

public class InterviewStatusActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set in the constructor and nulled by unbind, which uses null to detect a
   * second call.
   */
  private InterviewStatusActivity target;

  /**
   * Uses the activity's decor view as the search root, so every id is looked up across the whole
   * window, and the content view must be set before this runs.
   */
  public InterviewStatusActivity_ViewBinding(InterviewStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required id under source and assigns it straight into the activity's fields,
   * which therefore must not be private. The first id that is absent or of the wrong class stops
   * the constructor with an exception, and the fields bound before it stay assigned.
   */
  public InterviewStatusActivity_ViewBinding(InterviewStatusActivity target, View source) {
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
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
    // From here some layout ids use snake case (tv_title) while the field names stay camel case;
    // the string argument names the field, not the id, for the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubscribeDetailPerson = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_detail_person, "field 'tvSubscribeDetailPerson'", TextView.class);
    target.tvSubscribeDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_detail_phone, "field 'tvSubscribeDetailPhone'", TextView.class);
    target.tvSubscribeDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_detail_address, "field 'tvSubscribeDetailAddress'", TextView.class);
    target.tvGiveUp = Utils.findRequiredViewAsType(source, R.id.tvGiveUp, "field 'tvGiveUp'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
    // llChoose is checked as a CardView despite its prefix; the class passed must match the view
    // actually inflated, or the type check fails.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", CardView.class);
    // rlGiveUp and rlSure are checked as the app's BaseButton, not RelativeLayout, so the layout
    // must declare them with that class.
    target.rlGiveUp = Utils.findRequiredViewAsType(source, R.id.rlGiveUp, "field 'rlGiveUp'", BaseButton.class);
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rlSure, "field 'rlSure'", BaseButton.class);
    target.rlSubscribeDetail = Utils.findRequiredViewAsType(source, R.id.rlSubscribeDetail, "field 'rlSubscribeDetail'", RelativeLayout.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rlDefault, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the view fields can still be nulled on
    // the activity after this.target is null.
    InterviewStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call throws the exception
    // above instead of nulling again.
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views once unbound.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvSuccess = null;
    target.tvTitle = null;
    target.tvSubscribeDetailPerson = null;
    target.tvSubscribeDetailPhone = null;
    target.tvSubscribeDetailAddress = null;
    target.tvGiveUp = null;
    target.tvSure = null;
    target.tvChat = null;
    target.llChoose = null;
    target.rlGiveUp = null;
    target.rlSure = null;
    target.rlSubscribeDetail = null;
    target.rlDefault = null;
  }
}
