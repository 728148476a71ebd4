package com.ralvinia.quavorio.bean;

/** Reply of the store check before adding a store; phone is the service number to call when the check refuses. */
public class CheckMerchantResp extends BaseBeanResp {
    public String phone;

    public String getPhone() { return phone; }
}
