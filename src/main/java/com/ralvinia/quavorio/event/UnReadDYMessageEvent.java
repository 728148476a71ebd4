/*
 * Holds one unread count as a public int, 0 until set.
 */
package com.ralvinia.quavorio.event;

public class UnReadDYMessageEvent {

    public int dyMessageCount;//抖音未读消息数
}
