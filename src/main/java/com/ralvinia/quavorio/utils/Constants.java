/*
 * Holds app-wide constants: string keys for intent extras, broadcasts and message attributes,
 * numeric chat-type and selection codes, and nested classes that number job-form categories,
 * update states, statuses and payment methods. Nearly every field is static final, so its value is
 * copied into callers at build time. The numbering schemes are independent of one another, so a
 * number taken from one nested class means nothing in another.
 */
package com.ralvinia.quavorio.utils;

final public class Constants {
   /**
    * Not final, so unlike the rest it can be reassigned at runtime and is read at each use instead
    * of being copied into callers.
    */
   public static int CHAT_COMPANY_PREFIX_LENGTH=3;

    public static final String WECHAT_APP_ID="";

    public static final Double ROUNDERCORNERSIZE=3.0;
    public static final long CITYANIMATIONTIME=500L;

    public static final String MESSAGE_TYPE = "error";

    public static final int FILE_SAVE_TYPE_IMAGE = 19;
    public static final int FILE_SAVE_TYPE_AUDIO = 20;

    /**
     * Chat kinds numbered 1 to 3; 0 matches none of them, so an int left at its default names no
     * chat type.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_CONFLICT = "conflict";

    // group changed
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
    /**
     * Action and extra names are matched by their exact text, so a receiver or reader must use
     * these same strings.
     */
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_NICK_NAME = "nickName";
    /**
     * Same text as ArgsKeyList.JOB_ID, so either constant reaches the same extra.
     */
    public static final String JOB_ID="job_id";
    /**
     * Four consecutive codes 2000 to 2003; a new one needs a value outside this run so that it
     * stays distinguishable when compared.
     */
    public static final int SELECT_EXPERIENCE = 2000;
    public static final int SELECT_WORK_EXPERIENCE = 2001;
    public static final int SELECT_DZ_POSITION=2002;
    public static final int SELECT_MAP_LOCATION=2003;

    public static final String EXTRA_SAY_HELLO = "extra_say_hello";
    public static final int NOW_PLACE = 1;

    /**
     * NO here is "0", while Status.NO and Interview.NO are "4", so the class prefix decides which
     * value a bare NO means.
     */
    public static final String NO = "0";
    public static final String HEADER_REQUEST_ID = "request-id";

    // 消息相关传递属性key
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";

    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

    public static final String CHAT_ROBOT = "item_robots";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";

    public static final int HOUSE_HOLD = 0;
    public static final String EXTRA_JOB_INFO = "extr_job_info";


    /**
     * Form field indexes running from 0 up to 34; the work_time strings are display labels for the
     * start and end of the first, second and third shifts, not indexes.
     */
    public static class Category{
        public static final String work_time_1_start="第一班开始";
        public static final String work_time_1_end="第一班结束";
        public static final String work_time_2_start="第二班开始";
        public static final String work_time_2_end="第二班结束";
        public static final String work_time_3_start="第三班开始";
        public static final String work_time_3_end="第三班结束";


        public static final int SEX=0;
        public static final int AGE=1;
        public static final int EXPERIENCE=2;
        public static final int MARRIAGE=3;
        public static final int BODYHEIGHT=4;
        public static final int BODYWEIGHT=5;
        public static final int HOMEPLACE=6;
        public static final int FACE=7;
        public static final int EDUCATION=8;
        public static final int CERTIFICATE=9;
        public static final int LANGUAGE=10;
        public static final int WORKTIME=11;
        public static final int RESTTIME=12;
        public static final int BASETREATMENT=13;
        public static final int YEARENDBONUS=14;
        public static final int FULLATTENDENCE=15;
        public static final int INSURANCE=16;
        public static final int ALLOWANCE=17;
        public static final int MEALS=18;
        public static final int OTHERFEE=19;
        public static final int CHARACTER=20;
        public static final int VALIDITYTIME=21;
        public static final int HEADCOUNT=22;
        public static final int INDUSTRY=23;
        public static final int SCALE=24;
        public static final int HAIR =25;
        public static final int BODY=26;

        public static final int MERCHANT=27;       //公司
        public static final int ACCOMMODATION=28; //基本待遇-住宿
        public static final int STARTTIME=29;
        public static final int ENDTIME=30;
        public static final int ENTRYTIME=31;
        public static final int EXPECTPOSITION=32;
        public static final int OTHEREXPECT=32;
        public static final int MYSTATE=33;
        public static final int WORKSTYLE=34;
    }

    /**
     * A second numbering, separate from Category: SEX is 2 here but 0 in Category, so a number has
     * to be read against the class it came from.
     */
    public static class DzCategrory{
        public static final int SALARY=1;//职位薪资
        public static final int SEX=2;//性别
        public static final int AGE=3;//年龄
        public static final int EXPERIENCE=4;//是否要经验
        public static final int RESTTYPE=5;//休息类型
        public static final int HEIGHT=6;//身高
        public static final int STATUS=6;//婚姻状态
        public static final int WEIGHT=7;//体重
        public static final int FACE=8;//颜值要求
        public static final int SKILL=9;//技能
        public static final int EDUCATION=11;//学历要求
        public static final int LANGUAGE=11;//技能语言
        public static final int CENSUS=10;//户口
        //职位数量
        public static final int POSITIONCOUNT=0;
        /**
         * Shift boundaries numbered 1 to 6 in start/end pairs, so shift n starts at 2n-1 and ends
         * at 2n; for the third shift that gives 5 and 6.
         */
        public static final int work_time_1_start=1;
        public static final int work_time_1_end=2;
        public static final int work_time_2_start=3;
        public static final int work_time_2_end=4;
        public static final int work_time_3_start=5;
        public static final int work_time_3_end=6;

    }


    /**
     * Update flow states 0 to 4; NO_UPDATE is 0, so an int left at its default reads as no update.
     */
    public static class Update{
        public static final int  NO_UPDATE= 0;
        public static final int CONFIRM_UPDATE = 1;
        public static final int CANCEL_UPDATE = 2;
        public static final int HAVETO_UPDATE= 3;
        public static final int DOWNLOAD_UPDATE=4;

    }

    public static class PreferenceConstans{
        public static final String RELOAD_CONVERSATION_LIST = "reload_conversation_list";
    }
    /**
     * Status codes held as the strings "1" to "5"; compare them with equals, and qualify NO, which
     * differs from Constants.NO.
     */
    public static class Status{
        public static final String READ="1";
        public static final String INTERVIEW="2";
        public static final String FUTURE="3";
        public static final String NO="4";
        public static final String MERCHANTCONCEL="5";  //商家取消面试

    }
    /**
     * NO shares "4" with Status.NO, so a bare "4" reads the same in both classes.
     */
    public static class Interview{
        public static final String CANCLE_INTERVIEW="3";
        public static final String NO="4";
    }
    /**
     * Same "1" and "2" codes as ArgsKeyList.ALI_PAY and ArgsKeyList.WECHAT_PAY.
     */
    public static class Pay{
        public static final String ALIY="1";
        public static final String WX="2";
    }
}
