/*
 * A singleton front for points. Listener registration, adding and reducing go straight to a lazily
 * created PointsHelperImpl. Queries read from queryPoints, which returns null, so every count
 * comes back as 0.
 */
package com.ralvinia.quavorio.kotlin.manager.points

/**
 * @描述 积分统计用
 **/
class PointsManager private constructor() {

    private val mHelper: PointsHelper by lazy {
        PointsHelperImpl()
    }

    init {
        init()
    }

    fun init() {

    }

    /*-------------------------注册积分监听------------------------*/

    fun registerListener(pointsListener: PointsListener) {
        mHelper.addListener(pointsListener)
    }

    fun unRegister(pointsListener: PointsListener) {
        mHelper.removeListener(pointsListener)
    }

    /*--------------------------积分数据处理------------------------*/

    fun queryAllPoints(): Points? {
        return queryPoints(Points.PointsType.ALL)
    }

    fun queryPoints(pointsType: Points.PointsType): Points? {
        return null
    }

    fun addPoints(points: Points){
        mHelper.addPoints(points)
    }

    fun reducePoints(pointsType: Points.PointsType,count:Int){
        // Wraps the type and count in a new Points before handing it to the helper, whereas
        // addPoints takes a ready-made one.
        mHelper.reducePoints(Points(pointsType,count))
    }

    /**获取总积分**/
    fun getAllPointsCount():Int{
        return getPointsCount(Points.PointsType.ALL)
    }

    fun getPointsCount(pointsType: Points.PointsType):Int{
        val points = queryPoints(pointsType)

        // A missing Points gives 0; for example, getAllPointsCount returns 0 when queryPoints
        // yields null.
        return points?.count?:0
    }

/************************************************************************
 * 单例初始化
 */

    companion object {
        private var mManager: PointsManager? = null

        /**
         * Double-checked locking on the companion object: the outer null check skips locking once
         * the manager exists, and the inner one keeps two threads that both saw null from each
         * building a manager.
         */
        fun getManager(): PointsManager {
            if (mManager == null) {
                synchronized(this) {
                    if (mManager == null) {
                        mManager = PointsManager()
                    }
                }
            }
            return mManager!!
        }
    }
}
