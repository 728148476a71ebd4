/*
 * Carries one object under list, not a list of items. It holds the preset values of an invitation
 * form and the stores to choose from. Every value is text, so a caller parses any number itself.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

/** Reply with the defaults of an interview invitation (contact, phone, pay, address, store) and the company's stores. */
public class ChatInviteInterviewResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public String title;
        public String contact;
        public String phone_number;
        public String base_treatment;
        public String address;
        /**
         * merchant_id names the preset store. merchants holds the stores to choose from, each
         * pairing a merchant_id with its full_name.
         */
        public String merchant_id;
        public String job_id;
        /**
         * Null unless set, so a caller checks it before walking the stores.
         */
        public List<MerchantsBean> merchants;

        public String getTitle() { return title; }
        public String getContact() { return contact; }
        public String getPhone_number() { return phone_number; }
        public String getBase_treatment() { return base_treatment; }
        public String getAddress() { return address; }
        public String getMerchant_id() { return merchant_id; }
        public String getJob_id() { return job_id; }
        public List<MerchantsBean> getMerchants() { return merchants; }

        public static class MerchantsBean {
            public String merchant_id;
            public String full_name;

            public String getMerchant_id() { return merchant_id; }
            public String getFull_name() { return full_name; }
        }
    }
}
