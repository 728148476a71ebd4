/*
 * Binds the home fragment's header and pager views into fields of DyBaseHomeFragment and routes
 * clicks on five of them to its single onViewClicked(View) method. The constructor looks up each
 * view by resource id from the given root. It also keeps the clickable views in its own fields,
 * because unbind needs them to detach the listeners after the target's fields are cleared. unbind
 * may succeed only once; afterwards the target holds none of these views.
 */
package com.ralvinia.quavorio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;
import com.flyco.tablayout.CommonTabLayout;

public class DyBaseHomeFragment_ViewBinding implements Unbinder {
  private DyBaseHomeFragment target;

  /**
   * This field and the four View fields after it keep the clickable views so that unbind can
   * remove their listeners; they are set only in the constructor.
   */
  private View view2131296634;

  private View view2131298075;

  private View view2131296857;

  private View view2131296847;

  private View view2131298035;

  @UiThread
  public DyBaseHomeFragment_ViewBinding(final DyBaseHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message names the field and method in this
    // text if the id is not found under source, so a layout lacking any of these ids cannot be
    // bound.
    view = Utils.findRequiredView(source, R.id.home_tv_position, "field 'homeTvPosition' and method 'onViewClicked'");
    target.homeTvPosition = Utils.castView(view, R.id.home_tv_position, "field 'homeTvPosition'", TextView.class);
    view2131296634 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched. onViewClicked receives the clicked view and has to tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are found and cast in one step and get no listener, so unbind only nulls their
    // fields.
    target.llBarLayout = Utils.findRequiredViewAsType(source, R.id.llBarLayout, "field 'llBarLayout'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'ivMode' and method 'onViewClicked'");
    target.ivMode = Utils.castView(view, R.id.iv_mode, "field 'ivMode'", ImageView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.clbarLayout = Utils.findRequiredViewAsType(source, R.id.clbarLayout, "field 'clbarLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
    view2131298035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DyBaseHomeFragment target = this.target;
    // A second unbind call fails here, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTvPosition = null;
    target.tvRight = null;
    target.ivRight = null;
    target.llBarLayout = null;
    target.tabs = null;
    target.ivMode = null;
    target.appbar = null;
    target.vpFragment = null;
    target.clbarLayout = null;
    target.tvJob = null;

    // Detaching the listeners drops the anonymous objects that capture target, so the views no
    // longer keep the fragment reachable.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131298035.setOnClickListener(null);
    view2131298035 = null;
  }
}
