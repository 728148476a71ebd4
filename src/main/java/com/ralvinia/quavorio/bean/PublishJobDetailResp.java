/*
 * Holds a job's detail response as plain nested data: an int success value and a ListBean that
 * groups a JobDetailBean, a ShareBean, a StatisticsBean and two lists whose element type is left
 * open. Every method in these classes is a getter or a setter that reads or writes one field.
 * Setters store the given reference unchanged, with no checks, conversion or copying, and getters
 * hand the same reference back. Nothing is derived or shared between instances, and no call order
 * is needed beyond setting a value before reading it. Unset object fields read as null and unset
 * int fields read as 0.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

/**
 * Top level of the structure. All detail sits one level down in the ListBean, so any read of job
 * data goes through getList() first.
 */
public class PublishJobDetailResp {

    /**
     * A primitive int, so an instance that never had setSuccess called reports 0 rather than null.
     * The class gives no meaning to any value, so code that checks it decides which numbers count
     * as success.
     */
    private int success;
    /**
     * Null until setList is called. A chained read such as getList().getJobDetail() throws
     * NullPointerException when this is unset, so callers that cannot be sure it was filled should
     * test it first.
     */
    private ListBean list;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Returns the stored ListBean itself, not a copy. Changes made through the returned object are
     * therefore seen by every later caller of this getter on the same response.
     */
    public ListBean getList() {
        return list;
    }

    /**
     * Accepts null, which puts the response back in the same state as one that was never filled.
     */
    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created as new PublishJobDetailResp.ListBean() without an
     * outer response instance. It holds no reference back to the response that contains it.
     */
    public static class ListBean {

        /**
         * Each of the three bean fields below starts as null and is filled only through its
         * setter. A ListBean can exist with any mix of them missing.
         */
        private JobDetailBean jobDetail;
        private ShareBean share;
        private StatisticsBean statistics;
        /**
         * The wildcard type means callers can read elements only as Object and must check each
         * element's type before casting. The compiler also rejects adding anything but null
         * through this reference.
         */
        private List<?> pendingList;
        /**
         * Typed the same open way as pendingList. The two lists are independent, and setting one
         * never changes the other.
         */
        private List<?> interviewList;

        public JobDetailBean getJobDetail() {
            return jobDetail;
        }

        public void setJobDetail(JobDetailBean jobDetail) {
            this.jobDetail = jobDetail;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Returns the stored list object directly. Whether it can be modified depends entirely on
         * the list that was passed to the setter, and any change made through it is visible
         * through this bean.
         */
        public List<?> getPendingList() {
            return pendingList;
        }

        /**
         * Any List works here, for example a List<String> or a List<Integer>. The element type is
         * lost on the way out, because the getter returns List<?>.
         */
        public void setPendingList(List<?> pendingList) {
            this.pendingList = pendingList;
        }

        public List<?> getInterviewList() {
            return interviewList;
        }

        public void setInterviewList(List<?> interviewList) {
            this.interviewList = interviewList;
        }


        /**
         * Counters and labels for the job, nearly all kept as text. Only guest_notview_count is
         * numeric, so code that does arithmetic on the others has to parse them first.
         */
        public static class StatisticsBean {

            /**
             * Kept as a String. This class gives it no format and does not read it.
             */
            private String newresumetitle;
            /**
             * A String rather than a number. To add it to another count, parse it first: for "12",
             * Integer.parseInt gives 12. A null or non-numeric value makes parseInt throw
             * NumberFormatException.
             */
            private String resume;
            private String interview;
            private String merchant;
            private String guest;
            /**
             * A textual count. Comparing two such values as strings is lexicographic, so
             * "9".compareTo("10") is positive even though 9 < 10. Convert both to numbers before
             * ordering them.
             */
            private String resume_notview_count;
            /**
             * Same String form as resume_notview_count. An unset value reads as null, never as
             * "0".
             */
            private String interview_notview_count;
            /**
             * Unlike its two String siblings, this is an int. An unset value reads as 0, so
             * callers cannot tell "never filled" apart from a real zero.
             */
            private int guest_notview_count;

            public String getNewresumetitle() {
                return newresumetitle;
            }

            public void setNewresumetitle(String newresumetitle) {
                this.newresumetitle = newresumetitle;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getInterview() {
                return interview;
            }

            public void setInterview(String interview) {
                this.interview = interview;
            }

            public String getMerchant() {
                return merchant;
            }

            public void setMerchant(String merchant) {
                this.merchant = merchant;
            }

            public String getGuest() {
                return guest;
            }

            public void setGuest(String guest) {
                this.guest = guest;
            }

            public String getResume_notview_count() {
                return resume_notview_count;
            }

            public void setResume_notview_count(String resume_notview_count) {
                this.resume_notview_count = resume_notview_count;
            }

            public String getInterview_notview_count() {
                return interview_notview_count;
            }

            public void setInterview_notview_count(String interview_notview_count) {
                this.interview_notview_count = interview_notview_count;
            }

            /**
             * Always returns a number, 0 when unset. By contrast, getResume_notview_count and
             * getInterview_notview_count return null when unset, so code treating all three alike
             * needs a null check only for the String ones.
             */
            public int getGuest_notview_count() {
                return guest_notview_count;
            }

            public void setGuest_notview_count(int guest_notview_count) {
                this.guest_notview_count = guest_notview_count;
            }
        }

        /**
         * Four text fields grouped together. None of them is checked or formatted by this class,
         * and any of them may be null.
         */
        public static class ShareBean {

            private String title;
            private String content;
            /**
             * imgUrl and url are plain Strings. No URL parsing or validation happens here, so
             * malformed text passes through unchanged to whoever reads it.
             */
            private String imgUrl;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The largest record in the response. Almost every value is kept as a String, even ones
         * whose names suggest numbers, times or flags. A few fields are Object and two are int, so
         * readers must use each field's own type rather than assume one rule for all.
         */
        public static class JobDetailBean {

            /**
             * The ids are Strings. Compare them with equals, not ==, because two equal ids may be
             * separate String objects.
             */
            private String job_id;
            private String merchant_id;
            private String company_id;
            private String title;
            private String title_alias;
            private String logo1;
            private String logo2;
            private String logo3;
            private String description;
            /**
             * Kept as text with no fixed set of values in this class. Checks against it have to
             * compare strings with equals.
             */
            private String status;
            /**
             * add_time, start_time, end_time and update_time are all raw Strings. Nothing here
             * parses them, so ordering or date arithmetic needs explicit parsing by the caller
             * with a format that matches the stored text.
             */
            private String add_time;
            private String start_time;
            private String end_time;
            private String update_time;
            private String action;
            private String industry_id;
            private String position_id;
            private String sub_title;
            private String unit;
            /**
             * currency and currencys, on the next line, are two separate fields whose names differ
             * only by a trailing s. Setting one leaves the other untouched.
             */
            private String currency;
            private String currencys;
            private String accommodation;
            private String start_work_time;
            private String end_work_time;
            private String work_days;
            private String work_strength;
            private String work_type;
            private String gender;
            private String work_recommendation_star;
            private String work_recommendation_aword;
            private String work_experience_type;
            /**
             * The _min and _max pairs, for experience, age, height, weight and base_treatment, are
             * Strings. Nothing checks that min ≤ max. Comparing them as text misorders values of
             * different length: "5" is greater than "18" as a string, so parse both before any
             * range test.
             */
            private String work_experience_min;
            private String work_experience_max;
            private String age_type;
            /**
             * age_min and age_max follow the same text rules as the other min/max pairs. An empty
             * or null value must be handled before parsing, because Integer.parseInt throws on
             * both.
             */
            private String age_min;
            private String age_max;
            private String height_type;
            private String height_min;
            private String height_max;
            private String weight_type;
            private String weight_min;
            private String weight_max;
            private String face;
            private String body;
            private String body_status;
            private String hair;
            /**
             * The is_ fields throughout this class hold text, not booleans. A flag test therefore
             * means comparing the String with equals, and an unset flag is null rather than false.
             */
            private String is_hair_color;
            private String is_hair_free;
            private String house_hold;
            private String marital_status;
            private String education;
            private String language;
            private String skill;
            private String certificate;
            /**
             * Declared as Object, so it can hold any value, including a String, a number or a
             * collection. Callers must test it with instanceof before casting, or risk
             * ClassCastException. character_text, a few lines down, is a separate String field.
             */
            private Object character;
            /**
             * Same Object typing as character. It is independent of responsibility_text, and
             * setting one does not fill the other.
             */
            private Object responsibility;
            private String character_text;
            private String responsibility_text;
            private String work_time;
            private String work_time_aword;
            /**
             * Three numbered start/end pairs follow, for slots 1 to 3. Each is a separate String,
             * and nothing ties a start to its end or checks that the end comes after the start.
             */
            private String work_time_1_start;
            private String work_time_1_end;
            private String work_time_2_start;
            private String work_time_2_end;
            private String work_time_3_start;
            private String work_time_3_end;
            private String res_time;
            private String base_treatment_type;
            /**
             * base_treatment_min and base_treatment_max are separate from base_treatment and
             * base_treatment_type. Changing the range does not update base_treatment, and the
             * reverse is also true.
             */
            private String base_treatment_min;
            private String base_treatment_max;
            private String base_treatment;
            private String is_bonus;
            private String is_commission;
            private String year_end_bonus;
            private String full_attendence;
            private String insurance;
            private String allowance;
            private String meals;
            private String is_accommodation;
            private String is_sick_leave;
            private String closting_deposit;
            /**
             * The count_ fields are Strings despite their names. Parse them before any arithmetic,
             * for example "3" to 3. A null value must be caught first.
             */
            private String count_language;
            private String count_skills;
            private String count_character;
            private String count_responsibility;
            private String count_certificate;
            private String count_merchant;
            private String country;
            private String province;
            private String city;
            private String address;
            private String validity_time;
            private String is_account;
            private String is_show;
            private String job_title;
            /**
             * position_content and welfare_content are typed Object, unlike welfare_tags, which is
             * a String. A caller reading content must check the runtime type before using it.
             */
            private Object position_content;
            private Object welfare_content;
            private String welfare_tags;
            private String job_advs;
            private String old_job_id;
            private String old_company_id;
            private String is_ok;
            /**
             * Typed Object, unlike the String-typed is_ fields around it. It may hold a value of
             * any type, and equality checks have to use equals on whatever type is actually
             * stored.
             */
            private Object is_shu;
            private String contact_id;
            private String is_top;
            private String is_hcenough;
            private String reject_msg;
            /**
             * weight is its own String field. It is distinct from weight_type, weight_min and
             * weight_max, and setting it leaves those three unchanged.
             */
            private String weight;
            private String view_count_dz;
            private String channel_type;
            private String is_view_dz;
            private String is_push;
            private String promise;
            private String is_send_to_bd;
            /**
             * is_can_weight_t1 and is_can_weight_t2 are the only int fields in this class. Both
             * read as 0 when never set, while every String field reads as null.
             */
            private int is_can_weight_t1;
            private int is_can_weight_t2;
            private String is_check_to_bd;
            private String near_person_head;

            /**
             * Returns a primitive, so this getter can never yield null. A returned 0 may mean
             * either "unset" or a real 0.
             */
            public int getIs_can_weight_t1() {
                return is_can_weight_t1;
            }

            public void setIs_can_weight_t1(int is_can_weight_t1) {
                this.is_can_weight_t1 = is_can_weight_t1;
            }

            public int getIs_can_weight_t2() {
                return is_can_weight_t2;
            }

            public void setIs_can_weight_t2(int is_can_weight_t2) {
                this.is_can_weight_t2 = is_can_weight_t2;
            }

            public String getNear_person_head() {
                return near_person_head;
            }

            public void setNear_person_head(String near_person_head) {
                this.near_person_head = near_person_head;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getJob_title() {
                return job_title;
            }

            public void setJob_title(String job_title) {
                this.job_title = job_title;
            }

            /**
             * Returns base_treatment only. It is not computed from the min/max or type fields.
             */
            public String getBase_treatment() {
                return base_treatment;
            }

            public void setBase_treatment(String base_treatment) {
                this.base_treatment = base_treatment;
            }



            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getPosition_id() {
                return position_id;
            }

            public void setPosition_id(String position_id) {
                this.position_id = position_id;
            }

            public String getIndustry_id() {
                return industry_id;
            }

            public void setIndustry_id(String industry_id) {
                this.industry_id = industry_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_alias() {
                return title_alias;
            }

            public void setTitle_alias(String title_alias) {
                this.title_alias = title_alias;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getLogo1() {
                return logo1;
            }

            public void setLogo1(String logo1) {
                this.logo1 = logo1;
            }

            public String getLogo2() {
                return logo2;
            }

            public void setLogo2(String logo2) {
                this.logo2 = logo2;
            }

            public String getLogo3() {
                return logo3;
            }

            public void setLogo3(String logo3) {
                this.logo3 = logo3;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getMarital_status() {
                return marital_status;
            }

            public void setMarital_status(String marital_status) {
                this.marital_status = marital_status;
            }

            public String getAccommodation() {
                return accommodation;
            }

            public void setAccommodation(String accommodation) {
                this.accommodation = accommodation;
            }

            /**
             * Reads head_count, which is declared at the end of the class body. Java lets methods
             * use fields declared after them, so the position has no effect on how this works.
             */
            public String getHead_count() {
                return head_count;
            }

            public void setHead_count(String head_count) {
                this.head_count = head_count;
            }

            /**
             * Reads settlement_way, which is also declared at the end of the class. It defaults to
             * null like the other String fields.
             */
            public String getSettlement_way() {
                return settlement_way;
            }

            public void setSettlement_way(String settlement_way) {
                this.settlement_way = settlement_way;
            }

            public String getStart_work_time() {
                return start_work_time;
            }

            public void setStart_work_time(String start_work_time) {
                this.start_work_time = start_work_time;
            }

            public String getEnd_work_time() {
                return end_work_time;
            }

            public void setEnd_work_time(String end_work_time) {
                this.end_work_time = end_work_time;
            }

            public String getWork_days() {
                return work_days;
            }

            public void setWork_days(String work_days) {
                this.work_days = work_days;
            }

            public String getWork_strength() {
                return work_strength;
            }

            public void setWork_strength(String work_strength) {
                this.work_strength = work_strength;
            }

            public String getWork_recommendation_aword() {
                return work_recommendation_aword;
            }

            public void setWork_recommendation_aword(String work_recommendation_aword) {
                this.work_recommendation_aword = work_recommendation_aword;
            }

            public String getWork_recommendation_star() {
                return work_recommendation_star;
            }

            public void setWork_recommendation_star(String work_recommendation_star) {
                this.work_recommendation_star = work_recommendation_star;
            }

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getWork_experience_type() {
                return work_experience_type;
            }

            public void setWork_experience_type(String work_experience_type) {
                this.work_experience_type = work_experience_type;
            }

            /**
             * Returns the stored text as is. Callers that need a number must parse it themselves,
             * and an empty string makes Integer.parseInt throw NumberFormatException.
             */
            public String getWork_experience_min() {
                return work_experience_min;
            }

            public void setWork_experience_min(String work_experience_min) {
                this.work_experience_min = work_experience_min;
            }

            public String getWork_experience_max() {
                return work_experience_max;
            }

            public void setWork_experience_max(String work_experience_max) {
                this.work_experience_max = work_experience_max;
            }

            public String getAge_type() {
                return age_type;
            }

            public void setAge_type(String age_type) {
                this.age_type = age_type;
            }

            public String getAge_min() {
                return age_min;
            }

            public void setAge_min(String age_min) {
                this.age_min = age_min;
            }

            public String getAge_max() {
                return age_max;
            }

            public void setAge_max(String age_max) {
                this.age_max = age_max;
            }

            public String getHeight_type() {
                return height_type;
            }

            public void setHeight_type(String height_type) {
                this.height_type = height_type;
            }

            public String getHeight_min() {
                return height_min;
            }

            public void setHeight_min(String height_min) {
                this.height_min = height_min;
            }

            public String getHeight_max() {
                return height_max;
            }

            public void setHeight_max(String height_max) {
                this.height_max = height_max;
            }

            public String getWeight_type() {
                return weight_type;
            }

            public void setWeight_type(String weight_type) {
                this.weight_type = weight_type;
            }

            public String getWeight_min() {
                return weight_min;
            }

            public void setWeight_min(String weight_min) {
                this.weight_min = weight_min;
            }

            public String getWeight_max() {
                return weight_max;
            }

            public void setWeight_max(String weight_max) {
                this.weight_max = weight_max;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getBody_status() {
                return body_status;
            }

            public void setBody_status(String body_status) {
                this.body_status = body_status;
            }

            public String getIs_hair_free() {
                return is_hair_free;
            }

            public void setIs_hair_free(String is_hair_free) {
                this.is_hair_free = is_hair_free;
            }

            public String getHair() {
                return hair;
            }

            public void setHair(String hair) {
                this.hair = hair;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getIs_hair_color() {
                return is_hair_color;
            }

            public void setIs_hair_color(String is_hair_color) {
                this.is_hair_color = is_hair_color;
            }

            public String getHouse_hold() {
                return house_hold;
            }

            public void setHouse_hold(String house_hold) {
                this.house_hold = house_hold;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public String getCertificate() {
                return certificate;
            }

            public void setCertificate(String certificate) {
                this.certificate = certificate;
            }

            /**
             * The return type is Object, so the value comes back with no compile-time type. Code
             * using it should branch on instanceof before casting.
             */
            public Object getCharacter() {
                return character;
            }

            /**
             * Accepts any object or null. No conversion is applied, so whatever type is passed in
             * is the type later readers get.
             */
            public void setCharacter(Object character) {
                this.character = character;
            }

            public Object getResponsibility() {
                return responsibility;
            }

            public void setResponsibility(Object responsibility) {
                this.responsibility = responsibility;
            }

            public String getCharacter_text() {
                return character_text;
            }

            public void setCharacter_text(String character_text) {
                this.character_text = character_text;
            }

            public String getResponsibility_text() {
                return responsibility_text;
            }

            public void setResponsibility_text(String responsibility_text) {
                this.responsibility_text = responsibility_text;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public String getWork_time_aword() {
                return work_time_aword;
            }

            public void setWork_time_aword(String work_time_aword) {
                this.work_time_aword = work_time_aword;
            }

            /**
             * Slot 1 start time, returned as stored text. Pair it with getWork_time_1_end. Slots 2
             * and 3 have their own getters and are not filled from slot 1.
             */
            public String getWork_time_1_start() {
                return work_time_1_start;
            }

            public void setWork_time_1_start(String work_time_1_start) {
                this.work_time_1_start = work_time_1_start;
            }

            public String getWork_time_1_end() {
                return work_time_1_end;
            }

            public void setWork_time_1_end(String work_time_1_end) {
                this.work_time_1_end = work_time_1_end;
            }

            public String getWork_time_2_start() {
                return work_time_2_start;
            }

            public void setWork_time_2_start(String work_time_2_start) {
                this.work_time_2_start = work_time_2_start;
            }

            public String getWork_time_2_end() {
                return work_time_2_end;
            }

            public void setWork_time_2_end(String work_time_2_end) {
                this.work_time_2_end = work_time_2_end;
            }

            public String getWork_time_3_start() {
                return work_time_3_start;
            }

            public void setWork_time_3_start(String work_time_3_start) {
                this.work_time_3_start = work_time_3_start;
            }

            public String getWork_time_3_end() {
                return work_time_3_end;
            }

            public void setWork_time_3_end(String work_time_3_end) {
                this.work_time_3_end = work_time_3_end;
            }

            public String getRes_time() {
                return res_time;
            }

            public void setRes_time(String res_time) {
                this.res_time = res_time;
            }

            public String getBase_treatment_type() {
                return base_treatment_type;
            }

            public void setBase_treatment_type(String base_treatment_type) {
                this.base_treatment_type = base_treatment_type;
            }

            public String getBase_treatment_min() {
                return base_treatment_min;
            }

            public void setBase_treatment_min(String base_treatment_min) {
                this.base_treatment_min = base_treatment_min;
            }

            public String getBase_treatment_max() {
                return base_treatment_max;
            }

            public void setBase_treatment_max(String base_treatment_max) {
                this.base_treatment_max = base_treatment_max;
            }

            public String getIs_bonus() {
                return is_bonus;
            }

            public void setIs_bonus(String is_bonus) {
                this.is_bonus = is_bonus;
            }

            public String getIs_commission() {
                return is_commission;
            }

            public void setIs_commission(String is_commission) {
                this.is_commission = is_commission;
            }

            public String getYear_end_bonus() {
                return year_end_bonus;
            }

            public void setYear_end_bonus(String year_end_bonus) {
                this.year_end_bonus = year_end_bonus;
            }

            public String getFull_attendence() {
                return full_attendence;
            }

            public void setFull_attendence(String full_attendence) {
                this.full_attendence = full_attendence;
            }

            public String getInsurance() {
                return insurance;
            }

            public void setInsurance(String insurance) {
                this.insurance = insurance;
            }

            public String getAllowance() {
                return allowance;
            }

            public void setAllowance(String allowance) {
                this.allowance = allowance;
            }

            public String getMeals() {
                return meals;
            }

            public void setMeals(String meals) {
                this.meals = meals;
            }

            public String getIs_accommodation() {
                return is_accommodation;
            }

            public void setIs_accommodation(String is_accommodation) {
                this.is_accommodation = is_accommodation;
            }

            public String getIs_sick_leave() {
                return is_sick_leave;
            }

            public void setIs_sick_leave(String is_sick_leave) {
                this.is_sick_leave = is_sick_leave;
            }

            public String getClosting_deposit() {
                return closting_deposit;
            }

            public void setClosting_deposit(String closting_deposit) {
                this.closting_deposit = closting_deposit;
            }

            public String getCount_language() {
                return count_language;
            }

            public void setCount_language(String count_language) {
                this.count_language = count_language;
            }

            public String getCount_skills() {
                return count_skills;
            }

            public void setCount_skills(String count_skills) {
                this.count_skills = count_skills;
            }

            public String getCount_character() {
                return count_character;
            }

            public void setCount_character(String count_character) {
                this.count_character = count_character;
            }

            public String getCount_responsibility() {
                return count_responsibility;
            }

            public void setCount_responsibility(String count_responsibility) {
                this.count_responsibility = count_responsibility;
            }

            public String getCount_certificate() {
                return count_certificate;
            }

            public void setCount_certificate(String count_certificate) {
                this.count_certificate = count_certificate;
            }

            public String getCount_merchant() {
                return count_merchant;
            }

            public void setCount_merchant(String count_merchant) {
                this.count_merchant = count_merchant;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getValidity_time() {
                return validity_time;
            }

            public void setValidity_time(String validity_time) {
                this.validity_time = validity_time;
            }

            public String getIs_account() {
                return is_account;
            }

            public void setIs_account(String is_account) {
                this.is_account = is_account;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Returns currencys, not currency. The two getters differ only by the final s and read
             * different fields.
             */
            public String getCurrencys() {
                return currencys;
            }

            public void setCurrencys(String currencys) {
                this.currencys = currencys;
            }

            /**
             * Reads the currency field, which is separate from currencys.
             */
            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            /**
             * Returns Object. Inspect the runtime type before use, since this class sets no
             * expected shape.
             */
            public Object getPosition_content() {
                return position_content;
            }

            public void setPosition_content(Object position_content) {
                this.position_content = position_content;
            }

            /**
             * Same Object contract as getPosition_content. welfare_tags has its own String getter
             * further down and is not derived from this value.
             */
            public Object getWelfare_content() {
                return welfare_content;
            }

            public void setWelfare_content(Object welfare_content) {
                this.welfare_content = welfare_content;
            }

            public String getWelfare_tags() {
                return welfare_tags;
            }

            public void setWelfare_tags(String welfare_tags) {
                this.welfare_tags = welfare_tags;
            }

            public String getJob_advs() {
                return job_advs;
            }

            public void setJob_advs(String job_advs) {
                this.job_advs = job_advs;
            }

            public String getOld_job_id() {
                return old_job_id;
            }

            public void setOld_job_id(String old_job_id) {
                this.old_job_id = old_job_id;
            }

            public String getOld_company_id() {
                return old_company_id;
            }

            public void setOld_company_id(String old_company_id) {
                this.old_company_id = old_company_id;
            }

            public String getIs_ok() {
                return is_ok;
            }

            public void setIs_ok(String is_ok) {
                this.is_ok = is_ok;
            }

            /**
             * Returns Object, unlike the String getters for the other is_ fields. Callers cannot
             * treat it as text without checking its type first.
             */
            public Object getIs_shu() {
                return is_shu;
            }

            public void setIs_shu(Object is_shu) {
                this.is_shu = is_shu;
            }

            public String getContact_id() {
                return contact_id;
            }

            public void setContact_id(String contact_id) {
                this.contact_id = contact_id;
            }

            public String getIs_top() {
                return is_top;
            }

            public void setIs_top(String is_top) {
                this.is_top = is_top;
            }

            public String getIs_hcenough() {
                return is_hcenough;
            }

            public void setIs_hcenough(String is_hcenough) {
                this.is_hcenough = is_hcenough;
            }

            public String getReject_msg() {
                return reject_msg;
            }

            public void setReject_msg(String reject_msg) {
                this.reject_msg = reject_msg;
            }

            /**
             * Returns the standalone weight field, not a value computed from weight_min or
             * weight_max.
             */
            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getView_count_dz() {
                return view_count_dz;
            }

            public void setView_count_dz(String view_count_dz) {
                this.view_count_dz = view_count_dz;
            }

            public String getChannel_type() {
                return channel_type;
            }

            public void setChannel_type(String channel_type) {
                this.channel_type = channel_type;
            }

            public String getIs_view_dz() {
                return is_view_dz;
            }

            public void setIs_view_dz(String is_view_dz) {
                this.is_view_dz = is_view_dz;
            }

            public String getIs_push() {
                return is_push;
            }

            public void setIs_push(String is_push) {
                this.is_push = is_push;
            }

            public String getPromise() {
                return promise;
            }

            public void setPromise(String promise) {
                this.promise = promise;
            }

            public String getIs_send_to_bd() {
                return is_send_to_bd;
            }

            public void setIs_send_to_bd(String is_send_to_bd) {
                this.is_send_to_bd = is_send_to_bd;
            }

            public String getIs_check_to_bd() {
                return is_check_to_bd;
            }

            public void setIs_check_to_bd(String is_check_to_bd) {
                this.is_check_to_bd = is_check_to_bd;
            }

            /**
             * Declared after all the methods. Field order inside the class body does not change
             * how the getters and setters above read and write it, and it starts as null like
             * every other String field here.
             */
            private String head_count;
            /**
             * Like head_count, declared last and reached through getSettlement_way and
             * setSettlement_way above. Its default is null.
             */
            private String settlement_way;
        }
    }
}
