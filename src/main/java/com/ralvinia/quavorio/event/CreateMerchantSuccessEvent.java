/*
 * Getter-and-setter holder for a created merchant's detail url, company title, address,
 * coordinates, bd_uid and tag; every field starts null.
 */
package com.ralvinia.quavorio.event;

public class CreateMerchantSuccessEvent {

    private String detail_url;
    private String company_title;
    private String address;
    /**
     * Coordinates are stored as strings with no format check, so a reader must parse them before
     * any numeric use.
     */
    private String merchant_lng;
    private String merchant_lat;
    private String bd_uid;
    private String tag;


    /**
     * Each getter returns exactly what its setter last stored, or null if it was never set.
     */
    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getCompany_title() {
        return company_title;
    }

    public void setCompany_title(String company_title) {
        this.company_title = company_title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMerchant_lng() {
        return merchant_lng;
    }

    public void setMerchant_lng(String merchant_lng) {
        this.merchant_lng = merchant_lng;
    }

    public String getMerchant_lat() {
        return merchant_lat;
    }

    public void setMerchant_lat(String merchant_lat) {
        this.merchant_lat = merchant_lat;
    }

    public String getBd_uid() {
        return bd_uid;
    }

    public void setBd_uid(String bd_uid) {
        this.bd_uid = bd_uid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
