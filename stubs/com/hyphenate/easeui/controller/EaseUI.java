// Stand-in for the EaseUI chat kit's controller: keeps the stack of chat activities and a notifier.
// Vibration and notification sound are device output this stand-in does not produce; the notifier
// only logs new messages.
package com.hyphenate.easeui.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import java.util.ArrayList;
import java.util.List;

public class EaseUI {
    public static class EaseNotifier {
        public void viberateAndPlayTone(EMMessage message) {}

        public void onNewMsg(EMMessage message) { Log.d("EaseNotifier", "new message from " + message.getFrom()); }
    }

    private static final EaseUI INSTANCE = new EaseUI();
    private final List<Activity> activities = new ArrayList<>();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() { return INSTANCE; }

    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        return true;
    }

    public void pushActivity(Activity a) { if (!activities.contains(a)) activities.add(0, a); }
    public void popActivity(Activity a) { activities.remove(a); }
    public boolean hasForegroundActivies() { return !activities.isEmpty(); }
    public EaseNotifier getNotifier() { return notifier; }
}
