// Stand-in for the Easemob IM SDK's chat room manager: joining a room makes it known (named by its
// id) until it is left.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new ConcurrentHashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager() {}

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMClient.post(() -> {
            if (roomId == null || roomId.isEmpty() || !EMClient.getInstance().isConnected()) {
                if (callback != null) callback.onError(201, "Cannot join chat room");
                return;
            }
            // The room is named by its own id here; the SDK joins through the server, which gives
            // the room's real name.
            EMChatRoom room = rooms.computeIfAbsent(roomId, id -> new EMChatRoom(id, id));
            if (callback != null) callback.onSuccess(room);
        });
    }

    public void leaveChatRoom(String roomId) { if (roomId != null) rooms.remove(roomId); }
    public EMChatRoom getChatRoom(String roomId) { return roomId == null ? null : rooms.get(roomId); }
    public void addChatRoomChangeListener(EMChatRoomChangeListener l) { listeners.add(l); }
    public void removeChatRoomChangeListener(EMChatRoomChangeListener l) { listeners.remove(l); }
}
