/*
 * Nests the parts of a resume under list. resumeInfo holds the person and their expectations.
 * Beside it sit lists of schooling, jobs held, experience tags and photos, plus one interview
 * record and an is_interview flag. ResumeInfoBean and its PhotoListBean are marked Serializable;
 * the education, work, tag and interview types are not. Fields are public and start null, and the
 * getters return them as held, with lists shared rather than copied.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/** A whole resume: base info, education, work and the work tags (also the candidate detail of Resume/resume_detail, with interview and photoList). */
public class PreviewResumeResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    /**
     * Holds the resume parts side by side as separate fields, so each list can be null or empty on
     * its own.
     */
    public static class ListBean {
        public ResumeInfoBean resumeInfo;
        public List<EducationListBean> educationList;
        public List<WorkListBean> workList;
        public List<WorkExperienceTagsBean> work_experience_tags;
        /**
         * Uses the same PhotoListBean type as resumeInfo.photoList, so photos can sit at either
         * level. getPhotoList here returns only this outer list.
         */
        public List<ResumeInfoBean.PhotoListBean> photoList;
        public InterviewBean interview;
        /**
         * is_interview exists both here and in ResumeInfoBean as two separate strings; setting one
         * leaves the other unchanged.
         */
        public String is_interview;

        public ResumeInfoBean getResumeInfo() { return resumeInfo; }
        public List<EducationListBean> getEducationList() { return educationList; }
        public List<WorkListBean> getWorkList() { return workList; }
        public List<WorkExperienceTagsBean> getWork_experience_tags() { return work_experience_tags; }
        public List<ResumeInfoBean.PhotoListBean> getPhotoList() { return photoList; }
        public InterviewBean getInterview() { return interview; }
        public String getIs_interview() { return is_interview; }

        /**
         * Marked Serializable. Serializing it also writes out photoList and videoList, so those
         * lists and their elements must be serializable for it to succeed.
         */
        public static class ResumeInfoBean implements Serializable {
            public String resume_id;
            public String full_name;
            public String avatar;
            /**
             * age and birthday are separate strings. Nothing here derives one from the other, so
             * they can disagree.
             */
            public String age;
            public String birthday;
            public String family_name;
            public String height;
            public String weight;
            public String house_hold;
            public String mobile_phone;
            public String qq;
            public String weixin;
            /**
             * work_experience_type, work_experience_min, work_experience and work_experience_max
             * are four independent strings. Nothing here keeps min below max or ties them to the
             * type.
             */
            public String work_experience_type;
            public String work_experience_min;
            public String gender;
            /**
             * A single String kept apart from the individual fields around it; nothing here builds
             * it from them.
             */
            public String baseInfo;
            public String highest_degree;
            public String is_work;
            public String job_type;
            public String notice;
            public String profile;
            public String present_address;
            public String present_city;
            public String expected_job_address;
            /**
             * Has no getter, unlike its neighbours, so it is read through the public field.
             */
            public String expected_city;
            public String expected_job_place;
            public String expected_job_position;
            /**
             * The expected position is held three ways (title, id and index id) as separate
             * strings, and nothing here keeps them consistent.
             */
            public String expected_job_position_id;
            public String expected_job_position_index_id;
            /**
             * Stored as one String, not a list.
             */
            public String expected_job_welfare_tags;
            /**
             * Min and max are separate strings with no ordering check. base_treatment below is a
             * third, independent value.
             */
            public String expected_treatment_min;
            public String expected_treatment_max;
            public String base_treatment;
            public String work_experience;
            public String work_experience_max;
            public String is_interview;
            public String is_think;
            /**
             * Has no getter, so it is read through the public field.
             */
            public String is_follow;
            /**
             * Separate from ListBean.photoList even though both use PhotoListBean; a reader must
             * know which level holds the photos.
             */
            public List<PhotoListBean> photoList;
            public List<VideoBean> videoList;

            public String getResume_id() { return resume_id; }
            public String getFull_name() { return full_name; }
            public String getAvatar() { return avatar; }
            public String getAge() { return age; }
            public String getBirthday() { return birthday; }
            public String getFamily_name() { return family_name; }
            public String getHeight() { return height; }
            public String getWeight() { return weight; }
            public String getHouse_hold() { return house_hold; }
            public String getMobile_phone() { return mobile_phone; }
            public String getQq() { return qq; }
            public String getWeixin() { return weixin; }
            public String getWork_experience_type() { return work_experience_type; }
            public String getWork_experience_min() { return work_experience_min; }
            public String getGender() { return gender; }
            public String getBaseInfo() { return baseInfo; }
            public String getHighest_degree() { return highest_degree; }
            public String getIs_work() { return is_work; }
            public String getJob_type() { return job_type; }
            public String getNotice() { return notice; }
            public String getProfile() { return profile; }
            public String getPresent_address() { return present_address; }
            public String getPresent_city() { return present_city; }
            public String getExpected_job_address() { return expected_job_address; }
            public String getExpected_job_place() { return expected_job_place; }
            public String getExpected_job_position() { return expected_job_position; }
            public String getExpected_job_position_id() { return expected_job_position_id; }
            public String getExpected_job_position_index_id() { return expected_job_position_index_id; }
            public String getExpected_job_welfare_tags() { return expected_job_welfare_tags; }
            public String getExpected_treatment_min() { return expected_treatment_min; }
            public String getExpected_treatment_max() { return expected_treatment_max; }
            public String getBase_treatment() { return base_treatment; }
            public String getWork_experience() { return work_experience; }
            public String getWork_experience_max() { return work_experience_max; }
            public String getIs_interview() { return is_interview; }
            public String getIs_think() { return is_think; }
            public List<PhotoListBean> getPhotoList() { return photoList; }
            public List<VideoBean> getVideoList() { return videoList; }

            /**
             * Serializable, so a ResumeInfoBean that holds these can be serialized. Its only value
             * is the content string.
             */
            public static class PhotoListBean implements Serializable {
                public String content;

                public String getContent() { return content; }
            }
        }

        /**
         * start_time and end_time are plain strings; no format or order between them is checked.
         */
        public static class EducationListBean {
            public String school_name;
            public String title;
            public String content;
            public String logo;
            public String start_time;
            public String end_time;

            public String getSchool_name() { return school_name; }
            public String getTitle() { return title; }
            public String getStart_time() { return start_time; }
            public String getEnd_time() { return end_time; }
        }

        /**
         * in_company_date is a separate string alongside start_time and end_time, and nothing
         * checks that they agree.
         */
        public static class WorkListBean {
            public String company_name;
            public String in_company_date;
            public String title;
            public String content;
            public String start_time;
            public String end_time;

            public String getCompany_name() { return company_name; }
            public String getIn_company_date() { return in_company_date; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
            public String getStart_time() { return start_time; }
            public String getEnd_time() { return end_time; }
        }

        /**
         * A tag is only its title string.
         */
        public static class WorkExperienceTagsBean {
            public String title;

            public String getTitle() { return title; }
        }

        /**
         * The single interview record that sits beside the resume. status is a String, so a caller
         * compares it by its text.
         */
        public static class InterviewBean {
            public String apply_id;
            public String title;
            public String first_salary;
            public String status;

            public String getApply_id() { return apply_id; }
            public String getTitle() { return title; }
            public String getFirst_salary() { return first_salary; }
            public String getStatus() { return status; }
        }
    }
}
