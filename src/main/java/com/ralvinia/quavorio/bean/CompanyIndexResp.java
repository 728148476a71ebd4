/*
 * Response for a company home screen: a success code and a DataBean bundling the company profile,
 * statistics counters, its job rows, a profile-completion prompt and three video lists. Every
 * nested type is a bean of private fields with matching getters and setters, except
 * CompanyBean.level_info and StatisticsBean.followed_count, which are public and have no
 * accessors. Nothing here validates or converts values. Numbers and flags are strings, except
 * StatisticsBean's guest_count, guest_notview_count and followed_count, which are ints. References
 * are stored and returned as given.
 */
package com.ralvinia.quavorio.bean;

import com.ralvinia.quavorio.refactory.model.data.LevelData;
import com.ralvinia.quavorio.refactory.model.data.VideoData;

import java.util.List;

public class CompanyIndexResp {

    /**
     * Defaults to 0 when never set; no constant here names which values mean success.
     */
    private int success;
    /**
     * Null until setData runs, so a nested read such as getData().getCompany() needs a null check
     * first.
     */
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the screen's sections. Nothing initialises its fields, so a list or nested bean that
     * was never set is null, not an empty default.
     */
    public static class DataBean  {

        private CompanyBean company;
        private StatisticsBean statistics;
        private List<JobsBean> jobs;
        private MentionTitleBean mention_title;

        /**
         * The three video lists are stored and returned by reference with no copying, so the
         * caller and this bean share one List and see each other's changes.
         */
        private List<VideoData> video_list;
        private List<VideoData> followed_video_list;
        private List<VideoData> like_video_list;


        public List<VideoData> getVideo_list() {
            return video_list;
        }

        /**
         * Replaces the reference outright; passing null clears the list rather than emptying it.
         */
        public void setVideo_list(List<VideoData> video_list) {
            this.video_list = video_list;
        }

        public List<VideoData> getFollowed_video_list() {
            return followed_video_list;
        }

        public void setFollowed_video_list(List<VideoData> followed_video_list) {
            this.followed_video_list = followed_video_list;
        }

        public List<VideoData> getLike_video_list() {
            return like_video_list;
        }

        public void setLike_video_list(List<VideoData> like_video_list) {
            this.like_video_list = like_video_list;
        }

        public MentionTitleBean getMention_title() {
            return mention_title;
        }

        public void setMention_title(MentionTitleBean mention_title) {
            this.mention_title = mention_title;
        }

        /**
         * Returns the nested bean itself, so calling its setters edits this response in place.
         */
        public CompanyBean getCompany() {
            return company;
        }

        /**
         * Stores the given bean as is; later changes to that object show through getCompany.
         */
        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Returns null rather than an empty list when no jobs were set; check before iterating.
         */
        public List<JobsBean> getJobs() {
            return jobs;
        }

        public void setJobs(List<JobsBean> jobs) {
            this.jobs = jobs;
        }

        /**
         * Stores both alternative field groups described below as plain strings. Nothing in this
         * class reads company_id to choose between them; that choice is left to the caller.
         */
        public static class CompanyBean {

            private String buttontitle;
            private String subtitle;
            private String is_perfect;
            private String logo;
            private String m_title;
            private String m_sTitle;
            private String m_pTitle;
            private String authentication_title;


            private String merchant_title;
            private String true_name;

            // company_id值为空时，显示下面三个值；
            // authentication_title:认证信息
            // is_auth:认证状态说明
            // is_auth_label: 认证驳回原因说明
            // company_id值不为空，显示下面三个值；
            // wallet_amount：钱包余额
            // merchant_title：公司
            // wallet_resume_count：可查看简历数
            private String company_id;
            private String wallet_amount;
            private String wallet_resume_count;
            /**
             * Status text as stored; nothing here maps it to a state, so callers compare its
             * string value.
             */
            private String is_auth;
            private String is_auth_label;  //驳回信息


            /**
             * Public field with no getter or setter, unlike every other member of CompanyBean; it
             * stays null until assigned directly.
             */
            public LevelData level_info;

            public String getIs_auth_label() {
                return is_auth_label;
            }

            public void setIs_auth_label(String is_auth_label) {
                this.is_auth_label = is_auth_label;
            }

            public String getAuthentication_title() {
                return authentication_title;
            }

            public void setAuthentication_title(String authentication_title) {
                this.authentication_title = authentication_title;
            }

            public String getIs_perfect() {
                return is_perfect;
            }

            public void setIs_perfect(String is_perfect) {
                this.is_perfect = is_perfect;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getButtontitle() {
                return buttontitle;
            }

            public void setButtontitle(String buttontitle) {
                this.buttontitle = buttontitle;
            }

            /**
             * Returns the raw value with no trimming or null handling, so the empty check that
             * picks a field group has to treat null and an empty string alike.
             */
            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getM_title() {
                return m_title;
            }

            public void setM_title(String m_title) {
                this.m_title = m_title;
            }

            public String getM_pTitle() {
                return m_pTitle;
            }

            public void setM_pTitle(String m_pTitle) {
                this.m_pTitle = m_pTitle;
            }

            public String getM_sTitle() {
                return m_sTitle;
            }

            public void setM_sTitle(String m_sTitle) {
                this.m_sTitle = m_sTitle;
            }

            public String getIs_auth() {
                return is_auth;
            }

            public void setIs_auth(String is_auth) {
                this.is_auth = is_auth;
            }

            /**
             * Balance held as text exactly as stored. Arithmetic or formatting needs parsing
             * first, and parsing a null value throws.
             */
            public String getWallet_amount() {
                return wallet_amount;
            }

            public void setWallet_amount(String wallet_amount) {
                this.wallet_amount = wallet_amount;
            }

            public String getMerchant_title() {
                return merchant_title;
            }

            public void setMerchant_title(String merchant_title) {
                this.merchant_title = merchant_title;
            }

            public String getWallet_resume_count() {
                return wallet_resume_count;
            }

            public void setWallet_resume_count(String wallet_resume_count) {
                this.wallet_resume_count = wallet_resume_count;
            }
        }


        /**
         * Mixes String counters with int ones, so combining them needs parsing: resume_count "3"
         * plus guest_count 2 gives 5 via Integer.parseInt("3") + 2, while "3" + 2 concatenates to
         * "32".
         */
        public static class StatisticsBean {


            /**
             * job_count : 昨日新增岗位的数量
             * resume_count : 我发出的    昨日新增的简历数
             * inter_count : 新消息数      新增简历的数量
             * guest_count : 新增访客数量   新增访客数量
             * resume_notview_count :         待查看简历数信息
             * inter_notview_count : 待查看简历数信息数量
             * guest_notview_count : 待查看访客数量
             */

            private String job_count;
            private String resume_count;
            private String inter_count;
            /**
             * An int here but a String in JobsBean, so the two guest_count values can't be
             * assigned to each other without conversion.
             */
            private int guest_count;
            private String resume_notview_count;
            private String inter_notview_count;
            /**
             * Like guest_count, a missing value reads as 0.
             */
            private int guest_notview_count;
            /**
             * Public field with no accessor; defaults to 0 when not set.
             */
            public int followed_count;

            public String getJob_count() {
                return job_count;
            }

            public void setJob_count(String job_count) {
                this.job_count = job_count;
            }

            public String getResume_count() {
                return resume_count;
            }

            public void setResume_count(String resume_count) {
                this.resume_count = resume_count;
            }

            public String getInter_count() {
                return inter_count;
            }

            public void setInter_count(String inter_count) {
                this.inter_count = inter_count;
            }

            /**
             * Returns 0 both for a real zero and for a count never set, since an int has no null.
             */
            public int getGuest_count() {
                return guest_count;
            }

            public void setGuest_count(int guest_count) {
                this.guest_count = guest_count;
            }

            public String getResume_notview_count() {
                return resume_notview_count;
            }

            public void setResume_notview_count(String resume_notview_count) {
                this.resume_notview_count = resume_notview_count;
            }

            public String getInter_notview_count() {
                return inter_notview_count;
            }

            public void setInter_notview_count(String inter_notview_count) {
                this.inter_notview_count = inter_notview_count;
            }

            public int getGuest_notview_count() {
                return guest_notview_count;
            }

            public void setGuest_notview_count(int guest_notview_count) {
                this.guest_notview_count = guest_notview_count;
            }
        }

        /**
         * One job row. Every field, counters and has-new markers included, is a String, so a count
         * needs parsing and a marker needs a string comparison.
         */
        public static class JobsBean {
            private String job_id;
            private String title;
            /**
             * Held as text, so sorting rows on it as strings puts "10" before "9"; parse to a
             * number before comparing.
             */
            private String weight;
            private String guest_count;  //新增访客数
            private String has_new_guest;  //是否有新的访客
            private String talk_count; //沟通数
            private String has_new_talk; //是否有新的沟通
            private String is_redpack_job;
            private String treatment;
            private String treatment_unit;

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns the amount alone; treatment_unit is a separate field, and the caller must
             * join the two when both are shown.
             */
            public String getTreatment() {
                return treatment;
            }

            public void setTreatment(String treatment) {
                this.treatment = treatment;
            }

            public String getTreatment_unit() {
                return treatment_unit;
            }

            public void setTreatment_unit(String treatment_unit) {
                this.treatment_unit = treatment_unit;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getGuest_count() {
                return guest_count;
            }

            public void setGuest_count(String guest_count) {
                this.guest_count = guest_count;
            }

            public String getHas_new_guest() {
                return has_new_guest;
            }

            public void setHas_new_guest(String has_new_guest) {
                this.has_new_guest = has_new_guest;
            }

            public String getTalk_count() {
                return talk_count;
            }

            public void setTalk_count(String talk_count) {
                this.talk_count = talk_count;
            }

            public String getHas_new_talk() {
                return has_new_talk;
            }

            public void setHas_new_talk(String has_new_talk) {
                this.has_new_talk = has_new_talk;
            }

            public String getIs_redpack_job() {
                return is_redpack_job;
            }

            public void setIs_redpack_job(String is_redpack_job) {
                this.is_redpack_job = is_redpack_job;
            }
        }

        /**
         * Carries only two prompt strings and no flag of its own; both stay null until set.
         */
        public static class MentionTitleBean {

            /**
             * complete_title : 公司信息完善任务待完成
             * complete_info : 请点此完善公司信息
             */

            private String complete_title;
            /**
             * Read through getComplete_info; no default text is supplied when it is absent.
             */
            private String complete_info;

            public String getComplete_title() {
                return complete_title;
            }

            public void setComplete_title(String complete_title) {
                this.complete_title = complete_title;
            }

            public String getComplete_info() {
                return complete_info;
            }

            public void setComplete_info(String complete_info) {
                this.complete_info = complete_info;
            }
        }
    }


}
