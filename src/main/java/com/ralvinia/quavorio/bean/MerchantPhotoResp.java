/*
 * Keeps two photo lists apart. list.job and list.merchant are each a ListBeanX that wraps its own
 * list of ListBean entries with photo_id and url. A photo is read through
 * getList().getJob().getList(), and any level along that path may be null.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class MerchantPhotoResp extends BaseBeanResp {
    public ListBeanXX list;

    public ListBeanXX getList() { return list; }

    public static class ListBeanXX {
        public ListBeanX job;
        public ListBeanX merchant;

        public ListBeanX getJob() { return job; }
        public ListBeanX getMerchant() { return merchant; }

        public static class ListBeanX {
            public List<ListBean> list;

            public List<ListBean> getList() { return list; }
        }

        public static class ListBean {
            public String photo_id;
            public String url;

            public String getPhoto_id() { return photo_id; }
            public String getUrl() { return url; }
        }
    }
}
