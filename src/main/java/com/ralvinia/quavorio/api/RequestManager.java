/*
 * Process-wide singleton that holds request id strings callers add and remove, and can move them
 * all into an invalid list in one step.
 */
package com.ralvinia.quavorio.api;

import java.util.ArrayList;
import java.util.List;

public class RequestManager {

    public static RequestManager getInstance() {
        return instance;
    }

    private static RequestManager instance = new RequestManager();

    private RequestManager() {
        requestIdList = new ArrayList<>();
    }

    private List<String> requestIdList;
    private List<String> invalidRequestIdList;

    public void addRequestId(String tag1) {
        requestIdList.add(tag1);
    }

    public void removeRequestId(String tag1) {
        requestIdList.remove(tag1);
    }

    /**
     * Replaces the previous invalid list rather than adding to it, so ids invalidated earlier are
     * dropped.
     */
    public void setRequestInvalid() {
        invalidRequestIdList = new ArrayList<>();
        invalidRequestIdList.addAll(requestIdList);
        requestIdList.clear();
    }

    public List<String> getInvalidRequestIdList() {
        return invalidRequestIdList == null ? new ArrayList<>() : invalidRequestIdList;
    }

}
