// Stand-in for the Aliyun short-video SDK: the video editor of a project.
package com.aliyun.qupai.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaint;

public interface AliyunIEditor {
    int init(SurfaceView view, Context context);
    void onDestroy();
    int applyFilter(EffectBean filter);
    int addAnimationFilter(EffectFilter filter);
    int applyMusic(EffectBean music);
    int applyMusicMixWeight(int id, int weight);
    void setAnimationRestoredListener(OnAnimationFilterRestored listener);
    AliyunICanvasController obtainCanvasController(Context context, int width, int height);
    EffectPaint getPaintLastApply();
    AliyunIPlayer createAliyunPlayer();
    AliyunPasterManager createPasterManager();
}
