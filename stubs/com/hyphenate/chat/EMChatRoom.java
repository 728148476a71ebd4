// Stand-in for the Easemob IM SDK: a chat room.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id, name;

    EMChatRoom(String id, String name) { this.id = id; this.name = name; }

    public String getId() { return id; }
    public String getName() { return name; }
}
