// Stand-in for the Aliyun short-video SDK: the doodle last applied to an edit (an image file).
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectPaint {
    private final String path;

    public EffectPaint(String path) { this.path = path; }

    public String getPath() { return path; }
}
