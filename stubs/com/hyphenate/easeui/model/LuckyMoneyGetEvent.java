// Stand-in for the EaseUI chat kit (as customised for this app): EventBus event for a red packet taken from a chat.
package com.hyphenate.easeui.model;

public class LuckyMoneyGetEvent {
    public String user_id;
    public String hb_id;
}
