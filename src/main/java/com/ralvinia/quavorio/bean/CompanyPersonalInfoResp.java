/*
 * Carries the employer's own profile under list: name, logo, gender, birthday, contact handles,
 * description, a position id and title, and an is_perfect number.
 */
package com.ralvinia.quavorio.bean;

public class CompanyPersonalInfoResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String logo;
        public String true_name;
        public String gender;
        public String birthday;
        public String email;
        public String qq;
        public String weixin;
        public String description;
        public String position_id;
        public String position_title;
        /**
         * is_perfect is the only int field, so it stays 0 unless set, while the String fields stay
         * null.
         */
        public int is_perfect;

        public String getLogo() { return logo; }
        public String getTrue_name() { return true_name; }
        public String getGender() { return gender; }
        public String getBirthday() { return birthday; }
        public String getEmail() { return email; }
        public String getQq() { return qq; }
        public String getWeixin() { return weixin; }
        public String getDescription() { return description; }
        public String getPosition_id() { return position_id; }
        public String getPosition_title() { return position_title; }
        public int getIs_perfect() { return is_perfect; }
    }
}
