/*
 * Holds received applications one page at a time. Unlike the flat lists, list here is an object
 * that wraps its own list and page. Items are therefore reached as list.list and paging as
 * list.page.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class CompanyResumeListResp extends BaseBeanResp {
    public ListBeanX list;

    public ListBeanX getList() { return list; }

    public static class ListBeanX {
        public List<ListBean> list;
        /**
         * page resolves to the inherited BaseBeanResp.PageInfoBean, because no nearer class of
         * that name is declared in this file.
         */
        public PageInfoBean page;

        public List<ListBean> getList() { return list; }
        public PageInfoBean getPage() { return page; }

        public static class ListBean {
            public String apply_id;
            public String user_id;
            public String full_name;
            public String logo;
            public String age;
            public String gender;
            public String city_name;
            public String apply_time;
            public String aword;
            public String work_exp_show;
            /**
             * interview is a nested object with status and title text. It stays null unless set,
             * so check it before reading either value.
             */
            public InterviewBean interview;

            public String getApply_id() { return apply_id; }
            /**
             * apply_id is the only field with a setter, so a caller can give an item a new id
             * after parsing.
             */
            public void setApply_id(String apply_id) { this.apply_id = apply_id; }
            public String getUser_id() { return user_id; }
            public String getFull_name() { return full_name; }
            public String getLogo() { return logo; }
            public String getAge() { return age; }
            public String getGender() { return gender; }
            public String getCity_name() { return city_name; }
            public String getApply_time() { return apply_time; }
            public String getAword() { return aword; }
            public String getWork_exp_show() { return work_exp_show; }
            public InterviewBean getInterview() { return interview; }

            public static class InterviewBean {
                public String status;
                public String title;

                public String getStatus() { return status; }
                public String getTitle() { return title; }
            }
        }
    }
}
