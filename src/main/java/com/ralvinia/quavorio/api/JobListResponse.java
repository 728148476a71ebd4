/*
 * Gson fills this from a reply whose list is a JSON array, giving a List of T; JobResponse is the
 * variant whose list is a single T.
 */
package com.ralvinia.quavorio.api;

import java.util.List;

/**
 * Reply envelope of the JobApi backend whose list is a JSON array; success 1 means done.
 */
public class JobListResponse<T> {
    private int success;
    private String msg;
    private String error;
    private List<T> list;

    public boolean isSuccess() {
        // Any other value counts as failure, including 0 when the reply has no success field.
        return success == 1;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
