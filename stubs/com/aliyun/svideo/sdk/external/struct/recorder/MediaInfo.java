// Stand-in for the Aliyun short-video SDK: the recorder's output format.
package com.aliyun.svideo.sdk.external.struct.recorder;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

public class MediaInfo {
    private int videoWidth, videoHeight, crf, encoderFps = 30;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getVideoWidth() { return videoWidth; }
    public void setVideoWidth(int v) { videoWidth = v; }
    public int getVideoHeight() { return videoHeight; }
    public void setVideoHeight(int v) { videoHeight = v; }
    public int getCrf() { return crf; }
    public void setCrf(int v) { crf = v; }
    public int getEncoderFps() { return encoderFps; }
    public void setEncoderFps(int v) { encoderFps = v; }
    public VideoCodecs getVideoCodec() { return videoCodec; }
    public void setVideoCodec(VideoCodecs c) { videoCodec = c; }
}
