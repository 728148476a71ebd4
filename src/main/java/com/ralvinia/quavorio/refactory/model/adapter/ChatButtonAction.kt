/*
 * Forwards a click from any view to the resume binding's chat button by simulating its click.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import com.ralvinia.quavorio.databinding.ActivityResumeBinding

class ChatButtonAction(private val mBinding: ActivityResumeBinding) : (View) -> Unit{
    override fun invoke(p1: View) {
        mBinding.btnChat.performClick()
    }
}
