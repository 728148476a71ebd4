/*
 * Holds one unread count as a public int, 0 until set.
 */
package com.ralvinia.quavorio.event;

public class UnReadMessageEvent {
    public int dzMessageCount;//未读消息数
}
