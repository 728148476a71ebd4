// Stand-in for the Aliyun short-video SDK: builds an edit project from media clips.
package com.aliyun.qupai.import_core;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);
    /** Returns the clip's index in the project. */
    int addMediaClip(AliyunClip clip);
    /** Writes the project file and returns its path. */
    String generateProjectConfigure();
}
