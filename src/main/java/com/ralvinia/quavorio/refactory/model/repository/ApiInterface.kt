/*
 * Declares the HTTP API of the app as a Retrofit service: each suspend method stands for one
 * server endpoint, and Retrofit builds the implementation from the annotations. A caller runs a
 * method inside a coroutine, Retrofit sends the request, and the JSON body comes back decoded.
 * Most methods wrap their payload in ReposData; getNearList and getCompanyIndex decode the whole
 * body into their own types. Form posts put their fields in the body, GET methods put parameters
 * in the query string, and multipart methods send parts the caller builds. The methods share no
 * state and can be called in any order.
 */
package com.ralvinia.quavorio.refactory.model.repository

import com.alibaba.fastjson.JSONObject
import com.ralvinia.quavorio.bean.JobBean
import com.ralvinia.quavorio.bean.RegisterBean
import com.ralvinia.quavorio.bean.RegisterStepBean
import com.ralvinia.quavorio.kotlin.data.MessageIndexData
import com.ralvinia.quavorio.kotlin.data.UserInfoData
import com.ralvinia.quavorio.kotlin.data.WeChatPayData
import com.ralvinia.quavorio.refactory.model.data.AboutUsData
import com.ralvinia.quavorio.refactory.model.data.CheckEaseMobMsg
import com.ralvinia.quavorio.refactory.model.data.CompanyAuthData
import com.ralvinia.quavorio.refactory.model.data.CompanyData
import com.ralvinia.quavorio.refactory.model.data.CompanyDetailData
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData
import com.ralvinia.quavorio.refactory.model.data.CompanyMineRes
import com.ralvinia.quavorio.refactory.model.data.CompleteInfo
import com.ralvinia.quavorio.refactory.model.data.EducationData
import com.ralvinia.quavorio.refactory.model.data.InviteFriendIndexData
import com.ralvinia.quavorio.refactory.model.data.InviteInterviewData
import com.ralvinia.quavorio.refactory.model.data.InviteTakeCashData
import com.ralvinia.quavorio.refactory.model.data.InviteUserContentData
import com.ralvinia.quavorio.refactory.model.data.JobDetailData
import com.ralvinia.quavorio.refactory.model.data.JobFavoriteData
import com.ralvinia.quavorio.refactory.model.data.JobQuestionData
import com.ralvinia.quavorio.refactory.model.data.LaunchData
import com.ralvinia.quavorio.refactory.model.data.MessageRemoteData
import com.ralvinia.quavorio.refactory.model.data.MessageRemotoUsers
import com.ralvinia.quavorio.refactory.model.data.PhoneData
import com.ralvinia.quavorio.refactory.model.data.PublishJobData
import com.ralvinia.quavorio.refactory.model.data.RemoteApkData
import com.ralvinia.quavorio.refactory.model.data.ResumeData
import com.ralvinia.quavorio.refactory.model.data.ResumeReportLabel
import com.ralvinia.quavorio.refactory.model.data.SearchFilterData
import com.ralvinia.quavorio.refactory.model.data.ShareData
import com.ralvinia.quavorio.refactory.model.data.SimpleMessageData
import com.ralvinia.quavorio.refactory.model.data.UnReadMsgCountData
import com.ralvinia.quavorio.refactory.model.data.UserFoundData
import com.ralvinia.quavorio.refactory.model.data.UserFoundReposData
import com.ralvinia.quavorio.refactory.model.data.UserFoundVipPriceData
import com.ralvinia.quavorio.refactory.model.data.UserIndexData
import com.ralvinia.quavorio.refactory.model.data.UserMineData
import com.ralvinia.quavorio.refactory.model.data.VideoData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateData
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateDetailData
import com.ralvinia.quavorio.refactory.model.data.VisitorMessageData
import com.hyphenate.easeui.model.CommonTalkData
import com.xm.androidlv.architecture.mvvm.model.data.ReposData
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths without a leading slash are resolved against the Retrofit base URL, which Retrofit
 * requires to end in a slash. For example, a base path ending in /api/ plus System/launch_app
 * gives /api/System/launch_app.
 */
interface ApiInterface {
    /**
     * Being suspend functions, these return the decoded body directly. A non-2xx status surfaces
     * as Retrofit's HttpException. An empty body on a non-null return type also throws instead of
     * returning null.
     */
    @GET("System/launch_app")
    suspend fun launchApp(): ReposData<LaunchData>

    /**
     * Every map entry becomes one form field in the body. Retrofit rejects a null key or value,
     * and an empty map sends an empty form.
     */
    @FormUrlEncoded
    @POST("List/home_user_list")
    suspend fun getHomeUserList(@FieldMap params: Map<String, String>): ReposData<List<UserIndexData>>

    /**
     * Same map rules as getHomeUserList, but the items decode into JobBean rather than
     * UserIndexData.
     */
    @FormUrlEncoded
    @POST("List/home_job_list")
    suspend fun getJobList(@FieldMap map: Map<String, String>): ReposData<List<JobBean>>

    /** A form, so the request interceptor adds the signed-in ids and role. */
    @FormUrlEncoded
    @POST("UCenter/get_massage_index")
    suspend fun getMessageIndex(@Field("from_user_id") fromUserId: String): ReposData<MessageIndexData>

    /**
     * Takes no parameters. The _dy and _dz variants decode into the same UnReadMsgCountData, so
     * the caller's choice of method alone decides which count it gets.
     */
    @GET("UCenter/get_unread_msg_count_dy")
    suspend fun getUserUnreadMsgCount(): ReposData<UnReadMsgCountData>


    @GET("UCenter/get_company_message")
    suspend fun getCompanyMessage(@Query("page_id") pageId: Int): ReposData<List<SimpleMessageData>>

    @GET("UCenter/get_unread_msg_count_dz")
    suspend fun getCompanyUnreadMsgCount(): ReposData<UnReadMsgCountData>


    @FormUrlEncoded
    @POST("UCenter/get_system_message_dy")
    suspend fun getSystemMessageDy(@Field("page_id") pageId: Int): ReposData<List<SimpleMessageData>>

    /**
     * Differs from getSystemMessageDy only in the _dz path; the field and result type are
     * identical.
     */
    @FormUrlEncoded
    @POST("UCenter/get_system_message_dz")
    suspend fun getSystemMessageDz(@Field("page_id") pageId: Int): ReposData<List<SimpleMessageData>>

    @GET("User/package_interested_info")
    suspend fun getPackageInfo(): ReposData<List<UserFoundVipPriceData>>

    /**
     * Both values go out as plain strings. Any mapping from a payment choice to pay_type happens
     * in the caller.
     */
    @FormUrlEncoded
    @POST("Order/pay_interested_dy")
    suspend fun payInterestedDy(@Field("pay_type") payType: String, @Field("target_id") targetId: String): ReposData<WeChatPayData>

    /**
     * Decodes straight into UserFoundReposData instead of ReposData. Coordinates travel as text,
     * so the caller decides their format; for example, 31.2 sent as "31.2" arrives exactly so.
     */
    @FormUrlEncoded
    @POST("User/get_near_list")
    suspend fun getNearList(
        @Field("gender") gender: String,
        @Field("lat") lat: String,
        @Field("lng") lng: String,
        @Field("page_id") pageId: Int
    ): UserFoundReposData

    /**
     * Paged by an Int that is written as text. get_like_list and get_liked_list share this shape
     * and differ only in path.
     */
    @FormUrlEncoded
    @POST("User/get_like_list")
    suspend fun getLikeList(@Field("page_id") pageId: Int): ReposData<List<UserFoundData>>


    @FormUrlEncoded
    @POST("User/get_liked_list")
    suspend fun getLikedList(@Field("page_id") pageId: Int): ReposData<List<UserFoundData>>

    /**
     * page_id is a String here, but the wire form is the same as the Int pages elsewhere: "2" and
     * 2 both produce page_id=2.
     */
    @FormUrlEncoded
    @POST("UCenter/get_visitor_message_dy")
    suspend fun getVisitorMessage(@Field("page_id") pageId: String): ReposData<List<VisitorMessageData>>

    @FormUrlEncoded
    @POST("UCenter/get_resume_preview_info")
    suspend fun getResume(@Field("to_user_id") userId: String): ReposData<ResumeData>

    /**
     * Sends the same three fields as checkEaseMobMsgByUser to a UCenter path; both decode
     * CheckEaseMobMsg.
     */
    @FormUrlEncoded
    @POST("UCenter/check_easemob_msg")
    suspend fun checkEaseMobMsg(
        @Field("from_user_id") fromUserId: String,
        @Field("to_user_id") toUserId: String,
        @Field("job_id") jobId: String
    ): ReposData<CheckEaseMobMsg>

    /**
     * Identical fields and result to checkEaseMobMsg, posted under ChatMsg instead, so switching a
     * caller between them changes only the endpoint.
     */
    @FormUrlEncoded
    @POST("ChatMsg/check_easemob_msg_by_user")
    suspend fun checkEaseMobMsgByUser(
        @Field("from_user_id") fromUserId: String,
        @Field("to_user_id") toUserId: String,
        @Field("job_id") jobId: String
    ): ReposData<CheckEaseMobMsg>

    /**
     * Posts to the same UCenter/call_phone path as getUserPhone, but names the field to_user_id.
     * The two methods therefore send the server different keys.
     */
    @FormUrlEncoded
    @POST("UCenter/call_phone")
    suspend fun callPhone(@Field("to_user_id") userId: String): ReposData<PhoneData>

    /**
     * All ids travel in one form field, so any joining of several ids into that string is done by
     * the caller.
     */
    @FormUrlEncoded
    @POST("UCenter/get_easemob_list")
    suspend fun getEasemobList(@Field("userids") userIds: String): ReposData<MessageRemotoUsers>

    /**
     * Keyed by from_user_id, while getHistoryMessageV2 keys by easemob_user_id. Both decode the
     * same MessageRemoteData list.
     */
    @FormUrlEncoded
    @POST("UCenter/get_history_user_list")
    suspend fun getHistoryMessage(@Field("from_user_id") fromUserId: String): ReposData<List<MessageRemoteData>>


    @FormUrlEncoded
    @POST("UCenter/get_history_user_list_v2")
    suspend fun getHistoryMessageV2(@Field("easemob_user_id") easemobUserId: String): ReposData<List<MessageRemoteData>>


    /**
     * 关注用户
     */
    @FormUrlEncoded
    @POST("UCenter/add_follow")
    suspend fun addFollow(@Field("from_id") from_id: String, @Field("to_id") to_id: String): ReposData<String>

    /**
     * Takes the same from_id/to_id pair as addFollow and likewise returns a String payload.
     */
    @FormUrlEncoded
    @POST("UCenter/del_follow")
    suspend fun delFollow(@Field("from_id") from_id: String, @Field("to_id") to_id: String): ReposData<String>


    /**
     * Shares its path with publishJobList. This version also sends is_hcenough; publishJobList
     * leaves that field out entirely rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("CompanyJob/publish_job_list")
    suspend fun getPublishJobList(
        @Field("is_hcenough") isEnough: String,
        @Field("select_type") selectType: String,
        @Field("page_id") pageId: String
    ): ReposData<PublishJobData>


    @FormUrlEncoded
    @POST("UCenter/set_resume_remark")
    suspend fun setResumeRemark(@Field("resume_id") resumeId: String, @Field("content") content: String): ReposData<Any>

    /**
     * The payload stays a fastjson JSONObject, so callers read its keys by name instead of through
     * a typed class.
     */
    @FormUrlEncoded
    @POST("UCenter/get_prop_count")
    suspend fun getPropCount(
        @Field("prop_id") propId: String,
        @Field("user_type") userType: String
    ): ReposData<JSONObject>


    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL.
     */
    @GET("/System/get_config")
    suspend fun getConfig(): ReposData<Any>

    @GET("System/get_search_config")
    suspend fun getSearchConfig(@Query("type") type: String)
            : ReposData<List<SearchFilterData>>

    /**
     * Every value is required text. A caller with no position must still pass a string, for
     * example "", which is sent as position_id=.
     */
    @FormUrlEncoded
    @POST("Recommend/home_video_job_list")
    suspend fun homeVideoJobList(
        @Field("job_type") job_type: String,
        @Field("page_id") page_id: String,
        @Field("position_id") position_id: String
    ): ReposData<List<CompanyData>>

    /**
     * Uses the same FieldMap rules; shareResume reaches the same ShareData type by GET with a
     * single query value.
     */
    @FormUrlEncoded
    @POST("Share/get_share_resourse")
    suspend fun getShareResource(@FieldMap params: Map<String, String>): ReposData<ShareData>

    @Multipart
    @POST("Company/register_by_step")
    suspend fun companyRegisterByStep(@Part partList: List<MultipartBody.Part>): ReposData<Any>

    /**
     * The whole body decodes into CompanyMineRes, not a ReposData wrapper. return_list is the same
     * flag name that getUserIndex sends.
     */
    @FormUrlEncoded
    @POST("Company/get_company_index")
    suspend fun getCompanyIndex(@Field("return_list") returnList: String): CompanyMineRes


    /**
     * Same multipart rules as companyRegisterByStep: the caller supplies named parts in the order
     * to be sent.
     */
    @Multipart
    @POST("Company/complete_company_info")
    suspend fun completeCompanyInfo(@Part partList: List<MultipartBody.Part>): ReposData<Any>

    @FormUrlEncoded
    @POST("Company/get_step_company")
    suspend fun getStepCompany(@Field("company_id") companyId: String): ReposData<Any>

    /**
     * Only the job id is sent. hcNotEnough and jobEnough differ just by path.
     */
    @FormUrlEncoded
    @POST("CompanyJob/hc_not_enough")
    suspend fun hcNotEnough(@Field("job_id") jobId: String): ReposData<Any>

    @FormUrlEncoded
    @POST("CompanyJob/job_enough")
    suspend fun jobEnough(@Field("job_id") jobId: String): ReposData<Any>

    /**
     * Posts under Company/. setRemoteInterviewStatus sends the same two fields under User/, so the
     * path alone picks which side's status is set.
     */
    @FormUrlEncoded
    @POST("Company/set_remote_interview_status")
    suspend fun setCompanyRemoteInterviewStatus(
        @Field("interview_id") interviewId: String, // 邀约id
        @Field("status") status: String
    ): ReposData<Any>

    /**
     * Same endpoint as callPhone, but the field name is user_id.
     */
    @FormUrlEncoded
    @POST("UCenter/call_phone")
    suspend fun getUserPhone(@Field("user_id") userId: String): ReposData<PhoneData>

    /**
     * Decodes CompanyAuthData, the same type getCompanyAuthInfo returns from
     * get_authentication_list.
     */
    @GET("Company/get_auth_info")
    suspend fun getAuthInfo(): ReposData<CompanyAuthData>

    @FormUrlEncoded
    @POST("CompanyJob/add_job_question")
    suspend fun addJobQuestion(@Field("content") content: String): ReposData<Any>

    /**
     * A GET with no parameters that decodes the saved step into RegisterStepBean.
     */
    @GET("User/get_step_resume")
    suspend fun getStepResume(): ReposData<RegisterStepBean>

    /**
     * The map holds whatever step fields the caller has collected. Null keys or values are
     * rejected before sending.
     */
    @FormUrlEncoded
    @POST("User/register_by_step")
    suspend fun registerByStep(@FieldMap params: Map<String, String>): ReposData<RegisterBean>


    /**
     * The path is sent exactly as written, upper case included. pageId is an Int written as text.
     */
    @FormUrlEncoded
    @POST("UCenter/GET_EDUCATION_EXPERIENCE")
    suspend fun getEducationExperience(
        @Field("resume_id") resumeId: String,
        @Field("page_id") pageId: Int
    ): ReposData<List<EducationData>>


    /**
     * Takes a free-form map, so the caller decides which education fields are updated.
     */
    @FormUrlEncoded
    @POST("UCenter/update_education_experience")
    suspend fun updateEducationExperience(@FieldMap params: Map<String, String>): ReposData<Any>

    /**
     * Status and page both go in the body; pages are Ints written as text.
     */
    @FormUrlEncoded
    @POST("List/company_resume_list")
    suspend fun getCompanyResumeList(
        @Field("status") status: String,
        @Field("page_id") pageId: Int
    ): ReposData<List<UserInfoData>>

    @FormUrlEncoded
    @POST("Company/get_company_info")
    suspend fun getCompanyInfo(@Field("company_id") company_id: String): ReposData<CompanyInfoData>

    /**
     * Takes the same company_id field as getCompanyInfo but decodes the lighter CompanyDetailData.
     */
    @FormUrlEncoded
    @POST("Company/get_fast_company_info")
    suspend fun getFastCompanyInfo(@Field("company_id") company_id: String): ReposData<CompanyDetailData>

    /**
     * All four fields are required. An unknown collect_id must be passed as a string, and "" goes
     * out as collect_id= rather than being omitted.
     */
    @FormUrlEncoded
    @POST("UCenter/update_job_collect")
    suspend fun updateJobCollect(
        @Field("merchant_id") merchantId: String,
        @Field("job_id") jobId: String,
        @Field("type") type: String,
        @Field("collect_id") collectId: String
    ): ReposData<JobFavoriteData>

    /**
     * Returns a list of full JobDetailData, the same type getJobInfo returns for one job.
     */
    @FormUrlEncoded
    @POST("UCenter/show_company_job_list")
    suspend fun showCompanyJobList(@Field("company_id") companyId: String): ReposData<List<JobDetailData>>

    @FormUrlEncoded
    @POST("User/apply_resume")
    suspend fun applyResume(@Field("job_id") jobId: String, @Field("merchant_id") merchantId: String, @Field("merchant_id") companyTitle: String): ReposData<Any>

    @FormUrlEncoded
    @POST("CompanyJob/publish_job_list")
    suspend fun publishJobList(
        @Field("select_type") selectType: String,
        @Field("page_id") pageId: String
    ): ReposData<PublishJobData>


    /**
     * Both this call and exchangeMsg post a caller-built map and return a String payload; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("UCenter/is_exchange_msg")
    suspend fun isExchangeMsg(@FieldMap params: Map<String, String>): ReposData<String>

    @FormUrlEncoded
    @POST("UCenter/exchange_msg")
    suspend fun exchangeMsg(@FieldMap params: Map<String, String>): ReposData<String>


    /**
     * Sends only video_id, and the payload is left as Any.
     */
    @FormUrlEncoded
    @POST("Video/del_video")
    suspend fun deleteVideo(@Field("video_id") videoId: String): ReposData<Any>

    /**
     * Multipart like the other upload calls, so each part in the list carries its own name.
     */
    @Multipart
    @POST("Image/add_C_auth_photo")
    suspend fun addAuthPhoto(@Part partList: List<MultipartBody.Part>): ReposData<Any>

    @FormUrlEncoded
    @POST("Company/add_authentication_info")
    suspend fun addAuthInfo(
        @Field("company_name") companyName: String,
        @Field("company_time") companyTime: String
    ): ReposData<Any>

    @GET("Company/get_authentication_list")
    suspend fun getCompanyAuthInfo(): ReposData<CompanyAuthData>

    /**
     * Posts to user_consume_prop with a caller-built map; the payload is left as Any.
     */
    @FormUrlEncoded
    @POST("UCenter/user_consume_prop")
    suspend fun resumeProp(@FieldMap map: Map<String, String>): ReposData<Any>


    /**
     * status is sent as text exactly as given, so any mapping from like or unlike to a value
     * happens in the caller.
     */
    @FormUrlEncoded
    @POST("Video/deal_video_like")
    suspend fun dealVideoLike(
        @Field("video_id") video_id: String,
        @Field("status") status: String
    ): ReposData<String>


    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("Video/get_video_detail")
    suspend fun getVideoDetail(
        @Field("from_id") fromUserId: String,
        @Field("video_id") videoId: String
    ): ReposData<VideoData>


    /**
     * template type goes in the body; the detail call below takes a template_id from these
     * results.
     */
    @FormUrlEncoded
    @POST("Video/get_video_template")
    suspend fun getVideoTemplate(@Field("type") type: String): ReposData<List<VideoTemplateData>>

    @FormUrlEncoded
    @POST("Video/get_video_template_detail")
    suspend fun getVideoTemplateDetail(@Field("template_id") templateId: String): ReposData<List<VideoTemplateDetailData>>

    /**
     * Returns a String payload, while addRemoteInterview, with the same map shape, leaves its
     * payload as Any.
     */
    @FormUrlEncoded
    @POST("Company/add_interview")
    suspend fun addInterview(@FieldMap params: Map<String, String>): ReposData<String>


    /**
     * Posted under UCenter/, unlike the Company/ and User/ remote-interview status calls, though
     * the fields are the same.
     */
    @FormUrlEncoded
    @POST("UCenter/set_interview_status")
    suspend fun setInterviewStatus(
        @Field("interview_id") interviewId: String,
        @Field("status") status: String
    ): ReposData<String>


    /**
     * The map's contents come from the caller, and the reply decodes into RemoteApkData.
     */
    @FormUrlEncoded
    @POST("FastRecruit/check_update")
    suspend fun checkUpdate(@FieldMap map: Map<String, String>): ReposData<RemoteApkData>

    /**
     * Identifies the other user by to_easemob_id rather than a user id.
     */
    @FormUrlEncoded
    @POST("User/add_interested_user")
    suspend fun addInterstedUser(
        @Field("to_easemob_id") toEasemobId: String,
        @Field("status") status: String
    ): ReposData<Any>


    @FormUrlEncoded
    @POST("User/set_remote_interview_status")
    suspend fun setRemoteInterviewStatus(
        @Field("interview_id") interviewId: String,
        @Field("status") status: String
    ): ReposData<Any>


    @FormUrlEncoded
    @POST("Company/add_remote_interview")
    suspend fun addRemoteInterview(
        @FieldMap params: Map<String, String>
    ): ReposData<Any>


    /**
     * Returns CommonTalkData from the easeui model package, filtered by the type field.
     */
    @FormUrlEncoded
    @POST("CommonTalk/talk_list ")
    suspend fun getTalkList(@Field("type") type: String): ReposData<List<CommonTalkData>>


    @FormUrlEncoded
    @POST("Company/save_merchant")
    suspend fun saveMerchant(@FieldMap params: Map<String, String>): ReposData<Any>


    @FormUrlEncoded
    @POST("UCenter/update_resume")
    suspend fun updateResume(@FieldMap params: Map<String, String>): ReposData<String>


    /**
     * All four fields are required text, with the question identified by question_id.
     */
    @FormUrlEncoded
    @POST("UCenter/answer_question")
    suspend fun answerQuestion(
        @Field("to_company_id") toCompanyId: String,
        @Field("job_id") jobId: String,
        @Field("question_id") questionId: String,
        @Field("content") content: String
    ): ReposData<Any>


    /**
     * 关于我们
     */
    @GET("System/get_about_us_list")
    suspend fun getAboutUsList(): ReposData<List<AboutUsData>>


    @FormUrlEncoded
    @POST("Company/add_company_question")
    suspend fun addCompanyQuestion(@Field("title") title: String): ReposData<Any>

    /**
     * The argument is sent under question_id, whatever its parameter name.
     */
    @FormUrlEncoded
    @POST("Company/del_company_question")
    suspend fun delCompanyQuestion(@Field("question_id") title: String): ReposData<Any>

    @GET("Company/get_company_questions")
    suspend fun getCompanyQuestions(): ReposData<List<JobQuestionData>>


    /**
     * The parameter named type is sent as job_type; page_id is a String here.
     */
    @FormUrlEncoded
    @POST("Recommend/home_video_user_list")
    suspend fun homeVideoUserList(
        @Field("job_type") type: String,
        @Field("page_id") page_id: String
    ): ReposData<List<UserIndexData>>


    /**
     * Needs both ids; merchant_id is the same field that updateJobCollect sends.
     */
    @FormUrlEncoded
    @POST("UCenter/get_job_info")
    suspend fun getJobInfo(
        @Field("job_id") jobId: String,
        @Field("merchant_id") merchantId: String
    ): ReposData<JobDetailData>


    /**
     * Unlike addInterview, this one decodes a typed InviteInterviewData.
     */
    @FormUrlEncoded
    @POST("Company/chat_invite_interview")
    suspend fun chatInviteInterview(@FieldMap params: Map<String, String>): ReposData<InviteInterviewData>

    /**
     * The three Invite GET calls take no parameters and differ only in path and result type.
     */
    @GET("Invite/invite_index_dy")
    suspend fun getInviteIndexDy(): ReposData<InviteFriendIndexData>

    @GET("Invite/get_invited_friends_dy")
    suspend fun getInvitedFriendsDy(): ReposData<List<InviteUserContentData>>

    @GET("Invite/withdraw_index_dy")
    suspend fun getInvitedWithdrawIndex(): ReposData<InviteTakeCashData>

    @GET("UCenter/get_resume_remark_template")
    suspend fun getResumeRemarkTemplate(): ReposData<List<ResumeReportLabel>>

    /**
     * Sends the user id together with the return_list flag.
     */
    @FormUrlEncoded
    @POST("UCenter/get_user_index")
    suspend fun getUserIndex(
        @Field("user_id") userId: String,
        @Field("return_list") returnList: String
    ): ReposData<UserMineData>

    /**
     * Both ids are required strings, so a side without an id must pass one anyway, such as "".
     */
    @FormUrlEncoded
    @POST("System/is_complete")
    suspend fun isComplete(
        @Field("user_id") userId: String,
        @Field("company_id") company_id: String
    ): ReposData<CompleteInfo>

    /**
     * A GET that puts the id in the query string, for example share_resume?to_user_id=7.
     */
    @GET("Share/share_resume")
    suspend fun shareResume(@Query("to_user_id") toUserId: String): ReposData<ShareData>
}
