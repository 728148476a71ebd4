// Stand-in for the Aliyun short-video SDK's import: collects clips and writes the project file
// (see AliyunProject) into the app's files folder.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new AliyunIImport() {
            private final List<AliyunClip> clips = new ArrayList<>();
            private AliyunVideoParam param;

            @Override public void setVideoParam(AliyunVideoParam p) { param = p; }

            @Override public int addMediaClip(AliyunClip clip) {
                clips.add(clip);
                return clips.size() - 1;
            }

            @Override public String generateProjectConfigure() {
                return AliyunProject.write(app, param, clips).getAbsolutePath();
            }
        };
    }
}
