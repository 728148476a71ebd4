/*
 * Holds a nested record of job, company and merchant values as plain data: an int success value,
 * one ListBean with the job's fields, four strings on the outer object and two untyped lists.
 * Nothing here computes or validates anything. Each getter returns the stored reference and each
 * setter overwrites it, so an object shows whatever was last set. ListBean and its nested
 * MerchantListBean are Serializable while the outer class is not, so ListBean can be serialized on
 * its own. Unset String and List members read as null and unset int members read as 0.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, so passing a JobDetailRespNew instance to
 * ObjectOutputStream.writeObject throws NotSerializableException; only the ListBean it holds can
 * go through Java serialization.
 */
public class JobDetailRespNew
{


    /**
     * Returns 0 until setSuccess is called, because an int field defaults to zero, so a caller
     * cannot tell an unset value from an explicit 0.
     */
    public int getSuccess()
    {
        return success;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }

    /**
     * Returns one ListBean object, not a collection, and null when setList was never called, so
     * callers reading job fields through it need a null check first.
     */
    public ListBean getList()
    {
        return list;
    }

    /**
     * Stores the caller's instance by reference with no copy, so later changes made through the
     * caller's ListBean also show up through getList.
     */
    public void setList(ListBean list)
    {
        this.list = list;
    }

    private int success;


    private ListBean list;

    public String getAll_action()
    {
        return all_action;
    }

    public void setAll_action(String all_action)
    {
        this.all_action = all_action;
    }

    /**
     * all_action, resume_id, title1 and title2 live on the outer object rather than in ListBean,
     * so they are not carried along when only the ListBean is serialized.
     */
    private String all_action;

    public String getResume_id()
    {
        return resume_id;
    }

    public void setResume_id(String resume_id)
    {
        this.resume_id = resume_id;
    }

    private String resume_id;

    private String title1;

    public String getTitle1()
    {
        return title1;
    }

    public void setTitle1(String title1)
    {
        this.title1 = title1;
    }

    public String getTitle2()
    {
        return title2;
    }

    public void setTitle2(String title2)
    {
        this.title2 = title2;
    }

    private String title2;

    /**
     * Wildcard list, so elements come back as Object and the caller must cast them; a wrong cast
     * fails with ClassCastException where the element is used, not here.
     */
    public List<?> getNearJobList()
    {
        return NearJobList;
    }

    /**
     * The assignment works without this. because the parameter nearJobList and the field
     * NearJobList differ in case and Java names are case-sensitive; giving the parameter the
     * field's exact name would turn this line into a self-assignment that leaves the field null.
     */
    public void setNearJobList(List<?> nearJobList)
    {
        NearJobList = nearJobList;
    }

    /**
     * Returns the stored list itself, so remove or clear calls made through it change this object;
     * through List<?> nothing but null can be added.
     */
    public List<?> getOtherJobList()
    {
        return OtherJobList;
    }

    /**
     * Uses the same case-differing names as setNearJobList and accepts a List of any element type.
     */
    public void setOtherJobList(List<?> otherJobList)
    {
        OtherJobList = otherJobList;
    }

    /**
     * These two field names start with a capital letter, unlike every other field here; code that
     * maps members by field name sees them exactly as spelled.
     */
    private List<?> NearJobList;
    private List<?> OtherJobList;
    /**
     * Static nested class, so it can be built without an outer instance. It implements
     * Serializable, but writing it succeeds only if the objects held in video_list, shareList,
     * merchant_list and the other list fields are serializable too; otherwise writeObject throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable
    {
        /**
         * Every identifier in this class, such as company_id and job_id, is a String, so two ids
         * must be compared with equals; == compares references and can be false for equal text.
         */
        private String description;
        private String company_id;
        private String job_id;
        private String require;

        public String getRequire()
        {
            return require;
        }

        public void setRequire(String require)
        {
            this.require = require;
        }

        /**
         * Returns the stored list itself, or null if it was never set; there is no empty-list
         * default, so loops over it need a null check.
         */
        public List<VideoBean> getVideo_list()
        {
            return video_list;
        }

        public void setVideo_list(List<VideoBean> video_list)
        {
            this.video_list = video_list;
        }

        /**
         * VideoBean is a type defined outside this class; each element must be serializable for a
         * ListBean holding a non-empty list to serialize.
         */
        private List<VideoBean> video_list;

        public String getCollect_id()
        {
            return collect_id;
        }

        public void setCollect_id(String collect_id)
        {
            this.collect_id = collect_id;
        }

        /**
         * Kept apart from the int is_collect; the two are set by separate setters and nothing here
         * keeps them in step.
         */
        private String collect_id;

        public String getDist_unit()
        {
            return dist_unit;
        }

        public void setDist_unit(String dist_unit)
        {
            this.dist_unit = dist_unit;
        }

        /**
         * Stored separately from dist, so code that shows a distance has to join the two itself;
         * neither value is converted or checked here.
         */
        private String dist_unit;

        public String getInterview_id()
        {
            return interview_id;
        }

        public void setInterview_id(String interview_id)
        {
            this.interview_id = interview_id;
        }

        /**
         * Like collect_id, set independently of the int is_interview, with nothing tying the two
         * together.
         */
        private String interview_id;
        /**
         * ShareResp.ListBean is a type defined outside this class; nothing here creates one, so
         * this returns null until setShareList is called.
         */
        public ShareResp.ListBean getShareList()
        {
            return shareList;
        }

        public void setShareList(ShareResp.ListBean shareList)
        {
            this.shareList = shareList;
        }

        private ShareResp.ListBean shareList; //分享对象

        public String getJob_id()
        {
            return job_id;
        }

        public void setJob_id(String job_id)
        {
            this.job_id = job_id;
        }

        public String getDescription()
        {
            return description;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }


        public String getCompany_id()
        {
            return company_id;
        }

        public void setCompany_id(String company_id)
        {
            this.company_id = company_id;
        }

        /**
         * industry_id is a String here while PositionsBean keeps its industry_id as an int, so
         * values passed between the two need Integer.parseInt or String.valueOf.
         */
        public String getIndustry_id()
        {
            return industry_id;
        }

        public void setIndustry_id(String industry_id)
        {
            this.industry_id = industry_id;
        }

        public String getMerchant_id()
        {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id)
        {
            this.merchant_id = merchant_id;
        }

        public String getArea_id()
        {
            return area_id;
        }

        public void setArea_id(String area_id)
        {
            this.area_id = area_id;
        }

        public String getPosition_id()
        {
            return position_id;
        }

        public void setPosition_id(String position_id)
        {
            this.position_id = position_id;
        }

        private String industry_id;
        private String merchant_id;
        private String area_id;
        private String position_id;

        public String getJob_advs()
        {
            return job_advs;
        }

        public void setJob_advs(String job_advs)
        {
            this.job_advs = job_advs;
        }

        private String job_advs;
        public String getCompany_logo()
        {
            return company_logo;
        }

        public void setCompany_logo(String company_logo)
        {
            this.company_logo = company_logo;
        }

        public String getC_title()
        {
            return c_title;
        }

        public void setC_title(String c_title)
        {
            this.c_title = c_title;
        }

        private String company_logo;
        private String c_title;

        public String getCompany_mobile()
        {
            return company_mobile;
        }

        public void setCompany_mobile(String company_mobile)
        {
            this.company_mobile = company_mobile;
        }

        public String getCompany_position_id()
        {
            return company_position_id;
        }

        public void setCompany_position_id(String company_position_id)
        {
            this.company_position_id = company_position_id;
        }

        public String getCompany_description()
        {
            return company_description;
        }

        public void setCompany_description(String company_description)
        {
            this.company_description = company_description;
        }

        private String company_mobile;
        private String company_position_id;
        private String company_description;


        public String getTrue_name()
        {
            return true_name;
        }

        public void setTrue_name(String true_name)
        {
            this.true_name = true_name;
        }

        public String getMerchant_title()
        {
            return merchant_title;
        }

        public void setMerchant_title(String merchant_title)
        {
            this.merchant_title = merchant_title;
        }

        public String getCompany_title()
        {
            return company_title;
        }

        public void setCompany_title(String company_title)
        {
            this.company_title = company_title;
        }

        public String getCity_id()
        {
            return city_id;
        }

        public void setCity_id(String city_id)
        {
            this.city_id = city_id;
        }

        public String getJob_title()
        {
            return job_title;
        }

        public void setJob_title(String job_title)
        {
            this.job_title = job_title;
        }

        public String getTitle_alias()
        {
            return title_alias;
        }

        public void setTitle_alias(String title_alias)
        {
            this.title_alias = title_alias;
        }

        public String getLogo1()
        {
            return logo1;
        }

        public void setLogo1(String logo1)
        {
            this.logo1 = logo1;
        }

        public String getWork_time()
        {
            return work_time;
        }

        public void setWork_time(String work_time)
        {
            this.work_time = work_time;
        }

        public String getLogo2()
        {
            return logo2;
        }

        public void setLogo2(String logo2)
        {
            this.logo2 = logo2;
        }

        public String getLogo3()
        {
            return logo3;
        }

        public void setLogo3(String logo3)
        {
            this.logo3 = logo3;
        }

        public String getGender()
        {
            return gender;
        }

        public void setGender(String gender)
        {
            this.gender = gender;
        }

        public String getAction()
        {
            return action;
        }

        public void setAction(String action)
        {
            this.action = action;
        }

        public String getWelfare_tags()
        {
            return welfare_tags;
        }

        public void setWelfare_tags(String welfare_tags)
        {
            this.welfare_tags = welfare_tags;
        }

        public String getSub_title()
        {
            return sub_title;
        }

        public void setSub_title(String sub_title)
        {
            this.sub_title = sub_title;
        }

        /**
         * base_treatment_type, base_treatment_min and base_treatment_max are all strings, so
         * numeric use needs parsing, and Integer.parseInt throws NumberFormatException on null or
         * non-numeric text.
         */
        public String getBase_treatment_type()
        {
            return base_treatment_type;
        }

        public void setBase_treatment_type(String base_treatment_type)
        {
            this.base_treatment_type = base_treatment_type;
        }

        public String getBase_treatment_min()
        {
            return base_treatment_min;
        }

        public void setBase_treatment_min(String base_treatment_min)
        {
            this.base_treatment_min = base_treatment_min;
        }

        /**
         * Comparing min and max as strings orders them by character, not by size:
         * "9".compareTo("10") is positive, so "9" sorts after "10"; parse both before comparing.
         */
        public String getBase_treatment_max()
        {
            return base_treatment_max;
        }

        public void setBase_treatment_max(String base_treatment_max)
        {
            this.base_treatment_max = base_treatment_max;
        }

        /**
         * A count held as text; null and an empty string both make Integer.parseInt throw, so
         * either case needs handling before any arithmetic.
         */
        public String getHead_count()
        {
            return head_count;
        }

        public void setHead_count(String head_count)
        {
            this.head_count = head_count;
        }

        public String getCharacter()
        {
            return character;
        }

        public void setCharacter(String character)
        {
            this.character = character;
        }

        /**
         * character and character_text are separate fields set one at a time; nothing here derives
         * one from the other.
         */
        public String getCharacter_text()
        {
            return character_text;
        }

        public void setCharacter_text(String character_text)
        {
            this.character_text = character_text;
        }

        public String getResponsibility()
        {
            return responsibility;
        }

        public void setResponsibility(String responsibility)
        {
            this.responsibility = responsibility;
        }

        public String getAdd_time()
        {
            return add_time;
        }

        public void setAdd_time(String add_time)
        {
            this.add_time = add_time;
        }

        public String getRes_time()
        {
            return res_time;
        }

        public void setRes_time(String res_time)
        {
            this.res_time = res_time;
        }

        /**
         * is_bonus and is_hcenough are strings, unlike the int is_apply, is_interview and
         * is_collect, so they must be tested with equals against a string value rather than with
         * == against a number.
         */
        public String getIs_bonus()
        {
            return is_bonus;
        }

        public void setIs_bonus(String is_bonus)
        {
            this.is_bonus = is_bonus;
        }

        public String getInsurance()
        {
            return insurance;
        }

        public void setInsurance(String insurance)
        {
            this.insurance = insurance;
        }

        public String getMeals()
        {
            return meals;
        }

        public void setMeals(String meals)
        {
            this.meals = meals;
        }

        public String getIs_hcenough()
        {
            return is_hcenough;
        }

        public void setIs_hcenough(String is_hcenough)
        {
            this.is_hcenough = is_hcenough;
        }

        public String getCity()
        {
            return city;
        }

        public void setCity(String city)
        {
            this.city = city;
        }

        /**
         * lat, lng and geohash are three independent strings; nothing here keeps geohash in step
         * with lat and lng, and using any of them as a number means parsing first.
         */
        public String getLat()
        {
            return lat;
        }

        public void setLat(String lat)
        {
            this.lat = lat;
        }

        public String getLng()
        {
            return lng;
        }

        public void setLng(String lng)
        {
            this.lng = lng;
        }

        public String getGeohash()
        {
            return geohash;
        }

        public void setGeohash(String geohash)
        {
            this.geohash = geohash;
        }

        public String getHouse_hold()
        {
            return house_hold;
        }

        public void setHouse_hold(String house_hold)
        {
            this.house_hold = house_hold;
        }

        public String getAccommodation()
        {
            return accommodation;
        }

        public void setAccommodation(String accommodation)
        {
            this.accommodation = accommodation;
        }

        /**
         * ListBean stores only a minimum for work experience, whereas PersonalDetail holds both
         * work_experience_min and work_experience_max.
         */
        public String getWork_experience_type()
        {
            return work_experience_type;
        }

        public void setWork_experience_type(String work_experience_type)
        {
            this.work_experience_type = work_experience_type;
        }

        public String getWork_experience_min()
        {
            return work_experience_min;
        }

        public void setWork_experience_min(String work_experience_min)
        {
            this.work_experience_min = work_experience_min;
        }

        public String getJob_status()
        {
            return job_status;
        }

        public void setJob_status(String job_status)
        {
            this.job_status = job_status;
        }

        /**
         * update_time, start_time, end_time, add_time and res_time are kept as strings in whatever
         * form they were set; comparing them as text orders them correctly only when all share one
         * fixed-width format.
         */
        public String getUpdate_time()
        {
            return update_time;
        }

        public void setUpdate_time(String update_time)
        {
            this.update_time = update_time;
        }

        public String getStart_time()
        {
            return start_time;
        }

        public void setStart_time(String start_time)
        {
            this.start_time = start_time;
        }

        public String getEnd_time()
        {
            return end_time;
        }

        public void setEnd_time(String end_time)
        {
            this.end_time = end_time;
        }

        public String getEducation()
        {
            return education;
        }

        public void setEducation(String education)
        {
            this.education = education;
        }

        public String getBaidu_map()
        {
            return baidu_map;
        }

        public void setBaidu_map(String baidu_map)
        {
            this.baidu_map = baidu_map;
        }

        /**
         * Separate from responsibility; the two are set independently and this class never fills
         * one from the other.
         */
        public String getResponsibility_text()
        {
            return responsibility_text;
        }

        public void setResponsibility_text(String responsibility_text)
        {
            this.responsibility_text = responsibility_text;
        }

        public String getAddress()
        {
            return address;
        }

        public void setAddress(String address)
        {
            this.address = address;
        }

        public String getWelfare_content()
        {
            return welfare_content;
        }

        public void setWelfare_content(String welfare_content)
        {
            this.welfare_content = welfare_content;
        }

        public String getPosition_content()
        {
            return position_content;
        }

        public void setPosition_content(String position_content)
        {
            this.position_content = position_content;
        }

        public String getTalk_msg()
        {
            return talk_msg;
        }

        public void setTalk_msg(String talk_msg)
        {
            this.talk_msg = talk_msg;
        }

        /**
         * The accessor names match the field spelling position_titile exactly; renaming the field
         * or either accessor breaks code that reaches this member by name.
         */
        public String getPosition_titile()
        {
            return position_titile;
        }

        public void setPosition_titile(String position_titile)
        {
            this.position_titile = position_titile;
        }

        public String getCompany_subtitle()
        {
            return company_subtitle;
        }

        public void setCompany_subtitle(String company_subtitle)
        {
            this.company_subtitle = company_subtitle;
        }

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public String getAword()
        {
            return aword;
        }

        public void setAword(String aword)
        {
            this.aword = aword;
        }

        /**
         * base_treatment and base_treatment_unit are two free strings; any display that joins
         * amount and unit is built outside this class.
         */
        public String getBase_treatment()
        {
            return base_treatment;
        }

        public void setBase_treatment(String base_treatment)
        {
            this.base_treatment = base_treatment;
        }

        public String getBase_treatment_unit()
        {
            return base_treatment_unit;
        }

        public void setBase_treatment_unit(String base_treatment_unit)
        {
            this.base_treatment_unit = base_treatment_unit;
        }

        /**
         * Int defaulting to 0 when never set, so an unset value reads the same as an explicit 0;
         * the same holds for getIs_interview and getIs_collect.
         */
        public int getIs_apply()
        {
            return is_apply;
        }

        public void setIs_apply(int is_apply)
        {
            this.is_apply = is_apply;
        }

        public int getIs_interview()
        {
            return is_interview;
        }

        public void setIs_interview(int is_interview)
        {
            this.is_interview = is_interview;
        }

        public int getIs_collect()
        {
            return is_collect;
        }

        public void setIs_collect(int is_collect)
        {
            this.is_collect = is_collect;
        }

        /**
         * The only camel-case name in ListBean; welfareBenefit, welfare_tags, welfare_content and
         * welfare_arr are four separate members set one by one.
         */
        public String getWelfareBenefit()
        {
            return welfareBenefit;
        }

        public void setWelfareBenefit(String welfareBenefit)
        {
            this.welfareBenefit = welfareBenefit;
        }

        public String getIndustry_title()
        {
            return industry_title;
        }

        public void setIndustry_title(String industry_title)
        {
            this.industry_title = industry_title;
        }

        /**
         * A count kept as a string beside merchant_list; nothing here keeps it equal to
         * merchant_list.size(), so a list of 3 merchants can carry any merchantcount text.
         */
        public String getMerchantcount()
        {
            return merchantcount;
        }

        public void setMerchantcount(String merchantcount)
        {
            this.merchantcount = merchantcount;
        }

        public String getMerchantcount_title()
        {
            return merchantcount_title;
        }

        public void setMerchantcount_title(String merchantcount_title)
        {
            this.merchantcount_title = merchantcount_title;
        }

        /**
         * This dist belongs to the job record and is independent of the dist in each
         * MerchantListBean.
         */
        public String getDist()
        {
            return dist;
        }

        public void setDist(String dist)
        {
            this.dist = dist;
        }

        /**
         * Returns the stored list by reference, or null if unset; adding or removing entries
         * through it changes this bean.
         */
        public List<MerchantListBean> getMerchant_list()
        {
            return merchant_list;
        }

        public void setMerchant_list(List<MerchantListBean> merchant_list)
        {
            this.merchant_list = merchant_list;
        }

        /**
         * Holds plain strings; a null list and an empty list are different states and both can
         * occur.
         */
        public List<String> getPhoto_list()
        {
            return photo_list;
        }

        public void setPhoto_list(List<String> photo_list)
        {
            this.photo_list = photo_list;
        }

        /**
         * List form kept beside the single string welfare_tags; neither is built from the other
         * here.
         */
        public List<String> getWelfare_arr()
        {
            return welfare_arr;
        }

        public void setWelfare_arr(List<String> welfare_arr)
        {
            this.welfare_arr = welfare_arr;
        }

        private String true_name;
        private String merchant_title;
        private String company_title;
        private String city_id;
        private String job_title;
        private String title_alias;
        private String logo1;
        private String work_time;
        private String logo2;
        private String logo3;
        private String gender;
        private String action;
        private String welfare_tags;
        private String sub_title;
        private String base_treatment_type;
        private String base_treatment_min;
        private String base_treatment_max;
        private String head_count;
        private String character;
        private String character_text;
        private String responsibility;
        private String add_time;
        private String res_time;
        private String is_bonus;
        private String insurance;
        private String meals;
        private String is_hcenough;
        private String city;
        private String lat;
        private String lng;
        private String geohash;
        private String house_hold;
        private String accommodation;
        private String work_experience_type;
        private String work_experience_min;
        private String job_status;
        private String update_time;
        private String start_time;
        private String end_time;
        private String education;
        private String baidu_map;
        private String responsibility_text;
        private String address;
        private String welfare_content;
        private String position_content;
        private String talk_msg;
        private String position_titile;
        private String company_subtitle;
        private String title;
        private String aword;
        private String base_treatment;
        private String base_treatment_unit;
        /**
         * These three are the only int fields in ListBean; every other scalar member is a String.
         */
        private int is_apply;
        private int is_interview;
        private int is_collect;
        private String welfareBenefit;
        private String industry_title;
        private String merchantcount;
        private String merchantcount_title;
        private String dist;

        /**
         * The three list fields start as null, since ListBean declares no constructor or
         * initializer that assigns them.
         */
        private List<MerchantListBean> merchant_list;
        private List<String> photo_list;
        private List<String> welfare_arr;

        /**
         * Static nested record for one entry of merchant_list, Serializable so it can be written
         * with its enclosing ListBean. All eight members are strings with direct accessors and no
         * checks.
         */
        public static class MerchantListBean implements Serializable
        {
            public String getLogo()
            {
                return logo;
            }

            public void setLogo(String logo)
            {
                this.logo = logo;
            }

            private String logo;
            private String address;
            private String city_id;
            private String dist;

            /**
             * Per-merchant distance text; this class has no unit field, so any unit shown with it
             * comes from elsewhere.
             */
            public String getDist()
            {
                return dist;
            }

            public void setDist(String dist)
            {
                this.dist = dist;
            }

            public String getMerchant_id()
            {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id)
            {
                this.merchant_id = merchant_id;
            }

            public String getFull_name()
            {
                return full_name;
            }

            public void setFull_name(String full_name)
            {
                this.full_name = full_name;
            }

            public String getAddress()
            {
                return address;
            }

            public void setAddress(String address)
            {
                this.address = address;
            }

            public String getCity_id()
            {
                return city_id;
            }

            public void setCity_id(String city_id)
            {
                this.city_id = city_id;
            }

            public String getIndustry_id()
            {
                return industry_id;
            }

            public void setIndustry_id(String industry_id)
            {
                this.industry_id = industry_id;
            }

            public String getSub_title()
            {
                return sub_title;
            }

            public void setSub_title(String sub_title)
            {
                this.sub_title = sub_title;
            }

            private String merchant_id;
            private String full_name;
            private String industry_id;
            private String sub_title;
        }

        /**
         * Static nested pair of strings, link_type and content, with plain accessors; Serializable
         * like MerchantListBean.
         */
        public static class PhotoListBean implements Serializable
        {
            public String getLink_type()
            {
                return link_type;
            }

            public void setLink_type(String link_type)
            {
                this.link_type = link_type;
            }

            public String getContent()
            {
                return content;
            }

            public void setContent(String content)
            {
                this.content = content;
            }

            private String link_type;
            private String content;
        }
    }
}
