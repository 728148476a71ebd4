// Stand-in for the EaseUI chat kit's emoji helper. The kit's emoji images are not shipped, so the
// text keeps its emoji codes as plain characters.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}
