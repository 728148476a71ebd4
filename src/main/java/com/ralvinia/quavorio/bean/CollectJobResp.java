/*
 * Holds a list of collected jobs, one job per item with its company title, pay text, distance and
 * logo, all as Strings.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class CollectJobResp extends BaseBeanResp {
    /**
     * No getter is declared for list, so callers read the public field directly.
     */
    public List<ListBean> list;

    /**
     * Items implement Serializable, so one job can be handed on whole through Java serialization.
     * Every field is a String, so nothing else in an item needs to be serializable.
     */
    public static class ListBean implements Serializable {
        public String job_id;
        public String merchant_id;
        public String job_title;
        public String job_title_mini;
        public String company_title;
        public String sub_title;
        public String base_treatment;
        public String dist;
        public String logo;
        public String logo_type;

        public String getJob_id() { return job_id; }
        public String getMerchant_id() { return merchant_id; }
        public String getJob_title() { return job_title; }
        public String getJob_title_mini() { return job_title_mini; }
        public String getCompany_title() { return company_title; }
        public String getSub_title() { return sub_title; }
        public String getBase_treatment() { return base_treatment; }
        public String getDist() { return dist; }
        public String getLogo() { return logo; }
        public String getLogo_type() { return logo_type; }
    }
}
