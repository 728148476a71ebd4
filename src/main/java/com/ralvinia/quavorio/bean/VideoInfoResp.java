/*
 * Holds a main video plus a list of further entries that carry only a cover_url. main_video and
 * list are separate fields, and either may be null.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class VideoInfoResp extends BaseBeanResp {
    public List<ListBean> list;
    public MainVideoBean main_video;

    public List<ListBean> getList() { return list; }
    public MainVideoBean getMain_video() { return main_video; }

    public static class ListBean {
        public String cover_url;

        public String getCover_url() { return cover_url; }
    }

    /**
     * The main video is the only one here with a video_id and a description.
     */
    public static class MainVideoBean {
        public String video_id;
        public String cover_url;
        public String description;

        public String getVideo_id() { return video_id; }
        public String getCover_url() { return cover_url; }
        public String getDescription() { return description; }
    }
}
