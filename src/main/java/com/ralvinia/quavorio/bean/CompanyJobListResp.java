/*
 * Response carrying a success code and a list of the company's job rows. Each row is a ListBean of
 * string fields, with one getter and one setter per field and no other logic.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class CompanyJobListResp {

    private int success;
    /**
     * Null until setList is called, and getList returns it as stored rather than a copy, so an
     * unset response yields null, not an empty list.
     */
    private List<ListBean> list;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, including head_count, base_treatment_max and is_interview, so
     * numeric or yes/no use needs parsing by the caller.
     */
    public static class ListBean {

        private String job_id;
        private String merchant_id;
        private String job_title;
        private String head_count;
        private String welfare_tags;
        /**
         * Only a maximum treatment is carried here, unlike JobBean's min and max pair.
         */
        private String base_treatment_max;
        private String is_interview;
        /**
         * Returned unchanged by getLogo1; no fallback is applied when it is null.
         */
        private String logo1;

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public String getHead_count() {
            return head_count;
        }

        public void setHead_count(String head_count) {
            this.head_count = head_count;
        }

        public String getWelfare_tags() {
            return welfare_tags;
        }

        public void setWelfare_tags(String welfare_tags) {
            this.welfare_tags = welfare_tags;
        }

        public String getBase_treatment_max() {
            return base_treatment_max;
        }

        public void setBase_treatment_max(String base_treatment_max) {
            this.base_treatment_max = base_treatment_max;
        }

        public String getIs_interview() {
            return is_interview;
        }

        public void setIs_interview(String is_interview) {
            this.is_interview = is_interview;
        }

        public String getLogo1() {
            return logo1;
        }

        public void setLogo1(String logo1) {
            this.logo1 = logo1;
        }
    }
}
