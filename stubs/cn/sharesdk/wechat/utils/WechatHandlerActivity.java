// Stand-in for ShareSDK's WeChat callback activity. WeChat never calls back here, so it closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {}

    public void onShowMessageFromWXReq(WXMediaMessage msg) {}
}
