/*
 * Holds a page of visitor entries with pageInfo. Each ListBean describes one visitor by name,
 * logo, gender, dist and job_count, and points on through link_id and to_user_id. Only id has a
 * setter.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class UserVisitorResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    public static class ListBean {
        public String id;
        public String name;
        public String logo;
        public String gender;
        /**
         * dist and dist_unit are separate strings, so a value of "1.2" with unit "km" is joined by
         * the caller; nothing here converts units.
         */
        public String dist;
        public String dist_unit;
        public String is_read;
        public String is_show_time;
        public String job_count;
        public String link_id;
        public String position_titile;
        public String to_user_id;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public String getLogo() { return logo; }
        public String getGender() { return gender; }
        public String getDist() { return dist; }
        public String getDist_unit() { return dist_unit; }
        public String getIs_read() { return is_read; }
        public String getIs_show_time() { return is_show_time; }
        public String getJob_count() { return job_count; }
        public String getLink_id() { return link_id; }
        public String getPosition_titile() { return position_titile; }
        public String getTo_user_id() { return to_user_id; }
    }
}
