// Stand-in for the EaseUI chat kit: what the kit knows of a chat user.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick, avatar;

    public EaseUser(String username) { this.username = username; }

    public String getUsername() { return username; }
    /** The nickname, or the user name when none is set. */
    public String getNick() { return nick == null || nick.isEmpty() ? username : nick; }
    public void setNick(String nick) { this.nick = nick; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
