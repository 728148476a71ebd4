package com.ralvinia.quavorio.bean;

/** A hot search word; job_id/merchant_id or user_id name what it leads to. */
public class SearchKeyWordBean {
    public String title;
    public String job_id;
    public String merchant_id;
    public String user_id;

    public String getTitle() { return title; }
}
