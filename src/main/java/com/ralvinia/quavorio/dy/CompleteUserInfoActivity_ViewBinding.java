/*
 * Binds the fields of CompleteUserInfoActivity to views in its layout and wires one click handler.
 * The constructor looks up each view by id and type. The rlUserInfo row is fetched first as a
 * plain View so it can both be cast into its field and receive a debounced listener that calls the
 * activity's no-argument onViewClicked. That view is also kept in rlUserInfoView, because unbind
 * still needs it to detach the listener after the activity's fields are cleared. Calling unbind
 * more than once throws.
 */
package com.ralvinia.quavorio.dy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinia.quavorio.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 完善求职者个人信息
 */

public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
    private CompleteUserInfoActivity target;

    /**
     * Held separately from the activity field so unbind can still reach the clicked view after
     * target.rlUserInfo has been set to null.
     */
    private View rlUserInfoView;

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
        // Searches the whole window from its decor view, so this is only valid once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
        this.target = target;

        // Lookups throw if the id is missing or the widget has another class, so every view listed
        // here must exist in the layout. The quoted text names the field in that error.
        target.ivResumeHeadPhoto = Utils.findRequiredViewAsType(source, R.id.ivResumeHeadPhoto, "field 'ivResumeHeadPhoto'", CircleImageView.class);
        target.tvResumeHeadPhoto = Utils.findRequiredViewAsType(source, R.id.tvResumeHeadPhoto, "field 'tvResumeHeadPhoto'", TextView.class);
        // The message names both the field and the method because this one view serves both, so a
        // missing id breaks the binding of each.
        View viewR_2 = Utils.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo' and method 'onViewClicked'");
        target.rlUserInfo = Utils.castView(viewR_2, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
        rlUserInfoView = viewR_2;
        // The debouncing listener ignores a second click that arrives too soon after the first, so
        // a fast double tap runs onViewClicked only once.
        viewR_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, which is why unbind must remove it.
                target.onViewClicked();
            }
        });
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rlName, "field 'rlName'", RelativeLayout.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rlSex, "field 'rlSex'", RelativeLayout.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
        target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rlBirthday, "field 'rlBirthday'", RelativeLayout.class);
        target.ivHopePosition = Utils.findRequiredViewAsType(source, R.id.ivHopePosition, "field 'ivHopePosition'", ImageView.class);
        target.tvHopePosition = Utils.findRequiredViewAsType(source, R.id.tvHopePosition, "field 'tvHopePosition'", TextView.class);
        target.rlPositionDesired = Utils.findRequiredViewAsType(source, R.id.rlPositionDesired, "field 'rlPositionDesired'", RelativeLayout.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tvWork, "field 'tvWork'", TextView.class);
        target.ivWork = Utils.findRequiredViewAsType(source, R.id.ivWork, "field 'ivWork'", ImageView.class);
        target.rlWork = Utils.findRequiredViewAsType(source, R.id.rlWork, "field 'rlWork'", RelativeLayout.class);
        target.tvSalaryExpectation = Utils.findRequiredViewAsType(source, R.id.tvSalaryExpectation, "field 'tvSalaryExpectation'", TextView.class);
        // The resource id has an underscore that the field name lacks. The quoted string names the
        // field, not the id.
        target.rlSalaryExpectation = Utils.findRequiredViewAsType(source, R.id.rlSalary_Expectation, "field 'rlSalaryExpectation'", RelativeLayout.class);
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tvExperience, "field 'tvExperience'", TextView.class);
        target.rlExperience = Utils.findRequiredViewAsType(source, R.id.rlExperience, "field 'rlExperience'", RelativeLayout.class);
        target.tvNowPlace = Utils.findRequiredViewAsType(source, R.id.tvNowPlace, "field 'tvNowPlace'", TextView.class);
        target.rlNowPlace = Utils.findRequiredViewAsType(source, R.id.rlNowPlace, "field 'rlNowPlace'", RelativeLayout.class);
        target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.rlOne = Utils.findRequiredViewAsType(source, R.id.rlOne, "field 'rlOne'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteUserInfoActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivResumeHeadPhoto = null;
        target.tvResumeHeadPhoto = null;
        target.rlUserInfo = null;
        target.tvRealName = null;
        target.etRealName = null;
        target.rlName = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.ivHopePosition = null;
        target.tvHopePosition = null;
        target.rlPositionDesired = null;
        target.tvWork = null;
        target.ivWork = null;
        target.rlWork = null;
        target.tvSalaryExpectation = null;
        target.rlSalaryExpectation = null;
        target.tvExperience = null;
        target.rlExperience = null;
        target.tvNowPlace = null;
        target.rlNowPlace = null;
        target.tvFinish = null;
        target.sv = null;
        target.rlOne = null;

        // Detaching the listener drops the view's hold on the captured activity, which otherwise
        // stays reachable for as long as the view does.
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
    }
}
