// Stand-in for the qqtheme AndroidPicker library (cn.qqtheme.framework, not served by Maven Central):
// year/month(/day) wheels limited to a range; values are reported as strings, months and days
// zero-padded ("2000", "08", "08") as the library does.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final int mode;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2020, endMonth = 12, endDay = 31;
    private int year = startYear, month = 1, day = 1;
    private boolean resetWhileWheel = true;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    /** Year and month, for YEAR_MONTH mode. */
    public void setRangeStart(int year, int month) {
        setRangeStart(year, month, 1);
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    public void setRangeEnd(int year, int month) {
        setRangeEnd(year, month, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setSelectedItem(int year, int month) {
        setSelectedItem(year, month, 1);
    }

    /** When true, moving a wheel puts the wheels after it back on their first value. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return fillZero(month);
    }

    public String getSelectedDay() {
        return mode == YEAR_MONTH ? "" : fillZero(day);
    }

    private static String fillZero(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, length) : length;
    }

    private void fill(NumberPicker wheel, int min, int max, int value, String suffix, boolean padded) {
        if (wheel == null) return;
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = (padded ? fillZero(min + i) : String.valueOf(min + i)) + suffix;
        setWheel(wheel, min, max, value, labels);
    }

    /** Clamps the selection to the range and refreshes the month and day wheels. */
    private void refresh(boolean fromYear, boolean fromMonth) {
        year = Math.max(startYear, Math.min(endYear, year));
        if (fromYear && resetWhileWheel) month = minMonth();
        month = Math.max(minMonth(), Math.min(maxMonth(), month));
        if ((fromYear || fromMonth) && resetWhileWheel) day = minDay();
        day = Math.max(minDay(), Math.min(maxDay(), day));
        fill(monthWheel, minMonth(), maxMonth(), month, "月", true);
        fill(dayWheel, minDay(), maxDay(), day, "日", true);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -2, 1f);
        // The wheels here are framework NumberPickers rather than the library's own drawn
        // WheelView, so their look follows the platform theme and not the library's text and
        // divider colour settings.
        yearWheel = new NumberPicker(activity);
        layout.addView(yearWheel, lp);
        monthWheel = new NumberPicker(activity);
        layout.addView(monthWheel, lp);
        if (mode != YEAR_MONTH) {
            dayWheel = new NumberPicker(activity);
            layout.addView(dayWheel, lp);
        }
        refresh(false, false);
        fill(yearWheel, startYear, endYear, year, "年", false);
        yearWheel.setOnValueChangedListener((p, o, n) -> {
            year = n;
            refresh(true, false);
            if (onWheelListener != null) onWheelListener.onYearWheeled(year - startYear, getSelectedYear());
        });
        monthWheel.setOnValueChangedListener((p, o, n) -> {
            month = n;
            refresh(false, true);
            if (onWheelListener != null) onWheelListener.onMonthWheeled(month - minMonth(), getSelectedMonth());
        });
        if (dayWheel != null) dayWheel.setOnValueChangedListener((p, o, n) -> {
            day = n;
            if (onWheelListener != null) onWheelListener.onDayWheeled(day - minDay(), getSelectedDay());
        });
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(getSelectedYear(), getSelectedMonth());
        }
    }
}
