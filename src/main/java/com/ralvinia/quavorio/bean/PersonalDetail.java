/*
 * Holds one person's profile in public fields with no accessors, so any code can read or overwrite
 * each value directly. Every member, including height, weight, age and the treatment ranges, is a
 * String, so numeric use needs parsing. Serializable, and since all members are strings an
 * instance can be written whole.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class PersonalDetail implements Serializable
{
    public String full_name;
    public String resume_id;
    public String birthday;
    public String gender;
    public String character;
    public String status;
    public String title;
    public String present_address;
    public String address;
    public String height;
    public String weight;
    public String marital_status;
    public String language;
    public String logo1;
    public String logo2;
    public String logo3;
    public String  work_experience_type;
    public String  the_duty_time;
    public String  expected_treatment_min;
    public String  expected_treatment_max;
    public String  mobile_phone;
    public String  work_experience;
    public String  work_experience_min;
    public String  work_experience_max;
    public String  expected_job_position;
    public String  expected_treatment_type;
    public String  on_board_time;
    public String  expected_job_place;
    public String  highest_degree;
    public String  house_hold;
    public String country;
    public String province;
    public String city;
    /**
     * HeightMin, HeightMax, WeightMin and WeightMax sit beside height and weight; nothing here
     * keeps these fields consistent with each other.
     */
    public String HeightMin;
    public String HeightMax;
    public String HeightTyper;
    public String WeightMin;
    public String WeightMax;
    public String WeightTyper;
    public String languageIndex;
    public String characterIndex;
    public String age;

}
