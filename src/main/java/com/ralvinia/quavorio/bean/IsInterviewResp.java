/*
 * Carries one object under list whose only field, is_interview, comes as text, not as a boolean.
 */
package com.ralvinia.quavorio.bean;

public class IsInterviewResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String is_interview;

        public String getIs_interview() { return is_interview; }
    }
}
