// Stand-in for ShareSDK: the QZone (through the QQ client) share target.
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone(Context context) { super(NAME, "com.tencent.mobileqq", context); }
}
