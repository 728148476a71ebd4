package com.ralvinia.quavorio.huanxin.ui;

import com.ralvinia.quavorio.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

/** The video call screen; same extras and controls as the voice call screen. */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected int callKind() {
        return R.string.attach_video_call;
    }

    @Override
    protected void makeCall(String username) throws HyphenateException {
        EMClient.getInstance().callManager().makeVideoCall(username);
    }
}
