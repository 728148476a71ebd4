/*
 * Binds IntroduceTemplateActivity's annotated view fields from a source view and wires its four
 * clickable views (label, abandon, record and back) to onViewClicked through debouncing listeners.
 * The constructor looks up each view and fails if one is missing or of the wrong type. It keeps
 * the clickable views so unbind can remove their listeners. unbind clears those listeners and all
 * thirteen activity fields, and it may run only once.
 */
package com.ralvinia.quavorio.shortvideo.ui;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class IntroduceTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; unbind's check on it is what makes a second call throw.
   */
  private IntroduceTemplateActivity target;

  /**
   * The four clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131298037;

  private View view2131297998;

  private View view2131298072;

  private View view2131296698;

  @UiThread
  public IntroduceTemplateActivity_ViewBinding(IntroduceTemplateActivity target) {
    // Searches from the decor view, so it works only after the activity has set its content view,
    // as onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceTemplateActivity_ViewBinding(final IntroduceTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first so the same reference can be cast into the
    // activity field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    view2131298037 = view;
    // Debouncing ignores a click that follows another too closely, so a rapid double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_aboard, "field 'tvAboard' and method 'onViewClicked'");
    target.tvAboard = Utils.castView(view, R.id.tv_aboard, "field 'tvAboard'", TextView.class);
    view2131297998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131298072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no handler and are stored only in the activity, yet the layout must
    // still contain each one, since a missing id throws.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handle'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", AutoCompleteTextView.class);
    target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'", SlidingDrawer.class);
    target.rlDrawer = Utils.findRequiredViewAsType(source, R.id.rlDrawer, "field 'rlDrawer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is kept in a local so the fields below can still be cleared after this.target is set
    // to null.
    this.target = null;

    target.tvLabel = null;
    target.etIntroduce = null;
    target.tvAboard = null;
    target.tvRecord = null;
    target.tvTop = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLeft = null;
    target.handle = null;
    target.search = null;
    target.slidingdrawer = null;
    target.rlDrawer = null;

    // Detaching each listener drops the view's reference to the activity, which the listener holds
    // through target; the field is then cleared.
    view2131298037.setOnClickListener(null);
    view2131298037 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
    view2131298072.setOnClickListener(null);
    view2131298072 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
