// Stand-in for the qqtheme AndroidPicker library (cn.qqtheme.framework, not served by Maven Central):
// the common part of its pickers, shown as an AlertDialog of framework NumberPicker wheels with
// cancel/confirm buttons; confirming hands the chosen value to the subclass.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

public abstract class WheelPicker {
    protected final Activity activity;
    protected boolean cycleDisable = true;
    private boolean canceledOnTouchOutside = true;
    private CharSequence titleText;
    private int width;
    private AlertDialog dialog;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /** The wheels always share the width equally. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** The framework wheel draws its own dividers. */
    public void setDividerVisible(boolean visible) {
    }

    /** The framework wheel always shows one item above and below the selection. */
    public void setOffset(int offset) {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
        if (dialog != null) dialog.setTitle(text);
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(makeCenterView())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> onSubmit())
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        if (width > 0) dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Gives the wheel the values min..max shown as labels[i], selecting value (clamped). */
    protected void setWheel(NumberPicker wheel, int min, int max, int value, String[] labels) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }
}
