/*
 * Holds a list of example videos, each with a title, img_url, play_url and size strings.
 * compatVideo copies one entry into a new VideoBean.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class VideoExampleResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String title;
        public String img_url;
        public String play_url;
        public String width;
        public String height;

        public String getTitle() { return title; }
        public String getImg_url() { return img_url; }
        /** The example as a playable video for the player screens (cover from img_url). */
        public VideoBean compatVideo() {
            // Builds a fresh VideoBean on each call, so changing it leaves this entry untouched.
            // img_url becomes the cover_url.
            VideoBean v = new VideoBean();
            v.title = title;
            v.cover_url = img_url;
            v.play_url = play_url;
            v.width = width;
            v.height = height;
            return v;
        }
    }
}
