// Stand-in for the Easemob IM SDK: client options (kept, nothing reads them back but the caller).
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true, acceptInvitationAlways;
    private String appKey;

    public boolean getAutoLogin() { return autoLogin; }
    public void setAutoLogin(boolean b) { autoLogin = b; }
    public boolean getAcceptInvitationAlways() { return acceptInvitationAlways; }
    public void setAcceptInvitationAlways(boolean b) { acceptInvitationAlways = b; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String k) { appKey = k; }
}
