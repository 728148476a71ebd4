/*
 * Carries one object under list with two text flags, company_is_complete and user_is_complete,
 * compared as strings rather than as booleans.
 */
package com.ralvinia.quavorio.bean;

public class IsCompleteResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String company_is_complete;
        public String user_is_complete;

        public String getCompany_is_complete() { return company_is_complete; }
        public String getUser_is_complete() { return user_is_complete; }
    }
}
