/*
 * Receives JPush broadcasts, logs each one with its extras, and acts only when a notification is
 * opened. In that case it parses the JSON extra into a PushMessageContentBean, lets goWhere pick a
 * screen from its link_type, then cancels the notification by its ID. The other actions
 * (registration, custom message, notification received, rich-push callback, connection change) are
 * only logged, along with any unknown action.
 */
package com.ralvinia.quavorio.base;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.bean.PushMessageContentBean;
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.QuestCenterActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyInterviewListActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyPostListActivity;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.SplashActivity;
import com.ralvinia.quavorio.refactory.ui.company.CompanyAuthActivity;
import com.ralvinia.quavorio.refactory.ui.company.PublishedJobActivity;
import com.google.gson.Gson;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * One Gson per receiver instance, used only to parse the opened notification's extra.
     */
    private Gson gson = new Gson();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle walks every extra before the action is checked.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Actions are compared as literal strings, so any action not listed falls through to the
        // final logging branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt gives 0 when the ID key is missing.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知 aaaaaaa");
            // The extra holds JSON whose link_type field decides where goWhere navigates.
            String myValue = bundle.getString("cn.jpush.android.EXTRA");
            PushMessageContentBean messageContent = gson.fromJson(myValue, PushMessageContentBean.class);
            goWhere(context, messageContent);
            // The same notification ID is used to cancel it, removing the tapped notification from
            // the tray after navigation starts.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(notifactionId);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter for its known type: the notification ID as an int, the
        // connection flag as a boolean, and everything else as a string, where Bundle.getString
        // returns null for a value of another type, so such values print as "null".
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }

    // 根据推送的 link_type 跳转到对应页面，未知类型进入启动页
    private void goWhere(Context context, PushMessageContentBean bean) {
        // link_type is a string code, so the switch below compares strings, not numbers.
        String link_type = bean.link_type;
        //link_type为空时不跳转
        if (link_type == null) {
            return;
        }
        Log.e("go where", link_type);
        // Several codes share a target: "1", "2", "4", "11", "14" and also "12" through goMyJobs
        // all open MainActivity, "10" and "17" open the interview list, and "15" and "16" open the
        // resume. A code not listed, for example "99", falls to goLogo and opens the splash
        // screen.
        switch (link_type) {
            case "1":
            case "2":
            case "4":
            case "11":
            case "14":
                goMain(context);
                break;
            case "3":
                goPublishJob(context);
                break;
            case "5":
                goCompanyInfo(context);
                break;
            case "6":
                goMyRecivedResum(context);
                break;
            case "7":
                goCompanyActiv(context);
                break;
            case "8":
                goQuestCenterInfo(context);
                break;
            case "9":
                goChoosePosition(context);
                break;
            case "17":
            case "10":
                goMyInterView(context);
                break;
            case "12":
                goMyJobs(context);
                break;
            case "13":
                goMyPosts(context);
                break;
            case "15":
            case "16":
                goMyResume(context);
                break;
            default:
                goLogo(context);
                break;
        }

    }

    private void goLogo(Context context) {
        // Each helper that builds its own Intent adds FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when an activity is started from a receiver's non-activity context.
        Intent intent = new Intent();
        intent.setClass(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goMain(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goMyJobs(Context context) {
        Intent intent = new Intent();
        // Opens MainActivity, the same screen as goMain.
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goMyPosts(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyPostListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goChoosePosition(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChoosePositionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goMyResume(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyResumeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goMyRecivedResum(Context context) {
        // Delegates to RouterUtil, passing 0; no intent is built here.
        RouterUtil.INSTANCE.routeReceivedResume(context, 0);
    }

    private void goCompanyInfo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCompanyInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goCompanyActiv(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CompanyAuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goPublishJob(Context context) {
        // Starting the screen is left to the companion go method, which receives the receiver's
        // context.
        PublishedJobActivity.Companion.go(context);
    }

    private void goQuestCenterInfo(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, QuestCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goMyInterView(Context context) {
        Intent intent = new Intent();
        // Reached for link types "10" and "17".
        intent.setClass(context, MyInterviewListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
