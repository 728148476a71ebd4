package com.peldavik.base.ui.view.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawing its text (icon glyphs such as @string/icon_close) in the icon font
 * assets/iconfont.ttf.
 */
public class IconTextView extends AppCompatTextView {
    private static Typeface sIconFont;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = iconFont(context);
        if (font != null) setTypeface(font);
    }

    /** Loaded once; null (system font) when the asset can't be read. */
    static Typeface iconFont(Context context) {
        if (sIconFont == null) {
            try {
                sIconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
            } catch (RuntimeException e) {
                return null;
            }
        }
        return sIconFont;
    }
}
