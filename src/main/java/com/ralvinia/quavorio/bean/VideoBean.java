/*
 * Serializable record for one video, holding its metadata, counters, uploader fields and two
 * nested info objects. Counts and flags are Strings, and is_like, is_follow and is_show use the
 * codes noted beside them. VideoUserInfo and CompanyInfo are inner classes, so each instance keeps
 * a reference to its enclosing VideoBean.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {

    public String video_id;
    public String add_time;
    public String description;
    public String play_url;
    public String video_type;
    public String format;
    public String height;
    public String width;
    public String size;
    public String title;
    public String cover_url;
    public String duration;
    public String type;
    public String user_id;
    public String like_count;
    public String view_count;
    public String is_like;//是否点赞 1是 2 否

    public String is_follow;//是否关注 1 关注

    public String true_name;
    public String avatar;

    public CompanyInfo company_info;
    public VideoUserInfo user_info;

    public String original_id;//原始视频id
    public String company_id;
    public String is_show;// 是否显示招聘图标 1 显示

    public class VideoUserInfo implements Serializable {
        public String sub_title;
        public String true_name;
        public String expected_job_position;
    }

    /**
     * Unlike the other classes here, CompanyInfo keeps its two fields private behind getters and
     * setters; job_title is declared after its accessors, which Java allows.
     */
    public class CompanyInfo implements Serializable {
        private String company_title;

        public String getCompany_title() {
            return company_title;
        }

        public void setCompany_title(String company_title) {
            this.company_title = company_title;
        }

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        private String job_title;
    }
}
