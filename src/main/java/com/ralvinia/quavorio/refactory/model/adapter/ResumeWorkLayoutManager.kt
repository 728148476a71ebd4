/*
 * Vertical linear layout manager whose canScrollVertically always returns false, so the list never
 * scrolls vertically by itself.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ResumeWorkLayoutManager(context: Context, private val resumeAdapter: ResumeAdapter) :
    LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false;
    }
}
