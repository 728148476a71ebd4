package com.ralvinia.quavorio.bean;

/** Reply of the recent-contacts list: the visitor shape of CompanyGuestUserResp. */
public class GuestResp extends CompanyGuestUserResp {
}
