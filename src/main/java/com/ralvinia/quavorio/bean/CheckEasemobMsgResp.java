package com.ralvinia.quavorio.bean;

import com.ralvinia.quavorio.refactory.model.data.CheckEaseMobMsg;

/** Reply of the chat check before a first message: the greeting to send and whether an interview exists. */
public class CheckEasemobMsgResp extends BaseBeanResp {
    public CheckEaseMobMsg list;

    public CheckEaseMobMsg getList() { return list; }
}
