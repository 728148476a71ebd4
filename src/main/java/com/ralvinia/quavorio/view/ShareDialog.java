/*
 * Shows a bottom-anchored share sheet that sends the content held in a ShareResp to WeChat
 * Moments, WeChat chat, QZone or QQ through ShareSDK, and can also start a video download. Callers
 * must call setShareList, showDownload and set isJustWx before the dialog is first shown, because
 * onCreate runs init once and init reads those values to choose the visible entries. Each share
 * click builds a Platform.ShareParams, registers this dialog as the platform's action listener,
 * shares and dismisses. ShareSDK then reports back through onComplete, onError or onCancel, which
 * pass the result on to the optional ShareListener.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.aliyun.downloader.DownloaderManager;
import com.aliyun.downloader.FileDownloaderModel;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.kotlin.net.response.VideoDownloaderCallback;
import com.peldavik.base.util.StringUtil;

import java.util.HashMap;

import kotlin.Unit;

/**
 * 底部分享弹出框
 */
public class ShareDialog extends Dialog implements PlatformActionListener{
    /**
     * Read by every click handler, and by init when the download entry is enabled, so it must be
     * set before the dialog is shown and before any entry is tapped.
     */
    private ShareResp shareList;
    private ShareListener listener;

    private boolean isShowDownload = false;
    /**
     * Set to "1" only by the two WeChat paths after a share is sent; the QQ and QZone paths leave
     * it unchanged.
     */
    private String state;
    public ShareDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyleSharePhoto);
    }

    /**
     * Read only inside init, which runs from onCreate, so it has to be set before the first show.
     * When true, the QZone, QQ and Moments entries are hidden and only WeChat chat and possibly
     * download remain.
     */
    public boolean isJustWx = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before init, because init looks up every entry by id.
        setContentView(R.layout.share_choose_dialog);
        init();
    }

    public void setShareList(ShareResp shareList) {
        this.shareList = shareList;
    }

    public void showDownload(boolean show) {
        isShowDownload = show ;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
    private void init() {
        Window window = this.getWindow();

        window.setWindowAnimations(R.style.main_menu_animstyle);

        // Edits to wl do not take effect on their own; they are pushed to the window by the
        // onWindowAttributesChanged call at the end of init.
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;

        // The window sits on the bottom edge; the wrap-content height keeps it from covering the
        // rest of the screen.
        window.setGravity(Gravity.BOTTOM);

        // Full screen width with wrap-content height gives a sheet that spans the bottom edge.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (isJustWx){
            findViewById(R.id.bottomItemCurrentBg3).setVisibility(View.GONE);
            findViewById(R.id.bottomItemCurrentBg4).setVisibility(View.GONE);
            findViewById(R.id.bottomItemCurrentBg1).setVisibility(View.GONE);
        }

        // Cancel only dismisses the dialog, so no ShareListener callback fires.
        findViewById(R.id.cancel).setOnClickListener(v -> this.dismiss());
        findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image choice for Moments: the moment-specific img_url first, then the in-memory
                // bitmap, then the generic img_url. If all three are empty, the share carries no
                // image.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                ShareResp.ListBean.WeChatMommentBean weChatMommentBean = shareList.getList().wechat_moment;
                if (weChatMommentBean != null && !TextUtils.isEmpty(weChatMommentBean.img_url)) {
                    sp.setImageUrl(weChatMommentBean.img_url);
                } else {
                    if (shareList.getList().getImgBitmap() != null) {
                        sp.setImageData(shareList.getList().getImgBitmap());
                    } else if (!TextUtils.isEmpty(shareList.getList().getImg_url())) {
                        sp.setImageUrl(shareList.getList().getImg_url());
                    }
                }

                // Moments shares a bare image only when the moment bean reports isImg. Otherwise
                // it shares a web page built from the title, text and url.
                if (weChatMommentBean != null && weChatMommentBean.isImg()){
                    sp.setShareType(Platform.SHARE_IMAGE);
                }else {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                }
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                // isClientValid gates on the WeChat app being installed. Only then are the
                // listener, share, state and dismiss applied; otherwise a toast appears and the
                // sheet stays open.
                if (wechat.isClientValid()) {
                    wechat.setPlatformActionListener(ShareDialog.this); // 设置分享事件回调
                    wechat.share(sp);
                    state = "1";
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                // Chat tries getImgUrl, then the bitmap. Unlike Moments, it finally falls back to
                // getImg_url without an emptiness check.
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                } else {
                    if (shareList.getList().getImgBitmap() != null) {
                        sp.setImageData(shareList.getList().getImgBitmap());
                    } else {
                        sp.setImageUrl(shareList.getList().getImg_url());
                    }
                }
                // A mini-program share uses app_name as the WeChat user name and app_path as the
                // page path. The url set above is still included in the params.
                if (shareList.getList().isMiniProgram()) {
                    sp.setShareType(Platform.SHARE_WXMINIPROGRAM);
                    sp.setWxUserName(shareList.getList().getApp_name());
                    sp.setWxPath(shareList.getList().getApp_path());
                }else {
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isClientValid()) {

                    wechat.setPlatformActionListener(ShareDialog.this); // 设置分享事件回调
                    wechat.share(sp);
                    state = "1";
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());

                // QZone takes only getImgUrl or the bitmap; there is no getImg_url fallback here.
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                } else {
                    if (shareList.getList().getImgBitmap() != null) {
                        sp.setImageData(shareList.getList().getImgBitmap());
                    }
                }
                // The title link reuses the same url, and a fixed comment string is attached to
                // the post.
                sp.setTitleUrl(shareList.getList().getUrl()); // 标题的超链接
                sp.setComment("推荐");
                Platform platform = ShareSDK.getPlatform(QZone.NAME);
                if (platform.isClientValid()) {

                    platform.setPlatformActionListener(ShareDialog.this); // 设置分享事件回调
                    platform.share(sp);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ chat share mirrors the QZone one: the same text fields, the same image
                // order, the same title link and the same installed-app check.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setComment("推荐");
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                } else {
                    if (shareList.getList().getImgBitmap() != null) {
                        sp.setImageData(shareList.getList().getImgBitmap());
                    }
                }
                sp.setTitleUrl(shareList.getList().getUrl()); // 标题的超链接
                Platform platform2 = ShareSDK.getPlatform(QQ.NAME);
                if (platform2.isClientValid()) {

                    platform2.setPlatformActionListener(ShareDialog.this); // 设置分享事件回调
                    platform2.share(sp);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        View viewDownload = findViewById(R.id.bottomItemCurrentBg5);

        // The download entry appears only after showDownload(true) and when the download url is
        // not blank. Otherwise it is hidden and gets no click handler. The Kotlin click wrapper
        // expects a lambda returning Unit, hence Unit.INSTANCE.
        if (isShowDownload && StringUtil.isNotBlank(shareList.getList().getDownload_url())){
            viewDownload.setVisibility(View.VISIBLE);
            ViewExtentionsKt._setOnClickListenerHandleFastClick(viewDownload, view -> {
                startDownLoad();
                return Unit.INSTANCE;
            });
        }else {
            viewDownload.setVisibility(View.GONE);
        }

        this.onWindowAttributesChanged(wl);

        // A tap outside the sheet dismisses it without any share.
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Saves the file directly under the external storage root, named after the current time in
     * milliseconds, so 1234567890123 ms gives "1234567890123.mp4". The listener is attached to the
     * task id before startTask, so the callback sees the download from its start. The dialog then
     * closes while the download continues.
     */
    private void startDownLoad(){
        String destPath = Environment.getExternalStorageDirectory() + "/";

        //setFileName
        String fileName = System.currentTimeMillis() + ".mp4";

        //创建下载任务,downloadUrl:下载地址, destPath:文件存储目的路径, fileName:文件名称
        FileDownloaderModel fileDownloaderModel = DownloaderManager.getInstance().
                addTask(shareList.getList().getDownload_url(), destPath + fileName);
        DownloaderManager.getInstance().addFileDownloadListener(
                fileDownloaderModel.getTaskId(), new VideoDownloaderCallback(getContext()));

        //开始下载
        DownloaderManager.getInstance().startTask(fileDownloaderModel.getTaskId());

        this.dismiss();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (listener != null){
            listener.onComplete(platform,i,hashMap);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The stack trace is printed whether or not a ShareListener is set; the listener only
        // receives the error when one has been supplied.
        throwable.printStackTrace();
        if (listener != null){
            listener.onError(platform,i,throwable);
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (listener != null){
            listener.onCancel(platform,i);
        }
    }

    /**
     * Mirrors ShareSDK's PlatformActionListener so callers get the same three outcomes without
     * talking to ShareSDK themselves.
     */
    public interface ShareListener{
        void onComplete(Platform platform, int i, HashMap<String, Object> hashMap);
        void onError(Platform platform, int i, Throwable throwable);
        void onCancel(Platform platform, int i);
    }
}
