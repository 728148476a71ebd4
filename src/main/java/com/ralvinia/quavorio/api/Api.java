/*
 * Wraps two service interfaces built by ApiFactory behind one lazily created shared instance: the
 * job backend, created with common parameters, and the Aliyun video endpoint, created without
 * them. Most methods forward to the job service and turn int page numbers into strings. Others
 * first build their arguments: a role-based user type ("dz" for the company role, "dy" otherwise),
 * ids read from RoleManager or shared preferences, optional keys added only when non-blank, or
 * multipart forms built from files. Every method returns the service's Observable unchanged,
 * except addPlayCount, which maps it to a Boolean. Callers reach it all through getInstance.
 */
package com.ralvinia.quavorio.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralvinia.quavorio.bean.CallPhoneResp;
import com.ralvinia.quavorio.bean.CategoryVideoBean;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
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
import com.ralvinia.quavorio.kotlin.data.AliyunSignImgData;
import com.ralvinia.quavorio.kotlin.data.AliyunSignVideoData;
import com.ralvinia.quavorio.kotlin.data.BalanceData;
import com.ralvinia.quavorio.kotlin.data.BannerData;
import com.ralvinia.quavorio.kotlin.data.CollectData;
import com.ralvinia.quavorio.kotlin.data.DayPackageData;
import com.ralvinia.quavorio.kotlin.data.ExChangeData;
import com.ralvinia.quavorio.kotlin.data.MyVideoData;
import com.ralvinia.quavorio.kotlin.data.Points;
import com.ralvinia.quavorio.kotlin.data.PropData;
import com.ralvinia.quavorio.kotlin.data.PropDetailData;
import com.ralvinia.quavorio.kotlin.data.QuestCenterData;
import com.ralvinia.quavorio.kotlin.data.UserInfoData;
import com.ralvinia.quavorio.kotlin.data.WeChatPayData;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.net.api.AliyunApi;
import com.ralvinia.quavorio.kotlin.net.response.BaseResponse;
import com.ralvinia.quavorio.kotlin.net.response.BaseResponseList;
import com.ralvinia.quavorio.refactory.model.data.CompanyHotIndexData;
import com.ralvinia.quavorio.refactory.model.data.CompanyInfoData;
import com.ralvinia.quavorio.refactory.model.data.HotIndexData;
import com.ralvinia.quavorio.utils.JobUtils;
import com.peldavik.base.util.NetworkUtils;
import com.peldavik.base.util.StringUtil;
import com.peldavik.base.util.Util;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Api {

    private static final String TAG = "Api";

    public static final String APP_ID = "10006";
    public static final String CHANNEL = "DRJP_MK_XM";
    /**
     * Parameter key used by getShareCompany and both getShareInfo overloads below, each of which
     * sets it to "dp".
     */
    public static final String CHANNEL_TYPE_KEY = "channel_type";
    public static final String CHANNEL_TYPE_VALUE = "drjp";
    /**
     * Base URL for aliyunApi, which serves only getAliyunSign and getAliyunImgSign.
     */
    public static final String ALIYUN_VIDEO_API = "https://vod.cn-shanghai.aliyuncs.com/";

    private final JobApi jobApi;
    private final AliyunApi aliyunApi;

    /**
     * Holds the single instance; it stays null until the first getInstance call creates it.
     */
    private static Api mApi;

    /**
     * Private, so getInstance is the only way to build an instance and its two services.
     */
    private Api() {
        jobApi = ApiFactory.createService("https://api.jobapp.example/", JobApi.class);
        aliyunApi = ApiFactory.createServiceWithoutCommonParams(ALIYUN_VIDEO_API,
                AliyunApi.class);
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check, made under the
     * class lock, stops a second construction when two threads both pass the outer check at the
     * same time.
     */
    public static Api getInstance() {
        if (mApi == null) {
            synchronized (Api.class) {
                if (mApi == null) {
                    mApi = new Api();
                }
            }
        }

        return mApi;
    }

    /**
     * Gives direct access to the job service for endpoints that have no wrapper in this class.
     */
    public JobApi getDefaultApi() {
        return jobApi;
    }

    public Observable<JobResponse<UpdateInfo>> checkUpdate(Map<String, String> params) {
        return jobApi.checkUpdate(params);
    }

    public Observable<LoginBean> login(String method, String params) {
        return jobApi.login(method, params);
    }

    /**
     * Sends the caller's token together with this device's IP address from NetworkUtils and a
     * fixed log id string.
     */
    public Observable<LoginBean> loginShanyan(String token) {
        String ip = NetworkUtils.getIPAddress(true);
        String log_id = "SHANYAN_APP_ID";
        return jobApi.loginShanyan(token, ip, log_id);
    }

    public Observable<DyRecommendVideoResp> homeVideoJobList(String user_id, int page, String version_name) {
        // A blank version name is replaced with an empty string, so this argument always reaches
        // the service as "" rather than in its blank form.
        if (StringUtil.isBlank(version_name)) {
            version_name = "";
        }
        return jobApi.homeVideoJobList(user_id, String.valueOf(page), version_name);
    }

    public Observable<HotIndexData> homeVideoJobListV2(String user_id, int page, String version_name) {
        if (StringUtil.isBlank(version_name)) {
            version_name = "";
        }
        return jobApi.homeVideoJobListV2(user_id, String.valueOf(page), version_name);
    }

    public Observable<HotIndexData> greatVideoJobList(int page) {
        return jobApi.greatVideoJobList(String.valueOf(page));
    }

    public Observable<DyRecommendVideoResp> homeJobList(Map<String, String> param) {
        return jobApi.homeJobList(param);
    }

    public Observable<JobListResponse<JobBean>> getJobList(Map<String, String> param) {
        return jobApi.getJobList(param);
    }

    public Observable<DzRecommendVideoResp> homeVideoUserList(String userId, int page) {
        return jobApi.homeVideoUserList(userId, String.valueOf(page));
    }

    public Observable<CompanyHotIndexData> greatVideoUserList(int page) {
        return jobApi.greatVideoUserList(String.valueOf(page));
    }

    /**
     * Turns the response into true only when getSuccess() equals 1; any other code, such as 0,
     * yields false rather than an error.
     */
    public Observable<Boolean> addPlayCount(String videoId) {
        return jobApi.addPlayCount(videoId).flatMap(
                listJobResponse -> Observable.just(listJobResponse.getSuccess() == 1));
    }

    /**
     * Both ids are read before the role check, but each branch sends only one of them. The company
     * role sends company_id to getMyVidos, and any other role sends user_id to getMyUserVidos. In
     * both branches a blank id is sent as "".
     */
    public Observable<MyVideoData> getMyVidos() {
        String company_id = RoleManager.Companion.getInstance().getCompany().getCompany_id();
        String user_id = RoleManager.Companion.getInstance().getUser().getUser_id();
        Map<String, String> param = new HashMap<>();
        if (JobExtentionsKt.isCompanyRole()) {
            param.put("company_id", StringUtil.isBlank(company_id) ? "" : company_id);
            return jobApi.getMyVidos(param);
        } else {
            param.put("user_id", StringUtil.isBlank(user_id) ? "" : user_id);
            return jobApi.getMyUserVidos(param);
        }
    }

    public Observable<DzRecommendVideoResp> homeUserList(Map<String, String> param) {
        return jobApi.homeUserList(param);
    }

    public Observable<JobListResponse<CategoryVideoBean>> recommendCategoryVideoList() {
        // The company role maps to "dz" and every other case to "dy"; the same mapping is repeated
        // in many methods below.
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.recommendCategoryVideoList(userType);
    }

    public Observable<JobListResponse<CompanyCategoryBean>> companyRecommendCategoryVideoList() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.companyRecommendCategoryVideoList(userType);
    }

    public Observable<JobResponse<DzPositionData>> getIndustryPosition() {
        return jobApi.getIndustryPosition();
    }

    public Observable<JobResponse<List<SearchKeyWordBean>>> getHotSearchKeyWord() {
        return jobApi.getHotSearchKeyWord();
    }

    public Observable<DzRecommendVideoResp> searchUserList(String keyword, String industry_position, String city_id, int page) {
        return jobApi.searchUserList(keyword, industry_position, city_id, String.valueOf(page));
    }

    public Observable<JobListResponse<JobBean>> searchCompanyList(String keyword, String industry_position, String city_id, int page) {
        return jobApi.searchCompanyList(keyword, industry_position, city_id, String.valueOf(page));
    }

    /**
     * The follower id is "dpy" plus the user_id stored under the "shared_preference_id"
     * preferences, and the followee is "dpz" plus fan_id. For example, a stored user_id "42" and a
     * fan_id "7" give "dpy42" following "dpz7". With no stored id the follower is just "dpy".
     */
    public Observable<JobResponse<String>> addFollow(String fan_id) {
        String follower_id = "dpy";
        follower_id = follower_id + Util.getContext().getSharedPreferences(
                "shared_preference_id", Context.MODE_PRIVATE).getString(
                "user_id", "");
        String followee_id = "dpz";
        followee_id = followee_id + fan_id;
        return jobApi.addFollow(follower_id, followee_id);
    }

    /**
     * Mirrors addFollow with the prefixes swapped: the follower is "dpz" plus the stored
     * company_id, the followee is "dpy" plus fan_id, and the same endpoint is called.
     */
    public Observable<JobResponse<String>> addUserFollow(String fan_id) {
        String follower_id = "dpz";
        follower_id = follower_id + Util.getContext().getSharedPreferences(
                "shared_preference_id", Context.MODE_PRIVATE).getString(
                "company_id", "");
        String followee_id = "dpy";
        followee_id = followee_id + fan_id;
        return jobApi.addFollow(follower_id, followee_id);
    }

    /**
     * Both ids are sent exactly as given, with no "dpy" or "dpz" prefix added here.
     */
    public Observable<JobResponse<String>> delFollow(String follower_id, String followee_id) {
        return jobApi.delFollow(follower_id, followee_id);
    }

    public Observable<JobResponse<CompanyInfoData>> getCompanyInfo(String company_id) {
        return jobApi.getCompanyInfo(company_id);
    }

    public Observable<JobResponse<String>> dealVideoLike(String video_id, String type) {
        return jobApi.dealVideoLike(video_id, type);
    }

    public Observable<JobResponse<RegisterBean>> registerByStep(String step,
                                                                Map<String, String> param) {
        // "step" is put before putAll, so a "step" key inside param replaces the step argument.
        Map<String, String> params = new HashMap<>();
        params.put("step", step);
        params.putAll(param);
        return jobApi.registerByStep(params);
    }

    /**
     * Builds the form by hand. user_id comes from RoleManager, "type" is always "province", and
     * the token comes from JobUtils for "register_by_step". Nine fields are read from param with
     * get, so a key the caller leaves out gives a null value for its part.
     */
    public Observable<JobResponse<String>> registerByStep(String step,
                                                          Map<String, String> param,
                                                          String logo) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String key = "user_id";
        String value = RoleManager.Companion.getInstance().getUser().getUser_id();
        multipartBuilder.addFormDataPart(key, value);
        multipartBuilder.addFormDataPart("step", step);
        multipartBuilder.addFormDataPart("type", "province");
        multipartBuilder.addFormDataPart("true_name", param.get("true_name"));
        multipartBuilder.addFormDataPart("gender", param.get("gender"));
        multipartBuilder.addFormDataPart("birthday", param.get("birthday"));
        multipartBuilder.addFormDataPart("first_job_time", param.get("first_job_time"));
        multipartBuilder.addFormDataPart("present_address", param.get("present_address"));
        multipartBuilder.addFormDataPart("province_id", param.get("province_id"));
        multipartBuilder.addFormDataPart("city_id", param.get("city_id"));
        multipartBuilder.addFormDataPart("email", param.get("email"));
        multipartBuilder.addFormDataPart("company_id", param.get("company_id"));
        multipartBuilder.addFormDataPart("token", JobUtils.getToken("register_by_step", Util.getContext()));

        // The logo part is added only for a non-blank path; its filename is taken from the File
        // built from that path.
        if (StringUtil.isNotBlank(logo)) {
            File file = new File(logo);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), file);
            multipartBuilder.addFormDataPart("logo",
                    file.getName(), requestBody);
        }

        // Passes the list of built parts rather than the built body, so the service receives each
        // form field as a separate part.
        return jobApi.registerByStep(multipartBuilder.build().parts());
    }

    public Observable<JobResponse<FastCompanyInfoData>> getFastCompanyInfo() {
        HashMap<String, String> params = new HashMap<>();
        return jobApi.getFastCompanyInfo(params);
    }

    public Observable<JobResponse<RegisterStepBean>> getStepResume() {
        HashMap<String, String> params = new HashMap<>();
        return jobApi.getStepResume(params);
    }

    /**
     * Sends the user id and the company id from RoleManager together, whichever role is active.
     */
    public Observable<IsCompleteResp> isComplete() {
        String userId = RoleManager.Companion.getInstance().getUser().getUser_id();
        String companyId = RoleManager.Companion.getInstance().getCompany().getCompany_id();
        return jobApi.isComplete(userId, companyId);
    }

    public Observable<JobResponse<String>> report(String targetId, String reason) {
        return jobApi.report(targetId, reason);
    }

    /**
     * Uses the three-argument report overload, which adds a fixed "company" value between the
     * target and the reason.
     */
    public Observable<JobResponse<String>> reportCompany(String targetId, String reason) {
        return jobApi.report(targetId, "company", reason);
    }

    public Observable<VideoSignBean> getVideoSign() {
        return jobApi.getVideoSign();
    }

    public Observable<JobResponse<String>> uploadVideoId(Map<String, String> param) {
        return jobApi.uploadVideoId(param);
    }

    /**
     * Routed to aliyunApi, the service built without common parameters, as is getAliyunImgSign
     * below.
     */
    public Observable<AliyunSignVideoData> getAliyunSign(Map<String, String> param) {
        return aliyunApi.getAliyunSign(param);
    }

    public Observable<AliyunSignImgData> getAliyunImgSign(Map<String, String> param) {
        return aliyunApi.getAliyunImgSign(param);
    }

    public Observable<CollectData> updateJobCollect(String company_id,
                                                    String job_id,
                                                    String type,
                                                    String collect_id) {
        Map<String, String> param = new HashMap<>();
        // The company id goes out under the key "merchant_id".
        param.put("merchant_id", company_id);
        param.put("job_id", job_id);
        param.put("type", type);
        // collect_id is included only when non-blank; otherwise the map holds just three keys.
        if (StringUtil.isNotBlank(collect_id)) {
            param.put("collect_id", collect_id);
        }
        return jobApi.updateJobCollect(param);
    }

    public Observable<JobListResponse<BannerData>> getBanner() {
        // The test here is inverted from the rest of this class: only the user role gets "dy", and
        // any other state, including neither role, gets "dz", whereas the other methods give "dy"
        // to everything except the company role.
        String userType = JobExtentionsKt.isUserRole() ? "dy" : "dz";
        return jobApi.getBanner(userType);
    }

    public Observable<UserIndexResp> getUserIndex() {
        return jobApi.getUserIndex();
    }

    public Observable<ShareResp> getShareInfo() {
        return jobApi.getShareInfo();
    }

    /**
     * The channel type is always "dp" and the target is always "wechat"; only the receiving
     * company id varies.
     */
    public Observable<ShareResp> getShareCompany(String to_company_id) {
        Map<String, String> param = new HashMap<>();
        param.put(Api.CHANNEL_TYPE_KEY, "dp");
        param.put("target", "wechat");
        param.put("to_company_id", to_company_id);
        return jobApi.getShareCompany(param);
    }

    public Observable<BaseResponseList<UserInfoData>> getGuestByJob(String jobId, int page) {
        return jobApi.getGuestByJob(jobId, String.valueOf(page));
    }

    public Observable<BaseResponseList<UserInfoData>> getTalkByJob(String jobId, int page) {
        return jobApi.getTalkByJob(jobId, String.valueOf(page));
    }

    public Observable<UserIndexResp> getUserIndex(String userId) {
        // The second argument is always "1".
        return jobApi.getUserIndex(userId, "1");
    }

    /**
     * param names the form field that carries the file. The current user_id from RoleManager is
     * added as the first part.
     */
    public Observable<JobResponse<String>> uploadAvatar(File avatar, String param) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String key = "user_id";
        String value = RoleManager.Companion.getInstance().getUser().getUser_id();
        multipartBuilder.addFormDataPart(key, value);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), avatar);
        multipartBuilder.addFormDataPart(param,
                avatar.getName(), requestBody);
        return jobApi.uploadAvatar(multipartBuilder.build().parts());
    }

    /**
     * content is always sent. Each file is added as its own part, photo1, photo2, ... in order.
     */
    public Observable<BaseResponse<Object>> appeal(List<File> files, String content) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("content", content);
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), files.get(i));
            multipartBuilder.addFormDataPart("photo" + (i + 1),
                    files.get(i).getName(), requestBody);
        }
        return jobApi.appeal(multipartBuilder.build().parts());
    }

    /**
     * Channel, target and user type are always sent, while video_id and job_id are added only when
     * non-blank. For example, a null video id with job id "9" sends four keys, ending with
     * job_id=9.
     */
    public Observable<ShareResp> getShareInfo(String video_id, String job_id) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        Map<String, String> params = new HashMap<>();
        params.put(Api.CHANNEL_TYPE_KEY, "dp");
        params.put("target", "wechat");
        params.put("user_type", userType);
        if (StringUtil.isNotBlank(video_id)) {
            params.put("video_id", video_id);
        }
        if (StringUtil.isNotBlank(job_id)) {
            params.put("job_id", job_id);
        }
        return jobApi.getShareInfo(params);
    }

    /**
     * Same as the two-argument overload, plus to_company_id when it is non-blank.
     */
    public Observable<ShareResp> getShareInfo(String video_id,
                                              String job_id,
                                              String toCompanyId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        Map<String, String> params = new HashMap<>();
        params.put(Api.CHANNEL_TYPE_KEY, "dp");
        params.put("target", "wechat");
        params.put("user_type", userType);
        if (StringUtil.isNotBlank(video_id)) {
            params.put("video_id", video_id);
        }
        if (StringUtil.isNotBlank(job_id)) {
            params.put("job_id", job_id);
        }
        if (StringUtil.isNotBlank(toCompanyId)) {
            params.put("to_company_id", toCompanyId);
        }
        return jobApi.getShareInfo(params);
    }

    public Observable<BaseResponseList<UserInfoData>> getResumeList(int page) {
        // The first argument is always "2"; only the page varies.
        return jobApi.getResumeList("2", String.valueOf(page));
    }

    /**
     * Returns the CompanyInfoData from the kotlin.data package, a different type from the imported
     * refactory CompanyInfoData that getCompanyInfo uses.
     */
    public Observable<BaseResponseList<com.ralvinia.quavorio.kotlin.data.CompanyInfoData>> getUserInterview(int page) {
        return jobApi.getUserInterview(String.valueOf(page));
    }

    public Observable<BaseResponseList<com.ralvinia.quavorio.kotlin.data.CompanyInfoData>> getPostResumeList(int page) {
        return jobApi.getPostResumeList(String.valueOf(page));
    }

    public Observable<BaseResponseList<UserInfoData>> getUserByJobId(String jobId, int page) {
        return jobApi.getUserByJobId(jobId, String.valueOf(page));
    }

    public Observable<BaseResponse<PublishJobDetailResp.ListBean>> publishJobDetail(String jobId) {
        return jobApi.publishJobDetail(jobId);
    }

    public Observable<BaseResponse<ExChangeData>> getExChangeIndex() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getExChangeIndex(userType);
    }

    public Observable<BaseResponse<String>> redeemCommodity(String commodityId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.redeemCommodity(userType, commodityId);
    }

    public Observable<BaseResponse<List<PropData>>> getPropList() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getPropList(userType);
    }

    public Observable<BaseResponse<PropDetailData>> getPropDetail(String propId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getPropDetail(propId, userType);
    }

    public Observable<BaseResponseList<PropData>> getMyProps(String last_commodity_id) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getMyProps(userType, last_commodity_id);
    }

    public Observable<BaseResponseList<Points>> getPointsHistory(int last_log_id) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getPointsHistory(userType, last_log_id);
    }

    public Observable<BaseResponse<BalanceData>> getcurrencyBalance() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getCurrencyBalance(userType);
    }

    public Observable<BaseResponse<Points>> getCurrencyHistory(String last_log_id) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getCurrencyHistory(userType, last_log_id);
    }

    public Observable<BaseResponse<QuestCenterData>> getQuestCenter() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getQuestCenter(userType);
    }

    public Observable<BaseResponse<String>> questSign() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.questSign(userType);
    }

    public Observable<BaseResponse<WeChatPayData>> payProp(String productId,
                                                            String amount,
                                                            String reward,
                                                            String roomId,
                                                            String type) {
        // The third argument is always "prop". No user type is sent, unlike the other prop calls.
        return jobApi.payProp(productId, amount, "prop", reward, roomId, type);
    }

    /**
     * The video id goes out under "position_id" and only when non-blank. companyConsumePropVideo
     * below calls the same endpoint but always sends it as "video_id".
     */
    public Observable<BaseResponse<Object>> companyConsumeProp(String propId, String videoId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        Map<String, String> param = new HashMap<>();
        param.put("user_type", userType);
        param.put("prop_id", propId);
        if (StringUtil.isNotBlank(videoId)) {
            param.put("position_id", videoId);
        }
        return jobApi.companyConsumeProp(param);
    }

    public Observable<BaseResponse<Object>> companyConsumePropVideo(String propId, String videoId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        Map<String, String> param = new HashMap<>();
        param.put("user_type", userType);
        param.put("prop_id", propId);
        param.put("video_id", videoId);
        return jobApi.companyConsumeProp(param);
    }

    /**
     * Builds the same three keys as companyConsumePropVideo but calls userConsumeProp, and
     * user_type still follows the current role.
     */
    public Observable<BaseResponse<Object>> userConsumeProp(String propId, String videoId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        Map<String, String> param = new HashMap<>();
        param.put("user_type", userType);
        param.put("prop_id", propId);
        param.put("video_id", videoId);
        return jobApi.userConsumeProp(param);
    }

    public Observable<BaseResponse<JSONObject>> getPropCount(String propId) {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.getPropCount(propId, userType);
    }

    public Observable<DayPackageData> openDayPackage() {
        String userType = JobExtentionsKt.isCompanyRole() ? "dz" : "dy";
        return jobApi.openDayPackage(userType);
    }

    /**
     * Uses the same prefix scheme as addFollow but reads ids from RoleManager instead of shared
     * preferences. For example, the user role with user id "42" sends "dpy42".
     */
    public Observable<BaseResponse<VideoBean>> getVideoDetail(String videoId) {
        String userId ;
        if (JobExtentionsKt.isCompanyRole()) {
            userId = "dpz" + RoleManager.Companion.getInstance().getCompany().getCompany_id();
        } else {
            userId = "dpy" + RoleManager.Companion.getInstance().getUser().getUser_id();
        }
        return jobApi.getVideoDetail(userId, videoId);
    }

    public Observable<PreviewResumeResp> getResumePreviewInfo(String user_id) {
        return jobApi.getResumePreviewInfo(user_id);
    }

    public Observable<CallPhoneResp> callPhone(String phone) {
        return jobApi.callPhone(phone);
    }

    public Observable<CheckEasemobMsgResp> checkMsg(String send_user_id,
                                                         String send_user_type,
                                                         String receiver_id) {
        return jobApi.checkMsg(send_user_id, send_user_type, receiver_id);
    }
}
