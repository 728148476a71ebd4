/*
 * Context and Fragment helpers for toasts, a loading dialog and pixel sizes, with all UI work
 * routed through UiThread so they may be called from any thread. The three toast kinds share one
 * private toast, which prefixes a mark and drops null or empty text. The Fragment forms and the
 * top-level @JvmName forms forward to the Context ones. toastLoading and toastHide share a single
 * file-level dialog slot, so at most one loading dialog is tracked at a time.
 */
package com.ralvinia.quavorio.kotlin.extentions

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Runs block on the main thread: at once when already there, else posted. */
fun Context.UiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * Uses the system density, not this Context's, and rounds to nearest: at density 2.75, 10dp gives
 * 27.5 + 0.5 = 28 px.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

private fun Context.toast(mark: String, text: CharSequence?, duration: Int) = UiThread {
    if (!text.isNullOrEmpty()) {
        Toast.makeText(applicationContext, "$mark $text",
                if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}

fun Context.toastCorrect(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = toast("✓", text, duration)

fun Context.toastError(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = toast("✗", text, duration)

fun Context.toastWarning(text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = toast("!", text, duration)

fun Fragment.toastCorrect(text: CharSequence?) = requireContext().toastCorrect(text)

fun Fragment.toastError(text: CharSequence?) = requireContext().toastError(text)

fun Fragment.toastWarning(text: CharSequence?) = requireContext().toastWarning(text)

@JvmName("showCorrect")
fun toastCorrect(context: Context, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = context.toastCorrect(text, duration)

@JvmName("showError")
fun toastError(context: Context, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = context.toastError(text, duration)

/**
 * A single slot for the whole process. toastHide called from any context dismisses whatever dialog
 * it holds.
 */
private var loading: ProgressDialog? = null

/** Shows a waiting dialog over this activity until toastHide. */
fun Context.toastLoading(text: CharSequence? = "加载中...") = UiThread {
    // On the main thread this runs at once, so the old dialog is dismissed and the slot cleared
    // before a new one is shown.
    toastHide()
    // A non-Activity context or a finishing activity gets no dialog, and the slot stays null.
    if (this is Activity && !isFinishing) {
        loading = ProgressDialog(this).apply {
            setMessage(text)
            setCanceledOnTouchOutside(false)
            show()
        }
    }
}

fun Context.toastHide() = UiThread {
    // dismiss can throw IllegalArgumentException; catching it lets the slot still be cleared
    // below.
    try {
        loading?.dismiss()
    } catch (e: IllegalArgumentException) {
        // its window is already gone
    }
    loading = null
}
