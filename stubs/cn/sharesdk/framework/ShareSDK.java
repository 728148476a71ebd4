// Stand-in for ShareSDK: gives the share target for a platform name.
package cn.sharesdk.framework;

import android.content.Context;

import com.mob.MobSDK;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    public static Platform getPlatform(String name) { return getPlatform(MobSDK.getContext(), name); }

    public static Platform getPlatform(Context context, String name) {
        Context app = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Wechat.NAME.equals(name)) return new Wechat(app);
        if (WechatMoments.NAME.equals(name)) return new WechatMoments(app);
        if (QQ.NAME.equals(name)) return new QQ(app);
        if (QZone.NAME.equals(name)) return new QZone(app);
        // Names beyond these four give null here, though ShareSDK itself supports many more
        // platforms.
        return null;
    }
}
