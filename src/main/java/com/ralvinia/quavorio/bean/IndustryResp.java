/*
 * Holds a flat list of industries, each an id and a title given as text.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/** Cached with ACache, so its items are Serializable. */
public class IndustryResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /**
     * Items hold only Strings, so serializing an item needs nothing beyond this interface.
     */
    public static class ListBean implements Serializable {
        public String industry_id;
        public String title;

        public String getIndustry_id() { return industry_id; }
        public String getTitle() { return title; }
    }
}
