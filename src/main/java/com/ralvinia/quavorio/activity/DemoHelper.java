package com.ralvinia.quavorio.activity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/** Chat session helper of the older screens: signs the user out of the chat service. */
public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
