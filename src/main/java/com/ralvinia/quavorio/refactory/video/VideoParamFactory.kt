/*
 * Output settings are collected in a Build, and build() wraps that Build in a factory whose
 * generateVideoParam() turns it into an AliyunVideoParam. The factory keeps a reference to the
 * Build rather than a copy, so setter calls made on the same Build later change the next result.
 */
package com.ralvinia.quavorio.refactory.video

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam

/**
 * The output parameters of a composed video. The resolution mode (360P, 480P, 540P, 720P as
 * AliyunSnapVideoParam numbers them) gives the width, the ratio mode (3:4, 1:1, 9:16) the height.
 */
class VideoParamFactory private constructor(private val b: Build) {

    /**
     * Any resolution mode other than 360P, 480P or 720P gives 540, including 540P itself.
     */
    fun generateVideoParam(): AliyunVideoParam {
        val width = when (b.resolutionMode) {
            AliyunSnapVideoParam.RESOLUTION_360P -> 360
            AliyunSnapVideoParam.RESOLUTION_480P -> 480
            AliyunSnapVideoParam.RESOLUTION_720P -> 720
            else -> 540
        }
        // Height is worked out from width with integer division, so it truncates: 720 at 9:16
        // gives 1280, 540 at 3:4 gives 720, and 480 at 9:16 gives 853. Any ratio other than 1:1 or
        // 9:16 falls to 3:4.
        val height = when (b.ratio) {
            AliyunSnapVideoParam.RATIO_MODE_1_1 -> width
            AliyunSnapVideoParam.RATIO_MODE_9_16 -> width * 16 / 9
            else -> width * 4 / 3
        }
        // cropMode goes to scaleMode; the other fields go to the builder setters of the same name.
        return AliyunVideoParam.Builder()
                .outputWidth(width)
                .outputHeight(height)
                .frameRate(b.frameRate)
                .gop(b.gop)
                .bitrate(b.bitrate)
                .videoQuality(b.videoQuality)
                .videoCodec(b.videoCodec)
                .scaleMode(b.cropMode)
                .build()
    }

    /**
     * With no setter called, the result is 720 wide at 9:16 (1280 high), 30 fps, gop 125, bitrate
     * 0, SSD quality, hardware H.264 and FILL. Each setter returns this Build so calls chain.
     */
    class Build {
        internal var ratio = AliyunSnapVideoParam.RATIO_MODE_9_16
        internal var resolutionMode = AliyunSnapVideoParam.RESOLUTION_720P
        internal var hasTailAnimation = false
        internal var cropMode = VideoDisplayMode.FILL
        internal var frameRate = 30
        internal var gop = 125
        internal var bitrate = 0
        internal var videoQuality = VideoQuality.SSD
        internal var videoCodec = VideoCodecs.H264_HARDWARE

        fun setRatio(ratio: Int) = apply { this.ratio = ratio }
        fun setResolutionMode(mode: Int) = apply { resolutionMode = mode }
        /** Whether an end animation is added to the video (this factory adds none). */
        fun setHasTailAnimation(has: Boolean) = apply { hasTailAnimation = has }
        fun setCropMode(mode: VideoDisplayMode) = apply { cropMode = mode }
        fun setFrameRate(rate: Int) = apply { frameRate = rate }
        fun setGop(gop: Int) = apply { this.gop = gop }
        fun setBitrate(bitrate: Int) = apply { this.bitrate = bitrate }
        fun setVideoQuality(quality: VideoQuality) = apply { videoQuality = quality }
        fun setVideoCodec(codec: VideoCodecs) = apply { videoCodec = codec }
        fun build() = VideoParamFactory(this)
    }
}
