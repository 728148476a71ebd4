// Stand-in for the EaseUI chat kit (as customised for this app): EventBus event for a state change for the chat rows ("state" after an interview is confirmed).
package com.hyphenate.easeui.model;

public class ChatMessageItemEvent {
    public String resultStatus;
}
