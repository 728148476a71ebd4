/*
 * Carries one int post status, which is 0 until assigned.
 */
package com.ralvinia.quavorio.event;

public class PostJobEvent {
    public int post_status;

}
