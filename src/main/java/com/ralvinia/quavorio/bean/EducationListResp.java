/*
 * Holds a person's education entries, each with a school name, a title, content text, and start,
 * end and in-school dates given as text.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class EducationListResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /**
     * Items implement Serializable and hold only Strings, so one entry can go through Java
     * serialization whole. setEducation_id is the only setter, letting a caller change an entry's
     * id.
     */
    public static class ListBean implements Serializable {
        public String education_id;
        public String school_name;
        public String title;
        public String content;
        public String start_time;
        public String end_time;
        public String in_school_date;

        public String getEducation_id() { return education_id; }
        public void setEducation_id(String education_id) { this.education_id = education_id; }
        public String getSchool_name() { return school_name; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getStart_time() { return start_time; }
        public String getEnd_time() { return end_time; }
        public String getIn_school_date() { return in_school_date; }
    }
}
