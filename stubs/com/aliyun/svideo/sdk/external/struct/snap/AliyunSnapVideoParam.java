// Stand-in for the Aliyun short-video SDK: recording parameters (durations in ms).
package com.aliyun.svideo.sdk.external.struct.snap;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

public class AliyunSnapVideoParam {
    public static final int RESOLUTION_360P = 0, RESOLUTION_480P = 1, RESOLUTION_540P = 2, RESOLUTION_720P = 3;
    public static final int RATIO_MODE_3_4 = 0, RATIO_MODE_1_1 = 1, RATIO_MODE_9_16 = 2;

    private int resolutionMode = RESOLUTION_540P, ratioMode = RATIO_MODE_3_4, recordMode, beautyLevel, gop = 5,
            videoBitrate, minVideoDuration = 2000, maxVideoDuration = 30000, minCropDuration = 2000, frameRate = 25;
    private String[] filterList = new String[0];
    private boolean beautyStatus, needClip;
    private CameraType cameraType = CameraType.FRONT;
    private FlashType flashType = FlashType.OFF;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private VideoDisplayMode cropMode = VideoDisplayMode.SCALE;

    public int getResolutionMode() { return resolutionMode; }
    public int getRatioMode() { return ratioMode; }
    public int getRecordMode() { return recordMode; }
    public String[] getFilterList() { return filterList; }
    public int getBeautyLevel() { return beautyLevel; }
    public boolean getBeautyStatus() { return beautyStatus; }
    public CameraType getCameraType() { return cameraType; }
    public FlashType getFlashType() { return flashType; }
    public boolean isNeedClip() { return needClip; }
    public VideoQuality getVideoQuality() { return videoQuality; }
    public int getGop() { return gop; }
    public int getVideoBitrate() { return videoBitrate; }
    public VideoCodecs getVideoCodec() { return videoCodec; }
    public int getMinVideoDuration() { return minVideoDuration; }
    public int getMaxVideoDuration() { return maxVideoDuration; }
    /** Same as getMinVideoDuration (older name). */
    public int getMinDuration() { return minVideoDuration; }
    /** Same as getMaxVideoDuration (older name). */
    public int getMaxDuration() { return maxVideoDuration; }
    public int getMinCropDuration() { return minCropDuration; }
    public int getFrameRate() { return frameRate; }
    public VideoDisplayMode getCropMode() { return cropMode; }

    public static class Builder {
        private final AliyunSnapVideoParam p = new AliyunSnapVideoParam();

        public Builder setResolutionMode(int v) { p.resolutionMode = v; return this; }
        public Builder setRatioMode(int v) { p.ratioMode = v; return this; }
        public Builder setRecordMode(int v) { p.recordMode = v; return this; }
        public Builder setFilterList(String[] v) { p.filterList = v == null ? new String[0] : v; return this; }
        public Builder setBeautyLevel(int v) { p.beautyLevel = v; return this; }
        public Builder setBeautyStatus(boolean v) { p.beautyStatus = v; return this; }
        public Builder setCameraType(CameraType v) { p.cameraType = v; return this; }
        public Builder setFlashType(FlashType v) { p.flashType = v; return this; }
        public Builder setNeedClip(boolean v) { p.needClip = v; return this; }
        public Builder setVideoQuality(VideoQuality v) { p.videoQuality = v; return this; }
        public Builder setGop(int v) { p.gop = v; return this; }
        public Builder setVideoBitrate(int v) { p.videoBitrate = v; return this; }
        public Builder setVideoCodec(VideoCodecs v) { p.videoCodec = v; return this; }
        public Builder setMinVideoDuration(int v) { p.minVideoDuration = v; return this; }
        public Builder setMaxVideoDuration(int v) { p.maxVideoDuration = v; return this; }
        public Builder setMinCropDuration(int v) { p.minCropDuration = v; return this; }
        public Builder setFrameRate(int v) { p.frameRate = v; return this; }
        public Builder setCropMode(VideoDisplayMode v) { p.cropMode = v; return this; }
        public AliyunSnapVideoParam build() { return p; }
    }
}
