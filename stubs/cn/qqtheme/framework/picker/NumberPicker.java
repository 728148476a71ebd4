// Stand-in for the qqtheme AndroidPicker library (cn.qqtheme.framework, not served by Maven Central):
// a single wheel of numbers from a range, with an optional label after it.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends WheelPicker {
    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }

    private final List<Integer> items = new ArrayList<>();
    private int selectedIndex;
    private String label = "";
    private Integer labelTextColor;
    private OnNumberPickListener listener;
    private android.widget.NumberPicker wheel;

    public NumberPicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startNumber, int endNumber, int step) {
        items.clear();
        for (int i = startNumber; step > 0 ? i <= endNumber : i >= endNumber; i += step) items.add(i);
    }

    public void setSelectedItem(int number) {
        int index = items.indexOf(number);
        if (index >= 0) selectedIndex = index;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // A framework NumberPicker stands in for the library's own drawn WheelView, so the wheel's
        // look comes from the platform theme rather than the library's styling options.
        wheel = new android.widget.NumberPicker(activity);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        setWheel(wheel, 0, Math.max(0, labels.length - 1), selectedIndex, labels.length == 0 ? null : labels);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedIndex = newVal);
        layout.addView(wheel);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        if (labelTextColor != null) labelView.setTextColor(labelTextColor);
        layout.addView(labelView);
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && selectedIndex < items.size()) {
            listener.onNumberPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
