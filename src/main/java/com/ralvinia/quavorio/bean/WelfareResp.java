/*
 * Welfare items, each a name and an int is_check flag rather than a boolean. setIs_check changes
 * the entry in place, and a flag that was never set reads 0.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class WelfareResp extends BaseBeanResp {
    public List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        public String name;
        public int is_check;

        public String getName() { return name; }
        public int getIs_check() { return is_check; }
        public void setIs_check(int is_check) { this.is_check = is_check; }
    }
}
