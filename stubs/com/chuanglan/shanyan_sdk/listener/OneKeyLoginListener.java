// Stand-in for the Shanyan one-key login SDK: result of the one-key login itself (1000 + token).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
