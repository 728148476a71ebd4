/*
 * VideoView that ignores the video's own size when measuring and takes its size from the parent's
 * measure spec. It falls back to 1920 by 1080 only where a spec is UNSPECIFIED.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    private int screen_width = 1920;
    private int screen_height = 1080;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first to satisfy onMeasure's contract, but its result is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();

        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and the given default only
        // for UNSPECIFIED. For example, an AT_MOST width of 720 measures 720 and can stretch the
        // video, while an UNSPECIFIED width measures 1920.
        setMeasuredDimension(getDefaultSize(screen_width, widthMeasureSpec),
               getDefaultSize(screen_height, heightMeasureSpec));
    }

}
