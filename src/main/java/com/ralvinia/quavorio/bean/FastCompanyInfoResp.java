/*
 * Carries one object under list with a logo, a name, a gender and a birthday, all as text, each
 * returned by its getter.
 */
package com.ralvinia.quavorio.bean;

public class FastCompanyInfoResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String logo;
        public String true_name;
        public String gender;
        public String birthday;

        public String getLogo() { return logo; }
        public String getTrue_name() { return true_name; }
        public String getGender() { return gender; }
        public String getBirthday() { return birthday; }
    }
}
