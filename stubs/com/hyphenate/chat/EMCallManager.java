// Stand-in for the Easemob IM SDK's audio/video call manager, without media or a peer device: it
// keeps the one current call (whom it is with) and reports each state change to the state
// listeners on the main Looper. A call can be made only while signed in and not already in one;
// with nobody to answer it stays connecting until ended.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String peer;

    EMCallManager() {}

    public void addCallStateChangeListener(EMCallStateChangeListener l) { listeners.add(l); }
    public void removeCallStateChangeListener(EMCallStateChangeListener l) { listeners.remove(l); }

    public void makeVoiceCall(String username) throws HyphenateException { call(username); }
    public void makeVideoCall(String username) throws HyphenateException { call(username); }

    private synchronized void call(String username) throws HyphenateException {
        if (!EMClient.getInstance().isConnected()) throw new HyphenateException(201, "User is not logged in");
        if (peer != null) throw new HyphenateException(801, "A call is in progress");
        peer = username;
        report(EMCallStateChangeListener.CallState.CONNECTING);
    }

    public synchronized void endCall() throws HyphenateException {
        if (peer == null) throw new HyphenateException(1, "No active call");
        peer = null;
        report(EMCallStateChangeListener.CallState.DISCONNECTED);
    }

    private void report(EMCallStateChangeListener.CallState state) {
        EMClient.post(() -> {
            for (EMCallStateChangeListener l : listeners) l.onCallStateChanged(state, EMCallStateChangeListener.CallError.ERROR_NONE);
        });
    }
}
