// Stand-in for the Aliyun short-video SDK: the doodle canvas of an edit.
package com.aliyun.qupai.editor;

import android.view.View;

public interface AliyunICanvasController {
    boolean hasCanvasPath();
    void removeCanvas();
    void resetPaintCanvas();
    View getCanvas();
    /** Saves the doodle to an image and applies it to the edit. */
    int applyPaintCanvas();
}
