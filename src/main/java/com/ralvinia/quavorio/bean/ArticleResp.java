/*
 * Gson target for one page of articles: list holds the page's entries and pageInfo the paging data
 * sent beside them.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class ArticleResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        /**
         * Every field is a string as sent, add_time included; only id has a setter.
         */
        public String id;
        public String title;
        public String author;
        public String add_time;
        public String cover_url;
        public String content_url;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public String getAuthor() { return author; }
        public String getAdd_time() { return add_time; }
        public String getCover_url() { return cover_url; }
        public String getContent_url() { return content_url; }
    }
}
