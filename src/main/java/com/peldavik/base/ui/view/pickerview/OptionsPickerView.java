/*
 * Shows up to three NumberPicker wheels in a Dialog, under a bar with cancel, title and submit.
 * The Builder holds the texts, colours, cyclic flags and placement, which are read once when
 * build() constructs the view and its dialog. setPicker stores the option lists and fills the
 * wheels, a change on the first or second wheel refills the wheels to its right, and
 * setSelectOptions moves the selection. Wheels stay hidden until filled, so setPicker comes before
 * setSelectOptions or show().
 */
package com.peldavik.base.ui.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DimenUtils;

import java.util.List;

/**
 * A one to three wheel picker in a dialog (at the bottom, or centred with isDialog(true)). The
 * second wheel shows the list belonging to the first wheel's choice, the third the list belonging
 * to the first two. Submit reports the three wheel indices (0 for an unused wheel).
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定", cancelText = "取消", titleText = "";
        private int submitColor = Color.parseColor("#333333");
        private int contentTextSize = 18;
        private boolean cyclic1, cyclic2, cyclic3;
        private boolean outSideCancelable = true, dialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) { submitText = text; return this; }

        public Builder setCancelText(String text) { cancelText = text; return this; }

        public Builder setTitleText(String text) { titleText = text; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        /** In sp. */
        public Builder setContentTextSize(int size) { contentTextSize = size; return this; }

        public Builder setCyclic(boolean c1, boolean c2, boolean c3) {
            cyclic1 = c1;
            cyclic2 = c2;
            cyclic3 = c3;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

        public Builder isDialog(boolean isDialog) { dialog = isDialog; return this; }

        /**
         * This T is separate from the class's own, so the caller fixes the item type at build
         * time, through assignment inference or builder.<String>build().
         */
        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder b;
    private final Dialog dialog;
    /**
     * Index i holds wheel i; all three exist from construction but stay GONE until fill() makes
     * one visible.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    private OptionsPickerView(Builder builder) {
        b = builder;
        Context ctx = b.context;
        int pad = DimenUtils.dp2px(ctx, 16);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barText(ctx, b.cancelText, Color.parseColor("#999999"), pad);
        TextView title = new TextView(ctx);
        title.setText(b.titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView submit = barText(ctx, b.submitText, b.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(ctx);
        row.setPadding(pad, 0, pad, pad);
        for (int i = 0; i < 3; i++) {
            NumberPicker p = new NumberPicker(ctx);
            // Blocks focus on the picker's inner text field, so values can only be scrolled to,
            // not typed.
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from API 29 (Q); on older versions the wheels
            // keep the platform's text size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize, ctx.getResources().getDisplayMetrics()));
            }
            p.setVisibility(View.GONE);
            // Equal weights split the row evenly among the visible wheels, and GONE wheels take no
            // room.
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = p;
        }
        // Only the first two wheels have listeners, since a change on the third affects no other
        // wheel.
        wheels[0].setOnValueChangedListener((p, o, n) -> refill(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> refill(2));
        root.addView(row);

        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (b.dialog) {
                // Centred at 90% of the screen width, e.g. 972px on a 1080px-wide display;
                // otherwise the dialog is full width at the bottom.
                w.setLayout(ctx.getResources().getDisplayMetrics().widthPixels * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                w.setGravity(Gravity.BOTTOM);
                w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (b.listener != null) {
                b.listener.onOptionsSelect(value(0), value(1), value(2), v);
            }
        });
    }

    private static TextView barText(Context ctx, String text, int color, int pad) {
        TextView t = new IconTextView(ctx);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // The vertical padding is about three quarters of pad, with integer division: pad 40px
        // gives 20 + 10 = 30px.
        t.setPadding(pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4);
        return t;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<? extends T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        // The first wheel restarts at index 0; refill(1) then rebuilds the second and third wheels
        // from it, keeping their current index where it still fits.
        fill(0, items1, 0);
        refill(1);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(0, items1, option1);
        // Each wheel is filled from the list chosen by the wheels to its left, so option2 indexes
        // the sublist picked by the clamped option1.
        if (items2 != null) fill(1, pick(items2, value(0)), option2);
        if (items3 != null) fill(2, pick(pick(items3, value(0)), value(1)), option3);
    }

    public void show() {
        dialog.show();
    }

    /** Refills wheel `from` (and the third after the second) for the choices to its left. */
    private void refill(int from) {
        // A from of 2 skips the second wheel, which the user just moved, and rebuilds only the
        // third.
        if (from <= 1 && items2 != null) fill(1, pick(items2, value(0)), value(1));
        if (items3 != null) fill(2, pick(pick(items3, value(0)), value(1)), value(2));
    }

    private int value(int wheel) {
        // A hidden wheel reads 0, which is used both to index the lists and as the value reported
        // on submit.
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getValue() : 0;
    }

    private static <E> E pick(List<? extends E> list, int index) {
        // A missing list or an out-of-range index gives null, which fill shows as a single blank
        // row instead of throwing. Example: with two sublists and the first wheel at 5, the result
        // is null.
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    private void fill(int wheel, List<?> list, int select) {
        NumberPicker p = wheels[wheel];
        int n = list == null ? 0 : list.size();
        // Holds at least one entry, because setMaxValue rejects negative values; an empty or null
        // list becomes one blank item.
        String[] values = new String[Math.max(n, 1)];
        // Matters only for an empty list; otherwise the loop overwrites it.
        values[0] = "";
        for (int i = 0; i < n; i++) values[i] = String.valueOf(list.get(i));
        // Clears the old labels before changing the range, since NumberPicker looks labels up by
        // value and a larger max with the old, shorter array can fail.
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        // Clamps the selection into range: select 7 on a 3-item list gives 2, and -1 gives 0.
        p.setValue(Math.max(0, Math.min(select, values.length - 1)));
        boolean cyclic = wheel == 0 ? b.cyclic1 : wheel == 1 ? b.cyclic2 : b.cyclic3;
        p.setWrapSelectorWheel(cyclic);
        p.setVisibility(View.VISIBLE);
    }
}
