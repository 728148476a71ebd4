/*
 * Holds a page of interview entries with pageInfo. Each entry exposes company_id through a getter,
 * while apply_id and status have only setters, so those two are read through the public fields.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class UserInterviewListResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        public String company_id;
        public String apply_id;
        public String status;

        public String getCompany_id() { return company_id; }
        public void setApply_id(String apply_id) { this.apply_id = apply_id; }
        public void setStatus(String status) { this.status = status; }
    }
}
