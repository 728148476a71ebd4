/*
 * Builds the bar in code as a FrameLayout with two children: a fixed-width back glyph pinned to
 * the start, and a title filling the bar, inset by margins so it stays centred. mBackgroundColor
 * mirrors the bar colour for getmBackgroundColor, and it is updated only from a colour background
 * in XML or by setSkin.
 */
package com.peldavik.base.ui.view.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.DimenUtils;

/**
 * The title bar: a back arrow on the left (reported as onLeftClick) and a centred title, on a
 * white background unless android:background or setSkin gives a colour.
 */
public class NavigationView extends FrameLayout {
    private final TextView titleView;
    private int mBackgroundColor = Color.WHITE;
    private NavigationListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DimenUtils.dp2px(context, 48));
        // A ColorDrawable background from XML is read into mBackgroundColor; any other drawable is
        // kept as is, and mBackgroundColor keeps its white default.
        if (getBackground() instanceof android.graphics.drawable.ColorDrawable) {
            mBackgroundColor = ((android.graphics.drawable.ColorDrawable) getBackground()).getColor();
        } else if (getBackground() == null) {
            setBackgroundColor(mBackgroundColor);
        }
        TextView back = new IconTextView(context);
        back.setText("\u2039");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        back.setTextColor(Color.parseColor("#333333"));
        back.setGravity(Gravity.CENTER);
        // A tap goes to the listener's onLeftClick; with no listener set, the tap does nothing.
        back.setOnClickListener(v -> {
            if (listener != null) listener.onLeftClick();
        });
        addView(back, new LayoutParams(DimenUtils.dp2px(context, 48), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        // Equal 56dp margins on both sides keep the title centred on the bar, and both are wider
        // than the 48dp back button, so a long title, cut to one line, doesn't run under it.
        int side = DimenUtils.dp2px(context, 56);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        lp.leftMargin = side;
        lp.rightMargin = side;
        addView(titleView, lp);
    }

    public void setOnNavigationListener(NavigationListener listener) {
        this.listener = listener;
    }

    public String getTextTitle() {
        return titleView.getText().toString();
    }

    public void setTextTitle(String title) {
        titleView.setText(title);
    }

    /** The bar's colour, which screens give their status bar. */
    public int getmBackgroundColor() {
        return mBackgroundColor;
    }

    /** Recolours the bar. */
    public void setSkin(int color) {
        mBackgroundColor = color;
        setBackgroundColor(color);
    }
}
