/*
 * Holds a response with an int success value and one ListBean of counts and switches, each kept as
 * a string with plain accessors. Neither class implements Serializable, unlike the job beans in
 * this package, so they cannot go through Java serialization. Unset strings read as null and
 * success reads 0.
 */
package com.ralvinia.quavorio.bean;

public class MyResumeSetResp
{
    public int getSuccess()
    {
        return success;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }

    /**
     * Defaults to 0, so an object never given a value cannot be told apart from one set to 0.
     */
    private int success;

    public ListBean getList()
    {
        return list;
    }

    public void setList(ListBean list)
    {
        this.list = list;
    }

    /**
     * Holds a single ListBean, not a collection; null until setList is called.
     */
    private ListBean list;

    /**
     * resume_count, service_count and invite_count are strings, so totals need parsing first, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public static class ListBean
    {
        public String getResume_count()
        {
            return resume_count;
        }

        public void setResume_count(String resume_count)
        {
            this.resume_count = resume_count;
        }

        private String resume_count;

        public String getService_count()
        {
            return service_count;
        }

        public void setService_count(String service_count)
        {
            this.service_count = service_count;
        }

        private String service_count;

        public String getInvite_count()
        {
            return invite_count;
        }

        public void setInvite_count(String invite_count)
        {
            this.invite_count = invite_count;
        }

        private String invite_count;

        /**
         * The open_ and has_ members are separate strings set one by one; nothing here ties
         * open_service to has_service or open_job to has_job, so each must be read and compared on
         * its own.
         */
        public String getOpen_resume()
        {
            return open_resume;
        }

        public void setOpen_resume(String open_resume)
        {
            this.open_resume = open_resume;
        }

        public String getOpen_manual()
        {
            return open_manual;
        }

        public void setOpen_manual(String open_manual)
        {
            this.open_manual = open_manual;
        }

        public String getOpen_invite()
        {
            return open_invite;
        }

        public void setOpen_invite(String open_invite)
        {
            this.open_invite = open_invite;
        }

        public String getOpen_service()
        {
            return open_service;
        }

        public void setOpen_service(String open_service)
        {
            this.open_service = open_service;
        }

        public String getHas_service()
        {
            return has_service;
        }

        public void setHas_service(String has_service)
        {
            this.has_service = has_service;
        }

        public String getOpen_job()
        {
            return open_job;
        }

        public void setOpen_job(String open_job)
        {
            this.open_job = open_job;
        }

        public String getHas_job()
        {
            return has_job;
        }

        public void setHas_job(String has_job)
        {
            this.has_job = has_job;
        }

        public String getOpen_top()
        {
            return open_top;
        }

        public void setOpen_top(String open_top)
        {
            this.open_top = open_top;
        }

        public String getHas_stick()
        {
            return has_stick;
        }

        public void setHas_stick(String has_stick)
        {
            this.has_stick = has_stick;
        }

        public String getDes()
        {
            return des;
        }

        public void setDes(String des)
        {
            this.des = des;
        }

        /**
         * A string, so test it with equals; == compares references and can be false even for equal
         * text.
         */
        public String getIs_buy_resume()
        {
            return is_buy_resume;
        }

        public void setIs_buy_resume(String is_buy_resume)
        {
            this.is_buy_resume = is_buy_resume;
        }

        private String open_resume;
        private String open_manual;
        private String open_invite;
        private String open_service;
        private String has_service;
        private String open_job;
        private String has_job;
        private String open_top;
        private String has_stick;
        private String des;
        private String is_buy_resume;
    }
}
