// Stand-in for the Easemob IM SDK: a chat message (body, ext attributes, state). Messages live in
// the in-process store of EMChatManager; see there for how sending works.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }
    public enum Direct { SEND, RECEIVE }
    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }
    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000);

    private String msgId = Long.toString(SEQ.incrementAndGet());
    private final Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private volatile Status status = Status.CREATE;
    private String from, to;
    private long msgTime = System.currentTimeMillis();
    private boolean unread, acked, delivered;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private volatile EMCallBack statusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.to = EMClient.getInstance().getCurrentUser();
        m.unread = true;
        m.status = Status.SUCCESS;
        return m;
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        EMMessage m = createSendMessage(type);
        m.body = body;
        m.to = to;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return send(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return send(Type.IMAGE, new EMImageMessageBody(new File(imagePath), sendOriginalImage), to);
    }

    /**
     * The body is a plain file body of type VOICE; the SDK builds an EMVoiceMessageBody.
     */
    public static EMMessage createVoiceSendMessage(String voicePath, int timeLength, String to) {
        return send(Type.VOICE, new EMFileMessageBody(Type.VOICE, voicePath, timeLength), to);
    }

    /**
     * thumbPath is ignored and the body is a plain file body; the SDK builds an EMVideoMessageBody
     * that keeps the thumbnail path.
     */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String to) {
        return send(Type.VIDEO, new EMFileMessageBody(Type.VIDEO, videoPath, timeLength), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return send(Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude), to);
    }

    public static EMMessage createFileSendMessage(String filePath, String to) {
        return send(Type.FILE, new EMFileMessageBody(new File(filePath)), to);
    }

    /** The receiver's copy of a sent message: same id, body, time and attributes, unread. */
    EMMessage copyForReceiver() {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.msgId = msgId;
        m.chatType = chatType;
        m.from = from;
        m.to = to;
        m.msgTime = msgTime;
        m.body = body;
        m.unread = true;
        m.status = Status.SUCCESS;
        m.attributes.putAll(attributes);
        return m;
    }

    public String getMsgId() { return msgId; }
    public void setMsgId(String id) { msgId = id; }
    public Type getType() { return type; }
    public Direct direct() { return direct; }
    public void setDirection(Direct d) { direct = d; }
    public ChatType getChatType() { return chatType; }
    public void setChatType(ChatType t) { chatType = t; }
    public Status status() { return status; }
    public Status getStatus() { return status; }
    public void setStatus(Status s) { status = s; }
    public String getFrom() { return from; }
    public void setFrom(String f) { from = f; }
    public String getTo() { return to; }
    public void setTo(String t) { to = t; }
    /** The other party: the sender of a received message, the receiver of a sent one. */
    public String getUserName() { return direct == Direct.RECEIVE ? from : to; }
    public long getMsgTime() { return msgTime; }
    public void setMsgTime(long t) { msgTime = t; }
    public boolean isUnread() { return unread; }
    public void setUnread(boolean b) { unread = b; }
    public boolean isAcked() { return acked; }
    public void setAcked(boolean b) { acked = b; }
    public boolean isDelivered() { return delivered; }
    public void setDelivered(boolean b) { delivered = b; }
    public EMMessageBody getBody() { return body; }
    public void addBody(EMMessageBody b) { body = b; }
    public void setMessageStatusCallback(EMCallBack cb) { statusCallback = cb; }
    EMCallBack statusCallback() { return statusCallback; }

    public void setAttribute(String key, String value) { attributes.put(key, value); }
    public void setAttribute(String key, boolean value) { attributes.put(key, value); }
    public void setAttribute(String key, int value) { attributes.put(key, value); }
    public void setAttribute(String key, long value) { attributes.put(key, value); }

    /** Like the SDK: a missing attribute is an error; non-string values are given as text. */
    public String getStringAttribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(500, "attribute " + key + " not found");
        return String.valueOf(v);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : String.valueOf(v);
    }

    public boolean getBooleanAttribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (v == null) throw new HyphenateException(500, "attribute " + key + " not found");
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object v = attributes.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try { return v == null ? defaultValue : Integer.parseInt(String.valueOf(v)); } catch (NumberFormatException e) { return defaultValue; }
    }

    public Map<String, Object> ext() { return new LinkedHashMap<>(attributes); }

    @Override public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", body:" + body + "}";
    }
}
