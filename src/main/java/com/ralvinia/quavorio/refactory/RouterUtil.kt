/*
 * Opens screens from a Context. Most routes create a new fragment and hand it to
 * ContainerActivity.goAndContainerFragment together with a fixed title. The self-evaluation and
 * VIP routes open their activities directly instead. The object keeps no state. Each call builds a
 * new fragment from its arguments, so nothing carries over between navigations.
 */
package com.ralvinia.quavorio.refactory

import android.content.Context

import com.ralvinia.quavorio.dz.DzResumeSetActivity
import com.ralvinia.quavorio.refactory.ui.ContainerActivity
import com.ralvinia.quavorio.refactory.ui.SystemMessagePageFragment
import com.ralvinia.quavorio.refactory.ui.company.PublishedJobPagerFragment
import com.ralvinia.quavorio.refactory.ui.company.ReceivedResumePagerFragment
import com.ralvinia.quavorio.refactory.ui.company.RecruitMessagePageFragment
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment
import com.ralvinia.quavorio.refactory.ui.user.EditSelfEvaluateActivity
import com.ralvinia.quavorio.refactory.ui.user.EducationListFragment
import com.ralvinia.quavorio.refactory.ui.user.JobDetailPagerFragment
import com.ralvinia.quavorio.refactory.ui.user.UserLikePageFragment

import org.jetbrains.anko.startActivity

object RouterUtil {

    fun routePublishedJob(context: Context){
        ContainerActivity.goAndContainerFragment(context,PublishedJobPagerFragment(),sTitle = "发布的职位")
    }

    /**
     * showItemPosition defaults to 0 and is passed as-is to the pager fragment's constructor.
     */
    fun routeReceivedResume(context: Context,showItemPosition:Int = 0){
        ContainerActivity.goAndContainerFragment(context,ReceivedResumePagerFragment(showItemPosition),sTitle = "收到的简历")
    }

    fun routeRecruitMessage(context: Context){
        ContainerActivity.goAndContainerFragment(context,RecruitMessagePageFragment(),sTitle = "招聘消息")
    }

    /**
     * Only context and initResumeIds are required. The defaults are: load more enabled, page 1,
     * empty city and position fields, starting index 0, and offsetBar on.
     */
    fun routeResume(
        context: Context,
        initResumeIds:List<String>,
        needLoadMore:Boolean = true,
        initResumePageNo:Int = 1,
        cityId:String="",
        cityName:String = "",
        positionId:String = "",
        currentPosition:Int = 0,
        offsetBar:Boolean = true) {
        // Unlike the titled routes, this passes null for the last two arguments instead of a named
        // sTitle. toMutableList copies the ids, so the fragment works on its own list and not on
        // the caller's.
        ContainerActivity.goAndContainerFragment(
            context,
            ResumePagerFragment(
                initResumeIds.toMutableList(),needLoadMore,initResumePageNo,cityId, cityName, positionId, currentPosition, offsetBar),
            null, null)
    }

    /**
     * Each element of initJobs is an Array<String>. `from` defaults to "job", and the other
     * defaults match routeResume except that there is no offsetBar.
     */
    fun routeJobDetail(context: Context,initJobs:List<Array<String>>,needLoadMore:Boolean = true,
                       from:String= "job",
                       initJobPageNo:Int=1,
                       cityId:String="",
                       cityName:String = "",
                       positionId:String = "",
                       currentPosition:Int = 0){
        // Also copies the list with toMutableList and passes null for the trailing two arguments.
        ContainerActivity.goAndContainerFragment(
            context,
            JobDetailPagerFragment(
                initJobs.toMutableList(),needLoadMore,from,initJobPageNo, cityId, cityName, positionId, currentPosition),
            null, null)
    }

    fun routeSystemMessage(context: Context){
        ContainerActivity.goAndContainerFragment(context, SystemMessagePageFragment(),sTitle = "系统消息")
    }

    fun routeEditSelfEvaluate(context: Context,defaultEvaluate:String){
        // Skips ContainerActivity and lets the activity's own go method carry the starting text.
        EditSelfEvaluateActivity.go(context, defaultEvaluate)
    }

    fun routeUserLike(context: Context,isLike:Boolean){
        ContainerActivity.goAndContainerFragment(context, UserLikePageFragment(isLike),sTitle = "认识一下")
    }

    fun routeEducationList(context: Context, resumeId: String){
        ContainerActivity.goAndContainerFragment(context, EducationListFragment(resumeId),sTitle = "教育经历")
    }

    fun routeVipCenter(context: Context){
        // Uses Anko's reified startActivity, which launches DzResumeSetActivity with no extras.
        context.startActivity<DzResumeSetActivity>()
    }
}
