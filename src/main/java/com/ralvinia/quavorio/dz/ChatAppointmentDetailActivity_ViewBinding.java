/*
 * Looks up each view of ChatAppointmentDetailActivity's screen by its resource id and stores it in
 * the matching field of the activity, then clears those fields again on unbind. The two-argument
 * constructor does all the lookups, and the one-argument form only supplies the window's root
 * view. Binding must happen after the activity's layout is set, and unbind may run only once;
 * between the two, the activity's view fields hold these views.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ChatAppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ChatAppointmentDetailActivity target;

  @UiThread
  public ChatAppointmentDetailActivity_ViewBinding(ChatAppointmentDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatAppointmentDetailActivity_ViewBinding(ChatAppointmentDetailActivity target,
      View source) {
    // Stored first so unbind can later find the activity whose fields it must clear.
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; the quoted field
    // description goes into the exception message when it is missing or of another type, and a
    // failure stops binding with the later fields left unset.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvAppointMentInterviewMention = Utils.findRequiredViewAsType(source, R.id.tvAppointMentInterviewMention, "field 'tvAppointMentInterviewMention'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvAssignStyle = Utils.findRequiredViewAsType(source, R.id.tvAssignStyle, "field 'tvAssignStyle'", TextView.class);
    target.rlAssignStyle = Utils.findRequiredViewAsType(source, R.id.rlAssignStyle, "field 'rlAssignStyle'", RelativeLayout.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.etSalary, "field 'etSalary'", EditText.class);
    target.rlSalary = Utils.findRequiredViewAsType(source, R.id.rlSalary, "field 'rlSalary'", RelativeLayout.class);
    // The field named tvPositionName is bound as an EditText, so the activity must declare it as
    // EditText or one of its supertypes.
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tvPositionName, "field 'tvPositionName'", EditText.class);
    target.rlContacts = Utils.findRequiredViewAsType(source, R.id.rlContacts, "field 'rlContacts'", RelativeLayout.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.etTelephone, "field 'etTelephone'", EditText.class);
    target.rlTelephone = Utils.findRequiredViewAsType(source, R.id.rlTelephone, "field 'rlTelephone'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    target.llAppointMentInterview = Utils.findRequiredViewAsType(source, R.id.llAppointMentInterview, "field 'llAppointMentInterview'", LinearLayout.class);
    // btnCommit is bound as a plain TextView, not a Button.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", TextView.class);
  }

  /**
   * Subclasses that add their own bindings must call this method from their override, as the
   * CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChatAppointmentDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up its reference to the activity before the
    // nulling runs.
    this.target = null;

    // Nulling every field drops the activity's references to the views, so code running after
    // unbind sees null rather than a detached view.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvAppointMentInterviewMention = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvAssignStyle = null;
    target.rlAssignStyle = null;
    target.etContactName = null;
    target.rlName = null;
    target.etSalary = null;
    target.rlSalary = null;
    target.tvPositionName = null;
    target.rlContacts = null;
    target.etTelephone = null;
    target.rlTelephone = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.rlPhone = null;
    target.llAppointMentInterview = null;
    target.btnCommit = null;
  }
}
