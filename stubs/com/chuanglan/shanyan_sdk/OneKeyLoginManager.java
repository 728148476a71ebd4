// Stand-in for the Shanyan one-key login service (carrier sign-in by SIM number). No carrier
// number is available here: getPhoneInfo and openLoginAuth answer with Shanyan's failure code 1023
// on the main Looper, and no one-key login result follows, so the app uses its own login form.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    public static final int CODE_FAILED = 1023;
    private static final String NO_NUMBER = "{\"innerCode\":-1,\"innerDesc\":\"no phone number available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() { return INSTANCE; }

    public void setAuthThemeConfig(ShanYanUIConfig config) {}

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        main.post(() -> { if (listener != null) listener.getPhoneInfoStatus(CODE_FAILED, NO_NUMBER); });
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        main.post(() -> { if (openListener != null) openListener.getOpenLoginAuthStatus(CODE_FAILED, NO_NUMBER); });
    }

    /** No login page is ever opened, so there is none to close. */
    public void finishAuthActivity() {}
}
