/*
 * Holds one category entry with its titles, ids and a list of videos, and turns that video list
 * into ListBean items.
 */
package com.ralvinia.quavorio.entity;

import com.ralvinia.quavorio.bean.DyRecommendVideoResp;

import java.util.ArrayList;
import java.util.List;

public class CompanyCategoryBean {
    public String title;
    public String type;
    public String word_id;
    public String word_child_id;
    public List<DyRecommendVideoResp.ListBean.VideoInfoBean> xiaomei_video_list;

    /**
     * Builds one ListBean per video in list order, copying company and job titles from the video's
     * company info and keeping the video as video_info; an empty list gives an empty result, and a
     * null list or a null getCompany_info() throws NullPointerException.
     */
    public ArrayList<DyRecommendVideoResp.ListBean> convertDyListBean() {
        ArrayList<DyRecommendVideoResp.ListBean> list = new ArrayList<>();
        for (DyRecommendVideoResp.ListBean.VideoInfoBean itemBean : xiaomei_video_list) {
            DyRecommendVideoResp.ListBean listBean = new DyRecommendVideoResp.ListBean();
            listBean.setCompany_title(itemBean.getCompany_info().getCompany_title());
            listBean.setJob_title(itemBean.getCompany_info().getJob_title());
            listBean.setVideo_info(itemBean);
            list.add(listBean);
        }
        return list;
    }
}
