/*
 * Linear layout manager that always reports it cannot scroll vertically, so the list never scrolls
 * by itself.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLayoutManager(context: Context, private val adapter: ResumeAdapter) : LinearLayoutManager(context){
    override fun canScrollVertically() = false
}
