/*
 * Holds one page of job seeker items for the employer's feed, with paging in page and banners in
 * carousel_list. Each item has profile text, one play_info video and a video_info list of the same
 * PlayInfoBean type. Each video carries a UserInfoBean with the person's name, subtitle and wanted
 * position. ListBean, PlayInfoBean and UserInfoBean all implement Serializable, so a whole item
 * can go through Java serialization when its lists are serializable too.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/** A page of resume videos for the employer: each item is a job seeker with the video played. */
public class DzRecommendVideoResp extends BaseBeanResp {
    public List<ListBean> list;
    /**
     * page is a PageBean, which adds nothing to BaseBeanResp.PageInfoBean, so it offers num, page,
     * pageCount, total and total_page.
     */
    public PageBean page;
    /**
     * carousel_list has no getter and is read through its public field; BannerList declares no
     * fields of its own.
     */
    public List<BannerList> carousel_list;

    public List<ListBean> getList() { return list; }
    public PageBean getPage() { return page; }

    public static class ListBean implements Serializable {
        public String user_id;
        public String full_name;
        public String avatar;
        public String age;
        public String gender;
        public String city;
        public String dist;
        public String base_info;
        public String sub_title;
        public String education_level;
        public String expected_job_position;
        public String expected_treatment_title;
        public String work_experience_title;
        public String work_job_position;
        /**
         * is_contacted, job_id and merchant_id have no getters and are read through their public
         * fields. is_contacted is text, not a boolean.
         */
        public String is_contacted;
        public String job_id;
        public String merchant_id;
        /**
         * play_info is a single video for the item, while video_info holds a list of the same
         * type. setPlay_info lets a caller replace play_info with any PlayInfoBean, for example
         * another entry of that list.
         */
        public PlayInfoBean play_info;
        public List<PlayInfoBean> video_info;

        public String getUser_id() { return user_id; }
        public String getFull_name() { return full_name; }
        /**
         * full_name, age, expected_job_position and play_info have setters, so an item can be
         * changed in place without a fresh reply.
         */
        public void setFull_name(String full_name) { this.full_name = full_name; }
        public String getAvatar() { return avatar; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getGender() { return gender; }
        public String getCity() { return city; }
        public String getDist() { return dist; }
        public String getBase_info() { return base_info; }
        public String getSub_title() { return sub_title; }
        public String getEducation_level() { return education_level; }
        public String getExpected_job_position() { return expected_job_position; }
        public void setExpected_job_position(String expected_job_position) { this.expected_job_position = expected_job_position; }
        public String getExpected_treatment_title() { return expected_treatment_title; }
        public String getWork_experience_title() { return work_experience_title; }
        public String getWork_job_position() { return work_job_position; }
        public PlayInfoBean getPlay_info() { return play_info; }
        public void setPlay_info(PlayInfoBean play_info) { this.play_info = play_info; }
        public List<PlayInfoBean> getVideo_info() { return video_info; }

        public static class PlayInfoBean implements Serializable {
            public String video_id;
            public String title;
            public String play_url;
            public String cover_url;
            public String width;
            public String height;
            public String like_count;
            public String view_count;
            public String is_like;
            public String is_follow;
            /**
             * user_info holds its own name, subtitle and wanted position beside the video. Setters
             * on the enclosing item do not touch these values.
             */
            public UserInfoBean user_info;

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
            public UserInfoBean getUser_info() { return user_info; }

            public static class UserInfoBean implements Serializable {
                public String true_name;
                public String sub_title;
                public String expected_job_position;

                public String getTrue_name() { return true_name; }
                public String getSub_title() { return sub_title; }
                public String getExpected_job_position() { return expected_job_position; }
            }
        }
    }

    /** Paging of this list (sent as page). */
    public static class PageBean extends PageInfoBean {
    }

    /** A banner of the employer's hot page; the page reads the banners as HotIndexData.CarouselData. */
    public static class BannerList {
    }
}
