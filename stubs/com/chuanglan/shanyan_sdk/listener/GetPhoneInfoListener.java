// Stand-in for the Shanyan one-key login SDK: result of pre-fetching the SIM's phone number.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
