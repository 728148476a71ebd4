// Stand-in for the Easemob IM SDK: the messages exchanged with one peer (or group), oldest first.
// Everything is held in memory, so "loading from DB" only pages back through what is held. Several
// conversation objects may stand for one conversation (each load hands out new ones): they share the
// stored messages, so what is read, marked or inserted through one reaches the others.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages;

    EMConversation(String id, EMConversationType type) {
        this(id, type, new ArrayList<>());
    }

    /** A new object over the stored conversation's messages. */
    EMConversation(EMConversation stored) {
        this(stored.id, stored.type, stored.messages);
    }

    private EMConversation(String id, EMConversationType type, List<EMMessage> messages) {
        this.id = id;
        this.type = type;
        this.messages = messages;
    }

    public String conversationId() { return id; }
    public EMConversationType getType() { return type; }

    public List<EMMessage> getAllMessages() { synchronized (messages) { return new ArrayList<>(messages); } }
    public int getAllMsgCount() { synchronized (messages) { return messages.size(); } }

    public int getUnreadMsgCount() {
        synchronized (messages) {
            int n = 0;
            for (EMMessage m : messages) if (m.isUnread()) n++;
            return n;
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (messages) {
            for (EMMessage m : messages) m.setUnread(false);
        }
    }

    public void markMessageAsRead(String msgId) {
        synchronized (messages) {
            EMMessage m = find(msgId);
            if (m != null) m.setUnread(false);
        }
    }

    public EMMessage getLastMessage() { synchronized (messages) { return messages.isEmpty() ? null : messages.get(messages.size() - 1); } }

    public EMMessage getMessage(String msgId, boolean markAsRead) {
        synchronized (messages) {
            EMMessage m = find(msgId);
            if (m != null && markAsRead) m.setUnread(false);
            return m;
        }
    }

    public void removeMessage(String msgId) {
        synchronized (messages) {
            EMMessage m = find(msgId);
            if (m != null) messages.remove(m);
        }
    }

    public void clearAllMessages() { synchronized (messages) { messages.clear(); } }

    /** Adds the message locally in time order (replacing one with the same id); nothing is sent. */
    public void insertMessage(EMMessage message) {
        synchronized (messages) {
            removeMessage(message.getMsgId());
            int i = messages.size();
            while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
            messages.add(i, message);
        }
    }

    /** Up to pageSize messages older than startMsgId (or the newest ones when it is null), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (messages) {
            int end = messages.size();
            if (startMsgId != null) {
                EMMessage start = find(startMsgId);
                end = start == null ? 0 : messages.indexOf(start);
            }
            return new ArrayList<>(messages.subList(Math.max(0, end - Math.max(0, pageSize)), end));
        }
    }

    private EMMessage find(String msgId) {
        for (EMMessage m : messages) if (m.getMsgId().equals(msgId)) return m;
        return null;
    }
}
