/*
 * Shows a download's progress as a status-bar notification, driven by EventBus events rather than
 * by direct calls into the service. onCreate registers the service with EventBus and onDestroy
 * unregisters it, while onStartCommand fetches the NotificationManager that every handler then
 * uses. Start and progress events redraw one notification from the item's title and percent; the
 * finish event shows a full bar, then a Timer clears it and stops the service a second later.
 * Every notification uses id 0, so each post replaces the one before.
 */
package com.ralvinia.quavorio.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.AppEvent;
import com.ralvinia.quavorio.bean.AppsItem;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadNotificationService extends Service{
    protected static final String TAG = "dns";
    private NotificationManager mNotificationManager;
    /**
     * Binding is not supported; the service runs only when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Pairs with the unregister in onDestroy; without it no download event reaches this
        // service.
        EventBus.getDefault().register(this);
    }

    //用startService()启动服务，会调用此方法
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("aab", "startCommand");
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // When the system restarts the service, the intent can be null. The handlers use
        // mNotificationManager, which is set before this check on every start.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * With no threadMode given, EventBus runs this on the thread that posted the event, whatever
     * the method name says.
     */
    @Subscribe
    public void onEventMainThread(AppEvent.OnDownloadStartEvent event) {
        Log.d(TAG, "onEvent:OnDownloadStartEvent:"+event.getItem().toString());
        update(event.getItem());
    }

    @Subscribe
    public void onEventMainThread(AppEvent.OnDownloadingEvent event) {
        Log.d(TAG, "onEvent:OnDownloadingEvent:"+event.getItem().toString());
        update(event.getItem());
    }

    @Subscribe
    public void onEventMainThread(AppEvent.OnDownloadFinishEvent event) {
        Log.d(TAG, "onEvent:OnDownloadFinishEvent:"+event.getItem().toString());
        // Same id 0 as update(), so this replaces the progress notification instead of adding a
        // second one.
        final int notify_id = 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("正在下载："+event.getItem().title)
                .setTicker("下载成功")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("下载成功")
                .setProgress(100, 100, false);
        final Notification notification = builder.build();
        mNotificationManager.notify(notify_id, notification);

        // The Timer runs its task on its own thread after 1000 ms; the task clears the
        // notification, stops the service, and cancels the timer so that its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mNotificationManager.cancel(notify_id);
                stopSelf();
                timer.cancel();
            }
        }, 1000);
    }

    /**
     * Builds the bar with a maximum of 100, so item.progress is read as a percent: a progress of
     * 45 fills the bar to 45/100 and sets the text to "已下载45%".
     */
    private void update(AppsItem item) {
        final int notify_id = 0;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("正在下载："+item.title)
                .setTicker("正在下载")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText("已下载"+item.progress+"%")
                .setProgress(100, item.progress, false);
        final Notification notification = builder.build();
        mNotificationManager.notify(notify_id, notification);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
