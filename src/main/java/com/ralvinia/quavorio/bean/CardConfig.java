/*
 * Static card-stack layout settings; SCALE_GAP and TRANS_V_GAP stay 0 until initConfig runs with a
 * Context.
 */
package com.ralvinia.quavorio.bean;

import android.content.Context;
import android.util.TypedValue;

public class CardConfig {
    public static int MAX_SHOW_COUNT = 2;
    public static float SCALE_GAP;
    public static int TRANS_V_GAP;

    public static void initConfig(Context context){
        MAX_SHOW_COUNT = 2;
        SCALE_GAP = 0.05f;
        // Converts 15 dp to pixels for this screen: at density 2.0 that is 30, and the int cast
        // drops any fraction.
        TRANS_V_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
    }
}
