/*
 * Turns each points operation into a notification to every registered listener, and keeps no
 * totals itself. loadPoints, addPoints and reducePoints each map to an integer code. notifyChanged
 * then loops over the shared listener list, and notifyByType picks the listener callback that
 * matches that code.
 */
package com.ralvinia.quavorio.kotlin.manager.points

/**
 * @描述  积分实现类
 **/
class PointsHelperImpl : PointsHelper {

    private val listeners by lazy { ArrayList<PointsListener>() }

    private val CHANGE = 1//积分变化

    private val ADD = 2//添加积分

    private val REDUCE = 3//减少积分

    override fun addListener(pointsListener: PointsListener?) {
        // Nulls and duplicates are ignored, so a listener registered twice is still notified only
        // once per change.
        if (pointsListener != null && !listeners.contains(pointsListener)) {
            listeners.add(pointsListener)
        }
    }

    override fun removeListener(pointsListener: PointsListener?) {
        if (pointsListener != null && listeners.contains(pointsListener)) {
            listeners.remove(pointsListener)
        }
    }

    override fun loadPoints() {
        notifyChanged(null, CHANGE)
    }

    override fun addPoints(points: Points) {
        notifyChanged(points, ADD)
    }

    override fun reducePoints(points: Points) {
        notifyChanged(points, REDUCE)
    }

    private fun notifyChanged(points: Points?, type: Int) {
        for (listener in listeners) {
            notifyByType(type, listener, points)
        }
    }
    private fun notifyByType(type: Int, listener: PointsListener, points: Points?) {
        when (type) {
            CHANGE -> listener.onPointsChange()
            ADD -> {
                // Only CHANGE passes null points, so the non-null assertion holds for ADD and
                // REDUCE.
                listener.onPointsAdd(points!!)
            }
            REDUCE -> {
                listener.onPointsReduce(points!!)
            }
        }
    }

}
