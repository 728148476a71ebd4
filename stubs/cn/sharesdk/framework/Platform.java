// Stand-in for ShareSDK: a share target (WeChat, Moments, QQ, QZone). Sharing hands the text and
// link to the target's client app through an ACTION_SEND intent; the client is "valid" when that
// app is installed. Without it, share reports an error; the outcome arrives on the main Looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4, SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private String title, text, url, imageUrl, titleUrl, comment, wxUserName, wxPath;
        private Bitmap imageData;
        private int shareType;

        public String getTitle() { return title; }
        public void setTitle(String v) { title = v; }
        public String getText() { return text; }
        public void setText(String v) { text = v; }
        public String getUrl() { return url; }
        public void setUrl(String v) { url = v; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String v) { imageUrl = v; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap v) { imageData = v; }
        public int getShareType() { return shareType; }
        public void setShareType(int v) { shareType = v; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String v) { titleUrl = v; }
        public String getComment() { return comment; }
        public void setComment(String v) { comment = v; }
        public String getWxUserName() { return wxUserName; }
        public void setWxUserName(String v) { wxUserName = v; }
        public String getWxPath() { return wxPath; }
        public void setWxPath(String v) { wxPath = v; }
    }

    private final String name, clientPackage;
    private final Context context;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage, Context context) {
        this.name = name;
        this.clientPackage = clientPackage;
        this.context = context;
    }

    public String getName() { return name; }
    public PlatformActionListener getPlatformActionListener() { return listener; }
    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public boolean isClientValid() {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(ShareParams params) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!isClientValid()) {
            main.post(() -> { if (listener != null) listener.onError(this, ACTION_SHARE, new Throwable(name + "ClientNotExistException")); });
            return;
        }
        StringBuilder text = new StringBuilder();
        // Only the title, text and link go out, as plain text; image fields, share type and WeChat
        // mini-program name and path are ignored here, whereas ShareSDK passes them to the client.
        for (String s : new String[]{params.getTitle(), params.getText(), params.getUrl() != null ? params.getUrl() : params.getTitleUrl()}) {
            if (s != null && !s.isEmpty()) text.append(text.length() > 0 ? "\n" : "").append(s);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(clientPackage).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(send);
            // onComplete fires as soon as the client app opens, before anything is shared;
            // ShareSDK reports completion only after the client confirms the share.
            main.post(() -> { if (listener != null) listener.onComplete(this, ACTION_SHARE, new HashMap<>()); });
        } catch (RuntimeException e) {
            main.post(() -> { if (listener != null) listener.onError(this, ACTION_SHARE, e); });
        }
    }
}
