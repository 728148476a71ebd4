// Stand-in for the Aliyun short-video SDK's screen parameters.
package com.aliyun.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class MySystemParams {
    private static final MySystemParams INSTANCE = new MySystemParams();
    public int screenWidth, screenHeight;
    public float density;

    public static MySystemParams getInstance() { return INSTANCE; }

    public void init(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        screenWidth = m.widthPixels;
        screenHeight = m.heightPixels;
        density = m.density;
    }
}
