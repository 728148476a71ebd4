/*
 * Offers a list of packages under one ListBean, together with coupon text and a description. Each
 * PackageListBean carries its id, title, subtitle and price as strings, plus an is_select flag
 * that is the only field with a setter.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class ResumePackageResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String coupon_msg;
        public String coupon;
        public String description;
        public List<PackageListBean> packageList;

        public String getCoupon_msg() { return coupon_msg; }
        public String getCoupon() { return coupon; }
        public String getDescription() { return description; }
        public List<PackageListBean> getPackageList() { return packageList; }

        public static class PackageListBean {
            public String id;
            public String title;
            public String subtitle;
            public String price;
            /**
             * A boolean that starts false. Nothing here keeps just one package selected, so
             * clearing the others is left to the caller.
             */
            public boolean is_select;

            public String getId() { return id; }
            public String getTitle() { return title; }
            public String getSubtitle() { return subtitle; }
            public String getPrice() { return price; }
            public boolean isIs_select() { return is_select; }
            public void setIs_select(boolean is_select) { this.is_select = is_select; }
        }
    }
}
