/*
 * Holds a list of brief templates under list; each template has a title, a description and a
 * word_title heading a group of child entries. The fields are public, and each getter returns its
 * field unchanged.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class BriefTemplateResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String title;
        public String desc;
        public String word_title;
        public List<Child> word_child;

        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getWord_title() { return word_title; }
        public List<Child> getWord_child() { return word_child; }
    }

    /**
     * Child implements Serializable but ListBean does not, so a single child entry can go through
     * Java serialization on its own and a whole template cannot.
     */
    public static class Child implements Serializable {
        public String title;
        public String detail;

        public String getTitle() { return title; }
        public String getDetail() { return detail; }
    }
}
