/*
 * Observes the resume load result and binds it into the resume view holder. While loading, it
 * shows the overlay through a visibility listener. On success with non-null data, it sets the
 * data-binding variable. It then asks the adapter to fill the basic info, video, work, education
 * and photo sections. Last, it hides the overlay and marks the adapter as loaded.
 */
package com.ralvinia.quavorio.refactory.model.adapter

import android.view.View
import androidx.lifecycle.Observer
import com.ralvinia.quavorio.BR
import com.ralvinia.quavorio.databinding.ActivityResumeBinding
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.xm.androidlv.adapter.BaseViewHolder
import com.xm.androidlv.extentions.doOnActionEx
import com.xm.androidlv.net.resource.Resource

class ResumeObserver(
    internal val adapter: ResumeAdapter,
    internal val mBinding: ActivityResumeBinding,
    private val holder: BaseViewHolder
) :
    Observer<Resource<ResumeData>> {
    /**
     * If success carries null data, nothing is bound and the overlay keeps whatever visibility it
     * had.
     */
    override fun onChanged(resource: Resource<ResumeData>) {
        // 成功后更新
        doOnActionEx(resource, loadingAction = { LoadingVisibilityListener(this)(View.VISIBLE) }) { resumeData ->
            if (resumeData != null) {
                holder.viewBinding.setVariable(BR.resume, resumeData)
                // 重新绑定数据
                adapter.showResumeInfo(holder.viewBinding as ActivityResumeBinding, resumeData)
                adapter.showVideoView(
                    holder.viewBinding.videoListView,
                    resumeData.resumeInfo.videoList
                )
                adapter.showWorkListView(holder.viewBinding, resumeData.workList, resumeData)
                adapter.showEduListView(holder.viewBinding, resumeData.educationList)
                adapter.showPicListView(holder.viewBinding, resumeData.resumeInfo.photoList)

                // 隐藏加载视图
                mBinding.layoutLoading.visibility = View.GONE
                // This flag is set only after every section has been bound and the overlay is
                // hidden.
                adapter.layoutLoaded = true
            }
        }
    }
}
