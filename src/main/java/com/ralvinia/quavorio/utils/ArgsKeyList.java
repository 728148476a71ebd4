/*
 * Gathers the string keys and code values that the app's screens and messages pass around, grouped
 * into nested classes for message types, SMS code purposes, resume statuses and cache entries,
 * with the rest as top-level keys. Every member is a static final String holding a compile-time
 * constant, so callers get the literal text copied in at build time and no instance of any class
 * here is needed. The string value, not the field name, is what a put or lookup matches, so a
 * field can be renamed freely while changing its value changes the key itself.
 */
package com.ralvinia.quavorio.utils;

/**
 * 存放 传递 ， 保存的键值对的键
 */
public class ArgsKeyList {


    /**
     * Tag strings for message and link kinds; a tag is matched by its text, so a new tag needs a
     * string not already used here if it must be told apart from the others.
     */
    public static final class MessageType {
        public static final String JOB_MSG = "job_msg"; //岗位消息

        public static final String RESUME = "resume";   //简历消息

        public static final String INTERVIEW = "interview"; //职场面试
        public static final String WITHDRAW = "withdraw";

        public static final String APPLY_MSG = "apply_msg"; //投递广播

        public static final String PUSH_JOB = "push_job";//推荐岗位
        public static final String JOB = "job";//本地岗位
        public static final String JOB_FAIR = "job_fair";//直通招聘会
        public static final String LINK_TYPE_JOB_URL = "job_url";//岗位连接
        public static final String LINK_TYPE_JOB_INFO = "job_info";//岗位详情
        public static final String LINK_TYPE_INTERVIEW = "interview";
        public static final String LINK_TYPE_URL = "url";//普通URL连接
        public static final String LINK_TYPE_TOPIC = "topic";//专题
        public static final String LINK_TYPE_ITEM = "item";//普通连接

        public static final String APPLY_JOB = "apply_job";//上传简历

        public static final String EDIT_COMPANY = "edit_company";//编辑公司信息
        public static final String EDIT_RESUME = "edit_resume";//编辑简历

        public static final String AUTH_MSG = "auth_msg";

        public static final String TALK = "talk";//沟通成功消息

        public static final String VISITOR_COMPANY = "visitor_company";//企业访问记录
        public static final String VISITOR_USER = "visitor_user";//用户访问记录
        /**
         * Two separate tags for the same sign-up red-packet event; they differ only by the _new
         * suffix, so a match on one never matches the other.
         */
        public static final String GET_REDPACK = "get_redpack";//入驻领取红包
        public static final String GET_REDPACK_NEW = "get_redpack_new";//入驻领取红包

        public static final String HB_SEND_C = "hb_send_c";//C端领取红包
        public static final String HB_SEND_B = "hb_send_b";//B端领取红包
    }

    /**
     * Declared as an inner class, but its fields are compile-time constants, which Java allows
     * there, so they are read as ArgsKeyList.CODE_TYPE.PASSWORD with no outer instance.
     */
    public class CODE_TYPE {
        public static final String PASSWORD = "password";// 找回密码短信验证码提交的key
        public static final String REGISTER = "register";// 注册账户短信验证码提交的key
    }

    /**
     * Resume progress codes as the single-digit strings "0" to "7"; being Strings they must be
     * compared with equals, since == only succeeds when both sides are the same instance.
     */
    public static class ResumeStatue {
        public static final String NEWRESUME = "0";//0 new 简历来了
        public static final String READED = "1";//1 read 简历已查看
        public static final String CONFIRMRESUME = "2";//2 btn 面试邀请
        public static final String CANCELRESUME = "3";//3 cancle 不合适
        public static final String GIVEUPRESUME = "4";//4 future 放弃选择
        public static final String CHANGEDATERESUME = "5";//5 改期
        public static final String SAVERESUME = "6";//6 收藏
        public static final String GETGIFT = "7";// 7红包
    }

    /**
     * Keys for cached lists and the chosen city; like CODE_TYPE it is an inner class whose
     * constants need no instance to read.
     */
    public class CacheData {
        public static final String CACHE_COMPANY_VIDEO_LIST = "cache_company_video_list";
        public static final String CACHE_JOB_LIST = "cache_job_list";
        public static final String CACHE_RESUME_LIST = "cache_resume_list";
        public static final String CACHE_SYSTEM_SEARCH_CONFIG = "cache_system_search_config";
        public static final String CACHE_USER_VIDEO_LIST = "cache_user_video_list";
        public static final String SELECT_CITY_ID = "select_city_id";
        public static final String SELECT_CITY_NAME = "select_city_name";
        /**
         * Unlike its neighbours this value is camel case, and since keys match by exact text,
         * "updateResp" and "update_resp" would be two different entries.
         */
        public static final String UPDATERESP = "updateResp";
    }

    /**
     * Top-level keys follow; each is used only through its text, so two fields with equal values
     * reach the same entry.
     */
    public static final String APPLY_ID = "apply_id";
    public static final String CURRENT_POSITION = "current_position";//当前位置的岗位ID
    public static final String MERCHANT_ID = "merchant_id";
    public static final String MESSAGE_COUNT = "message_count";
    public static final String TALK_COUNT = "talk_count";
    /**
     * Same text as Constants.JOB_ID, so either constant reaches the same entry.
     */
    public static final String JOB_ID = "job_id";
    public static final String TAG = "tag";
    public static final String INDEX_ID = "index_id";
    public static final String ARTICLE = "article";
    public static final String ADDRESS = "address";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String EXT = "ext";
    public static final String URL_STRING = "url_string";
    public static final String CHANNEL_TYPE = "channel_type";
    public static final String INTERVIEW_ID = "interview_id";
    public static final String BD_UID = "bd_uid";
    public static final String IMG_URL = "img_url";//用作图片展示

    public static final String VIDEO_ID = "video_id";
    public static final String INDUSTRY_ID = "industry_id";
    public static final String COMPANY_ID = "company_id";//公司ID
    public static final String GROUP_ID = "group_id";
    public static final String FROM = "from";
    public static final String REFRESH_RESUME = "refresh_resume";//刷新简历

    public static final String SHARED_PREFERENCE_ID = "shared_preference_id";
    public static final String DY_SELECT_WORK = "dy_select_work";
    public static final String DZ_SELECT_WORK = "dz_select_work";
    public static final String EDUCATION_LIST_ITEM = "education_list_item";
    public static final String WORK_EXPERIENCE_LIST_ITEM = "work_experience_list_item";

    public static final String SELECT_INTERVIEW_POSITION = "select_interview_position";//一般面试时面试的岗位选择


    public static final String EDIT_RELEVANCE_STORE_ACTIVITY = "EditRelevanceStoreActivity";

    public static final String BUNDLE = "bundle";
    public static final String NAME = "name";

    /**
     * The key text is "is_logined", not the field name, so anything written under that text is
     * what IS_LOGIN reads.
     */
    public static final String IS_LOGIN = "is_logined";
    public static final String LOGIN = "login";
    public static final String AUTHENTICATION_TITLE = "authentication_title";
    public static final String INDUSTRY_TITLE = "industry_title";
    public static final String INDUSTRY_RESP = "industry_resp";
    public static final String COMPANY_TITLE = "company_title";
    public static final String COMPANY_INFO_ACTIVITY = "company_info_activity";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String DEL_PUBLISH = "del_publish";
    public static final String DPY = "dpy";                 //地盘易
    public static final String DPZ = "dpz";                 //地盘转
    public static final String DPY_SERVICE = "dpy25";
    public static final String DPZ_SERVICE = "dpz23";
    public static final String PUBLISH = "publish";         //抛出-发布
    public static final String STATUS = "status";
    public static final String STATE1 = "state1";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_PASSWORD = "user_password";
    public static final String POSITION_TITLE = "position_title";
    public static final String POSITION_ID = "position_id";
    public static final String IS_WORK = "is_work";         //true 求职中 false 暂不找
    public static final String USER_GENDER = "user_gender";
    public static final String USER_NAME = "user_name";
    public static final String USER_BIRTHDAY = "user_birthday";
    public static final String USER_AGE = "user_age";
    public static final String USER_LOGO = "user_logo";
    public static final String CURRENT_CITY = "current_city";
    public static final String PREVIEW_RESUME = "preview_resume";
    public static final String SELF_INTRODUCE = "self_introduce";
    public static final String IS_DY = "is_dy";                      //是否导入地盘易
    public static final String IS_DZ = "is_dz";                      //是否导入地盘转
    public static final String BRAND_TITLE = "brand_title";
    public static final String TOTAL_COUNT = "total_count";
    /**
     * The key text "both_set_current_0" differs from the field name; when tracing where this entry
     * is written or read, search for the value as well as the name.
     */
    public static final String RESUME_BOTH_REFRESH_CURRENT_0 = "both_set_current_0";
    public static final String RESUME_ID = "resume_id";                     //简历ID
    public static final String RESUME_INFO = "resume_info";                 //简历信息
    public static final String IS_LOAD_CONTACT = "is_load_contact";         //是否加载联系方式
    public static final String IS_LOAD_CONTACT_DZ = "is_load_contact_dz";
    public static final String IS_HCENOUGH_0 = "is_hcenough_0";
    public static final String IS_HCENOUGH_1 = "is_hcenough_1";

    public static final String RECRUIT_DETAIL = "recruit_detail";
    public static final String MERCHANT_ALL_CITY = "merchant_all_city";
    public static final String MERCHANT_PHOTO = "merchant_photo";
    public static final String MERCHANT_TITLE = "merchant_title";
    public static final String MERCHANT_LIST_RESP = "merchant_list_resp";

    public static final String LOGIN_RESPONSE = "login_response";
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String JOB_LIST_ITEMS = "job_list_items";
    public static final String COMPLETE_COMPANY_INFO_ACTIVITY = "complete_company_info_activity";

    public static final String MERCHANT = "merchant";
    public static final String JOB = "job";
    public static final String JOB_PHOTO = "job_photo";
    public static final String JOB_TITLE = "job_title";
    public static final String GROUP_TITLE = "group_title";

    /**
     * Payment method codes rather than keys: "1" and "2" equal Constants.Pay.ALIY and
     * Constants.Pay.WX, so the two sets can be mixed only while these values agree.
     */
    public static final String ALI_PAY = "1";
    public static final String WECHAT_PAY = "2";

    public static final String TYPE = "type";
    public static final String REPORT = "report";

    public static final String CURRENT_LNG = "current_lng";
    public static final String CURRENT_LAT = "current_lat";

    /**
     * Holds a result value, "1", rather than a key name; it has the same text as ALI_PAY, so only
     * the context of a comparison tells them apart.
     */
    public static final String IS_SUCCESS = "1";

    /**
     * User-facing message text (network error, try again later) rather than a key.
     */
    public static final String NET_ERROR = "网络异常，稍后重试";
    public static final String TELEPHONENUMBER = "4000000000";

    public static final String GUEST_COUNT = "guest_count";

    public static final String USER_ID = "user_id";
    public static final String HAS_MERCHANT = "has_merchant";
    public static final String HAS_IDENTITY= "has_identity";
    public static final String HAS_RESUME = "has_resume";


}
