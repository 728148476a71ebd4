// Stand-in for the Easemob IM SDK: the result callback of an asynchronous call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();
    void onError(int code, String error);
    default void onProgress(int progress, String status) {}
}
