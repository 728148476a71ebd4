package com.ralvinia.quavorio.huanxin.ui;

import com.ralvinia.quavorio.R;

/** The video call screen; same extras and controls as the voice call screen. */
public class VideoCallActivity extends VoiceCallActivity {

    @Override
    protected int callKind() {
        return R.string.attach_video_call;
    }
}
