/*
 * Wraps one EventBean; getMsg returns that same instance.
 */
package com.ralvinia.quavorio.event;

public class PayEvent {
    private EventBean eventBean;

    public PayEvent(EventBean eventBean) {
        this.eventBean = eventBean;
    }

    public EventBean getMsg() {
        return eventBean;
    }
}
