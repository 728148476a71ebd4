// Stand-in for the EaseUI chat kit (as customised for this app): EventBus event for an action taken on a chat card (post résumé, interview, invite history, invite success).
package com.hyphenate.easeui.model;

public class ChatMessageEvent {
    public String resultStatus;
    public String job_id;
    public String merchant_id;
    public String interviewId;
    public String first_salary;
    public String contact;
    public String phone_number;
    public String address;
    public String interview_time;
    public String title;
}
