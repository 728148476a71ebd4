/*
 * Gson target whose list is one object, not an array, holding a title, expire_time and two photo
 * fields, all strings with getters only.
 */
package com.ralvinia.quavorio.bean;

public class AuthenticationListResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String title;
        public String expire_time;
        public String photo1;
        public String photo4;

        public String getTitle() { return title; }
        public String getExpire_time() { return expire_time; }
        public String getPhoto1() { return photo1; }
        public String getPhoto4() { return photo4; }
    }
}
