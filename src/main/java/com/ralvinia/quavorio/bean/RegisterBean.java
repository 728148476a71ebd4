package com.ralvinia.quavorio.bean;

public class RegisterBean {

    /**
     * Plain public ids. An id that was never set stays null.
     */
    public String work_id;//工作经历 id
    public String education_id;//教育经历 的id
    public String evaluate_id;//basic_info_id  基础信息/自我评价id
}
