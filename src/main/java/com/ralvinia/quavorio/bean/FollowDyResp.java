/*
 * Holds one page of followed entries, each with an id, logo, name and company title. Paging comes
 * under page_info in the shared BaseBeanResp.PageInfoBean type. setId is the only setter.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class FollowDyResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean page_info;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPage_info() { return page_info; }

    public static class ListBean {
        public String id;
        public String logo;
        public String true_name;
        public String company_title;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getLogo() { return logo; }
        public String getTrue_name() { return true_name; }
        public String getCompany_title() { return company_title; }
    }
}
