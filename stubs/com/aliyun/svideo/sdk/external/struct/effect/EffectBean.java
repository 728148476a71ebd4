// Stand-in for the Aliyun short-video SDK: a filter or music resource applied to an edit.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectBean {
    private int id;
    private String path;
    private long startTime, duration;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long t) { startTime = t; }
    public long getDuration() { return duration; }
    public void setDuration(long d) { duration = d; }
}
