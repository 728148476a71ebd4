/*
 * Wires the views of a PersonalIntentionActivity layout into that activity's fields, and later
 * clears them. The constructor looks up each view by resource id under a root view, checks it is
 * present and of the expected widget type, and assigns it to the matching field. unbind() reverses
 * this exactly once by setting every one of those fields back to null. The activity and this
 * object share that set of fields, so binding must happen before the activity touches them, and
 * unbinding leaves them null.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class PersonalIntentionActivity_ViewBinding implements Unbinder {
  private PersonalIntentionActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view; otherwise the lookups below find nothing and throw.
   */
  @UiThread
  public PersonalIntentionActivity_ViewBinding(PersonalIntentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalIntentionActivity_ViewBinding(PersonalIntentionActivity target, View source) {
    // The target is stored before any lookup so that unbind() can later find which activity to
    // clear; a non-null value marks the bindings as live.
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. If the
    // view is missing or of another type, ButterKnife throws IllegalStateException and names the
    // field from the quoted description. Fields set by earlier lines in this constructor keep
    // their values.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.tvHopePosition = Utils.findRequiredViewAsType(source, R.id.tvHopePosition, "field 'tvHopePosition'", TextView.class);
    target.rlPositionDesired = Utils.findRequiredViewAsType(source, R.id.rlPositionDesired, "field 'rlPositionDesired'", RelativeLayout.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tvKind, "field 'tvKind'", TextView.class);
    target.rlKind = Utils.findRequiredViewAsType(source, R.id.rlKind, "field 'rlKind'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.rlJobCity = Utils.findRequiredViewAsType(source, R.id.rlJobCity, "field 'rlJobCity'", RelativeLayout.class);
    target.tvSalaryExpectation = Utils.findRequiredViewAsType(source, R.id.tvSalaryExpectation, "field 'tvSalaryExpectation'", TextView.class);
    // The lookup goes by id, not field name, so this field reads from the id spelled
    // rlSalary_Expectation.
    target.rlSalaryExpectation = Utils.findRequiredViewAsType(source, R.id.rlSalary_Expectation, "field 'rlSalaryExpectation'", RelativeLayout.class);
    target.tvOtherExpectation = Utils.findRequiredViewAsType(source, R.id.tvOtherExpectation, "field 'tvOtherExpectation'", TextView.class);
    target.ivOtherMore = Utils.findRequiredViewAsType(source, R.id.iv_other_more, "field 'ivOtherMore'", ImageView.class);
    target.rlOtherExpectation = Utils.findRequiredViewAsType(source, R.id.rlOther_Expectation, "field 'rlOtherExpectation'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second call hits the
    // null check and throws instead of clearing twice.
    PersonalIntentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.tvHopePosition = null;
    target.rlPositionDesired = null;
    target.tvKind = null;
    target.rlKind = null;
    target.tvCity = null;
    target.rlJobCity = null;
    target.tvSalaryExpectation = null;
    target.rlSalaryExpectation = null;
    target.tvOtherExpectation = null;
    target.ivOtherMore = null;
    target.rlOtherExpectation = null;
    target.sv = null;
    target.btnConfirm = null;
  }
}
