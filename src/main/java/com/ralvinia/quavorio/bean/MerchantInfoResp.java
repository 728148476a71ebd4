/*
 * Carries one store under list: its id, company title, address, type, industry id, mgIds,
 * coordinates and two photo lists.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class MerchantInfoResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        /**
         * merchant_id has no getter and is read through its public field.
         */
        public String merchant_id;
        public String company_title;
        public String address;
        public String merchant_type;
        public String industry_id;
        public String mgIds;
        /**
         * lat and lng are text, so a caller parses them into numbers before any numeric use.
         */
        public String lat;
        public String lng;
        /**
         * headPhotos and hjPhotos share the HeadPhotosBean type, so both lists hold url strings
         * only. Either list stays null unless set.
         */
        public List<HeadPhotosBean> headPhotos;
        public List<HeadPhotosBean> hjPhotos;

        public String getCompany_title() { return company_title; }
        public String getAddress() { return address; }
        public String getMerchant_type() { return merchant_type; }
        public String getIndustry_id() { return industry_id; }
        public String getMgIds() { return mgIds; }
        public String getLat() { return lat; }
        public String getLng() { return lng; }
        public List<HeadPhotosBean> getHeadPhotos() { return headPhotos; }
        public List<HeadPhotosBean> getHjPhotos() { return hjPhotos; }

        public static class HeadPhotosBean {
            public String url;

            public String getUrl() { return url; }
        }
    }
}
