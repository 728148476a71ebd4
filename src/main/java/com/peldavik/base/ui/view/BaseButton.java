package com.peldavik.base.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import com.peldavik.base.util.DimenUtils;

/**
 * A text button on a rounded (4dp) fill. A plain colour given as android:background becomes the
 * fill; setBgColor changes it. A Button styled as a plain TextView (not the theme's buttonStyle), so it
 * looks as the layouts give it.
 */
public class BaseButton extends AppCompatButton {
    private final GradientDrawable fill = new GradientDrawable();

    public BaseButton(Context context) {
        this(context, null);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        setGravity(Gravity.CENTER);
        setClickable(true);
        fill.setCornerRadius(DimenUtils.dp2px(context, 4));
        if (getBackground() instanceof ColorDrawable) {
            fill.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(fill);
        } else if (getBackground() == null) {
            fill.setColor(Color.TRANSPARENT);
            setBackground(fill);
        }
    }

    public void setBgColor(int color) {
        fill.setColor(color);
        setBackground(fill);
    }
}
