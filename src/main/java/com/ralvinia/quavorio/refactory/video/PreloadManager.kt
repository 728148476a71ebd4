package com.ralvinia.quavorio.refactory.video

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Loads the videos of the pages next to the one playing into a cache folder while the list is
 * idle, so a swipe starts at once: a video loaded whole plays from its file (getPlayUrl). Videos
 * larger than MAX_LENGTH are left to stream.
 */
class PreloadManager private constructor(context: Context) {

    companion object {
        private const val MAX_LENGTH = 8 * 1024 * 1024

        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: PreloadManager(context.applicationContext).also { instance = it }
            }
    }

    private val cacheDir = File(context.cacheDir, "video-preload")
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val tasks = LinkedHashMap<String, Task>()

    private inner class Task(val url: String, val position: Int) : Runnable {
        @Volatile
        var cancelled = false
        var future: Future<*>? = null

        override fun run() {
            val file = cacheFile(url)
            if (cancelled || file.exists()) return
            val part = File(file.path + ".part")
            try {
                cacheDir.mkdirs()
                val connection = URL(url).openConnection() as HttpURLConnection
                var total = 0
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(16 * 1024)
                        while (!cancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            total += n
                            if (total > MAX_LENGTH) {
                                cancelled = true
                                break
                            }
                            output.write(buffer, 0, n)
                        }
                    }
                }
                if (cancelled || total == 0) part.delete() else part.renameTo(file)
            } catch (e: IOException) {
                part.delete()
            }
        }
    }

    private fun cacheFile(url: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        return File(cacheDir, md5.joinToString("") { "%02x".format(it) })
    }

    /** Queues the video of the page at position; a URL queued already is kept. */
    @Synchronized
    fun addPreloadTask(url: String?, position: Int) {
        if (url.isNullOrBlank() || tasks.containsKey(url)) return
        val task = Task(url, position)
        tasks[url] = task
        task.future = executor.submit(task)
    }

    @Synchronized
    fun removePreloadTask(url: String?) {
        tasks.remove(url ?: return)?.let { it.cancelled = true; it.future?.cancel(false) }
    }

    @Synchronized
    fun removeAllPreloadTask() {
        tasks.values.forEach { it.cancelled = true; it.future?.cancel(false) }
        tasks.clear()
    }

    /** While the list moves, the pages it moves away from stop loading. */
    @Synchronized
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        tasks.values.filter { if (isReverseScroll) it.position >= position else it.position <= position }
            .forEach { it.cancelled = true; it.future?.cancel(false) }
    }

    /** Once the list rests, the pages ahead of position load again. */
    @Synchronized
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        for (key in tasks.keys.toList()) {
            val old = tasks[key]!!
            if (!old.cancelled || (if (isReverseScroll) old.position >= position else old.position <= position)) continue
            val task = Task(old.url, old.position)
            tasks[key] = task
            task.future = executor.submit(task)
        }
    }

    /** The cached file of a video loaded whole, else the URL itself (null stays null). */
    fun getPlayUrl(url: String?): String? {
        val file = cacheFile(url ?: return null)
        return if (file.exists()) file.absolutePath else url
    }
}
