// Stand-in for the Aliyun short-video SDK: the camera recorder.
package com.aliyun.recorder.supply;

import android.net.Uri;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnAudioCallBack;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

public interface AliyunIRecorder {
    void setDisplayView(SurfaceView view);
    void setMediaInfo(MediaInfo info);
    void setCamera(CameraType type);
    int getCameraCount();
    /** Switches camera and returns the new CameraType's type value. */
    int switchCamera();
    void setGop(int gop);
    void setVideoBitrate(int bitrate);
    void setVideoQuality(VideoQuality quality);
    void setOutputPath(String path);
    void setRotation(int rotation);
    void setFocusMode(int mode);
    void setFocus(float xRatio, float yRatio);
    void setZoom(float rate);
    void setExposureCompensationRatio(float ratio);
    void setLight(FlashType type);
    void setBeautyStatus(boolean on);
    void setBeautyLevel(int level);
    void applyFilter(EffectFilter filter);
    void setRecordCallback(RecordCallback callback);
    void setRecordCallBack(RecordCallback callback);
    void setOnFrameCallback(OnFrameCallBack callback);
    void setOnTextureIdCallback(OnTextureIdCallBack callback);
    void setOnAudioCallback(OnAudioCallBack callback);
    void startPreview();
    void stopPreview();
    void startRecording();
    /** Ends the current clip; onComplete follows. */
    void stopRecording();
    void cancelRecording();
    /** Joins the clips into the output path; onFinish follows. */
    void finishRecording();
    /** Writes an edit project of the clips and returns its file Uri. */
    Uri finishRecordingForEdit();
    AliyunIClipManager getClipManager();
    void destroy();
}
