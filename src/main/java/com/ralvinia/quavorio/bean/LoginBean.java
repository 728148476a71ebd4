package com.ralvinia.quavorio.bean;

/**
 * Reply of login and register. success is read as text ("1" when it worked). The two roles come
 * at the top level (dy, dz) and again under list together with the password (list.dy, list.dz,
 * list.psw); getDy()/getDz() fall back to the list copy when the top level is absent.
 */
public class LoginBean {
    public String success;
    public String msg;
    public String error;
    public DyBean dy;
    public DzBean dz;
    public ListBean list;

    public String getSuccess() { return success; }
    public String getMsg() { return msg; }
    public String getError() { return error; }
    public DyBean getDy() { return dy != null || list == null ? dy : list.dy; }
    public DzBean getDz() { return dz != null || list == null ? dz : list.dz; }

    public static class ListBean {
        public DyBean dy;
        public DzBean dz;
        public String psw;
    }

    /** The job seeker role of the account. */
    public static class DyBean {
        public String user_id;
        public String is_complete;

        public String getUser_id() { return user_id; }
        public String getIs_complete() { return is_complete; }
    }

    /** The employer role of the account; title is the company name. */
    public static class DzBean {
        public String company_id;
        public String is_complete;
        public String title;

        public String getCompany_id() { return company_id; }
        public String getIs_complete() { return is_complete; }
        public String getTitle() { return title; }
    }
}
