/*
 * Holds industry groups under titled sections: list holds ListBean sections, and each of their
 * groups names an industry by industry_id, index_id and title. Everything is read through getters,
 * and any level may be null when unset.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class SelectMerchantTypeResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String title;
        public List<GroupsBean> groups;

        public String getTitle() { return title; }
        public List<GroupsBean> getGroups() { return groups; }

        public static class GroupsBean {
            public String industry_id;
            public String index_id;
            public String title;

            public String getIndustry_id() { return industry_id; }
            public String getIndex_id() { return index_id; }
            public String getTitle() { return title; }
        }
    }
}
