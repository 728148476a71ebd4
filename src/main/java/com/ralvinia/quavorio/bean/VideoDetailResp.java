/*
 * Holds one video's cover_url and description under list, read through getters. list is null until
 * set, so check it before calling its getters.
 */
package com.ralvinia.quavorio.bean;

public class VideoDetailResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String cover_url;
        public String description;

        public String getCover_url() { return cover_url; }
        public String getDescription() { return description; }
    }
}
