/*
 * Connects DesiredPositionActivity's fields to its layout and routes clicks from six views into
 * its single onViewClicked(View) method. For each clickable view, the constructor finds it once as
 * a plain View, casts it into the activity field, keeps it in a private field of its own and
 * attaches a debounced listener that forwards the clicked view. The five TextViews get plain
 * lookups with no listener. unbind clears the activity fields first and then detaches each
 * listener through the kept references.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

public class DesiredPositionActivity_ViewBinding implements Unbinder {
    private DesiredPositionActivity target;

    /**
     * Kept apart from the activity fields so unbind can detach the listeners after those fields
     * are nulled.
     */
    private View rlNameView;
    private View rlWorkNatureView;
    private View rlWorkCityView;
    private View rlWorkSalaryView;
    private View rlPerksView;
    private View finishBtnView;

    @UiThread
    public DesiredPositionActivity_ViewBinding(DesiredPositionActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DesiredPositionActivity_ViewBinding(final DesiredPositionActivity target, View source) {
        this.target = target;

        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", TextView.class);
        // Fetched as a plain View first so the same object serves both the field cast and the
        // listener. The message names both uses for the error raised when the id is missing.
        View viewR_2 = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(viewR_2, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        rlNameView = viewR_2;
        // Each listener passes v, the clicked view, so onViewClicked can switch on its id. The
        // debounce drops a second tap that arrives before the first is handled.
        viewR_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWorkNature = Utils.findRequiredViewAsType(source, R.id.tv_work_nature, "field 'tvWorkNature'", TextView.class);
        View viewR_3 = Utils.findRequiredView(source, R.id.rl_work_nature, "field 'rlWorkNature' and method 'onViewClicked'");
        target.rlWorkNature = Utils.castView(viewR_3, R.id.rl_work_nature, "field 'rlWorkNature'", RelativeLayout.class);
        rlWorkNatureView = viewR_3;
        viewR_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        View viewR_4 = Utils.findRequiredView(source, R.id.rl_work_city, "field 'rlWorkCity' and method 'onViewClicked'");
        target.rlWorkCity = Utils.castView(viewR_4, R.id.rl_work_city, "field 'rlWorkCity'", RelativeLayout.class);
        rlWorkCityView = viewR_4;
        viewR_4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        View viewR_5 = Utils.findRequiredView(source, R.id.rl_work_salary, "field 'rlWorkSalary' and method 'onViewClicked'");
        target.rlWorkSalary = Utils.castView(viewR_5, R.id.rl_work_salary, "field 'rlWorkSalary'", RelativeLayout.class);
        rlWorkSalaryView = viewR_5;
        viewR_5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPerks = Utils.findRequiredViewAsType(source, R.id.tv_perks, "field 'tvPerks'", TextView.class);
        View viewR_6 = Utils.findRequiredView(source, R.id.rl_perks, "field 'rlPerks' and method 'onViewClicked'");
        target.rlPerks = Utils.castView(viewR_6, R.id.rl_perks, "field 'rlPerks'", RelativeLayout.class);
        rlPerksView = viewR_6;
        viewR_6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // finish_btn is cast to Button rather than RelativeLayout, so the layout must declare it
        // as one or the cast throws.
        View viewR_7 = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onViewClicked'");
        target.finishBtn = Utils.castView(viewR_7, R.id.finish_btn, "field 'finishBtn'", Button.class);
        finishBtnView = viewR_7;
        viewR_7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DesiredPositionActivity target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPositionName = null;
        target.rlName = null;
        target.tvWorkNature = null;
        target.rlWorkNature = null;
        target.tvCity = null;
        target.rlWorkCity = null;
        target.tvSalary = null;
        target.rlWorkSalary = null;
        target.tvPerks = null;
        target.rlPerks = null;
        target.finishBtn = null;

        // Removing each listener releases the activity captured by its anonymous class, and the
        // kept View references are then dropped.
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlWorkNatureView.setOnClickListener(null);
        rlWorkNatureView = null;
        rlWorkCityView.setOnClickListener(null);
        rlWorkCityView = null;
        rlWorkSalaryView.setOnClickListener(null);
        rlWorkSalaryView = null;
        rlPerksView.setOnClickListener(null);
        rlPerksView = null;
        finishBtnView.setOnClickListener(null);
        finishBtnView = null;
    }
}
