// Stand-in for the Shanyan one-key login SDK: result of opening the one-key login page.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
