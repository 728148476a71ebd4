/*
 * Only onPointsChange must be implemented; the add and reduce callbacks default to calling it and
 * ignore the points passed.
 */
package com.ralvinia.quavorio.kotlin.manager.points

/**
 * PointsListener
 * <p>
 *     积分情况监听
 * </p >
 */
interface PointsListener {

    fun onPointsChange()

    fun onPointsAdd(points: Points){
        onPointsChange()
    }
    fun onPointsReduce(points: Points){
        onPointsChange()
    }

}
