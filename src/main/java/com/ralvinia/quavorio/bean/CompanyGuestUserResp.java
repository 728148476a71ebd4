/*
 * Holds one page of visitors: list carries the people, and pageInfo carries the paging counts in
 * the shared BaseBeanResp.PageInfoBean type. GuestResp extends this class unchanged, so any field
 * added or renamed here changes that reply too.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class CompanyGuestUserResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        public String user_id;
        public String true_name;
        public String logo;
        public String gender;
        public String city_title;
        public String guest_time;
        public String talk_time;
        public String highest_degree;
        public String work_experience_max;
        /**
         * expected_job_position and work_job_position share the ExpectedJobPositionBean type, so
         * each entry in either list pairs a position with its highlight text.
         */
        public List<ExpectedJobPositionBean> expected_job_position;
        public List<ExpectedJobPositionBean> work_job_position;

        public String getUser_id() { return user_id; }
        /**
         * user_id is the only field with a setter, letting a caller rewrite the id on an item that
         * has already been parsed.
         */
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getTrue_name() { return true_name; }
        public String getLogo() { return logo; }
        public String getGender() { return gender; }
        public String getCity_title() { return city_title; }
        public String getGuest_time() { return guest_time; }
        public String getTalk_time() { return talk_time; }
        public String getHighest_degree() { return highest_degree; }
        public String getWork_experience_max() { return work_experience_max; }
        public List<ExpectedJobPositionBean> getExpected_job_position() { return expected_job_position; }
        public List<ExpectedJobPositionBean> getWork_job_position() { return work_job_position; }

        public static class ExpectedJobPositionBean {
            public String position;
            public String highlight;

            public String getPosition() { return position; }
            public String getHighlight() { return highlight; }
        }
    }
}
