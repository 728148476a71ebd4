/*
 * Posts chat notifications through the system NotificationManager. Loading the object runs init,
 * which sets the channel id and, on Android O and later, creates that high-importance channel
 * before any notification is built. sendChatMessageNotification builds a notification on that
 * channel and passes it to sendNotification.
 */
package com.ralvinia.quavorio.refactory.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.ralvinia.quavorio.base.QuavoRioApplication

object NotifyManager {
    val chatChannel: String

    // Declared before init so the channel can be created there
    private val mManager by lazy {
        val context = QuavoRioApplication.getInstance()
        context.baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    init {
        chatChannel = "chat"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(chatChannel, "聊天消息", NotificationManager.IMPORTANCE_HIGH)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: String, channelName: String, importance: Int) {
        // Creating a channel again with the same id updates the existing one rather than adding
        // another.
        val channel = NotificationChannel(channelId, channelName, importance)
        mManager.createNotificationChannel(channel)
    }

    fun sendChatMessageNotification(context: Context) {
        val notification = NotificationCompat.Builder(context, chatChannel)
                .setContentTitle("抖聘")
                .setContentText("收到一条消息111")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(context.applicationInfo.icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, context.applicationInfo.icon))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
        sendNotification(notification)
    }

    fun sendNotification(notification: Notification) {
        // Every notification uses id 10, so a new one replaces the one still shown instead of
        // stacking.
        mManager.notify(10, notification)
    }
}
