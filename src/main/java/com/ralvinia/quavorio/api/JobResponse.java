/*
 * Generic reply wrapper that Gson fills field by field; T is whatever the list field holds, an
 * object or a collection, while JobListResponse fixes it to a List.
 */
package com.ralvinia.quavorio.api;

/**
 * Reply envelope of the JobApi backend: {@code {success, msg, error, list}}; success 1 means done.
 */
public class JobResponse<T> {
    private int success;
    private String msg;
    private String error;
    private T list;

    public boolean isSuccess() {
        // A reply without success leaves it at 0, which reads as failed.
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

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }
}
