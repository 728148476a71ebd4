/*
 * Serializable holder for a job posting's details; every value is a public String with no
 * accessors, so callers read the fields directly and must handle null for any value never filled.
 * Work hours are kept as up to three separate start and end pairs.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

/**
 * 招聘详情
 */
public class RecruitDetail implements Serializable{

    public String title;
    public String job_advs;
    public String head_count;
    public String work_time;
    public String work_time_1_start;
    public String work_time_1_end;
    public String work_time_2_start;
    public String work_time_2_end;
    public String work_time_3_start;
    public String work_time_3_end;
    public String language;
    public String res_time;
    public String work_time_aword;
    public String merchant_ids;
    public String welfare_tags;
    public String education_level;
    public String base_treatment;
    public String work_experience;
    public String language_id;
    public String house_hold;
    public String certificate_id;
    public String certificate;
    public String gender;
    public String face;
    public String age;
    public String height;
    public String weight;
}
