/*
 * Static helpers for pixel conversion, screen size, app version and channel, free storage, click
 * debouncing, list sizing and IM login. Most read system or role state on each call and keep
 * nothing. The one shared value is the last accepted click time, which every caller of
 * isFastDoubleClick shares across the process.
 */
package com.ralvinia.quavorio.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.quavorio.netmodule.util.DeviceUtils;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;

public class CommonUtil {

    private static long lastClick;

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenInfo(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getScreenInfo(context).widthPixels;
    }

    public static String getVersionName(Context context) {
        // Yields "" when the package has no version name or cannot be found, as
        // JobUtils.getLocalVersion decides.
        return JobUtils.getLocalVersion(context);
    }

    /** The install channel (manifest meta-data UMENG_CHANNEL). */
    public static String getChanel(Context context) {
        return DeviceUtils.getAppMetaData(context, "UMENG_CHANNEL");
    }

    /** Free bytes of shared storage (of the data partition when it is not mounted). */
    public static long SDFreeSize() {
        boolean mounted = FileUtils.isSDMounted();
        // When shared storage is not mounted, the data directory is measured instead.
        StatFs stat = new StatFs((mounted ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory()).getPath());
        return stat.getAvailableBytes();
    }

    /** True for a click within a second of the last accepted one (the caller ignores it). */
    public static boolean isFastDoubleClick() {
        // Elapsed realtime is monotonic, so changing the wall clock cannot open or close the
        // one-second window.
        long now = SystemClock.elapsedRealtime();
        // Zero means no click has been accepted yet. A rejected click does not move lastClick, so
        // with a click accepted at 5000 ms, one at 5800 is rejected and one at 6000 is accepted.
        if (lastClick != 0 && now - lastClick < 1000) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /** Sizes the list to show all its rows (for a list inside a scroll view). */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        // Each row is built without a recycled view and measured at most the list's width, with
        // unspecified height so it reports its natural height.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers, and max(0, …) keeps an empty adapter at height 0; three 40px
        // rows with 2px dividers give 124.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    /** Logs the current role into IM ("dpy"/"dpz" + id, with the stored password). */
    public static void loginHX(Context context) {
        RoleManager roles = RoleManager.Companion.getInstance();
        boolean user = JobExtentionsKt.isUserRole();
        // The user role logs in as "dpy" plus the user id, and every other role as "dpz" plus the
        // company id.
        String name = user ? "dpy" + roles.getUser().getUser_id() : "dpz" + roles.getCompany().getCompany_id();
        String password = user ? roles.getUser().getPassword() : roles.getCompany().getPassword();
        // Login is asynchronous and its callbacks only log, so the caller never learns whether it
        // succeeded.
        EMClient.getInstance().login(name, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("CommonUtil", "IM login " + name);
            }

            @Override
            public void onError(int code, String error) {
                Log.w("CommonUtil", "IM login failed: " + code + " " + error);
            }
        });
    }
}
