/*
 * Holds only a companion go, which shows PublishedJobPagerFragment inside ContainerActivity under
 * a fixed title.
 */
package com.ralvinia.quavorio.refactory.ui.company

import android.content.Context

import com.ralvinia.quavorio.refactory.ui.ContainerActivity

//发布的职位
class PublishedJobActivity {
    companion object {
        fun go(context: Context) {
            ContainerActivity.goAndContainerFragment(context, PublishedJobPagerFragment(), title = "发布的职位")
        }
    }
}
