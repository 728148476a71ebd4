/*
 * Holds a job-detail response as plain mutable data. The top level has a status int, a few
 * strings, two untyped lists and one nested ListBean record, and ListBean in turn holds photo and
 * merchant sub-records in typed lists. No class here computes, validates or converts anything:
 * each getter returns exactly what its setter last stored, or the Java default (null, or 0 for
 * ints) if nothing was set. The fields are private, so apart from reflection they change only
 * through the setters, and no method needs another to have been called first.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, so passing a JobDetailResp to
 * ObjectOutputStream.writeObject throws NotSerializableException, even though the nested ListBean,
 * PhotoListBean and MerchantListBean classes can be written on their own.
 */
public class JobDetailResp {


    /**
     * A single record despite its name, not a collection; it stays null until setList runs, so a
     * chain such as getList().getJob_id() needs a null check first.
     */
    private ListBean list;
    private String all_action;
    private String resume_id;

    /**
     * Being a primitive int, success reads as 0 when setSuccess was never called, which cannot be
     * told apart from an explicit 0 being stored.
     */
    private int success;

    /**
     * title1 and title2 are stored apart from ListBean.title; nothing in these classes copies one
     * into the other.
     */
    private String title1;
    private String title2;

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getResume_id() {
        return resume_id;
    }

    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }

    public String getAll_action() {
        return all_action;
    }

    public void setAll_action(String all_action) {
        this.all_action = all_action;
    }



    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ListBean getList() {
        return list;
    }

    /**
     * The reference is stored as given, not copied, so later changes made through another
     * reference to the same ListBean also show up here; passing null clears it.
     */
    public void setList(ListBean list) {
        this.list = list;
    }


    /**
     * The wildcard element type means reads give Object and callers must cast, and nothing but
     * null can be added through a List<?> reference. The field names start with a capital letter,
     * which is why the setters below can assign them without "this." even though their parameters
     * have the same spelling in lower case.
     */
    private List<?> NearJobList;
    private List<?> OtherJobList;

    public List<?> getNearJobList() {
        return NearJobList;
    }

    /**
     * Stores the caller's list itself, so items the caller adds or removes afterwards appear here
     * too.
     */
    public void setNearJobList(List<?> nearJobList) {
        NearJobList = nearJobList;
    }

    public List<?> getOtherJobList() {
        return OtherJobList;
    }

    public void setOtherJobList(List<?> otherJobList) {
        OtherJobList = otherJobList;
    }

    /**
     * Being static, this class holds no hidden reference to an enclosing JobDetailResp; a
     * non-static inner class would make Java serialization also try to write that outer object,
     * which is not Serializable. With no serialVersionUID declared, the runtime derives one from
     * the class shape, so adding, removing or retyping a field makes bytes written earlier fail to
     * read with InvalidClassException.
     */
    public static class ListBean implements Serializable {

        /**
         * Every field in this block is a String, even those whose names suggest numbers or times,
         * so arithmetic or date handling needs parsing by the caller. Integer.parseInt on null or
         * on non-digit text throws NumberFormatException.
         */
        private String add_time;
        private String address;
        private String c_title;
        private String city;
        private String city_id;
        private String company_description;
        private String company_id;
        private String company_logo;
        private String company_mobile;
        private String company_position_id;
        private String company_title;
        private String description;
        private String geohash;
        private String head_count;
        private String industry_id;
        private String job_id;
        private String job_title;
        private String merchant_id;
        private String work_time;
        /**
         * To use lat and lng as numbers they must go through something like Double.parseDouble,
         * which throws NullPointerException on null and NumberFormatException on other text. The
         * geohash field above is stored separately, and nothing here keeps it in step with these
         * two.
         */
        private String lat;
        private String lng;
        private String true_name;
        /**
         * Declares seven String fields at once, each null until its setter runs. Note that
         * is_bonus and is_hcenough are Strings, while is_collect, is_apply and is_interview
         * further down are ints, so the two groups need different "unset" checks (null versus 0).
         */
        private String action,is_bonus,insurance,meals,is_hcenough,collect_id,interview_id;

        private String logo1;
        private String logo2;
        private String logo3;

        private String base_treatment;
        private String base_treatment_unit;//职位薪资单位
        private String base_treatment_type;//职位薪资类型
        private String gender;
        private String character;
        private String character_text;
        private String aword;
        private String title_alias;
        private String work_experience_type;//限制工作经验
        private String work_experience_min;//试用至少工作年
        private String job_status;
        private String start_time;//职位时间开始
        private String end_time;//职位时间结束
        private String education;//职位学历
        private String baidu_map;//校区地图
        private String responsibility_text;//工作内容描述
        private String responsibility;
        private String require;
        /**
         * The min and max values are Strings and nothing checks that min is not above max.
         * Comparing them as text gives lexical order: "900".compareTo("1000") is positive because
         * '9' comes after '1', so parse before ordering.
         */
        private String base_treatment_min;//薪资期望
        private String base_treatment_max;//薪资期望
        /**
         * merchantcount is a String held apart from merchant_list, so nothing here makes it equal
         * that list's size.
         */
        private String merchantcount;//校区数量
        private String merchantcount_title;//校区数量
        private String house_hold;//城市是否限制户口
        private String dist;
        private String company_subtitle;
        /**
         * These three ints read as 0 when never set, whereas the related collect_id and
         * interview_id Strings read as null, so "no value" looks different for each pair.
         */
        private int is_collect;
        private int is_apply;
        private int is_interview;
        private String accommodation;//是否有宿舍
        private String title;
        private String talk_msg;//职位推荐
        private String position_content;//岗位介绍
        private String position_titile;
        private String welfare_tags;//岗位补贴
        private String welfare_content;
        private String sub_title;
        private String res_time;
        private String update_time;
        /**
         * When a ListBean is written with Java serialization this field is written too, so a
         * non-null value must itself be serializable or writeObject throws
         * NotSerializableException; a null value is written without trouble.
         */
        private ShareResp.ListBean shareList;
        /**
         * welfare_arr sits alongside the welfare_tags String, but neither is derived from the
         * other here, so setting one leaves the other as it was.
         */
        private List<String> welfare_arr;//岗位补贴
        /**
         * These fields are typed by the List interface, so Java serialization writes whatever list
         * object was stored. It must be a serializable implementation such as ArrayList for a
         * ListBean to serialize.
         */
        private List<PhotoListBean> photo_list;
        /**
         * Each MerchantListBean carries its own merchant_id, dist and address; the ListBean-level
         * fields of the same names are separate storage and are not tied to any entry.
         */
        private List<MerchantListBean> merchant_list;
        private String merchant_title;

        private String welfareBenefit;
        private String industry_title;

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }

        /**
         * Declared midway through the class, which has no effect: Java lets methods use fields
         * declared anywhere in the class body. dist_unit is kept apart from dist, and no method
         * combines them into one string.
         */
        private String dist_unit;

        public String getDist_unit() { return dist_unit; }

        public void setDist_unit(String dist_unit) { this.dist_unit = dist_unit; }

        public String getInterview_id() { return interview_id; }

        public void setInterview_id(String interview_id) { this.interview_id = interview_id; }

        /**
         * Returns the stored ShareResp.ListBean itself, so changes made through the returned
         * object alter this record too.
         */
        public ShareResp.ListBean getShareList() { return shareList; }

        public void setShareList(ShareResp.ListBean shareList) { this.shareList = shareList; }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getIndustry_id() {
            return industry_id;
        }

        public void setIndustry_id(String industry_id) {
            this.industry_id = industry_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        /**
         * Reads area_id, which is declared further down; this compiles because field visibility
         * inside a class does not depend on source order.
         */
        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getPosition_id() {
            return position_id;
        }

        public void setPosition_id(String position_id) {
            this.position_id = position_id;
        }

        /**
         * These three fields are declared after the getters above that read them; moving them does
         * not change behaviour.
         */
        private String area_id;
        private String position_id;
        private String job_advs;


        public String getJob_advs() {
            return job_advs;
        }

        public void setJob_advs(String job_advs) {
            this.job_advs = job_advs;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public void setCompany_logo(String company_logo) {
            this.company_logo = company_logo;
        }

        public String getC_title() {
            return c_title;
        }

        public void setC_title(String c_title) {
            this.c_title = c_title;
        }

        public String getCompany_mobile() {
            return company_mobile;
        }

        public void setCompany_mobile(String company_mobile) {
            this.company_mobile = company_mobile;
        }

        public String getCompany_position_id() {
            return company_position_id;
        }

        public void setCompany_position_id(String company_position_id) {
            this.company_position_id = company_position_id;
        }

        public String getCompany_description() {
            return company_description;
        }

        public void setCompany_description(String company_description) {
            this.company_description = company_description;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getMerchant_title() {
            return merchant_title;
        }

        public void setMerchant_title(String merchant_title) {
            this.merchant_title = merchant_title;
        }

        public String getCompany_title() {
            return company_title;
        }

        public void setCompany_title(String company_title) {
            this.company_title = company_title;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getJob_title() {
            return job_title;
        }

        public void setJob_title(String job_title) {
            this.job_title = job_title;
        }

        public String getTitle_alias() {
            return title_alias;
        }

        public void setTitle_alias(String title_alias) {
            this.title_alias = title_alias;
        }

        public String getLogo1() {
            return logo1;
        }

        public void setLogo1(String logo1) {
            this.logo1 = logo1;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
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

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getWelfare_tags() {
            return welfare_tags;
        }

        public void setWelfare_tags(String welfare_tags) {
            this.welfare_tags = welfare_tags;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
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

        public String getHead_count() {
            return head_count;
        }

        public void setHead_count(String head_count) {
            this.head_count = head_count;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public String getCharacter_text() {
            return character_text;
        }

        public void setCharacter_text(String character_text) {
            this.character_text = character_text;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public void setResponsibility(String responsibility) {
            this.responsibility = responsibility;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRes_time() {
            return res_time;
        }

        public void setRes_time(String res_time) {
            this.res_time = res_time;
        }

        public String getIs_bonus() {
            return is_bonus;
        }

        public void setIs_bonus(String is_bonus) {
            this.is_bonus = is_bonus;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getMeals() {
            return meals;
        }

        public void setMeals(String meals) {
            this.meals = meals;
        }

        public String getIs_hcenough() {
            return is_hcenough;
        }

        public void setIs_hcenough(String is_hcenough) {
            this.is_hcenough = is_hcenough;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getGeohash() {
            return geohash;
        }

        public void setGeohash(String geohash) {
            this.geohash = geohash;
        }

        public String getHouse_hold() {
            return house_hold;
        }

        public void setHouse_hold(String house_hold) {
            this.house_hold = house_hold;
        }

        public String getAccommodation() {
            return accommodation;
        }

        public void setAccommodation(String accommodation) {
            this.accommodation = accommodation;
        }

        public String getWork_experience_type() {
            return work_experience_type;
        }

        public void setWork_experience_type(String work_experience_type) {
            this.work_experience_type = work_experience_type;
        }

        public String getWork_experience_min() {
            return work_experience_min;
        }

        public void setWork_experience_min(String work_experience_min) {
            this.work_experience_min = work_experience_min;
        }

        public String getJob_status() {
            return job_status;
        }

        public void setJob_status(String job_status) {
            this.job_status = job_status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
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

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getBaidu_map() {
            return baidu_map;
        }

        public void setBaidu_map(String baidu_map) {
            this.baidu_map = baidu_map;
        }

        public String getResponsibility_text() {
            return responsibility_text;
        }

        public void setResponsibility_text(String responsibility_text) {
            this.responsibility_text = responsibility_text;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWelfare_content() {
            return welfare_content;
        }

        public void setWelfare_content(String welfare_content) {
            this.welfare_content = welfare_content;
        }

        public String getPosition_content() {
            return position_content;
        }

        public void setPosition_content(String position_content) {
            this.position_content = position_content;
        }

        public String getTalk_msg() {
            return talk_msg;
        }

        public void setTalk_msg(String talk_msg) {
            this.talk_msg = talk_msg;
        }

        public String getPosition_titile() {
            return position_titile;
        }

        public void setPosition_titile(String position_titile) {
            this.position_titile = position_titile;
        }

        public String getCompany_subtitle() {
            return company_subtitle;
        }

        public void setCompany_subtitle(String company_subtitle) {
            this.company_subtitle = company_subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAword() {
            return aword;
        }

        public void setAword(String aword) {
            this.aword = aword;
        }

        public String getBase_treatment() {
            return base_treatment;
        }

        public void setBase_treatment(String base_treatment) {
            this.base_treatment = base_treatment;
        }

        public String getBase_treatment_unit() {
            return base_treatment_unit;
        }

        public void setBase_treatment_unit(String base_treatment_unit) {
            this.base_treatment_unit = base_treatment_unit;
        }

        /**
         * Returns 0 when the value was never set, the same as an explicit 0.
         */
        public int getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(int is_apply) {
            this.is_apply = is_apply;
        }

        public int getIs_interview() {
            return is_interview;
        }

        public void setIs_interview(int is_interview) {
            this.is_interview = is_interview;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getWelfareBenefit() {
            return welfareBenefit;
        }

        public void setWelfareBenefit(String welfareBenefit) {
            this.welfareBenefit = welfareBenefit;
        }

        public String getIndustry_title() {
            return industry_title;
        }

        public void setIndustry_title(String industry_title) {
            this.industry_title = industry_title;
        }

        public String getMerchantcount() {
            return merchantcount;
        }

        public void setMerchantcount(String merchantcount) {
            this.merchantcount = merchantcount;
        }

        public String getMerchantcount_title() {
            return merchantcount_title;
        }

        public void setMerchantcount_title(String merchantcount_title) {
            this.merchantcount_title = merchantcount_title;
        }

        public String getDist() {
            return dist;
        }

        public void setDist(String dist) {
            this.dist = dist;
        }

        /**
         * Returns null, not an empty list, when no photos were set, so loop over the result only
         * after checking for null; a non-null result is the live stored list.
         */
        public List<PhotoListBean> getPhoto_list() {
            return photo_list;
        }

        public void setPhoto_list(List<PhotoListBean> photo_list) {
            this.photo_list = photo_list;
        }

        /**
         * Like the photo list, this returns null when unset and otherwise the stored list itself,
         * so callers that modify it also modify this record.
         */
        public List<String> getWelfare_arr() {
            return welfare_arr;
        }

        public void setWelfare_arr(List<String> welfare_arr) {
            this.welfare_arr = welfare_arr;
        }

        /**
         * The returned list is the stored one, and its size is not checked against merchantcount
         * anywhere in this class.
         */
        public List<MerchantListBean> getMerchant_list() {
            return merchant_list;
        }

        public void setMerchant_list(List<MerchantListBean> merchant_list) {
            this.merchant_list = merchant_list;
        }




        /**
         * Static and Serializable like ListBean, and for the same reason: no reference to an outer
         * object is written. It also has no declared serialVersionUID, so changing its fields
         * changes the derived one.
         */
        public static class PhotoListBean implements Serializable {

            /**
             * Two independent Strings; nothing in this class reads link_type to decide how content
             * is treated.
             */
            private String content;
            private String link_type;

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Its field names overlap with ListBean's (dist, address, city_id, industry_id,
         * merchant_id, sub_title), but each instance stores its own copies, so updating one object
         * leaves the others untouched.
         */
        public static class MerchantListBean implements Serializable {
            /**
             * Unlike ListBean, this class has no dist_unit field, so the distance is a bare String
             * with nothing beside it in this class.
             */
            private String dist;
            private String address;
            private String city_id;
            private String full_name;
            private String industry_id;
            private String merchant_id;
            private String sub_title;

            /**
             * The accessors appear in a different order from the field declarations; order has no
             * effect on behaviour.
             */
            public String getDist() {
                return dist;
            }

            public void setDist(String dist) {
                this.dist = dist;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getIndustry_id() {
                return industry_id;
            }

            public void setIndustry_id(String industry_id) {
                this.industry_id = industry_id;
            }

            /**
             * Returns the stored String unchanged, or null when setSub_title was never called.
             */
            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }
        }
    }

}
