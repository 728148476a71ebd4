// Stand-in for the Easemob IM SDK: a chat group.
package com.hyphenate.chat;

public class EMGroup {
    private final String id, name;

    EMGroup(String id, String name) { this.id = id; this.name = name; }

    public String getGroupId() { return id; }
    public String getGroupName() { return name; }
}
