/*
 * Holds cities in two levels: list is a list of groups, and each group holds its own list of city
 * id and name pairs. A city is therefore reached as list.get(i).list.get(j).
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class HotCityListResp extends BaseBeanResp {
    public List<ListBeanX> list;

    public List<ListBeanX> getList() { return list; }

    public static class ListBeanX {
        public List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            public String city_id;
            public String city;

            public String getCity_id() { return city_id; }
            public String getCity() { return city; }
        }
    }
}
