package com.ralvinia.quavorio.bean;

/** Reply of Resume/resume_detail: the resume shape of PreviewResumeResp. */
public class CandidateDetailResp extends PreviewResumeResp {
}
