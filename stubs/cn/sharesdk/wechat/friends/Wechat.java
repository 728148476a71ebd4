// Stand-in for ShareSDK: the WeChat chats share target.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat(Context context) { super(NAME, "com.tencent.mm", context); }
}
