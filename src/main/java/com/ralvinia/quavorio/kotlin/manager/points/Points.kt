/*
 * Holds a points type and a mutable count; ALL is the only type.
 */
package com.ralvinia.quavorio.kotlin.manager.points

/**
 * @描述 积分实体
 **/
data class Points(var type: PointsType,var count:Int){
    /*积分类型*/
    enum class PointsType{
        ALL
    }
}
