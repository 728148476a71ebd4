/*
 * Static helpers that turn a Bitmap into Base64 PNG text and back, collect every descendant of a
 * view or of an activity's window, and fade a list of views in one after another. The fade is
 * chained through each animation's end callback and empties the list it is given.
 */
package com.ralvinia.quavorio.kotlin.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import com.ralvinia.quavorio.kotlin.extentions.ofFloat
import com.ralvinia.quavorio.kotlin.manager.AnimationManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class ViewUtil {

    companion object {

        /**
         * PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT inserts line
         * breaks, which the DEFAULT decode in string2Bitmap accepts.
         */
        fun bitmap2String(bitmap: Bitmap): String {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val baosBytes = baos.toByteArray()
            return String(android.util.Base64.encode(baosBytes, android.util.Base64.DEFAULT))
        }

        fun string2Bitmap(string: String): Bitmap {
            val bytes = android.util.Base64.decode(string, android.util.Base64.DEFAULT)
            return BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
        }

        fun getActivityAllViews(activity: Activity): MutableList<View> {
            val decorView = activity.window.decorView
            return getAllViews(decorView)
        }

        /**
         * Walks the tree depth-first, listing each view before its children and leaving out the
         * starting view. A group holding A (which holds A1) and then B yields [A, A1, B]. A view
         * that is not a group yields an empty list.
         */
        fun getAllViews(view: View): MutableList<View> {
            val list = mutableListOf<View>()
            if (view is ViewGroup) {
                val count = view.childCount
                for (i in 0.until(count)) {
                    val child = view.getChildAt(i)
                    list.add(child)
                    list.addAll(getAllViews(child))
                }
            }
            return list
        }

        /**
         * Shows the first view and animates its alpha from 0 to 1. When that ends, the view is
         * removed from the caller's list and the call repeats. The list is therefore empty after
         * the last fade, and an empty list stops the chain.
         */
        fun gradientViews(views: MutableList<View>, duration: Long) {
            if (views.isEmpty()) return
            val v = views.first()
            v.visibility = View.VISIBLE
            v.ofFloat(
                    AnimationManager.AnimBuilder().buildDuration(duration).buildListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator?) {
                    views.remove(v)
                    gradientViews(views, duration)
                }
            }),
                    floatArrayOf(0f, 1f)) { v, value ->
                v.alpha = value
            }
        }

    }
}
