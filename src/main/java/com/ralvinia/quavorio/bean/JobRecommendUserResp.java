/*
 * Holds one page of people, each with an id, name, logo, gender, distance, subtitle, wanted
 * position and pay, all as text. Paging comes in pageInfo.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class JobRecommendUserResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    /** Paging of this list, whose num comes as text. */
    public static class PageInfoBean {
        /**
         * This nested PageInfoBean hides the one inherited from BaseBeanResp, so the pageInfo
         * field uses this type. Here num is a String, and only num and pageCount are kept.
         */
        public String num;
        public int pageCount;

        public String getNum() { return num; }
        public int getPageCount() { return pageCount; }
    }

    public static class ListBean {
        public String user_id;
        public String full_name;
        public String logo;
        public String gender;
        public String dist;
        public String sub_title;
        public String expected_job_position;
        public String expected_treatment;

        public String getUser_id() { return user_id; }
        /**
         * setUser_id is the only setter, letting a caller change the id of an item after parsing.
         */
        public void setUser_id(String user_id) { this.user_id = user_id; }
        public String getFull_name() { return full_name; }
        public String getLogo() { return logo; }
        public String getGender() { return gender; }
        public String getDist() { return dist; }
        public String getSub_title() { return sub_title; }
        public String getExpected_job_position() { return expected_job_position; }
        public String getExpected_treatment() { return expected_treatment; }
    }
}
