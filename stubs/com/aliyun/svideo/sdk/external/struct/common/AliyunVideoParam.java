// Stand-in for the Aliyun short-video SDK: output parameters of an edit/compose (passed in intents).
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
    private int gop = 5, bitrate, crf, frameRate = 25, outputWidth, outputHeight;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getGop() { return gop; }
    public int getBitrate() { return bitrate; }
    public int getCrf() { return crf; }
    public int getFrameRate() { return frameRate; }
    public int getOutputWidth() { return outputWidth; }
    public void setOutputWidth(int w) { outputWidth = w; }
    public int getOutputHeight() { return outputHeight; }
    public void setOutputHeight(int h) { outputHeight = h; }
    public VideoQuality getVideoQuality() { return videoQuality; }
    public VideoDisplayMode getScaleMode() { return scaleMode; }
    public void setScaleMode(VideoDisplayMode m) { scaleMode = m; }
    public VideoCodecs getVideoCodec() { return videoCodec; }

    public static class Builder {
        private final AliyunVideoParam p = new AliyunVideoParam();

        public Builder gop(int v) { p.gop = v; return this; }
        public Builder bitrate(int v) { p.bitrate = v; return this; }
        public Builder crf(int v) { p.crf = v; return this; }
        public Builder frameRate(int v) { p.frameRate = v; return this; }
        public Builder outputWidth(int v) { p.outputWidth = v; return this; }
        public Builder outputHeight(int v) { p.outputHeight = v; return this; }
        public Builder videoQuality(VideoQuality q) { p.videoQuality = q; return this; }
        public Builder scaleMode(VideoDisplayMode m) { p.scaleMode = m; return this; }
        public Builder videoCodec(VideoCodecs c) { p.videoCodec = c; return this; }
        public AliyunVideoParam build() { return p; }
    }
}
