package com.ralvinia.quavorio.bean;

/**
 * The reply envelope {success, msg, error} with getters; the other *Resp beans extend it and add
 * their own list. success is 1 when the request worked.
 */
public class BaseBeanResp extends BaseBean {

    public int getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    /** Paging info as the list replies send it (pageInfo, page_info or page, by endpoint). */
    public static class PageInfoBean {
        public int num;
        public int page;
        public int pageCount;
        public int total;
        public int total_page;

        public int getNum() { return num; }
        public int getPage() { return page; }
        public int getPageCount() { return pageCount; }
        public int getTotal() { return total; }
        public int getTotal_page() { return total_page; }
    }
}
