/*
 * Connects each @BindView field of AuthenticationAllActivity to its view and clears them again.
 * The constructor looks up every id in a source view, by default the window's decor view, and
 * casts it to the field's type. Utils.findRequiredViewAsType throws when a view is missing or of
 * another type, naming the field in the message. unbind nulls every field and the held target, and
 * may run only once per binding.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

/**
 * ButterKnife.bind(this) in the activity's onCreate creates this binding, so setContentView must
 * come first or the lookups find nothing.
 */
public class AuthenticationAllActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private AuthenticationAllActivity target;

  @UiThread
  public AuthenticationAllActivity_ViewBinding(AuthenticationAllActivity target) {
    // The decor view contains the layout set by setContentView, so every id below is searched
    // within the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationAllActivity_ViewBinding(AuthenticationAllActivity target, View source) {
    this.target = target;

    // Every lookup is required, and binding stops with an exception at the first id in this order
    // that the layout lacks.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditText.class);
    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rlCompanyName, "field 'rlCompanyName'", RelativeLayout.class);
    target.tvCompanyTime = Utils.findRequiredViewAsType(source, R.id.tvCompanyTime, "field 'tvCompanyTime'", TextView.class);
    target.rlCompanyTime = Utils.findRequiredViewAsType(source, R.id.rlCompanyTime, "field 'rlCompanyTime'", RelativeLayout.class);
    // The field rl01 binds to id rl_01; rl00 and rl02 follow the same pattern, as do the
    // ivAuthentication fields.
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.ivAuthenticationLogo = Utils.findRequiredViewAsType(source, R.id.ivAuthentication_logo, "field 'ivAuthenticationLogo'", ImageView.class);
    target.ivAuthenticationIcon = Utils.findRequiredViewAsType(source, R.id.ivAuthentication_icon, "field 'ivAuthenticationIcon'", ImageView.class);
    target.rlCompanyInfo = Utils.findRequiredViewAsType(source, R.id.rlCompanyInfo, "field 'rlCompanyInfo'", RelativeLayout.class);
    target.rl00 = Utils.findRequiredViewAsType(source, R.id.rl_00, "field 'rl00'", RelativeLayout.class);
    target.tvAuthenticationTitle = Utils.findRequiredViewAsType(source, R.id.tvAuthenticationTitle, "field 'tvAuthenticationTitle'", TextView.class);
    target.rl02 = Utils.findRequiredViewAsType(source, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
    target.ivAuthenticationLogo2 = Utils.findRequiredViewAsType(source, R.id.ivAuthentication_logo2, "field 'ivAuthenticationLogo2'", ImageView.class);
    target.ivAuthenticationIcon2 = Utils.findRequiredViewAsType(source, R.id.ivAuthentication_icon2, "field 'ivAuthenticationIcon2'", ImageView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    // btnSubmit is bound as a TextView, so the layout's view with this id must be a TextView or a
    // subclass of it.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
  }

  /**
   * Clears target before the fields, so a second call hits the null check and throws instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenticationAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;
    target.etCompanyName = null;
    target.rlCompanyName = null;
    target.tvCompanyTime = null;
    target.rlCompanyTime = null;
    target.rl01 = null;
    target.ivAuthenticationLogo = null;
    target.ivAuthenticationIcon = null;
    target.rlCompanyInfo = null;
    target.rl00 = null;
    target.tvAuthenticationTitle = null;
    target.rl02 = null;
    target.ivAuthenticationLogo2 = null;
    target.ivAuthenticationIcon2 = null;
    target.rlUserInfo = null;
    target.btnSubmit = null;
    target.tvPhone = null;
    target.tvPhoneNumber = null;
  }
}
