/*
 * Response bean for a paged list of published jobs. The top level holds a success code and a
 * ListBeanX, which in turn holds one PageBean of paging counts and a List of ListBean job entries,
 * so the entries are reached as resp.getList().getList(). Every class in the tree implements
 * Serializable, but Java serialization only succeeds if the List object put in ListBeanX is itself
 * serializable. Field names keep their underscores and each accessor mirrors them, for example
 * getJob_id for job_id, so renaming a field means renaming its getter and setter too.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 招聘会下面的我的发布列表
 */
public class PublishJobListResp implements Serializable {

    /**
     * Held as a primitive int, so it reads 0 when never set rather than null.
     */
    private int success;
    /**
     * Shares the name list with the field inside ListBeanX; getList() here returns the wrapper,
     * not the entries.
     */
    private ListBeanX list;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    /**
     * Static nested wrapper that pairs the paging block with the page's entries, so both travel
     * together in one object.
     */
    public static class ListBeanX implements Serializable{

        private PageBean page;
        /**
         * Entries for the current page; stays null until setList is called, so callers should
         * check before iterating.
         */
        private List<ListBean> list;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Paging block; pageId and num are Strings, while total and pageCount are ints that read 0
         * when never set.
         */
        public static class PageBean implements Serializable{

            private String pageId;
            private String num;
            /**
             * Because total is an int, an unset value and a real zero look the same to callers.
             */
            private int total;
            private int pageCount;

            public String getPageId() {
                return pageId;
            }

            public void setPageId(String pageId) {
                this.pageId = pageId;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }
        }

        /**
         * One job entry; almost every value is a String, including the counts, so code that does
         * arithmetic on them must parse them and handle null or non-numeric text.
         */
        public static class ListBean implements Serializable {

            private String job_id;
            private String title;
            /**
             * head_count, merchant_count and the new_* counters are Strings, so comparing them as
             * text would order "10" before "9".
             */
            private String head_count;
            private String add_time;
            private String add_time_show;
            private String base_treatment;
            private String job_city;
            private String merchant_count;
            private String new_job_apply;
            private String new_job_interview;
            private String new_guest_count;
            private String education;
            private String base_treatment_type;
            private String base_treatment_min;
            private String base_treatment_max;
            private String sub_title;
            private String logo1;
            /**
             * talk_count and title_alias are public with no accessors, unlike the private fields
             * around them, so they are read and written directly.
             */
            public String talk_count;
            public String title_alias;

            /**
             * Its field work_experience_title is declared below these accessors; Java allows a
             * member to be used before its declaration.
             */
            public String getWork_experience_title() {
                return work_experience_title;
            }

            public void setWork_experience_title(String work_experience_title) {
                this.work_experience_title = work_experience_title;
            }

            private String work_experience_title;

            /**
             * Every accessor from here down is a plain get or set of the field with the same name,
             * with no checks or conversions.
             */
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

            public String getHead_count() {
                return head_count;
            }

            public void setHead_count(String head_count) {
                this.head_count = head_count;
            }

            public String getBase_treatment_type() {
                return base_treatment_type;
            }

            public void setBase_treatment_type(String base_treatment_type) {
                this.base_treatment_type = base_treatment_type;
            }
            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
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

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getLogo1() {
                return logo1;
            }

            public void setLogo1(String logo1) {
                this.logo1 = logo1;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getAdd_time_show() {
                return add_time_show;
            }

            public void setAdd_time_show(String add_time_show) {
                this.add_time_show = add_time_show;
            }

            public String getBase_treatment() {
                return base_treatment;
            }

            public void setBase_treatment(String base_treatment) {
                this.base_treatment = base_treatment;
            }

            public String getJob_city() {
                return job_city;
            }

            public void setJob_city(String job_city) {
                this.job_city = job_city;
            }

            public String getMerchant_count() {
                return merchant_count;
            }

            public void setMerchant_count(String merchant_count) {
                this.merchant_count = merchant_count;
            }

            public String getNew_job_apply() {
                return new_job_apply;
            }

            public void setNew_job_apply(String new_job_apply) {
                this.new_job_apply = new_job_apply;
            }

            public String getNew_job_interview() {
                return new_job_interview;
            }

            public void setNew_job_interview(String new_job_interview) {
                this.new_job_interview = new_job_interview;
            }

            public String getNew_guest_count() {
                return new_guest_count;
            }

            public void setNew_guest_count(String new_guest_count) {
                this.new_guest_count = new_guest_count;
            }
        }
    }
}
