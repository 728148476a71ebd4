package com.ralvinia.quavorio.shortvideo.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** The surface the old record screen shows the camera preview on. */
public class DouPingVideoGLSurfaceView extends GLSurfaceView {
    public DouPingVideoGLSurfaceView(Context context) {
        super(context);
    }

    public DouPingVideoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
