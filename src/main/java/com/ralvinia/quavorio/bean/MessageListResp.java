/*
 * Holds a page of message entries: list holds the ListBean items, and pageInfo sits beside them.
 * Each entry carries its text, the ids it points to (apply_id, job_id, resume_id, and link_id with
 * link_type) and flags stored as strings. Only id and is_read have setters, so those are the two
 * fields a caller changes through methods.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class MessageListResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        public String id;
        public String title;
        public String content;
        public String logo;
        public String url;
        public String apply_id;
        public String from_user_id;
        /**
         * Stored as a String, not a boolean, so callers compare its text. setIs_read changes this
         * entry object, which is the same object the list holds.
         */
        public String is_read;
        public String is_show_time;
        public String job_id;
        public String job_title;
        public String link_id;
        public String link_type;
        public String resume_id;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getLogo() { return logo; }
        public String getUrl() { return url; }
        public String getApply_id() { return apply_id; }
        public String getFrom_user_id() { return from_user_id; }
        public String getIs_read() { return is_read; }
        public void setIs_read(String is_read) { this.is_read = is_read; }
        public String getIs_show_time() { return is_show_time; }
        public String getJob_id() { return job_id; }
        public String getJob_title() { return job_title; }
        public String getLink_id() { return link_id; }
        public String getLink_type() { return link_type; }
        public String getResume_id() { return resume_id; }
    }
}
