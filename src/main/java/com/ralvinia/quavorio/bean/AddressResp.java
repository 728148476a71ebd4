/*
 * Gson target for a reply whose list is an array of region entries, each holding ids, flags and a
 * title as sent. Fields are public as well as behind getters, so both ways read the same value.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class AddressResp extends BaseBeanResp {
    /**
     * Stays null when the reply has no list.
     */
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        /**
         * Every value, ids and flags included, is a string: compare them as text or parse them
         * before arithmetic.
         */
        public String addtime;
        public String city_id;
        public String country_id;
        public String is_hot;
        public String is_list;
        public String is_show;
        public String merchant_id;
        public String order_index;
        public String province_id;
        /**
         * Gson matches the JSON key to this name letter for letter, so it stays spelled as it is.
         */
        public String distrgict_id;
        public String status;
        public String title;

        public String getAddtime() { return addtime; }
        public void setAddtime(String addtime) { this.addtime = addtime; }
        public String getCity_id() { return city_id; }
        public void setCity_id(String city_id) { this.city_id = city_id; }
        public String getCountry_id() { return country_id; }
        public void setCountry_id(String country_id) { this.country_id = country_id; }
        public String getIs_hot() { return is_hot; }
        public void setIs_hot(String is_hot) { this.is_hot = is_hot; }
        public String getIs_list() { return is_list; }
        public void setIs_list(String is_list) { this.is_list = is_list; }
        public String getIs_show() { return is_show; }
        public void setIs_show(String is_show) { this.is_show = is_show; }
        public String getMerchant_id() { return merchant_id; }
        public void setMerchant_id(String merchant_id) { this.merchant_id = merchant_id; }
        public String getOrder_index() { return order_index; }
        public void setOrder_index(String order_index) { this.order_index = order_index; }
        public String getProvince_id() { return province_id; }
        public void setProvince_id(String province_id) { this.province_id = province_id; }
        /**
         * Getter without a setter: the value is set only by Gson or through the public field.
         */
        public String getDistrgict_id() { return distrgict_id; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
