/*
 * Carries one company page under list: the name, logo and description, a distance split into
 * number and unit, and three nested groups for jobs, stores and tags. JobInfoBean and
 * MerchantInfoBean each wrap a total with their own item list, so a job is reached as
 * list.job_info.list and a store as list.merchant_info.list. The nested names ListBeanXX, ListBean
 * and ListBeanX only keep the three item types apart.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class CompanyInfoResp extends BaseBeanResp {
    public ListBeanXX list;

    public ListBeanXX getList() { return list; }

    public static class ListBeanXX {
        public String true_name;
        public String logo;
        public String description;
        public String merchant_title;
        /**
         * The distance comes as two strings, a number in dist_num and its unit in dist_unit, and
         * joining them for display is left to the caller.
         */
        public String dist_num;
        public String dist_unit;
        public JobInfoBean job_info;
        public MerchantInfoBean merchant_info;
        public List<MerchantTagBean> merchant_tag;

        public String getTrue_name() { return true_name; }
        public String getLogo() { return logo; }
        public String getDescription() { return description; }
        public String getMerchant_title() { return merchant_title; }
        public String getDist_num() { return dist_num; }
        public String getDist_unit() { return dist_unit; }
        public JobInfoBean getJob_info() { return job_info; }
        public MerchantInfoBean getMerchant_info() { return merchant_info; }
        public List<MerchantTagBean> getMerchant_tag() { return merchant_tag; }

        public static class JobInfoBean {
            /**
             * total is text, not an int, so a caller parses it before doing any counting with it.
             */
            public String total;
            public List<ListBean> list;

            public String getTotal() { return total; }
            public List<ListBean> getList() { return list; }

            public static class ListBean {
                public String job_id;
                public String title;
                public String subtitle;
                public String full_name;
                public String logo;
                public String city;
                public String address;
                public String education;
                public String work_experience;
                public String base_treatment_min;
                public String base_treatment_max;
                public String unit;

                /**
                 * Only five fields have getters here. full_name, logo, city, address, education,
                 * work_experience and base_treatment_min are read through their public fields.
                 */
                public String getJob_id() { return job_id; }
                public String getTitle() { return title; }
                public String getSubtitle() { return subtitle; }
                public String getBase_treatment_max() { return base_treatment_max; }
                public String getUnit() { return unit; }
            }
        }

        public static class MerchantInfoBean {
            public String total;
            public List<ListBeanX> list;

            public String getTotal() { return total; }
            public List<ListBeanX> getList() { return list; }

            public static class ListBeanX {
                public String merchant_id;
                public String full_name;
                public String address;
                public String logo;

                /**
                 * logo has no getter in this class and is read through its public field.
                 */
                public String getMerchant_id() { return merchant_id; }
                public String getFull_name() { return full_name; }
                public String getAddress() { return address; }
            }
        }

        public static class MerchantTagBean {
            public String title;

            public String getTitle() { return title; }
        }
    }
}
