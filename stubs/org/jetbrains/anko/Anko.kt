// Stand-in for Anko Commons (org.jetbrains.anko, not served by Maven Central): the
// extension functions the app calls (activity starts, doAsync/uiThread, runOnUiThread, find).
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.Future

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
private val backgroundExecutor by lazy { Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors()) }

private fun onMain(f: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else mainHandler.post(f)
}

fun Context.runOnUiThread(f: Context.() -> Unit) = onMain { f() }

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

/** Runs [f] on the main thread with the receiver of doAsync, unless it has been collected. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    onMain { f(ref) }
    return true
}

fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = { it.printStackTrace() },
                  task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundExecutor.submit<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr)
        }
    }
}
