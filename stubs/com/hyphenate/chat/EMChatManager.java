// Stand-in for the Easemob IM SDK's chat manager. Messages are kept in process, in a static store
// of conversations per account. sendMessage puts the message in the sender's conversation, then
// (on the main Looper) hands a copy, unread, to the receiver's conversation with the sender, marks
// the message SUCCESS and calls its status callback; when the receiver is the logged-in account,
// the message listeners hear of it. Another account sees its messages, unread, once it logs in.
// Group and chat room messages stay with the sender (this stand-in keeps no member lists).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final Map<String, Map<String, EMConversation>> STORE = new HashMap<>();

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) { this.client = client; }

    private static Map<String, EMConversation> conversationsOf(String account) {
        synchronized (STORE) {
            return STORE.computeIfAbsent(account == null ? "" : account, k -> new LinkedHashMap<>());
        }
    }

    private static EMConversation conversation(String account, String id, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = conversationsOf(account);
        synchronized (STORE) {
            EMConversation c = map.get(id);
            if (c == null && create && id != null) map.put(id, c = new EMConversation(id, type));
            return c;
        }
    }

    public EMConversation getConversation(String id) {
        return conversation(client.getCurrentUser(), id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversation(client.getCurrentUser(), id, type, createIfNotExists);
    }

    /** The current account's conversations, keyed by conversation id: new objects on each call, over the stored messages. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        synchronized (STORE) {
            for (EMConversation c : conversationsOf(client.getCurrentUser()).values()) all.put(c.conversationId(), new EMConversation(c));
        }
        return all;
    }

    /** Conversations are always in memory; nothing to load. */
    public void loadAllConversations() {}

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (STORE) {
            EMConversation c = conversationsOf(client.getCurrentUser()).remove(id);
            if (c != null && deleteMessages) c.clearAllMessages();
            return c != null;
        }
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation c : getAllConversations().values()) {
            EMMessage m = c.getMessage(msgId, false);
            if (m != null) return m;
        }
        return null;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }

    public void addMessageListener(EMMessageListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void removeMessageListener(EMMessageListener l) { listeners.remove(l); }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (message.getFrom() == null) message.setFrom(me);
        message.setStatus(EMMessage.Status.INPROGRESS);
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        if (message.getTo() != null) conversation(me, message.getTo(), type, true).insertMessage(message);
        EMClient.post(() -> {
            EMCallBack cb = message.statusCallback();
            String error = me == null || !client.isConnected() ? "User is not logged in"
                    : message.getTo() == null || message.getTo().isEmpty() ? "Invalid receiver"
                    : message.getBody() == null ? "Message has no body"
                    : message.getBody() instanceof EMFileMessageBody && !new File(((EMFileMessageBody) message.getBody()).getLocalUrl()).exists() ? "File not found"
                    : null;
            if (error != null) {
                message.setStatus(EMMessage.Status.FAIL);
                if (cb != null) cb.onError(error.startsWith("File") ? 401 : 201, error);
                return;
            }
            EMMessage copy = null;
            if (message.getChatType() == EMMessage.ChatType.Chat) {
                copy = message.copyForReceiver();
                conversation(message.getTo(), me, EMConversation.EMConversationType.Chat, true).insertMessage(copy);
                message.setDelivered(true);
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            if (cb != null) {
                cb.onProgress(100, "");
                cb.onSuccess();
            }
            if (copy != null && message.getTo().equals(client.getCurrentUser())) {
                List<EMMessage> received = Collections.singletonList(copy);
                for (EMMessageListener l : listeners) l.onMessageReceived(received);
            }
        });
    }

    /** Marks the message read by us, on our side and on the sender's. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null || !client.isConnected()) throw new HyphenateException(201, "User is not logged in");
        EMConversation mine = conversation(me, to, EMConversation.EMConversationType.Chat, false);
        EMMessage m = mine == null ? null : mine.getMessage(msgId, false);
        if (m != null) m.setAcked(true);
        EMConversation theirs = conversation(to, me, EMConversation.EMConversationType.Chat, false);
        EMMessage sent = theirs == null ? null : theirs.getMessage(msgId, false);
        if (sent != null) {
            sent.setAcked(true);
            if (to.equals(me)) {
                List<EMMessage> read = Collections.singletonList(sent);
                EMClient.post(() -> { for (EMMessageListener l : listeners) l.onMessageRead(read); });
            }
        }
    }
}
