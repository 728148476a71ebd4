/*
 * An AppCompatEditText that adds nothing of its own and has only the XML-inflation constructor.
 */
package com.peldavik.base.ui.view.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The library's EditText.
 */
public class FontEditText extends AppCompatEditText {

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
