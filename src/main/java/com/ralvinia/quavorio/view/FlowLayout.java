package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the base library's wrapping row layout.
 */
public class FlowLayout extends com.peldavik.base.ui.view.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
