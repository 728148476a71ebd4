/*
 * Holds one page of job items for the job seeker's feed, with paging in pageInfo. Each item
 * carries job text, a CompanyBean and a VideoInfoBean. hasVideo checks, in order, that video_info
 * is not null, that play_url is not null and that play_url is not empty, so it never dereferences
 * a null. A VideoInfoBean is itself a VideoBean, so compatVideoBean hands the same object, not a
 * copy, to code that takes VideoBean.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/** A page of job videos for the job seeker: each item is a job with its company and video. */
public class DyRecommendVideoResp extends BaseBeanResp {
    public List<ListBean> list;
    public PageInfoBean pageInfo;

    public List<ListBean> getList() { return list; }
    public PageInfoBean getPageInfo() { return pageInfo; }

    /**
     * ListBean implements Serializable, so an item can be handed on whole through Java
     * serialization. That also requires company and video_info to be serializable whenever they
     * are set.
     */
    public static class ListBean implements Serializable {
        public String job_id;
        public String merchant_id;
        public String job_title;
        public String company_title;
        public String base_treatment;
        public String city;
        public String education;
        public String head_count;
        public String welfare_tags;
        public String work_experience_title;
        public CompanyBean company;
        public VideoInfoBean video_info;

        public String getJob_id() { return job_id; }
        public String getMerchant_id() { return merchant_id; }
        public String getJob_title() { return job_title; }
        /**
         * job_title, company_title and video_info have setters, so a caller can change an item in
         * place after parsing.
         */
        public void setJob_title(String job_title) { this.job_title = job_title; }
        public String getCompany_title() { return company_title; }
        public void setCompany_title(String company_title) { this.company_title = company_title; }
        public String getBase_treatment() { return base_treatment; }
        public String getCity() { return city; }
        public String getEducation() { return education; }
        public String getHead_count() { return head_count; }
        public String getWelfare_tags() { return welfare_tags; }
        public String getWork_experience_title() { return work_experience_title; }
        public CompanyBean getCompany() { return company; }
        public VideoInfoBean getVideo_info() { return video_info; }
        /**
         * Replacing video_info changes what hasVideo returns. A null video, or one whose play_url
         * is null or "", gives false; a video with any non-empty play_url gives true.
         */
        public void setVideo_info(VideoInfoBean video_info) { this.video_info = video_info; }
        /** Whether the job has a playable video. */
        public boolean hasVideo() { return video_info != null && video_info.play_url != null && !video_info.play_url.isEmpty(); }

        public static class CompanyBean implements Serializable {
            public String company_id;
            public String true_name;
            public String logo;
            public String sub_title;

            public String getCompany_id() { return company_id; }
            public String getTrue_name() { return true_name; }
            public String getLogo() { return logo; }
            public String getSub_title() { return sub_title; }
        }

        /** A video as VideoBean, with getters. */
        public static class VideoInfoBean extends VideoBean {
            /**
             * Each getter reads a field inherited from VideoBean, since VideoInfoBean declares no
             * fields of its own.
             */
            public String getVideo_id() { return video_id; }
            public String getTitle() { return title; }
            public String getPlay_url() { return play_url; }
            public String getCover_url() { return cover_url; }
            public String getWidth() { return width; }
            public String getHeight() { return height; }
            public String getLike_count() { return like_count; }
            public String getView_count() { return view_count; }
            public String getIs_like() { return is_like; }
            public String getIs_follow() { return is_follow; }
            /**
             * company_info is a CompanyInfo held by the video. It is separate from the item's own
             * company field, so setting one leaves the other unchanged.
             */
            public CompanyInfo getCompany_info() { return company_info; }
            /** This video for the player screens, which take VideoBean. */
            public VideoBean compatVideoBean() { return this; }
        }
    }
}
