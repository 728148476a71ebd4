/*
 * Holds a response made of a list of work entries and one position record; every value is kept as
 * a string in a public field, with getters beside them.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class WorkExperienceListResp extends BaseBeanResp {
    /**
     * Never initialised here, so it stays null until something assigns it; getList returns it as
     * it is, so callers must handle null as well as an empty list.
     */
    public List<ListBean> list;
    public PositionListBean position_list;

    public List<ListBean> getList() { return list; }
    public PositionListBean getPosition_list() { return position_list; }

    /**
     * This is the only nested type that is Serializable, and work_id and title are the only fields
     * with setters; dates such as start_time stay raw strings, so any parsing or formatting is
     * left to the caller.
     */
    public static class ListBean implements Serializable {
        public String work_id;
        public String company_name;
        public String title;
        public String content;
        public String treatment;
        public String start_time;
        public String end_time;
        public String in_company_date;
        public String index_id;

        public String getWork_id() { return work_id; }
        public void setWork_id(String work_id) { this.work_id = work_id; }
        public String getCompany_name() { return company_name; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public String getTreatment() { return treatment; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getIn_company_date() { return in_company_date; }
        public String getIndex_id() { return index_id; }
    }

    /**
     * Unlike ListBean, this type does not implement Serializable, so it cannot go through Java
     * serialization on its own.
     */
    public static class PositionListBean {
        public String work_job_position;
        public String work_job_position_id;
        public String work_job_position_index_id;

        public String getWork_job_position() { return work_job_position; }
        public String getWork_job_position_id() { return work_job_position_id; }
        public String getWork_job_position_index_id() { return work_job_position_index_id; }
    }
}
