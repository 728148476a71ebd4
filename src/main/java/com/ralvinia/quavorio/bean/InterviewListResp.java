/*
 * Holds a list of interviews, each with a title, address, contact, phone number, first salary and
 * time, all as text. ChatInterviewListResp extends this class unchanged, so any change here
 * reaches that reply too.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class InterviewListResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String title;
        public String address;
        public String contact;
        public String phone_number;
        /**
         * first_salary and interview_time are text, so a caller parses them before any arithmetic
         * or date handling.
         */
        public String first_salary;
        public String interview_time;

        public String getTitle() { return title; }
        public String getAddress() { return address; }
        public String getContact() { return contact; }
        public String getPhone_number() { return phone_number; }
        public String getFirst_salary() { return first_salary; }
        public String getInterview_time() { return interview_time; }
    }
}
