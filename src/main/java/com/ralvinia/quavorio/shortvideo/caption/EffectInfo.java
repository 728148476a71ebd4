/*
 * Plain data holder for one selectable editor item, such as a filter path and its list index,
 * which is passed to click and change listeners.
 */
package com.ralvinia.quavorio.shortvideo.caption;

import com.aliyun.svideo.sdk.external.struct.form.AspectForm;

import java.util.List;

public class EffectInfo {

    public UIEditorPage type;

    /**
     * 字体的path
     */
    public String fontPath;


    /**
     * This field is package-private, so code outside the package reaches it only through getPath
     * and setPath.
     */
    String path;

    public int id;

    public List<AspectForm> list;
    /**
     * 是不是音效、乐斧等分类
     */
    public boolean isCategory;

    /**
     * 是否是背景音乐的音量控制项
     */
    public boolean isAudioMixBar;

    /**
     * 是否是本地音乐
     */
    public boolean isLocalMusic;

    /**
     * 背景音乐的权重
     */
    public int musicWeight;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
