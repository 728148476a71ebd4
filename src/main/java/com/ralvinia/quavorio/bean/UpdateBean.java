package com.ralvinia.quavorio.bean;

@SuppressWarnings("all")
public class UpdateBean {
      /**
       * Same fields as UpdateInfo. size is a long, so sizes past 2,147,483,647 still fit.
       */
      public String version;
      public String whatsnew;
      public String url;
      public String is_audit;//是否是审核中1 审核中 2审核完毕  等级可以引导用户到第三方应用市场评价 审核中不能评价要假  审核完了可以
      public String is_suport;//是否 支持新版本 2支持新版本  1 否  是否强制升级 2 强制升级 安卓非静默 手动下载截止
      public String user_id;
      public String app_id;
      public long size;
      public String platform;
      public String version_id;

}
