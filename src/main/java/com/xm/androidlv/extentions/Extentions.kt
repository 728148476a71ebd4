package com.xm.androidlv.extentions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.xm.androidlv.net.resource.Resource
import java.util.WeakHashMap

private val lastClicks = WeakHashMap<View, Long>()

/**
 * A click listener that drops clicks coming within 500 ms of the view's last accepted one (a clock
 * per view, so a click passed on to another view runs).
 */
fun View._onClickWithoutFast(block: (View) -> Unit) = setOnClickListener {
    val now = SystemClock.elapsedRealtime()
    val lastClick = lastClicks[it] ?: 0L
    if (lastClick == 0L || now - lastClick >= 500L) {
        lastClicks[it] = now
        block(it)
    }
}

fun FragmentActivity.addFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
}

/** The picture the view shows, drawn into a bitmap when it is not one already. */
val ImageView.bitmap: Bitmap?
    get() {
        val d = drawable ?: return null
        if (d is BitmapDrawable && d.bitmap != null) return d.bitmap
        val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else width.coerceAtLeast(1)
        val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else height.coerceAtLeast(1)
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            d.setBounds(0, 0, w, h)
            d.draw(Canvas(it))
        }
    }

fun Int.dp2px(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.getResColor(id: Int): Int = ContextCompat.getColor(this, id)

/** Form fields for a request; pairs with a null value are left out. */
fun fieldMapOf(vararg pairs: Pair<String, String?>): HashMap<String, String> {
    val map = HashMap<String, String>()
    pairs.forEach { (k, v) -> if (v != null) map[k] = v }
    return map
}

/** Calls the handler for the resource's state; onDone follows success and failure, with the data. */
fun <T> Resource<T>.doOnActionEx(
    onFailure: (Int, String) -> Unit = { _, _ -> },
    onLoading: () -> Unit = {},
    onDone: (T?) -> Unit = {},
    onSuccess: (T?) -> Unit = {}
) {
    when (this) {
        is Resource.Loading -> onLoading()
        is Resource.Success -> {
            onSuccess(data)
            onDone(data)
        }
        is Resource.Error -> {
            onFailure(code, message)
            onDone(data)
        }
    }
}

fun <T> doOnActionEx(
    resource: Resource<T>,
    error: (Int, String) -> Unit = { _, _ -> },
    loading: () -> Unit = {},
    success: (T?) -> Unit
) = resource.doOnActionEx(onFailure = error, onLoading = loading, onSuccess = success)

/** As doOnActionEx(resource, error, loading, success), for callers that name a loading action. */
@JvmName("doOnActionWith")
fun <T> doOnActionEx(
    resource: Resource<T>,
    errorAction: (Int, String?) -> Unit = { _, _ -> },
    loadingAction: () -> Unit,
    action: (T?) -> Unit
) = resource.doOnActionEx(onFailure = errorAction, onLoading = loadingAction, onSuccess = action)
