// Stand-in for the EaseUI chat kit (as customised for this app): EventBus event for a contact-exchange answer for a chat message ("1" agreed, "2" ignored).
package com.hyphenate.easeui.model;

public class ExchangeContactEvent {
    public String msg_id;
    public String exchange;
}
