// Stand-in for the Aliyun short-video SDK: a video clip (times in ms) of an import project.
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoClip extends AliyunClip {
    private AliyunDisplayMode displayMode = AliyunDisplayMode.DEFAULT;

    public AliyunDisplayMode getDisplayMode() { return displayMode; }

    public static class Builder {
        private final AliyunVideoClip clip = new AliyunVideoClip();

        public Builder source(String path) { clip.source = path; return this; }
        public Builder startTime(long ms) { clip.startTime = ms; return this; }
        public Builder endTime(long ms) { clip.endTime = ms; return this; }
        public Builder displayMode(AliyunDisplayMode m) { clip.displayMode = m; return this; }
        public AliyunVideoClip build() { return clip; }
    }
}
