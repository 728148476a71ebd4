// Stand-in for the Alipay payment SDK (billing). No payment is ever made: pay() answers at once
// with Alipay's "cancelled by user" result (resultStatus 6001) in Alipay's result-string format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {}

    public String pay(String orderInfo, boolean showLoading) { return pay(orderInfo); }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
