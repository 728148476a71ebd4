/*
 * Groups the event types announced as an app moves through download and install. Six of them
 * extend OnBaseEvent, and each constructor stores the AppsItem it concerns in the shared public
 * item field. The two package events instead carry a package name or a File. None does more than
 * store and return what it was built with.
 */
package com.ralvinia.quavorio.bean;

import java.io.File;

public class AppEvent {
    /**
     * 下载完毕
     */
    public static class OnDownloadFinishEvent extends OnBaseEvent {
        public OnDownloadFinishEvent(AppsItem item) {
            this.item = item;
        }
    }


    /**
     * 开始点击下载
     */
    public static class OnDownloadStartEvent extends OnBaseEvent {
        public OnDownloadStartEvent(AppsItem item) {
            this.item = item;
        }
    }

    /**
     * 下载中
     */
    public static class OnDownloadingEvent extends OnBaseEvent {
        public OnDownloadingEvent(AppsItem item) {
            this.item = item;
        }
    }

    /**
     * 下载取消
     */
    public static class OnDownloadCancelEvent extends OnBaseEvent {
        public OnDownloadCancelEvent(AppsItem item) {
            this.item = item;
        }
    }


    /**
     * 安装完毕
     */
    public static class OnApkInstallEvent extends OnBaseEvent {
        public OnApkInstallEvent(AppsItem item) {
            this.item = item;
        }
    }


    /**
     * 开始安装
     */
    public static class OnApkStartEvent extends OnBaseEvent {
        public OnApkStartEvent(AppsItem item) {
            this.item = item;
        }
    }


    /**
     * 基本事件
     */
    public static class OnBaseEvent {
        /**
         * Public and never set by OnBaseEvent itself, so a bare OnBaseEvent has a null item; only
         * the subclass constructors fill it.
         */
        public AppsItem item;

        public AppsItem getItem() {
            return item;
        }
    }

    /**
     * 安装完成
     */
    public static class OnPkgAddedEvent {
        /**
         * Returned unchanged by getPkg; nothing here checks it for null.
         */
        private String packageName;

        public OnPkgAddedEvent(String packageName) {
            this.packageName = packageName;
        }

        public String getPkg() {
            return packageName;
        }

    }

    /**
     * 删除完成
     */
    public static class OnPkgRemovedEvent {
        private File file;

        public OnPkgRemovedEvent(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        /**
         * Calls toString on the stored file, so this throws NullPointerException when the event
         * was built with a null File.
         */
        public String getFileString() {
            return file.toString();
        }
    }


}
