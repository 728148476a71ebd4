// Stand-in for the EaseUI chat kit (as customised for this app): EventBus event for a request to show the interview invitation history.
package com.hyphenate.easeui.model;

public class HistoryMessageEvent {
}
