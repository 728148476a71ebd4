/*
 * Tab entry under the all-categories screen that holds a video list and converts it into
 * recommend-list items.
 */
package com.ralvinia.quavorio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部分类下面 中间 多Tab
 */
public class CategoryVideoBean {
    public String type;             //11 本地 12线上
    public String title;
    public String word_child_id;
    public String word_id;
    /**
     * 视频数据集
     */
    public List<DzRecommendVideoResp.ListBean.PlayInfoBean> xiaomei_video_list;

    /**
     * Builds one new ListBean per PlayInfoBean in list order, copying the user's true name into
     * full name, sub_title into age and the expected job position, then attaching the PlayInfoBean
     * itself as play info. An empty list gives an empty result, and a null list or a null user
     * info throws NullPointerException.
     */
    public ArrayList<DzRecommendVideoResp.ListBean> convertDyListBean() {
        ArrayList<DzRecommendVideoResp.ListBean> result = new ArrayList<>();
        for (DzRecommendVideoResp.ListBean.PlayInfoBean data : xiaomei_video_list) {
            DzRecommendVideoResp.ListBean temp = new DzRecommendVideoResp.ListBean();
            temp.setFull_name(data.getUser_info().getTrue_name());
            temp.setAge(data.getUser_info().getSub_title());

            temp.setExpected_job_position(data.getUser_info().getExpected_job_position());
            temp.setPlay_info(data);
            result.add(temp);
        }
        return result;
    }
}
