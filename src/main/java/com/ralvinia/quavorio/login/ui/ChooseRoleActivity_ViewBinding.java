/*
 * Binds ChooseRoleActivity's two role rows and its logout text to the activity's fields, and
 * clears them again in unbind(), which may be called only once.
 */
package com.ralvinia.quavorio.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class ChooseRoleActivity_ViewBinding implements Unbinder {
  private ChooseRoleActivity target;

  @UiThread
  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target) {
    // Binds against the window's decor view, so it must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRoleActivity_ViewBinding(ChooseRoleActivity target, View source) {
    this.target = target;

    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", RelativeLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.llCompany, "field 'llCompany'", RelativeLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoleActivity target = this.target;
    // Throws on a repeated unbind(), because target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUser = null;
    target.llCompany = null;
    target.tvLogout = null;
  }
}
