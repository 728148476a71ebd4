/*
 * Describes one interview under a single ListBean: the company and job, an address with
 * coordinates and a contact, pay, a time and a status, plus the merchant types as titles. Every
 * value is a String with a getter only, except merchant_type, which is a list of MerchantTypeBean.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class UserInterviewInfoResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String company_id;
        public String company_title;
        public String job_title;
        public String logo;
        public String address;
        /**
         * lat and lng are strings. A caller must parse both before using them as numbers, and
         * either may be null.
         */
        public String lat;
        public String lng;
        public String contact;
        public String phone_number;
        /**
         * base_treatment and base_treatment_unit are separate strings, so a caller joins or parses
         * them itself.
         */
        public String base_treatment;
        public String base_treatment_unit;
        public String res_time;
        public String status;
        public List<MerchantTypeBean> merchant_type;

        public String getCompany_id() { return company_id; }
        public String getCompany_title() { return company_title; }
        public String getJob_title() { return job_title; }
        public String getLogo() { return logo; }
        public String getAddress() { return address; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public String getContact() { return contact; }
        public String getPhone_number() { return phone_number; }
        public String getBase_treatment() { return base_treatment; }
        public String getBase_treatment_unit() { return base_treatment_unit; }
        public String getRes_time() { return res_time; }
        public String getStatus() { return status; }
        public List<MerchantTypeBean> getMerchant_type() { return merchant_type; }

        public static class MerchantTypeBean {
            public String title;

            public String getTitle() { return title; }
        }
    }
}
