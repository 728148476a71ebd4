package com.ralvinia.quavorio.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/** Share content for the share dialogs: a reply of the share endpoints, or built by a screen. */
public class ShareResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }
    public void setList(ListBean list) { this.list = list; }
    public void setSuccess(int success) { this.success = success; }

    public static class ListBean implements Serializable {
        public String title;
        public String content;
        public String url;
        public String imgUrl;
        public String img_url;
        /** An image made on the device; never sent or serialized. */
        public transient Bitmap imgBitmap;
        /** A WeChat mini program to open instead of the web page (user name and path). */
        public String app_name;
        public String app_path;
        public String download_url;
        public WeChatMommentBean wechat_moment;
        public WeChatBean wechat;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getImg_url() { return img_url; }
        public Bitmap getImgBitmap() { return imgBitmap; }
        public void setImgBitmap(Bitmap imgBitmap) { this.imgBitmap = imgBitmap; }
        public String getApp_name() { return app_name; }
        public String getApp_path() { return app_path; }
        public String getDownload_url() { return download_url; }

        /** Shared as a mini program when the reply names one (app_name and app_path). */
        public boolean isMiniProgram() {
            return app_name != null && !app_name.isEmpty() && app_path != null && !app_path.isEmpty();
        }

        /** What WeChat Moments shares: an image (a poster) when img_url is set. */
        public static class WeChatMommentBean implements Serializable {
            public String img_url;

            public boolean isImg() { return img_url != null && !img_url.isEmpty(); }
        }

        /** The WeChat friends share of a package offer; no member of it is read. */
        public static class WeChatBean implements Serializable {
        }
    }
}
