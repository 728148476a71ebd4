// Stand-in for the Aliyun short-video SDK: the editor's preview player (times in ms).
package com.aliyun.qupai.editor;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

public interface AliyunIPlayer {
    int getRotation();
    void setOnPreparedListener(OnPreparedListener listener);
    void setOnPlayCallbackListener(OnPlayCallback callback);
    boolean isPlaying();
    void start();
    void pause();
    void resume();
    void stop();
    long getDuration();
    long getCurrentPosition();
    void setDisplayMode(VideoDisplayMode mode);
    void setFillBackgroundColor(int color);
}
