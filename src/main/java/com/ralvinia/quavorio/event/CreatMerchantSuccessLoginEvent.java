/*
 * Public-field holder for merchant data: location, ids, group, category and company names, plus
 * two photo lists.
 */
package com.ralvinia.quavorio.event;

import com.ralvinia.quavorio.bean.UpdatePhoto;

import java.util.ArrayList;

/**
 * 创建商家成功后登陆成功的Event
 */
public class CreatMerchantSuccessLoginEvent {
    public String bd_uid;
    public String lng;
    public String lat;
    public String tag;
    public String address;
    public String detail_url;
    public String group_id;//商家分组id
    public String industry_id;//类目id
    public String group_name;//类目名称
    public String company_title;//公司名称
    public String full_name;//公司全称
    /**
     * Both photo lists are null until assigned, so readers must check before iterating.
     */
    public ArrayList<UpdatePhoto> jobItems;
    public ArrayList<UpdatePhoto> merchantItems;
}
