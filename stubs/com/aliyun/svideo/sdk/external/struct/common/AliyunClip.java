// Stand-in for the Aliyun short-video SDK: a media clip of an import project.
package com.aliyun.svideo.sdk.external.struct.common;

public abstract class AliyunClip {
    protected String source;
    protected long startTime, endTime;

    public String getSource() { return source; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public long getDuration() { return endTime - startTime; }
}
