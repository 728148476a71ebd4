/*
 * A flat list of photo entries, each an id and a content string. Only id has a setter, so it is
 * the one field changed through a method.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class ResumeLifePhotoResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String id;
        public String content;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getContent() { return content; }
    }
}
