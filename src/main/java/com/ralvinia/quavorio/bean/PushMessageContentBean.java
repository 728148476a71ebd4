package com.ralvinia.quavorio.bean;

/**
 * Description: 推送消息的实体bean
 */

public class PushMessageContentBean {

    /**
     * Every field is a public String. Only the id that matches the message's link_type is expected
     * to be filled, and any absent one stays null.
     */
    public String type;
    public String link_type;//12.话题详情页(redirect/topic/detial) 14.招聘会详情页(redirect/fair/detial)
    public String fair_id;//招聘会id
    public String url;//跳转的链接为h5
    public String hb_id;//红包id
    public String user_id;
    public String topic_id;//webApp 用于跳转到招聘会id
    public String job_id;// 对应详情页跳转的id
    public String item_id;//对应详情页跳转的id
    public String merchant_id;//对应详情页跳转的id
    public String interview_id;//对应详情页跳转的id
    public String title;// 消息标题
    public String subtitle;//副标题
    public String merchant_title;//商家名称
    public String apply_id;//对应详情页跳转的id

}
