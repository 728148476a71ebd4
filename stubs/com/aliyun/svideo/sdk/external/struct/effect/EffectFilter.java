// Stand-in for the Aliyun short-video SDK: a filter resource folder; its name is the folder name.
package com.aliyun.svideo.sdk.external.struct.effect;

import java.io.File;

public class EffectFilter {
    private final String path;
    private long startTime, duration;

    public EffectFilter(String path) { this.path = path; }

    public String getPath() { return path; }
    public String getName() { return path == null ? null : new File(path).getName(); }
    public long getStartTime() { return startTime; }
    public void setStartTime(long t) { startTime = t; }
    public long getDuration() { return duration; }
    public void setDuration(long d) { duration = d; }

    public static class Builder {
        private String path;
        private long startTime, duration;

        public Builder path(String p) { path = p; return this; }
        public Builder startTime(long t) { startTime = t; return this; }
        public Builder duration(long d) { duration = d; return this; }

        public EffectFilter build() {
            EffectFilter f = new EffectFilter(path);
            f.startTime = startTime;
            f.duration = duration;
            return f;
        }
    }
}
