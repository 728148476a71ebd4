package com.ralvinia.quavorio.bean;

import com.ralvinia.quavorio.refactory.model.data.PhoneData;

/** Reply of UCenter/call_phone: the phone number of the other side, or the state of the request for it. */
public class CallPhoneResp extends BaseBeanResp {
    public PhoneData list;

    public PhoneData getList() { return list; }
}
