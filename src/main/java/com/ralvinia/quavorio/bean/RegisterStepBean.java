/*
 * Holds the profile-completion state shown on first entry: five String constants name the steps,
 * and four public fields carry the parts. Only UserAppend declares fields, while Resume, WorkExp
 * and EducationExp are empty. The nested classes are inner, not static, so each instance is tied
 * to an enclosing RegisterStepBean.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

/**
 * 首次进入 用户的完善信息步骤
 */
public class RegisterStepBean {
    public static final String WORK="work_experience";//工作经历
    public static final String education="education";//教育经历
    public static final String self_evaluate="self_evaluate";//自我评价
    public static final String intention="intention";//求职意向
    public static final String BASE="base";//用户基础信息

    public UserAppend user_append;
    public EducationExp education_experience;
    public Resume resume;
    public WorkExp work_experience;

    public class Resume {

    }

    public class WorkExp {

    }

    public class UserAppend implements Serializable {

        public String append_id;
        public String first_job_time;
        public String register_step;
        public String add_time;
        public String user_id;
        public String email;
    }

    public class EducationExp {

    }
}
