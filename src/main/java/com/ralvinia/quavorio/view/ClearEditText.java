/*
 * An EditText that adds a clear button in its end compound-drawable slot. A text watcher shows the
 * button whenever the text is non-empty. A touch handler treats a finger lifted over the button's
 * area as a request to empty the field.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText with a clear button at its end while it holds text; tapping the button empties it.
 */
public class ClearEditText extends AppCompatEditText {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.2 times the text size; for example, 40px text gives a 48px icon.
        // Bounds must be set because setCompoundDrawablesRelative draws with the bounds as given.
        int size = (int) (getTextSize() * 1.2f);
        clear.setBounds(0, 0, size, size);
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, so the button follows the text length both ways.
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        // Only the end slot changes. The start, top and bottom drawables are passed back
        // unchanged.
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift counts. It acts only while the button is shown, and only when x lies in the
        // band of the icon's width just inside the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Emptying the text fires onTextChanged with length 0, which hides the button again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
