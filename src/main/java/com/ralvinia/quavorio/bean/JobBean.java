/*
 * Job posting record with ids, titles, salary and experience ranges plus their word forms,
 * education, city, contact details, distance, a video flag and a video list, all in public fields.
 * toString renders every field as a name='value' pair.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class JobBean {
    /**
     * dist : 距输入经纬度的距离（公里）
     * has_video : 是否上传自我介绍视频
     */

    public String job_id;
    public String merchant_id;
    public String company_id;
    public String job_title;
    public String title_alias;
    public String base_treatment_min;
    public String base_treatment_max;
    public String base_treatment_word;
    public String work_experience_min;
    public String work_experience_max;
    public String work_experience_word;
    public String education;
    public String city;
    public String avatar;
    public String company_title;
    public String true_name;
    public String position_id;
    public String position_title;
    public String contact_word;
    /**
     * Distance held as text, so numeric use needs parsing, and Double.parseDouble throws on null
     * or non-numeric input.
     */
    public String dist;
    public String has_video;
    /**
     * Element type comes from DyRecommendVideoResp, not the DzRecommendVideoResp used by
     * CategoryVideoBean.
     */
    public List<DyRecommendVideoResp.ListBean.VideoInfoBean> video_info;

    @Override
    public String toString() {
        // Wraps each String in single quotes, so job_id "12" prints as job_id='12' and an unset
        // one as job_id='null'. video_info is unquoted and prints null or the List's own text.
        return "JobBean{" +
                "job_id='" + job_id + '\'' +
                ", merchant_id='" + merchant_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", job_title='" + job_title + '\'' +
                ", title_alias='" + title_alias + '\'' +
                ", base_treatment_min='" + base_treatment_min + '\'' +
                ", base_treatment_max='" + base_treatment_max + '\'' +
                ", base_treatment_word='" + base_treatment_word + '\'' +
                ", work_experience_min='" + work_experience_min + '\'' +
                ", work_experience_max='" + work_experience_max + '\'' +
                ", work_experience_word='" + work_experience_word + '\'' +
                ", education='" + education + '\'' +
                ", city='" + city + '\'' +
                ", avatar='" + avatar + '\'' +
                ", company_title='" + company_title + '\'' +
                ", true_name='" + true_name + '\'' +
                ", position_id='" + position_id + '\'' +
                ", position_title='" + position_title + '\'' +
                ", contact_word='" + contact_word + '\'' +
                ", dist='" + dist + '\'' +
                ", has_video='" + has_video + '\'' +
                ", video_info=" + video_info +
                '}';
    }
}
