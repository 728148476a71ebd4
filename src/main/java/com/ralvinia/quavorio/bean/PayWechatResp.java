/*
 * Wraps one ListBean of six string fields that have getters only. Even timestamp is a String, so
 * nothing here parses or checks any value, and list stays null until it is set.
 */
package com.ralvinia.quavorio.bean;

public class PayWechatResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
