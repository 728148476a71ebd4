/*
 * Holds the absolute URL of each server endpoint the app calls, as public string constants built
 * by appending a Segment/action path to one shared base address. There are no methods and no
 * mutable state: callers read a constant and hand it to their HTTP request code, and the first
 * path segment (UCenter, Company, Video, Image and so on) groups related actions. Each value joins
 * only constant strings, so Java folds it at compile time and copies the resulting text into every
 * class that references it. A change to the base or to a path therefore takes effect only after
 * those classes are recompiled.
 */
package com.ralvinia.quavorio.utils;

/**
 * Used only through its static fields; it declares no constructor or instance members, so creating
 * an instance gives nothing extra.
 */
public class XiaoMeiApi {

    public static final String public_url = "http://api.jobs.example/"; //公用url

    /**
     * One of only two endpoints under the List segment; the other is GET_USER_BY_JOB_ID2.
     */
    public static final String COMPANY_RESUME_LIST = public_url + "List/company_resume_list"; //公司简历列表

    public static final String GET_USER_BY_JOB_ID = public_url + "Recommend/get_user_by_job_id"; //根据职位id返回用户信息列表

    /**
     * Shares its action name with GET_USER_BY_JOB_ID but sits under List rather than Recommend.
     * The two constants are therefore different URLs, and the one a caller picks decides which
     * server route answers.
     */
    public static final String GET_USER_BY_JOB_ID2 = public_url + "List/get_user_by_job_id"; //根据职位id返回用户信息列表

    /**
     * In these four Recommend home feeds, the DY names map to paths ending in user_list and the DZ
     * names to paths ending in job_list. The video variants insert video_ into the same action
     * names.
     */
    public static final String RECOMMEND_HOME_DY_LIST = public_url + "Recommend/home_user_list"; //返回一页数data条用户信息前台用户的“懂你”推荐列表

    public static final String RECOMMEND_HOME_DY_VIDEO_LIST = public_url + "Recommend/home_video_user_list"; //返回一页用户数据的用户信息视频简述列表（懂你）

    public static final String RECOMMEND_HOME_DZ_VIDEO_LIST = public_url + "Recommend/home_video_job_list"; //返回一页职位数据的职位信息的微视频简述列表（靠谱）

    public static final String RECOMMEND_HOME_DZ_LIST = public_url + "Recommend/home_job_list"; //返回一页data条职位信息前台用户的“靠谱”推荐列表

    public static final String SEND_MSG = public_url + "Message/send_msg"; //发送消息

    public static final String VIDEO_UPLOAD_VIDEO_ID = public_url + "Video/upload_video_id"; //上传视频成功录入视频id到服务器

    public static final String SHOW_INTERVIEW_LIST = public_url + "UCenter/show_interview_list"; //显示面试列表

    public static final String SHOW_COMPANY_JOB_LIST = public_url + "UCenter/show_company_job_list"; //显示企业职位列表

    public static final String GET_USER_INTERVIEW_LIST = public_url + "UCenter/get_user_interview_list"; //获取用户面试邀请列表

    /**
     * From here through GET_FOLLOWED_DY the constants come in DZ/DY pairs whose paths differ only
     * in the _dz or _dy suffix on the action. In each pair the suffix matches the ending of the
     * constant's own name.
     */
    public static final String GET_TOP_POSITION_DZ = public_url + "UCenter/get_top_position_dz"; //获取置顶职位列表

    public static final String GET_TOP_POSITION_DY = public_url + "UCenter/get_top_position_dy"; //获取置顶用户列表

    public static final String GET_FOLLOWER_DZ = public_url + "UCenter/get_follower_dz"; //获取职位追踪列表

    public static final String GET_FOLLOWER_DY = public_url + "UCenter/get_follower_dy"; //获取用户追踪列表

    public static final String GET_FOLLOWED_DZ = public_url + "UCenter/get_followed_dz"; //获取紧密追踪的职位列表

    public static final String GET_FOLLOWED_DY = public_url + "UCenter/get_followed_dy"; //获取紧密追踪的用户列表

    public static final String GET_EASEMOB_LIST = public_url + "UCenter/get_easemob_list"; //获取环信信息列表

    public static final String UPLOAD_AVATAR_PHOTO = public_url + "UCenter/upload_avatar_photo"; //替换用户头像

    public static final String GET_MY_REDPACKE = public_url + "UCenter/get_my_redpacke"; //获取红包数额

    public static final String SET_INTERVIEW_STATUS = public_url + "UCenter/set_interview_status"; //设置接受/拒绝面试

    public static final String GET_USER_INTERVIEW_INFO = public_url + "UCenter/get_user_interview_info"; //用户面试数据

    public static final String CHECK_MAIN_VIDEO = public_url + "Video/check_main_video"; //判断是否有主视频

    public static final String GET_VIDEOS_BY_USER_ID = public_url + "Video/get_videos_by_user_id"; //获取主视频信息

    public static final String GET_VIDEO_BACKGROUND_MUSIC = public_url + "Video/video_bg_music"; //获取视频背景音乐

    public static final String GET_VIDEO_SIGN = public_url + "Video/get_video_sign"; //获取视频签名

    public static final String VIDEO_UPDATE_TEMPLATE = public_url + "Video/update_teleprompter"; //修改提词器内容

    public static final String ADD_WEIGHT = public_url + "CompanyJob/add_weight"; //提交简历投递期望

    public static final String CHECK_MERCHANT_MSG = public_url + "Company/check_merchant_msg"; //判断商户主营信息是否补全

    public static final String GET_JOB_TAG = public_url + "CompanyJob/get_job_tag"; //获取职位标签

    /**
     * Only the letter case of the action segment separates this URL from ADD_MERCHANT_PHOTOS
     * below. The two strings are not equal, so the constant a caller chooses decides which exact
     * path is requested.
     */
    public static final String ADD_Merchant_Photos = public_url + "Image/add_Merchant_Photos"; //上传商户的主营图片

    /**
     * Another _dz/_dy pair under UCenter; GET_VISITOR_MESSAGE_DY just below exists only in the dy
     * form.
     */
    public static final String GET_SYSTEM_MESSAGE_DZ = public_url + "UCenter/get_system_message_dz"; //获取系统消息列表(dz)

    public static final String GET_SYSTEM_MESSAGE_DY = public_url + "UCenter/get_system_message_dy"; //获取系统消息列表(dy)

    public static final String GET_VISITOR_MESSAGE_DY = public_url + "UCenter/get_visitor_message_dy"; //获取给我留言列表(dy)

    public static final String GET_ABOUT_US_LIST = public_url + "System/get_about_us_list"; //获取关于我们列表

    public static final String VIDEO_EXAMPLE = public_url + "/User/video_example"; //上传的视频示例

    public static final String BRIEF_TEMPLATE = public_url + "User/brief_guide_wordV2"; //简介引导语模板

    public static final String DEL_RESUME_PHOTO = public_url + "Image/del_resume_photo"; //删除照片墙

    public static final String CALL_PHONE = public_url + "UCenter/call_phone"; //获取联系电话

    public static final String CHECK_EASEMOB_MSG = public_url + "UCenter/check_easemob_msg"; //检查环信消息

    /**
     * The only endpoint under the ChatMsg segment, while CHECK_EASEMOB_MSG just above reaches the
     * same-named action under UCenter.
     */
    public static final String CHECK_EASEMOB_MSG_BY_USER = public_url + "/ChatMsg/check_easemob_msg_by_user"; //按用户检查环信消息

    public static final String GET_USER_INDEX = public_url + "UCenter/get_user_index"; //获取用户首页信息

    public static final String UPDATE_PUSH_INFO = public_url + "System/update_push_info"; //更新推送信息

    public static final String MERCHANT_CITY = public_url + "Company/merchant_city"; //省份城市列表

    public static final String MERCHANT_LIST_FOR_CITY = public_url + "Company/merchant_list_for_city"; //省份对应的商户列表

    public static final String GET_MERCHANT_LIST_FOR_CITY = public_url + "Company/get_merchant_list_for_city"; //获取城市对应的商户列表

    public static final String GET_FAST_COMPANY_INFO = public_url + "Company/get_fast_company_info"; //获取快速填写的企业资料

    public static final String GET_JOB_ADV_TAG = public_url + "CompanyJob/get_job_adv_tag"; //获取职位高级标签

    /**
     * Uses the same get_job_info action as GET_JOB_INFO but under UCenter instead of CompanyJob,
     * so the two constants address separate routes.
     */
    public static final String UCENTER_GET_JOB_INFO = public_url + "UCenter/get_job_info"; //获取职位信息

    public static final String ADD_FEEDBACK = public_url + "UCenter/add_feedback"; //添加反馈

    public static final String GET_COLLECT_LIST = public_url + "UCenter/get_collect_list"; //获取收藏列表

    /**
     * Follows the same suffix pattern: the DY constant requests get_unread_msg_count_dy and the DZ
     * constant requests its _dz twin.
     */
    public static final String GET_UNREAD_MSG_COUNT_DY = public_url + "UCenter/get_unread_msg_count_dy"; //返回dy未读消息数

    public static final String GET_UNREAD_MSG_COUNT_DZ = public_url + "UCenter/get_unread_msg_count_dz"; //返回dz未读消息数

    public static final String EXCHANGE_MSG = public_url + "UCenter/exchange_msg"; //发送交换消息请求

    public static final String IS_EXCHANGE_MSG = public_url + "UCenter/is_exchange_msg"; //判断是否收到申请

    public static final String UPLOAD_RESUME_PHOTO = public_url + "Image/upload_resume_photo"; //上传照片墙

    public static final String ADD_AUTHENTICATION_INFO = public_url + "Company/add_authentication_info"; //填写认证信息

    public static final String ADD_REPORT_LIST = public_url + "UCenter/add_report_list"; //举报

    public static final String GET_USER_APPLY_RESUME_LIST = public_url + "UCenter/get_user_apply_resume_list"; //获取用户已投递信息

    /**
     * Its lower-case action matches DEL_MERCHANT_PHOTOS on the next constant, giving an add/delete
     * pair under Image.
     */
    public static final String ADD_MERCHANT_PHOTOS = public_url + "Image/add_merchant_photos"; //上传商户图片

    public static final String DEL_MERCHANT_PHOTOS = public_url + "Image/del_merchant_photos"; //删除商户的主营图片

    public static final String GET_CITY_LIST = public_url + "System/get_city_list"; //省市列表

    public static final String GET_ADDRESS = public_url + "System/get_address"; //获取一级到四级地址列表

    /**
     * One of the two Resume-segment endpoints; RESUME_DETAIL is the other.
     */
    public static final String GET_USER_INTERVIEW_NOTE = public_url + "Resume/get_user_interview_note"; //获取面试邀请的备注信息(求职者)

    public static final String ADD_INTERVIEW = public_url + "Company/add_interview"; //企业添加面试邀请用户

    public static final String CHAT_INVITE_INTERVIEW = public_url + "Company/chat_invite_interview"; //企业通过聊天邀请面试

    public static final String IS_COMPLETE = public_url + "System/is_complete"; //判断简历是否完善

    public static final String SET_PERSONAL_INFO = public_url + "Company/set_personal_info"; //填写个人资料

    public static final String JOB_ENOUGH = public_url + "CompanyJob/job_enough"; //判断是否有职位高级形象和免费职位的使用权

    public static final String GET_JOB_INFO = public_url + "CompanyJob/get_job_info"; //编辑时返回单个职位信息

    public static final String POST_JOB = public_url + "CompanyJob/post_job"; //发布或者编辑职位

    public static final String GET_COMPANY_INDEX = public_url + "Company/get_company_index"; //获取企业首页信息

    public static final String DEL_COMPANY_MESSAGE = public_url + "Company/del_company_message"; //删除企业信息的个人或公司图片

    public static final String GET_HISTORY_USER = public_url + "UCenter/get_history_user_list"; //获取历史记录列表（user)

    public static final String   ADD_BLACK_LIST = public_url + "UCenter/add_black_list"; //添加黑名单

    public static final String REMOVE_BLACK_LIST = public_url + "UCenter/remove_black_list"; //移除黑名单

    /**
     * The only endpoint under the Order segment.
     */
    public static final String PAY_RESUME = public_url + "Order/pay_resume"; //企业查看简历付费

    public static final String CHOOSE_RESUME_PACKAGE = public_url + "Company/choose_resume_package"; //选择简历套餐

    public static final String GET_INDUSTRY_POSITION = public_url + "System/get_industry_position"; //获取职位相关配置（行业 职位）

    public static final String GET_INDUSTRY = public_url + "System/get_industry"; //获取行业列表相关配置

    public static final String GET_INDUSTRY_GROUP = public_url + "System/get_industry_group"; //获取行业群列表相关配置

    public static final String GET_COMPANY_PERSONAL_INFO = public_url + "Company/get_company_personal_info"; // 获取企业个人信息

    public static final String RESUME_DETAIL = public_url + "Resume/resume_detail"; //返回简历详情

    public static final String CHECK_IS_INTERVIEW = public_url + "Company/check_is_interview"; // 判断用户是否邀请过面试

    public static final String SET_COMPANY_DESCRIPTION = public_url + "Company/set_company_description"; //填写商户资料中的商户描述信息

    public static final String DEL_MERCHANT = public_url + "Company/del_merchant"; //删除商户(del_merchant)

    public static final String GET_AUTHENTICATION_LIST = public_url + "Company/get_authentication_list"; //获取已认证商户列表

    public static final String HC_NOT_ENOUGH = public_url + "CompanyJob/hc_not_enough"; //缺少高级形象和免费数

    public static final String GET_WELFARE_TAGS = public_url + "UCenter/get_welfare_tags"; //获取福利标签

    public static final String GET_MERCHANT_PHOTO_LIST = public_url + "Image/get_merchant_photo_list"; //获取单个商家所有图片

    public static final String ADD_C_AUTH_PHOTO = public_url + "Image/add_C_auth_photo"; //企业用户照片上传

    public static final String PUBLISH_JOB_LIST = public_url + "CompanyJob/publish_job_list"; //获取职位列表

    public static final String PUBLISH_JOB_DETAIL = public_url + "CompanyJob/publish_job_detail"; //获取单个职位详细信息.

    public static final String COMPLETE_COMPANY_INFO = public_url + "Company/complete_company_info"; //完善企业信息

    public static final String COMPLETE_USER_INFO = public_url + "Company/complete_user_info"; //完善用户信息

    public static final String SAVE_MERCHANT = public_url + "Company/save_merchant"; //保存商户信息

    /**
     * The constants from here to the end carry no description. Each is a plain base-plus-path URL
     * that reuses segments already seen above, mainly UCenter, Company, User, Video and
     * CompanyJob.
     */
    public static final String GET_USER_MESSAGE =public_url + "UCenter/get_user_message";

    public static final String GET_COMPANY_MESSAGE =public_url + "UCenter/get_company_message";

    public static final String GET_MERCHANT =public_url + "Company/get_merchant";

    /**
     * SET_PASSWORD, LOGIN, REGISTER and SET_WORK_MODE, together with APPLY_RESUME further down and
     * VIDEO_EXAMPLE and BRIEF_TEMPLATE above, make up all the User-segment endpoints.
     */
    public static final String SET_PASSWORD =public_url + "User/set_password";

    public static final String LOGIN = public_url + "User/login";

    public static final String REGISTER =public_url + "User/register";

    public static final String SET_WORK_MODE =public_url + "User/set_work_mode";

    public static final String RESUME_LIFE_PHOTO_LIST =public_url + "Image/resume_life_photo_list";

    public static final String GET_RESUME_PREVIEW_INFO =public_url + "UCenter/get_resume_preview_info";

    /**
     * Sits beside GET_VIDEOS_BY_USER_ID under Video. The two action names differ only in the
     * set/get prefix and the added word introduction.
     */
    public static final String SET_VIDEOS_INTRODUCTION_BY_USER_ID =public_url + "Video/set_videos_introduction_by_user_id";
    /**
     * Each get_ action for education and work experience has an update_ counterpart under UCenter,
     * so reading a section and saving it go to two different URLs.
     */
    public static final String GET_EDUCATION_EXPERIENCE =public_url + "UCenter/get_education_experience";

    public static final String UPDATE_EDUCATION_EXPERIENCE =public_url + "UCenter/update_education_experience";

    public static final String GET_WORK_EXPERIENCE =public_url + "UCenter/get_work_experience";

    public static final String UPDATE_WORK_EXPERIENCE =public_url + "UCenter/update_work_experience";

    /**
     * Requests get_company_info, while GET_FAST_COMPANY_INFO requests get_fast_company_info under
     * the same Company segment.
     */
    public static final String GET_COMPANY_INFO =public_url + "Company/get_company_info";

    public static final String UPDATE_RESUME =public_url + "UCenter/update_resume";

    public static final String VIDEO_DETAIL =public_url + "Video/video_detail";

    /**
     * These four CompanyJob actions join the earlier ones such as POST_JOB and GET_JOB_INFO; they
     * share the segment but each names a distinct action.
     */
    public static final String GET_POSITION_CONFIG =public_url + "CompanyJob/get_position_config";

    public static final String GET_PUSH_JOB_DEFAULT_MERCHANT =public_url + "CompanyJob/get_push_job_default_merchant";

    public static final String GET_GUEST_BY_JOB =public_url + "CompanyJob/get_guest_by_job";

    public static final String GET_TALK_BY_JOB =public_url + "CompanyJob/get_talk_by_job";

    /**
     * ARTICLE_LIST and ARTICLE_DETAIL are the only Article endpoints, a list-then-detail pair in
     * the same segment.
     */
    public static final String ARTICLE_LIST =public_url + "Article/article_list";
    public static final String ARTICLE_DETAIL =public_url + "Article/article_detail";

    /**
     * Posts to User/apply_resume, while the list of a user's applications comes from
     * GET_USER_APPLY_RESUME_LIST under UCenter.
     */
    public static final String APPLY_RESUME =public_url + "User/apply_resume";

    /**
     * The only endpoint under the Share segment; the action path is sent exactly as spelled here.
     */
    public static final String GET_SHARE_RESOURSE =public_url + "Share/get_share_resourse";
}
