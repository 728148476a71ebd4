/*
 * Holds a flat list of job tags, each only a title string.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class JobTagResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String title;

        public String getTitle() { return title; }
    }
}
