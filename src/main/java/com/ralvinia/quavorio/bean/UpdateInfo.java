package com.ralvinia.quavorio.bean;

import java.io.Serializable;

@SuppressWarnings("all")
public class UpdateInfo implements Serializable{
    public String version;
    public String whatsnew;
    public String url;
    /**
     * is_audit and is_suport are string codes. Compare them with "1" or "2" as strings, not as
     * ints.
     */
    public String is_audit;//是否是审核中1 审核中 2审核完毕  等级可以引导用户到第三方应用市场评价 审核中不能评价要假  审核完了可以
    public String is_suport;//是否 支持新版本 2支持新版本  1 否  是否强制升级 2 强制升级 安卓非静默 手动下载截止
    public String user_id;
    public String app_id;
    public String platform;
    public String version_id;
    public long size;//包的大小 byte
}
