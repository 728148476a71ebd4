// Stand-in for the Aliyun short-video SDK: a sticker or caption placed on an edit.
package com.aliyun.qupai.editor;

public interface AliyunPasterController {
}
