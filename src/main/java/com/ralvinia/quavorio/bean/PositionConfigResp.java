/*
 * Holds one ListBean of position settings. Each setting is a plain String with a getter and no
 * setter. Values such as head_count, age and res_time are never parsed here, so callers convert
 * them before any arithmetic or comparison.
 */
package com.ralvinia.quavorio.bean;

public class PositionConfigResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String head_count;
        public String base_treatment;
        public String gender;
        public String age;
        public String work_experience;
        public String job_advs;
        public String welfare_tags;
        public String res_time;

        public String getHead_count() { return head_count; }
        public String getBase_treatment() { return base_treatment; }
        public String getGender() { return gender; }
        public String getAge() { return age; }
        public String getWork_experience() { return work_experience; }
        public String getJob_advs() { return job_advs; }
        public String getWelfare_tags() { return welfare_tags; }
        public String getRes_time() { return res_time; }
    }
}
