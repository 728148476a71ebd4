// Stand-in for the Aliyun short-video SDK: how an imported clip is displayed.
package com.aliyun.svideo.sdk.external.struct.common;

public enum AliyunDisplayMode { DEFAULT, FILL, SCALE }
