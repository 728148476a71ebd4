/*
 * Binds the form views of a CompleteCompanyInfoActivity by resource id into its fields and
 * releases them through unbind. The constructors run every lookup in order and fail on the first
 * id that is missing or has the wrong type. unbind nulls the same fields and can run only once per
 * binding. A view must be added to both lists for it to be bound and then released.
 */
package com.ralvinia.quavorio.dz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompleteCompanyInfoActivity_ViewBinding implements Unbinder {
  private CompleteCompanyInfoActivity target;

  /**
   * Uses the window decor view as the search root, so it must run after the activity has set its
   * content view.
   */
  @UiThread
  public CompleteCompanyInfoActivity_ViewBinding(CompleteCompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteCompanyInfoActivity_ViewBinding(CompleteCompanyInfoActivity target, View source) {
    this.target = target;

    // The cast check uses the CircleImageView class from the imported circleimageview package. The
    // layout element with this id must be that class or a subclass of it.
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.ivUserLogo, "field 'ivUserLogo'", CircleImageView.class);
    target.tvUserLogo = Utils.findRequiredViewAsType(source, R.id.tvUserLogo, "field 'tvUserLogo'", TextView.class);
    target.rlUserLogo = Utils.findRequiredViewAsType(source, R.id.rlUserLogo, "field 'rlUserLogo'", RelativeLayout.class);
    target.rlLine = Utils.findRequiredViewAsType(source, R.id.rlLine, "field 'rlLine'", RelativeLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rlRealName, "field 'rlRealName'", RelativeLayout.class);
    target.tvRealSex = Utils.findRequiredViewAsType(source, R.id.tvRealSex, "field 'tvRealSex'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.rlRealSex = Utils.findRequiredViewAsType(source, R.id.rlRealSex, "field 'rlRealSex'", RelativeLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rlPosition, "field 'rlPosition'", RelativeLayout.class);
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", TextView.class);
    target.rlMerchant = Utils.findRequiredViewAsType(source, R.id.rlMerchant, "field 'rlMerchant'", RelativeLayout.class);
    // This lookup checks against the androidx NestedScrollView class. A layout that uses a
    // different scroll container under this id will make the lookup throw.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // The confirm view is typed only as TextView. Any element that extends TextView passes the
    // check, but the activity sees only TextView methods through this field.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteCompanyInfoActivity target = this.target;
    // A second unbind call finds the target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserLogo = null;
    target.tvUserLogo = null;
    target.rlUserLogo = null;
    target.rlLine = null;
    target.tvRealName = null;
    target.etRealName = null;
    target.rlRealName = null;
    target.tvRealSex = null;
    target.tvSex = null;
    target.rlRealSex = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvMerchant = null;
    target.rlMerchant = null;
    target.sv = null;
    target.btnConfirm = null;
  }
}
