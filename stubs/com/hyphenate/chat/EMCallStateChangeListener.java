// Stand-in for the Easemob IM SDK: hears the state of the current audio/video call.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState { CONNECTING, ACCEPTED, DISCONNECTED }

    enum CallError { ERROR_NONE }

    void onCallStateChanged(CallState callState, CallError error);
}
