/*
 * Declares the Retrofit service for the app's HTTP API: each method binds one server endpoint,
 * given as a path resolved against the base URL the Retrofit instance is built with, to an RxJava
 * Observable of a response model. Most POST calls send form fields through @Field or @FieldMap,
 * upload calls send multipart parts, and GET calls pass any parameters as a query map. Calling a
 * method sends nothing; with Retrofit's RxJava 2 adapter the request goes out when the Observable
 * is subscribed, and a non-2xx reply reaches the subscriber as an HttpException, which
 * NetErrorAction turns into an HttpError. Several endpoints are declared more than once, with
 * different parameters or response models.
 */
package com.ralvinia.quavorio.api;

import com.alibaba.fastjson.JSONObject;
import com.ralvinia.quavorio.bean.CallPhoneResp;
import com.ralvinia.quavorio.bean.CategoryVideoBean;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.CompanyJobListResp;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.FastCompanyInfoData;
import com.ralvinia.quavorio.bean.IsCompleteResp;
import com.ralvinia.quavorio.bean.JobBean;
import com.ralvinia.quavorio.bean.LoginBean;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.bean.PublishJobDetailResp;
import com.ralvinia.quavorio.bean.RegisterBean;
import com.ralvinia.quavorio.bean.RegisterStepBean;
import com.ralvinia.quavorio.bean.SearchKeyWordBean;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.bean.UpdateInfo;
import com.ralvinia.quavorio.bean.UserIndexResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.bean.VideoSignBean;
import com.ralvinia.quavorio.entity.CompanyCategoryBean;
import com.ralvinia.quavorio.kotlin.data.BalanceData;
import com.ralvinia.quavorio.kotlin.data.BannerData;
import com.ralvinia.quavorio.kotlin.data.CollectData;
import com.ralvinia.quavorio.kotlin.data.CompanyInfoData;
import com.ralvinia.quavorio.kotlin.data.DayPackageData;
import com.ralvinia.quavorio.kotlin.data.ExChangeData;
import com.ralvinia.quavorio.kotlin.data.HelpingHandData;
import com.ralvinia.quavorio.kotlin.data.MessageIndexData;
import com.ralvinia.quavorio.kotlin.data.MyVideoData;
import com.ralvinia.quavorio.kotlin.data.Points;
import com.ralvinia.quavorio.kotlin.data.PropData;
import com.ralvinia.quavorio.kotlin.data.PropDetailData;
import com.ralvinia.quavorio.kotlin.data.QuestCenterData;
import com.ralvinia.quavorio.kotlin.data.UserInfoData;
import com.ralvinia.quavorio.kotlin.data.WeChatPayData;
import com.ralvinia.quavorio.kotlin.net.response.BaseResponse;
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList;
import com.ralvinia.quavorio.refactory.model.data.CompanyHotIndexData;
import com.ralvinia.quavorio.refactory.model.data.CompleteInfoTipData;
import com.ralvinia.quavorio.refactory.model.data.HotIndexData;
import com.ralvinia.quavorio.refactory.model.data.PackageData;
import com.ralvinia.quavorio.refactory.model.data.RemarkTemplateData;
import com.hyphenate.easeui.model.CommonTalkRepoData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit generates the implementation of this interface at runtime, so adding an endpoint means
 * adding an abstract method with an HTTP verb annotation and a parameter annotation on every
 * argument.
 */
public interface JobApi {

    /**
     * 快招版版本检测
     */
    @FormUrlEncoded
    @POST("FastRecruit/check_update")
    Observable<JobResponse<UpdateInfo>> checkUpdate(@FieldMap Map<String, String> map);

    /**
     * 获取行业和岗位
     */
    @POST("System/get_industry_position")
    Observable<JobResponse<DzPositionData>> getIndustryPosition();

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("User/login")
    Observable<LoginBean> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * Alternative login that sends a token, the client's IP and an app id instead of mobile and
     * password, and decodes into the same LoginBean as login.
     */
    @FormUrlEncoded
    @POST("User/login_shanyan")
    Observable<LoginBean> loginShanyan(@Field("token") String token, @Field("client_ip") String client_ip, @Field("app_id") String app_id);

    /**
     * The whole form body comes from the caller's map; Retrofit rejects a map holding a null key
     * or value, so absent entries must be left out of the map rather than set to null.
     */
    @FormUrlEncoded
    @POST("System/update_push_info")
    Observable<BaseResponse<String>> updatePushInfo(@FieldMap Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL, unlike the relative paths used everywhere else here.
     */
    @FormUrlEncoded
    @POST("/Ad/tt_active")
    Observable<BaseResponse<String>> ttActivie(@Field("type") String type, @Field("imei") String imei,
                                               @Field("channel") String channel, @Field("androidid") String androidid);

    @POST("UCenter/get_user_index")
    Observable<UserIndexResp> getUserIndex();

    @FormUrlEncoded
    @POST("UCenter/get_user_index")
    Observable<UserIndexResp> getUserIndex(@Field("user_id") String toUserId, @Field("return_list") String isReturnList);

    /**
     * Form variant of the stepwise registration, decoded as JobResponse<RegisterBean>, while the
     * multipart overload to the same path decodes as JobResponse<String>.
     */
    @FormUrlEncoded
    @POST("User/register_by_step")
    Observable<JobResponse<RegisterBean>> registerByStep(@FieldMap Map<String, String> map);

    /**
     * Each MultipartBody.Part is sent exactly as the caller built it, so part names and content
     * types have to be set when the parts are created.
     */
    @Multipart
    @POST("User/register_by_step")
    Observable<JobResponse<String>> registerByStep(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("User/get_step_resume")
    Observable<JobResponse<RegisterStepBean>> getStepResume(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Video/add_play_count ")
    Observable<JobResponse<String>> addPlayCount(@Field("video_id") String user_id);

    @Multipart
    @POST("UCenter/upload_avatar_photo")
    Observable<JobResponse<String>> uploadAvatar(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("List/search_position")
    Observable<JobListResponse<JobBean>> searchCompanyList(@Field("keyword") String keyword, @Field("city_id") String cityId,
                                                           @Query("city_name") String cityName, @Field("page_id") String pageId);

    /**
     * Takes the same four inputs as searchCompanyList, but sends all of them as form fields and
     * decodes into DzRecommendVideoResp.
     */
    @FormUrlEncoded
    @POST("List/search_user_list")
    Observable<DzRecommendVideoResp> searchUserList(@Field("keyword") String keyword, @Field("city_id") String cityId,
                                                    @Field("city_name") String cityName, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("Video/del_video")
    Observable<BaseResponse<String>> deleteVideo(@Field("video_id") String videoId);

    /**
     * As a GET, every map entry becomes a URL query parameter; there is no form body.
     */
    @GET("Video/upload_video_id")
    Observable<JobResponse<String>> uploadVideoId(@QueryMap Map<String, String> requestOptions);

    @GET("UCenter/show_company_job_list")
    Observable<CompanyJobListResp> showCompanyJobList();

    @FormUrlEncoded
    @POST("CompanyJob/publish_job_detail")
    Observable<BaseResponse<PublishJobDetailResp.ListBean>> publishJobDetail(@Field("job_id") String job_id);

    @FormUrlEncoded
    @POST("UCenter/add_follow")
    Observable<JobResponse<String>> addFollow(@Field("from_id") String from_id, @Field("to_id") String to_id);


    @FormUrlEncoded
    @POST("UCenter/del_follow")
    Observable<JobResponse<String>> delFollow(@Field("from_id") String from_id, @Field("to_id") String to_id);


    /**
     * The reply is decoded into a raw fastjson JSONObject rather than a typed model, so callers
     * read its keys by name.
     */
    @FormUrlEncoded
    @POST("CompanyJob/check_position")
    Observable<BaseResponse<JSONObject>> checkPosition(@Field("position_id") String position_id);

    /**
     * The three arguments are sent as from_user_id, to_user_id and job_id, in that order.
     */
    @FormUrlEncoded
    @POST("UCenter/check_easemob_msg")
    Observable<CheckEasemobMsgResp> checkMsg(@Field("from_user_id") String uid, @Field("to_user_id") String fUid, @Field("job_id") String jid);


    @FormUrlEncoded
    @POST("UCenter/call_phone")
    Observable<CallPhoneResp> callPhone(@Field("to_user_id") String userId);

    /**
     * The data part is typed Object, so the payload is left for the caller to interpret.
     */
    @Multipart
    @POST("UCenter/appeal")
    Observable<BaseResponse<Object>> appeal(@Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("System/is_complete")
    Observable<IsCompleteResp> isComplete(@Field("user_id") String uid, @Field("company_id") String companyId);

    /**
     * This list call sends the job under the key j_id, while getTalkByJob and getUserByJobId send
     * it as job_id.
     */
    @FormUrlEncoded
    @POST("List/get_guest_by_job")
    Observable<BaseResponseList<UserInfoData>> getGuestByJob(@Field("j_id") String jobId, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("List/get_talk_by_job")
    Observable<BaseResponseList<UserInfoData>> getTalkByJob(@Field("job_id") String job_id, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("List/get_user_by_job_id")
    Observable<BaseResponseList<UserInfoData>> getUserByJobId(@Field("job_id") String job_id, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("UCenter/get_visitor_message_dy")
    Observable<BaseResponseList<UserInfoData>> getVisitorMessage_dy(@Field("j_id") String jobId, @Field("page_id") String pageId);

    /**
     * Two overloads share Video/report: this one sends video_id, the next sends to_company_id and
     * type instead; both carry the reason as content.
     */
    @FormUrlEncoded
    @POST("Video/report")
    Observable<JobResponse<String>> report(@Field("video_id") String videoId, @Field("content") String reason);

    @FormUrlEncoded
    @POST("Video/report")
    Observable<JobResponse<String>> report(@Field("to_company_id") String toCompanyId, @Field("type") String type,
                                           @Field("content") String reason);

    @FormUrlEncoded
    @POST("UCenter/get_resume_preview_info")
    Observable<PreviewResumeResp> getResumePreviewInfo(@Field("to_user_id") String toUserId);

    /**
     * The map overload posts to Share/get_share_resourse and the no-argument one to
     * UCenter/get_share_resourse; both decode into ShareResp.
     */
    @FormUrlEncoded
    @POST("Share/get_share_resourse")
    Observable<ShareResp> getShareInfo(@FieldMap Map<String, String> params);

    @POST("UCenter/get_share_resourse")
    Observable<ShareResp> getShareInfo();

    @FormUrlEncoded
    @POST("List/get_user_interview_list")
    Observable<BaseResponseList<CompanyInfoData>> getUserInterview(@Field("page_id") String pageId);


    @FormUrlEncoded
    @POST("List/get_user_apply_resume_list")
    Observable<BaseResponseList<CompanyInfoData>> getPostResumeList(@Field("pageId") String pageId);


    @GET("Video/get_video_sign")
    Observable<VideoSignBean> getVideoSign();


    @FormUrlEncoded
    @POST("Video/get_video_detail")
    Observable<BaseResponse<VideoBean>> getVideoDetail(@Field("from_id") String fromId, @Field("video_id") String videoId);

    /**
     * Posts to the same endpoint as companyRecommendCategoryVideoList; only the element type the
     * reply is decoded into differs.
     */
    @FormUrlEncoded
    @POST("Recommend/recommend_category_video_list")
    Observable<JobListResponse<CategoryVideoBean>> recommendCategoryVideoList(@Field("type") String type);

    @GET("Company/choose_resume_package")
    Observable<BaseResponse<PackageData>> getResumePackage();

    /**
     * homeVideoUserList and homeVideoUserListV2 send the same fields to the same endpoint and
     * differ only in the model the reply is decoded into, so a change to that reply affects both.
     */
    @FormUrlEncoded
    @POST("Recommend/home_video_user_list")
    Observable<DzRecommendVideoResp> homeVideoUserList(@Field("job_type") String jobType, @Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("Recommend/home_video_user_list")
    Observable<CompanyHotIndexData> homeVideoUserListV2(@Field("job_type") String jobType, @Field("page_id") String pageId);

    /**
     * Same pairing as the user list above: homeVideoJobList and homeVideoJobListV2 differ only in
     * their response model.
     */
    @FormUrlEncoded
    @POST("Recommend/home_video_job_list")
    Observable<DyRecommendVideoResp> homeVideoJobList(@Field("job_type") String jobType, @Field("page_id") String pageId, @Field("position_id") String positionId);

    @FormUrlEncoded
    @POST("Recommend/home_video_job_list")
    Observable<HotIndexData> homeVideoJobListV2(@Field("job_type") String jobType, @Field("page_id") String pageId, @Field("position_id") String positionId);


    @FormUrlEncoded
    @POST("Recommend/great_video_job_list")
    Observable<HotIndexData> greatVideoJobList(@Field("page_id") String pageId);

    @FormUrlEncoded
    @POST("Recommend/great_video_user_list")
    Observable<CompanyHotIndexData> greatVideoUserList(@Field("page_id") String pageId);


    @FormUrlEncoded
    @POST("Recommend/recommend_category_video_list")
    Observable<JobListResponse<CompanyCategoryBean>> companyRecommendCategoryVideoList(@Field("type") String type);


    /**
     * Decodes into WeChatPayData, the same model payProp returns.
     */
    @FormUrlEncoded
    @POST("Order/pay_resume")
    Observable<BaseResponse<WeChatPayData>> payResume(@Field("target_type") String target_type,
                                                      @Field("target_id") String target_id, @Field("pay_type") String pay_type);

    @FormUrlEncoded
    @POST("Order/pay_prop")
    Observable<BaseResponse<WeChatPayData>> payProp(@Field("pay_type") String pay_type,
                                                    @Field("prop_id") String prop_id, @Field("target_type") String target_type,
                                                    @Field("buy_count") String buy_count,
                                                    @Field("use_currency") String use_currency,
                                                    @Field("coupon_id") String couponId);

    /**
     * Most of the Points calls below send a user_type field as given by the caller.
     */
    @FormUrlEncoded
    @POST("Points/index")
    Observable<BaseResponse<ExChangeData>> getExChangeIndex(@Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("Points/currency_balance")
    Observable<BaseResponse<BalanceData>> getCurrencyBalance(@Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("Points/currency_history")
    Observable<BaseResponse<Points>> getCurrencyHistory(@Field("user_type") String user_type,
                                                        @Field("status") String status);


    @FormUrlEncoded
    @POST("Points/check_in")
    Observable<BaseResponse<String>> questSign(@Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("Points/get_prop_list")
    Observable<BaseResponse<List<PropData>>> getPropList(@Field("user_type") String user_type);

    /**
     * The first argument is sent as prop_id and the second as user_type.
     */
    @FormUrlEncoded
    @POST("Points/get_prop_detail")
    Observable<BaseResponse<PropDetailData>> getPropDetail(@Field("prop_id") String user_type, @Field("user_type") String use_type);

    @FormUrlEncoded
    @POST("Points/task_index")
    Observable<BaseResponse<QuestCenterData>> getQuestCenter(@Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("Points/get_my_props")
    Observable<BaseResponseList<PropData>> getMyProps(@Field("user_type") String user_type, @Field("status") String status);


    /**
     * page_id is an int that Retrofit writes as its decimal string, so page 2 is sent as
     * page_id=2.
     */
    @FormUrlEncoded
    @POST("Points/points_history")
    Observable<BaseResponseList<Points>> getPointsHistory(@Field("user_type") String user_type, @Field("page_id") int page_id);


    /**
     * Unlike the Points calls around it, this one sends only a log_id and no user_type.
     */
    @FormUrlEncoded
    @POST("Points/get_day_package")
    Observable<BaseResponse<String>> getDayPackage(@Field("log_id") String log_id);

    /**
     * Decodes straight into DayPackageData with no BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("Points/open_day_package")
    Observable<DayPackageData> openDayPackage(@Field("user_type") String user_type);

    @FormUrlEncoded
    @POST("Points/redeem_commodity")
    Observable<BaseResponse<String>> redeemCommodity(@Field("user_type") String user_type, @Field("commodity_id") String commodity_id);


    @POST("System/hot_search_keyword")
    Observable<JobResponse<List<SearchKeyWordBean>>> getHotSearchKeyWord();

    /**
     * getMyVidos and getMyUserVidos both take the whole form from a map and decode into
     * MyVideoData; they differ only in the endpoint.
     */
    @FormUrlEncoded
    @POST("Video/get_videos_by_company_id ")
    Observable<MyVideoData> getMyVidos(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("Video/get_videos_by_user_id ")
    Observable<MyVideoData> getMyUserVidos(@FieldMap Map<String, String> params);

    /**
     * companyConsumeProp and userConsumeProp take the same kind of map and differ only in the
     * endpoint.
     */
    @FormUrlEncoded
    @POST("UCenter/company_consume_prop")
    Observable<BaseResponse<Object>> companyConsumeProp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UCenter/user_consume_prop")
    Observable<BaseResponse<Object>> userConsumeProp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UCenter/get_prop_count")
    Observable<BaseResponse<JSONObject>> getPropCount(@Field("prop_id") String prop_id, @Field("user_type") String user_type);

    /**
     * The second argument is sent as video_type.
     */
    @FormUrlEncoded
    @POST("UCenter/request_company_video")
    Observable<BaseResponse<Object>> requestCompanyVideo(@Field("to_company_id") String toCompanyId, @Field("video_type") String videoId);

    /**
     * The path carries a fixed return_activity/1 segment, so that value cannot be changed per
     * call.
     */
    @FormUrlEncoded
    @POST("UCenter/user_carousel_list/return_activity/1")
    Observable<JobListResponse<BannerData>> getBanner(@Field("user_type") String usertype);

    /**
     * A GET with a query map, so the parameters go in the URL, unlike the POST getShareInfo
     * overloads.
     */
    @GET("Share/share_company")
    Observable<ShareResp> getShareCompany(@QueryMap Map<String, String> params);


    /**
     * The int page number is written as its decimal string, as in getPointsHistory.
     */
    @FormUrlEncoded
    @POST("List/get_followed_dz")
    Observable<BaseResponseList<UserInfoData>> getFollowedDz(@Field("page_id") int page_id);


    @FormUrlEncoded
    @POST("List/home_job_list")
    Observable<JobListResponse<JobBean>> getJobList(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("List/get_collect_list")
    Observable<BaseResponseList<CompanyInfoData>> getCollectList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("List/company_resume_list")
    Observable<BaseResponseList<UserInfoData>> getResumeList(@Field("status") String status, @Field("page_id") String pageId);

    /**
     * The company and user variants come from different endpoints but decode into the same
     * CompleteInfoTipData model.
     */
    @GET("Company/get_company_complete_info")
    Observable<BaseResponse<CompleteInfoTipData>> getCompanyCompleteInfo();

    @GET("UCenter/get_user_complete_info")
    Observable<BaseResponse<CompleteInfoTipData>> getUserCompleteInfo();

    /**
     * getTalkList decodes into the imported CommonTalkRepoData, while addTalk and deleteTalk
     * decode into BaseResponseList<String>.
     */
    @FormUrlEncoded
    @POST("CommonTalk/talk_list ")
    Observable<CommonTalkRepoData> getTalkList(@Field("type") String type);

    @FormUrlEncoded
    @POST("CommonTalk/add_talk")
    Observable<BaseResponseList<String>> addTalk(@Field("talk") String talk, @Field("type") String type);

    @FormUrlEncoded
    @POST("CommonTalk/delete_talk")
    Observable<BaseResponseList<String>> deleteTalk(@Field("talk_id") String talk_id);


    @POST("System/thanks_list")
    Observable<BaseResponseList<String>> getThanksList();

    /**
     * The arguments are sent as resume_id, content and type, in that order.
     */
    @FormUrlEncoded
    @POST("UCenter/set_resume_remark")
    Observable<BaseResponse<String>> setResumeRemark(@Field("resume_id") String resumeId, @Field("content") String toUserId, @Field("type") String type);


    /**
     * The name is fully qualified because the imported CompanyInfoData, used by the list calls, is
     * a different class from the refactory one decoded here.
     */
    @FormUrlEncoded
    @POST("Company/get_company_info")
    Observable<JobResponse<com.ralvinia.quavorio.refactory.model.data.CompanyInfoData>> getCompanyInfo(@Field("company_id") String company_id);

    @FormUrlEncoded
    @POST("Company/get_fast_company_info")
    Observable<JobResponse<FastCompanyInfoData>> getFastCompanyInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Video/deal_video_like")
    Observable<JobResponse<String>> dealVideoLike(@Field("video_id") String videoId, @Field("status") String status);


    @GET("UCenter/get_resume_remark_template")
    Observable<BaseResponseList<RemarkTemplateData>> getRemarkTemlpate();


    /**
     * Decodes straight into CollectData rather than a BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("UCenter/update_job_collect")
    Observable<CollectData> updateJobCollect(@FieldMap Map<String, String> params);


    @POST("UCenter/get_massage_index")
    Observable<BaseResponse<MessageIndexData>> getMessageIndex();

    /**
     * Decodes into the same DzRecommendVideoResp as homeVideoUserList, though it posts to
     * List/home_user_list; homeJobList below pairs with homeVideoJobList in the same way.
     */
    @FormUrlEncoded
    @POST("List/home_user_list")
    Observable<DzRecommendVideoResp> homeUserList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("Recommend/home_job_list")
    Observable<DyRecommendVideoResp> homeJobList(@FieldMap Map<String, String> param);

    /**
     * A GET with no parameters, decoded straight into HelpingHandData.
     */
    @GET("Zhuli/app_index")
    Observable<HelpingHandData> getHelpingHandIndex();

}
