/*
 * Uses a data binding's root as the row view. The getter's JVM name keeps it from clashing with
 * getViewBinding.
 */
package com.xm.androidlv.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 基类的ViewHolder
 * 可以进行一些全局适配
 */
open class BaseViewHolder(@get:JvmName("binding") val viewBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewBinding.root){
    fun getViewBinding() = viewBinding

}
