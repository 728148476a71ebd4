/*
 * Runs a background loop that sleeps for the given interval, then requests the user's video list
 * and checks the answer on the main thread. A successful answer whose entries all have a non-blank
 * play_url, or that has no entries, sets completed, interrupts the thread and calls onComplete.
 * Errors and answers whose success is not 1 are ignored, and the loop polls again.
 */
package com.ralvinia.quavorio.refactory.video

import com.ralvinia.quavorio.api.Api
import com.ralvinia.quavorio.kotlin.data.MyVideoData
import com.peldavik.base.util.StringUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

// Polls the user's videos until every one of them has a play URL, then calls onComplete.
class MineVideoRefreshThread(private val interval: Long, private val onComplete: () -> Unit) :
        Thread() {
    /**
     * Read and set only inside accept, which runs on the main thread, so onComplete runs at most
     * once even if several answers report completion.
     */
    private var completed = false

    override fun run() {
        super.run()
        while (!this.isInterrupted) {
            try {
                Thread.sleep(interval)
                Api.getInstance().myVidos
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Consumer<MyVideoData> {
                            override fun accept(t: MyVideoData) {
                                if (t.success == 1) {
                                    var finish = true
                                    if (!t.list.isEmpty()) {
                                        t.list.forEach {
                                            if (StringUtil.isBlank(it.play_url)) {
                                                finish = false
                                            }
                                        }
                                    }
                                    if (finish && !completed) {
                                        completed = true
                                        interrupt()
                                        onComplete.invoke()
                                    }
                                }
                            }

                        }, Consumer<Throwable> { })
            } catch (e: Exception) {
                // Calling interrupt() while the thread sleeps makes sleep throw
                // InterruptedException, which lands here and ends the loop.
                break
            }
        }
    }
}
