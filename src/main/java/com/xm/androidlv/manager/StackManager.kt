package com.xm.androidlv.manager

import android.app.Activity
import java.util.LinkedList

/**
 * The open activities in start order; base activities add themselves in onCreate and remove
 * themselves in onDestroy.
 */
object StackManager {

    private val stack = LinkedList<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        stack.remove(activity)
        stack.add(activity)
    }

    @JvmStatic
    fun removeActivity(activity: Activity) {
        stack.remove(activity)
    }

    @JvmStatic
    fun getTopActivity(): Activity? = stack.lastOrNull()

    /** The newest open activity of that class. */
    @JvmStatic
    fun getActivity(clazz: Class<*>): Activity? = stack.lastOrNull { it.javaClass == clazz }

    /** Finishes every activity but the newest one of that class (all of them if none is open). */
    @JvmStatic
    fun finishOthersTo(clazz: Class<*>) {
        val keep = getActivity(clazz)
        stack.toList().filter { it !== keep }.forEach {
            stack.remove(it)
            it.finish()
        }
    }

    /** Finishes every open activity. */
    @JvmStatic
    fun clear() {
        stack.toList().forEach { it.finish() }
        stack.clear()
    }
}
