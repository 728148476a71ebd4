/*
 * Runs an in-app update: it shows an update dialog for an UpdateInfo, downloads the APK to
 * external storage, shows progress and installs the APK. showVersionDialog must be called first,
 * because it stores updateInfo, which installApk reads later. Its button either installs a
 * matching file already on disk or reaches startDownload. A forced update goes there directly;
 * otherwise it goes through downloadNewApk's network check. startDownload drives DownloadUtils,
 * posts AppEvent events on EventBus and sends progressHandler messages that show, update and
 * dismiss the download dialog. onFinish then leads to installCompat.
 */
package com.ralvinia.quavorio.kotlin.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import com.ralvinia.quavorio.bean.AppEvent
import com.ralvinia.quavorio.bean.AppsItem
import com.ralvinia.quavorio.bean.UpdateInfo
import com.ralvinia.quavorio.utils.DownloadNotificationService
import com.ralvinia.quavorio.utils.DownloadUtils
import com.ralvinia.quavorio.view.SplashDialog
import com.ralvinia.quavorio.view.SplashDownloadDialog
import com.ralvinia.quavorio.view.SplashMyDialog
import com.ralvinia.quavorio.view.SplashMyDialogNew
import com.litesuits.http.network.Network

import java.io.File

import org.greenrobot.eventbus.EventBus

@SuppressLint("HandlerLeak")
class UpdateApkUtil(val context: Context) {

    private var myDialog2: SplashDialog? = null
    private var myNetDialog: SplashMyDialog? = null
    private var myDialogNew: SplashMyDialogNew? = null
    private lateinit var updateInfo: UpdateInfo
    private var downloadDialog: SplashDownloadDialog? = null

    /**
     * Holds the last APK path built. Every method rebuilds it from a version just before using it,
     * so an earlier value is never read.
     */
    private var targetString = ""

    fun showVersionDialog(info: UpdateInfo) {
        updateInfo = info
        //提示框信息
        val descrip = info.whatsnew

        // Any is_suport other than "0" shows a dialog with a cancel button. "0" gives the forced
        // dialog below, whose back key quits the app.
        if ("0" != info.is_suport) {
            try {
                myDialog2 = SplashDialog(context, "更新通知", descrip, View.OnClickListener {
                    val externalStorageDirectory = Environment.getExternalStorageDirectory()
                    val path = externalStorageDirectory.absolutePath
                    // For version 2.1 this gives <external
                    // storage>/xiaomei/quavorio_dy_apk/2.1dy.apk. startDownload and installApk
                    // build the same path, so a completed earlier download is found here.
                    targetString = path + "/xiaomei/quavorio_dy_apk/" + info.version + "dy.apk"
                    val destFile = File(targetString)

                    //如果当前下载路径不存在这个目录文件或者
                    //这个文件存在，他的大小和服务器的不一致，就重新开始下载
                    //否则就安装
                    if (destFile.exists() && info.size == destFile.length()) {
                        Log.i("aab", "安装")
                        installCompat(destFile)
                    } else if (destFile.exists() && info.size != destFile.length()) {
                        destFile.delete()
                        downloadNewApk(info)
                    } else {
                        downloadNewApk(info)
                    }
                    myDialog2?.dismiss()
                }, View.OnClickListener { myDialog2?.dismiss() })
                // Not cancelable, so back closes it only through the key listener below. The
                // listener returns false, leaving the key event unconsumed.
                myDialog2?.setCancelable(false)
                myDialog2?.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
                    if (i == KeyEvent.KEYCODE_BACK) {
                        myDialog2?.dismiss()
                    }
                    false
                })
                myDialog2?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                myDialogNew = SplashMyDialogNew(context, "更新通知", descrip, View.OnClickListener {
                    val externalStorageDirectory = Environment.getExternalStorageDirectory()
                    val path = externalStorageDirectory.absolutePath
                    targetString = path + "/xiaomei/quavorio_dy_apk/" + info.version + "dy.apk"
                    val destFile = File(targetString)
                    if (destFile.exists() && info.size == destFile.length()) {
                        installCompat(destFile)
                    } else if (destFile.exists() && info.size != destFile.length()) {
                        destFile.delete()
                        // The forced path skips downloadNewApk's Wi-Fi and mobile check and
                        // downloads on any connection.
                        startDownload(AppsItem().apply { url = info.url; title = "抖聘"; version = info.version })
                    } else {
                        startDownload(AppsItem().apply { url = info.url; title = "抖聘"; version = info.version })

                    }
                    myDialogNew?.dismiss()
                })
                myDialogNew?.setCancelable(false)
                //强制更新：按返回键直接退出应用
                myDialogNew?.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, i, keyEvent ->
                    if (i == KeyEvent.KEYCODE_BACK) {
                        myDialogNew?.dismiss()
                        System.exit(0)
                    }
                    false
                })
                myDialogNew?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 下载
     * @param info
     */
    private fun downloadNewApk(info: UpdateInfo) {
        // On Wi-Fi the download starts at once. On mobile data the user is asked first through
        // myNetDialog. With neither connection, only a toast is shown and nothing is downloaded.
        val isWifi = Network.isWifiAvailable(context)
        val is2g3gor4g = Network.isMobileAvailable(context)
        if (isWifi) {
            startDownload(AppsItem().apply { url = info.url; title = "抖聘"; version = info.version })
        } else if (is2g3gor4g) {
            try {
                myNetDialog = SplashMyDialog(context, "提示", "当前处于2G/3G/4G网络，继续下载将消耗流量", View.OnClickListener { v ->
                    startDownload(AppsItem().apply { url = info.url; title = "抖聘"; version = info.version })
                    myNetDialog?.dismiss()
                }, View.OnClickListener { v -> myNetDialog?.dismiss() })
                myNetDialog?.setCancelable(false)
                myNetDialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        myNetDialog?.dismiss()
                    }
                    false
                })
                myNetDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(context, "网络连接异常", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Marks the item as downloading at 0% and announces the start. The dialog is created here
     * before DownloadUtils starts, because progressHandler dereferences downloadDialog with !!.
     * The dialog is not shown until the first progress message arrives.
     */
    private fun startDownload(item: AppsItem) {
        item.t_install = AppsItem.T_DOWNLOADING
        item.progress = 0
        EventBus.getDefault().post(AppEvent.OnDownloadStartEvent(item))
        downloadDialog = SplashDownloadDialog(context)
        downloadDialog?.setCanceledOnTouchOutside(false)
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val path = externalStorageDirectory.absolutePath
        targetString = path + "/xiaomei/quavorio_dy_apk/" + item.version + "dy.apk"
        val file = File(targetString)

        val intent = Intent(context, DownloadNotificationService::class.java)
        context.startService(intent)

        DownloadUtils.start(context, file, item.url, object : DownloadUtils.DownloadListener {
            // Starts at 0, so the first onProgress call always passes the 300 ms throttle.
            var lastTime: Long = 0
            override fun onStart(totalBytes: Int) {

            }

            override fun onProgress(currentBytes: Int, progress: Float) {
                // Once the item is being cancelled, further progress updates are ignored.
                if (item.t_install == AppsItem.T_CANCELING) return
                // Limits updates to about one every 300 ms. Progress is truncated, so 42.9 becomes
                // 42 in both the message and the event.
                if (System.currentTimeMillis() - lastTime > 300) {
                    item.t_install = AppsItem.T_DOWNLOADING
                    item.progress = progress.toInt()
                    lastTime = System.currentTimeMillis()
                    progressHandler.sendMessage(Message.obtain().apply {
                        what = 0
                        arg1 = item.progress
                    })
                    EventBus.getDefault().post(AppEvent.OnDownloadingEvent(item))
                }
            }

            // Sends what = 1, which progressHandler's else branch treats as dismiss, and then
            // installs the APK.
            override fun onFinish() {
                item.t_install = AppsItem.T_DOWNLOADED
                item.progress = 100
                EventBus.getDefault().post(AppEvent.OnDownloadFinishEvent(item))
                progressHandler.sendMessage(Message.obtain().apply {
                    what = 1
                })
                installApk(item)
            }


            override fun onCancel() {
                // Removes the partly written file on cancel.
                file.delete()
            }
        })
    }


    @SuppressLint("HandlerLeak")
    private val progressHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // what 0 carries the percentage in arg1 and shows the dialog on the first such
                // message. Any other value dismisses the dialog.
                0 -> {
                    val progress = msg.arg1
                    if (!downloadDialog!!.isShowing)
                        downloadDialog!!.show()
                    downloadDialog!!.setProgress(progress)
                }

                else -> if (downloadDialog!!.isShowing) {
                    downloadDialog!!.dismiss()
                }
            }
        }
    }


    /**
     * Rebuilds the path from updateInfo.version. In every caller here the item's version comes
     * from that same UpdateInfo, so this is the file just downloaded. The APK is installed only if
     * the file exists.
     */
    private fun installApk(item: AppsItem) {
        item.t_install = AppsItem.T_DOWNLOADED
        item.progress = 100
        val externalStorageDirectory = Environment.getExternalStorageDirectory()
        val path = externalStorageDirectory.absolutePath
        targetString = path + "/xiaomei/quavorio_dy_apk/" + updateInfo.version + "dy.apk"
        val destFile = File(targetString)

        if (destFile.exists()) {
            installCompat(destFile)
        }
    }

    private fun installCompat(apkFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Assigning flags replaces any existing ones. NEW_TASK lets startActivity work when the
        // context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri = FileProvider.getUriForFile(context, "com.ralvinia.quavorio.fileProvider", apkFile)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        }
        context.startActivity(intent)
    }


}
