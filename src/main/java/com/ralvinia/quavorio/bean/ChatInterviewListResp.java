package com.ralvinia.quavorio.bean;

/** The interviews of one chat: the shape of InterviewListResp. */
public class ChatInterviewListResp extends InterviewListResp {
}
