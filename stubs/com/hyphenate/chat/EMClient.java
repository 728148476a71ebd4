// Stand-in for the Easemob IM SDK client. There is no IM server: login accepts any non-empty user
// name and password (the app's backend owns the accounts), marks the client connected and tells
// the connection listeners; logout disconnects. Messages are exchanged in process (EMChatManager).
// All callbacks arrive on the main Looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private volatile String currentUser;
    private volatile boolean connected;
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMCallManager callManager = new EMCallManager();

    private EMClient() {}

    public static EMClient getInstance() { return INSTANCE; }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * The options are ignored here; the SDK takes its settings, such as the app key, from them at
     * init.
     */
    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * Does nothing here; in the SDK it switches on the SDK's debug logging.
     */
    public void setDebugMode(boolean debug) {}

    public Context getContext() { return context; }

    public void login(String username, String password, EMCallBack callback) {
        post(() -> {
            if (username == null || username.trim().isEmpty()) {
                if (callback != null) callback.onError(101, "Invalid username");
            } else if (password == null || password.isEmpty()) {
                if (callback != null) callback.onError(102, "Invalid password");
            } else if (currentUser != null && !currentUser.equals(username)) {
                if (callback != null) callback.onError(200, "User is already login");
            } else {
                currentUser = username;
                boolean was = connected;
                connected = true;
                if (!was) for (EMConnectionListener l : connectionListeners) l.onConnected();
                if (callback != null) callback.onSuccess();
            }
        });
    }

    /** Synchronous logout; returns 0 like the SDK. */
    public int logout(boolean unbindToken) {
        currentUser = null;
        connected = false;
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        post(() -> {
            logout(unbindToken);
            if (callback != null) callback.onSuccess();
        });
    }

    public String getCurrentUser() { return currentUser; }
    public boolean isConnected() { return connected; }

    /** Like the SDK, a listener added while connected hears onConnected at once. */
    public void addConnectionListener(EMConnectionListener l) {
        if (l == null || connectionListeners.contains(l)) return;
        connectionListeners.add(l);
        if (connected) post(() -> { if (connected && connectionListeners.contains(l)) l.onConnected(); });
    }

    public void removeConnectionListener(EMConnectionListener l) { connectionListeners.remove(l); }

    public EMChatManager chatManager() { return chatManager; }
    public EMGroupManager groupManager() { return groupManager; }
    public EMChatRoomManager chatroomManager() { return chatRoomManager; }
    public EMContactManager contactManager() { return contactManager; }
    public EMCallManager callManager() { return callManager; }
}
