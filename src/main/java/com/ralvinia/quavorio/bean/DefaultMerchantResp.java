/*
 * Carries one object under list with a store id and a count, both as text, so a caller parses
 * count before using it as a number.
 */
package com.ralvinia.quavorio.bean;

public class DefaultMerchantResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String merchant_id;
        public String count;

        public String getMerchant_id() { return merchant_id; }
        public String getCount() { return count; }
    }
}
