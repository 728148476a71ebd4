/*
 * Draws 27 index labels in equal cells down the view, with the touched one highlighted. Touch
 * events map the finger's y to a cell. When the cell changes, the letter goes to the listener and
 * to the optional letter TextView. On lift or cancel the highlight clears and that TextView hides.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z (and #) index strip beside a city list. Touching or sliding over a letter reports it and
 * shows it large in the given TextView until the finger lifts.
 */
public class SideBarView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView letterView;
    /**
     * Index of the highlighted letter; -1 means none, so the first touch always reports.
     */
    private int choose = -1;

    public SideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels using the font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        letterView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF4F70") : Color.parseColor("#666666"));
            // Ascent is negative, so subtracting half of ascent plus descent puts the text's
            // vertical middle on the cell's centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y maps proportionally to a cell. With height 540 and y 100, 100 / 540 * 27 = 5, which
        // gives F.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (letterView != null) letterView.setVisibility(INVISIBLE);
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[index]);
            if (letterView != null) {
                letterView.setText(LETTERS[index]);
                letterView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Consuming every event, ACTION_DOWN included, keeps the later move and up events coming
        // to this view.
        return true;
    }
}
