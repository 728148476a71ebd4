/*
 * Groups merchants into titled sections: list holds ListBean sections, and each section holds its
 * own MerchantsBean entries, so a caller walks list and then merchants. All fields are public.
 * They start null, except checked, which starts false. The getters return the lists that are held,
 * not copies.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class MerchantListResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String title;
        public List<MerchantsBean> merchants;

        public String getTitle() { return title; }
        public List<MerchantsBean> getMerchants() { return merchants; }

        public static class MerchantsBean {
            public String merchant_id;
            public String title;
            public String address;
            public String logo;
            public String parentName;
            /**
             * Starts false. checked, parentName and parengettCity are the only fields with
             * setters; the rest have getters only.
             */
            public boolean checked;
            public String parengettCity;

            public String getMerchant_id() { return merchant_id; }
            public String getTitle() { return title; }
            public String getAddress() { return address; }
            public String getLogo() { return logo; }
            public String getParentName() { return parentName; }
            public void setParentName(String parentName) { this.parentName = parentName; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
            public void setParengettCity(String parengettCity) { this.parengettCity = parengettCity; }
        }
    }
}
