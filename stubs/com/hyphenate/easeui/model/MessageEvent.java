// Stand-in for the EaseUI chat kit (as customised for this app): EventBus event for a message-list change ("del_publish").
package com.hyphenate.easeui.model;

public class MessageEvent {
    public String resultStatus;
}
