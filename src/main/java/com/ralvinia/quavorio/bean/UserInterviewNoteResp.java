/*
 * A flat list of notes, each an id and a title string read through getters; the list is null until
 * set.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class UserInterviewNoteResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String id;
        public String title;

        public String getId() { return id; }
        public String getTitle() { return title; }
    }
}
