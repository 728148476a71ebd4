/*
 * Connects ForgetPwdActivity's annotated fields to views in the layout and routes taps on the
 * verify and submit views to onViewClicked. The constructor looks up each required view by id,
 * casts it, assigns it to the activity and installs debounced click listeners, keeping the two
 * clickable views for later. unbind reverses this: it nulls the activity's fields and detaches
 * both listeners. It can run only once per binding.
 */
package com.ralvinia.quavorio.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.peldavik.base.ui.view.BaseButton;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View tvVerifyView;
  private View tvPositiveView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvPassWord = Utils.findRequiredViewAsType(source, R.id.tv_pass_word, "field 'tvPassWord'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    View view;
    // The two clickable views are found untyped first, so the same instance can be cast for the
    // field and also kept for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", BaseButton.class);
    tvVerifyView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Both views
    // share onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    tvPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.etAccount = null;
    target.tvPassWord = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.tvPositive = null;

    // Listeners are cleared so the views no longer hold callbacks that reach the activity.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
  }
}
