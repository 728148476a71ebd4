// Stand-in for the Aliyun short-video SDK: one aspect of a caption/paster resource.
package com.aliyun.svideo.sdk.external.struct.form;

public class AspectForm {
    public int aspect;
    public String path;
}
