// Stand-in for the Easemob IM SDK: the messages exchanged with one peer (or group), oldest first.
// Everything is held in memory, so "loading from DB" only pages back through what is held.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() { return id; }
    public EMConversationType getType() { return type; }

    public synchronized List<EMMessage> getAllMessages() { return new ArrayList<>(messages); }
    public synchronized int getAllMsgCount() { return messages.size(); }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.isUnread()) n++;
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.setUnread(false);
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) m.setUnread(false);
    }

    public synchronized EMMessage getLastMessage() { return messages.isEmpty() ? null : messages.get(messages.size() - 1); }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        EMMessage m = find(msgId);
        if (m != null && markAsRead) m.setUnread(false);
        return m;
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage m = find(msgId);
        if (m != null) messages.remove(m);
    }

    public synchronized void clearAllMessages() { messages.clear(); }

    /** Adds the message locally in time order (replacing one with the same id); nothing is sent. */
    public synchronized void insertMessage(EMMessage message) {
        removeMessage(message.getMsgId());
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        messages.add(i, message);
    }

    /** Up to pageSize messages older than startMsgId (or the newest ones when it is null), oldest first. */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null) {
            EMMessage start = find(startMsgId);
            end = start == null ? 0 : messages.indexOf(start);
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - Math.max(0, pageSize)), end));
    }

    private EMMessage find(String msgId) {
        for (EMMessage m : messages) if (m.getMsgId().equals(msgId)) return m;
        return null;
    }
}
