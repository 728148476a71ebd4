/*
 * Serializable holder for a link type and id, a title, a message, a click flag and a list
 * position.
 */
package com.ralvinia.quavorio.event;

import java.io.Serializable;

public class EventBean implements Serializable {

    public String link_type;
    public String link_id;
    public String title;
    public String message;
    public String is_click;
    /**
     * The only non-string field; it is 0 unless set.
     */
    public int position;
}
