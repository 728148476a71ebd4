/*
 * Holds a page of system messages with pageInfo. Each ListBean has its text, a logo, from_user_id,
 * link_type and two flags stored as strings. id and is_read are the only fields with setters, so a
 * caller can change an entry in place.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class SystemMessageResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        public String id;
        public String title;
        public String content;
        public String logo;
        public String from_user_id;
        /**
         * A String flag, so callers compare its text.
         */
        public String is_read;
        public String is_show_time;
        public String link_type;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getLogo() { return logo; }
        public String getFrom_user_id() { return from_user_id; }
        public String getIs_read() { return is_read; }
        public void setIs_read(String is_read) { this.is_read = is_read; }
        public String getIs_show_time() { return is_show_time; }
        public String getLink_type() { return link_type; }
    }
}
