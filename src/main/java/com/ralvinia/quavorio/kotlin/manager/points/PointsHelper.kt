/*
 * Declares loading, adding and reducing points, plus registering the listeners that receive those
 * changes; PointsHelperImpl supplies the behaviour.
 */
package com.ralvinia.quavorio.kotlin.manager.points

/**
 * PointsHelper
 * <p>Description: 积分处理及监听分发</p >
 */
interface PointsHelper {

    fun loadPoints()

    fun addPoints(points: Points)//添加积分

    fun reducePoints(points:Points)//减少积分

    fun addListener(pointsListener: PointsListener?)

    fun removeListener(pointsListener: PointsListener?)

}
