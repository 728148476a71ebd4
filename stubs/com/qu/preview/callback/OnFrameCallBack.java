// Stand-in for the Aliyun recorder's camera preview callbacks.
package com.qu.preview.callback;

import android.hardware.Camera;

import java.util.List;

public interface OnFrameCallBack {
    void onFrameBack(byte[] data, int width, int height, Camera.CameraInfo info);
    Camera.Size onChoosePreviewSize(List<Camera.Size> supportedSizes, Camera.Size preferred);
    void openFailed();
}
