/*
 * Holds a page of job entries with its pageInfo. Each ListBean names a job together with its
 * company and merchant ids and titles, a sub_title, a base_treatment string and a logo. Only
 * job_id has a setter, so it is the one field changed through a method.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class SendListResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        public String job_id;
        public String company_id;
        public String merchant_id;
        public String company_title;
        public String job_title;
        public String sub_title;
        /**
         * Kept as text; nothing here parses it.
         */
        public String base_treatment;
        public String logo;

        public String getJob_id() { return job_id; }
        public void setJob_id(String job_id) { this.job_id = job_id; }
        public String getCompany_id() { return company_id; }
        public String getMerchant_id() { return merchant_id; }
        public String getCompany_title() { return company_title; }
        public String getJob_title() { return job_title; }
        public String getSub_title() { return sub_title; }
        public String getBase_treatment() { return base_treatment; }
        public String getLogo() { return logo; }
    }
}
