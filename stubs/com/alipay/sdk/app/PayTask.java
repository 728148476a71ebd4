// Stand-in for the Alipay payment SDK (billing). No payment is ever made: pay() answers at once
// with Alipay's "cancelled by user" result (resultStatus 6001) in Alipay's result-string format.
// Only test code may make it answer otherwise, through testResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** For tests only: the resultStatus that pay() reports (9000 would be a successful payment). */
    public static volatile String testResultStatus = "6001";

    public PayTask(Activity activity) {}

    public String pay(String orderInfo, boolean showLoading) { return pay(orderInfo); }

    public String pay(String orderInfo) {
        String status = testResultStatus;
        String memo = "9000".equals(status) ? "" : "用户中途取消";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }

    public String getVersion() { return "15.0.0-stub"; }
}
