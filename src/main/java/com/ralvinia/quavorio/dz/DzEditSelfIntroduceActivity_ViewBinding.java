/*
 * Binds fourteen views of the edit activity's layout into the activity's fields and later clears
 * them again. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument one, which resolves each id. Each lookup throws if the id is absent or the view has
 * a different class, so binding stops at the first mismatch. unbind nulls every bound field and
 * may run only once per binding.
 */
package com.ralvinia.quavorio.dz;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DzEditSelfIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; set to null by unbind, which marks the
   * bindings as already cleared.
   */
  private DzEditSelfIntroduceActivity target;

  public DzEditSelfIntroduceActivity_ViewBinding(DzEditSelfIntroduceActivity target) {
    // The decor view covers the whole window content, so this constructor works only after the
    // activity's content view is set; before that the required views are not found and binding
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public DzEditSelfIntroduceActivity_ViewBinding(DzEditSelfIntroduceActivity target, View source) {
    this.target = target;

    // The quoted text names the field, not the id, so a failing lookup reports which activity
    // field could not be bound.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rlAccount, "field 'rlAccount'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.registerRoot = Utils.findRequiredViewAsType(source, R.id.registerRoot, "field 'registerRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DzEditSelfIntroduceActivity target = this.target;
    // A second unbind on the same object fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity even though the
    // local copy is still used below.
    this.target = null;

    // Dropping the view references lets the views be collected once the activity is gone, and any
    // later use of these fields fails with a null reference.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.etName = null;
    target.rlAccount = null;
    target.tvSave = null;
    target.sv = null;
    target.registerRoot = null;
  }
}
