/*
 * Renders one text chat message as a row whose visible panels depend on the message's "type"
 * string attribute. Besides plain text, these panels are resume cards, job cards, interview
 * invitation history and details, contact exchange prompts and cards, lucky money cards, and
 * prompts to finish a resume or publish a job. The layout depends on message direction, and
 * onSetUpView shows or hides panels and binds click handlers from the message attributes. A click
 * either starts an activity or posts an EventBus event for a subscriber elsewhere. Contact
 * exchange instead goes through dealRequest, which calls the server and may open a dialog whose
 * input feeds the two-argument dealRequest; numStr and current_type carry state between these
 * steps.
 */
package com.ralvinia.quavorio.huanxin.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.refactory.model.data.AppDataBase;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.company.InviteInterviewActivity;
import com.ralvinia.quavorio.refactory.ui.company.ResumePagerFragment;
import com.ralvinia.quavorio.utils.Constants;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.MyDialogV3;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.ChatMessageEvent;
import com.hyphenate.easeui.model.ChatMessageItemEvent;
import com.hyphenate.easeui.model.ExchangeContactEvent;
import com.hyphenate.easeui.model.HistoryMessageEvent;
import com.hyphenate.easeui.model.LuckyMoneyGetEvent;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.view.EaseCircleImageView;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;
import com.litesuits.http.log.HttpLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A chat row for EMMessage text messages. Panel fields may be null when the inflated layout lacks
 * them, which is why onSetUpView checks a marker view before each group of panels.
 */
@Deprecated
public class HxEaseChatRowText extends EaseChatRow {

    private TextView contentView;
    private TextView rcMyConfirmTitleExchange;
    private TextView tvInvite;
    private TextView tvDid;
    private TextView tvUserName;
    private TextView tvSalary;
    private TextView tvAddress;
    private TextView tvExperience;
    private TextView tvAffirm;
    private TextView tvMessageMention;
    private TextView tvMessageMentionLeft;
    private TextView tvPositionName;
    private TextView tvPositionCount;
    private TextView tvPositionTreatment;
    private TextView tvPositionWelfare;
    private TextView tvFinishResume;
    private TextView tvRightActionResume;
    private ImageView ivUserSex;
    private ImageView ivInterviewerPhoto;
    private ImageView ivInterviewerPhotoLeft;
    /**
     * Holds the type key ("qq", "weixin" or "mobile") of the latest single-argument dealRequest,
     * so its asynchronous response can open the dialog with the matching hint.
     */
    private String current_type = "";
    /**
     * Loaded from the "is_dz" preference on each onFindViewById, defaulting to false when the key
     * is absent.
     */
    private boolean isDz = false;//判断是否是商家
    private RelativeLayout rlPerfectResumeConfirm;
    private RelativeLayout btnConfirmInviteInterview;
    private RelativeLayout btnCancelInterview;
    private TextView tvImmediately;
    private LinearLayout llInviteHistory;
    private LinearLayout llExchangeContact;
    private LinearLayout llMyConfirmExchange;
    private LinearLayout llPosition;
    private LinearLayout llMyConfirmInterview;
    private RelativeLayout rlMyChatResume;
    private RelativeLayout rlMyChatResumeLeft;
    private RelativeLayout rlLuckMoney;
    private RelativeLayout rlLuckMoneyRight;
    private RelativeLayout rlInviteHistoryList;
    private TextView tvInviteHistoryNoInfo;
    private TextView tvCancelExchange;
    private TextView tvConfirmInviteExchange;
    private LinearLayout llInviteContent;
    private RelativeLayout rlChatUserInfoTo;
    private LinearLayout llOtherResume;
    private LinearLayout llSelfResume;
    private TextView tvStatus;
    private TextView tvHintInfo;
    private TextView tvHintInfoRight;
    private RelativeLayout rlHint;
    private TextView tvInfo;
    private TextView tvInfoRight;
    private EaseCircleImageView ivLuckUserhead;
    private EaseCircleImageView ivLuckUserheadRight;
    private TextView tvInviteHistoryOne;
    private TextView tvInviteHistoryTwo;
    private RelativeLayout rlChatUserInfo;
    private RelativeLayout rlConnectInfo;
    private ImageView ivConnectInfo;
    private TextView tvConnectInfo;
    private TextView tvInviteContentTitle;
    private TextView tvBaseTreatment;
    private TextView tvContactName;
    private TextView tvContactMobile;
    private TextView tvInterviewAddress;
    private TextView tvInviteTime;
    private RelativeLayout bubbleLuck;
    private RelativeLayout bubbleLuckRight;
    private RelativeLayout rlExchangeQQ;
    private RelativeLayout rlExchangePhone;
    private RelativeLayout rlExchangeWeixin;
    private View viewPerfectResumeLine;
    private Context mContext;
    /**
     * Set by showDialog. The dialog's own click listener reads its edit text and dismisses it
     * through this field.
     */
    private MyDialogV3 myDialogV3;
    /**
     * Sent as the "num" form field. It is "1" when the local user starts an exchange from the
     * phone, QQ or WeChat buttons, and "2" when they confirm a request received from the other
     * party.
     */
    private String numStr;
    private boolean isFirst = true;

    /**
     * Registers with EventBus at once so that onEventMainThread receives ChatMessageItemEvent even
     * before the row is attached.
     */
    public HxEaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mContext = context;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if an already registered subscriber registers again. The check lets a
        // row that was detached, and so unregistered, subscribe again when it is reattached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from delivering events to, and keeping a reference
        // to, a row that is off screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onInflatView() {
        // Received messages use the received layout and all others use the sent layout. The two
        // layouts hold different panels, so many of the views below can be null for one direction.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_message : R.layout.ease_row_sent_message, this);
    }

    @Override
    protected void onFindViewById() {
        // The cast expects the stored value to be a Boolean. A value of another type under "is_dz"
        // would throw ClassCastException here.
        isDz = (boolean) PreferenceUtil.INSTANCE.get("is_dz", false);
        btnConfirmInviteInterview = findViewById(R.id.rlConfirmInviteInterview);
        btnCancelInterview = findViewById(R.id.rlCancelInterview);
        tvImmediately = findViewById(R.id.tvImmediately);
        contentView = (TextView) findViewById(R.id.tv_chatcontent);
        tvMessageMention = findViewById(R.id.tvMessageMention);
        tvMessageMentionLeft = findViewById(R.id.tvMessageMentionLeft);
        tvCancelExchange = findViewById(R.id.tvCancelExchange);
        rlChatUserInfoTo = findViewById(R.id.rlChatUserInfoTo);
        rlMyChatResume = findViewById(R.id.rlMyChatResume);
        rlMyChatResumeLeft = findViewById(R.id.rlMyChatResumeLeft);
        rlLuckMoney = findViewById(R.id.rlLuckMoney);
        rlLuckMoneyRight = findViewById(R.id.rlLuckMoneyRight);
        rlChatUserInfo = findViewById(R.id.rlChatUserInfo);
        rlConnectInfo = findViewById(R.id.rlConnectInfo);
        ivConnectInfo = findViewById(R.id.ivConnectInfo);
        tvConnectInfo = findViewById(R.id.tvConnectInfo);
        rlExchangeQQ = findViewById(R.id.rlExchangeQQ);
        rlExchangePhone = findViewById(R.id.rlExchangePhone);
        rlExchangeWeixin = findViewById(R.id.rlExchangeWeixin);
        tvConfirmInviteExchange = findViewById(R.id.tvConfirmInviteExchange);
        rlInviteHistoryList = findViewById(R.id.rlInviteHistoryList);
        llInviteHistory = findViewById(R.id.llInviteHistory);
        llExchangeContact = findViewById(R.id.llExchangeContact);
        llMyConfirmExchange = findViewById(R.id.llMyConfirmExchange);
        llPosition = findViewById(R.id.llPosition);
        llMyConfirmInterview = findViewById(R.id.llMyConfirmInterview);
        llInviteContent = findViewById(R.id.llInviteContent);
        tvInvite = findViewById(R.id.tvInvite);
        tvDid = findViewById(R.id.tvDid);
        tvSalary = findViewById(R.id.tvSalary);
        tvAddress = findViewById(R.id.tvAddress);
        tvExperience = findViewById(com.hyphenate.easeui.R.id.tvExperience);
        tvAffirm = findViewById(R.id.tvAffirm);
        rcMyConfirmTitleExchange = findViewById(R.id.rcMyConfirmTitleExchange);
        tvPositionName = findViewById(R.id.tvPositionName);
        tvPositionCount = findViewById(R.id.tvPositionCount);
        tvPositionTreatment = findViewById(R.id.tvPositionTreatment);
        tvPositionWelfare = findViewById(R.id.tvPositionWelfare);
        ivInterviewerPhoto = findViewById(R.id.ivInterviewerPhoto);
        tvUserName = findViewById(R.id.tvUserName);
        tvFinishResume = findViewById(R.id.tvFinishResume);
        ivUserSex = findViewById(R.id.ivUserSex);
        llOtherResume = findViewById(R.id.llOtherResume);
        llSelfResume = findViewById(R.id.llSelfResume);
        ivInterviewerPhotoLeft = findViewById(R.id.ivInterviewerPhoto);
        tvRightActionResume = findViewById(R.id.tvRightActionResume);
        tvInvite = findViewById(R.id.tvInvite);
        ivLuckUserhead = findViewById(R.id.ivLuckUserhead);
        ivLuckUserheadRight = findViewById(R.id.ivLuckUserheadRight);
        tvStatus = findViewById(R.id.tvStatus);
        tvInfo = findViewById(R.id.tvInfo);
        tvInfoRight = findViewById(R.id.tvInfoRight);
        tvHintInfo = findViewById(R.id.tvHintInfo);
        tvHintInfoRight = findViewById(R.id.tvHintInfoRight);
        rlHint = findViewById(R.id.rlHint);
        bubbleLuck = findViewById(R.id.bubbleLuck);
        bubbleLuckRight = findViewById(R.id.bubbleLuckRight);
        tvInviteHistoryOne = findViewById(R.id.tvInviteHistoryOne);
        tvInviteHistoryTwo = findViewById(R.id.tvInviteHistoryTwo);
        tvInviteContentTitle = findViewById(R.id.tvInviteContentTitle);
        tvBaseTreatment = findViewById(R.id.tvBaseTreatment);
        tvContactName = findViewById(R.id.tvContactName);
        tvContactMobile = findViewById(R.id.tvContactMobile);
        tvInterviewAddress = findViewById(R.id.tvInterviewAddress);
        tvInviteTime = findViewById(R.id.tvInviteTime);
        tvInviteHistoryNoInfo = findViewById(R.id.tvInviteHistoryNoInfo);
        viewPerfectResumeLine = findViewById(R.id.viewPerfectResumeLine);
        rlPerfectResumeConfirm = findViewById(R.id.rlPerfectResumeConfirm);

        // The three exchange buttons are bound only when the phone button exists. The QQ and
        // WeChat buttons are expected in every layout that has the phone button.
        if (rlExchangePhone != null) {
            rlExchangePhone.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks this as an exchange started by the local user, before dealRequest
                    // sends it as "num". The QQ and WeChat handlers below do the same with their
                    // own type keys.
                    numStr = "1";
                    dealRequest("mobile");
                }
            });

            rlExchangeQQ.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    numStr = "1";
                    dealRequest("qq");
                }
            });

            rlExchangeWeixin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    numStr = "1";
                    dealRequest("weixin");
                }
            });
        }
    }


    /**
     * 填充消息
     */
    @Override
    public void onSetUpView() {
        // The smiley-expanded text is built for every message type and only set on contentView at
        // the end of the method, after the panels are configured.
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
        Log.i("aab", "type = " + message.getStringAttribute("type", null));
        Log.i("aab", "body = " + ((EMTextMessageBody) message.getBody()).getMessage());
        // This block runs only for layouts that contain both rlChatUserInfo and llExchangeContact.
        // Each branch sets every shared panel explicitly, so the result does not depend on
        // visibilities left by an earlier call.
        if (rlChatUserInfo != null && llExchangeContact != null) {
            String type = message.getStringAttribute("type", null);
            if ("look_resume".equals(type)) {
                rlChatUserInfo.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                rlMyChatResume.setVisibility(View.VISIBLE);
                llPosition.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);
                // Only the exact string "0" means no interview has been offered yet and shows the
                // invite action. Any other value, including a missing attribute, shows the history
                // action, which posts a HistoryMessageEvent for another subscriber.
                if ("0".equals(message.getStringAttribute("is_interview", null))) {
                    tvInvite.setText("邀约面试");
                    tvInvite.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The user id is the recipient address with its first
                            // Constants.CHAT_COMPANY_PREFIX_LENGTH characters removed. With a
                            // prefix length of 2, the recipient "xx1045" gives "1045". A recipient
                            // shorter than the prefix throws StringIndexOutOfBoundsException.
                            String userId = message.getTo().substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, message.getTo().length());
                            Intent inviteIntent = new Intent(mContext, InviteInterviewActivity.class);
                            inviteIntent.putExtra("user_id", userId);

                            mContext.startActivity(inviteIntent);
                        }
                    });
                } else {
                    tvInvite.setText("历史邀约信息");
                    tvInvite.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HistoryMessageEvent event = new HistoryMessageEvent();
                            EventBus.getDefault().post(event);
                        }
                    });
                }

                tvRightActionResume.setText("查看简历详情");
                llSelfResume.setVisibility(View.GONE);
                llOtherResume.setVisibility(View.VISIBLE);
                // Appending "" turns a missing attribute into the text "null" instead of passing
                // null to setText. The same pattern recurs for most attribute-backed labels below.
                tvUserName.setText(message.getStringAttribute("full_name", null) + "");
                tvSalary.setText("期望薪水￥" + message.getStringAttribute("expected_treatment_max", null));
                tvAddress.setText(message.getStringAttribute("present_city", null) + "");
                // The attribute is shown followed by the "年" (years) suffix, so "3" displays as
                // "3年" and a missing value as "null年".
                tvExperience.setText(message.getStringAttribute("work_experience_max", null) + "年");
                // The gender attribute is compared as text. Only an exact "女" selects the female
                // icon, and anything else, including a missing value that becomes "null", shows
                // the male icon.
                if (TextUtils.equals(message.getStringAttribute("gender", null) + "", "女")) {
                    ivUserSex.setImageResource(R.drawable.female);
                } else {
                    ivUserSex.setImageResource(R.drawable.male);
                }

                // The photo URL comes from the "logo_1" attribute and is loaded asynchronously by
                // Glide into the row's photo view.
                String url = message.getStringAttribute("logo_1", null);
                GlideApp.with(context).load(url).into(ivInterviewerPhoto);
                HxEaseChatRowText.this.findViewById(R.id.tvRightActionResume).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> userIDs = new ArrayList<>();
                                // Same id derivation as the invite handler, written without the
                                // end index, which gives the same substring.
                                userIDs.add(message.getTo().substring(Constants.CHAT_COMPANY_PREFIX_LENGTH));
                                // Opens a ResumePagerFragment inside ContainerActivity with a
                                // one-element list of user ids.
                                ContainerActivity.Companion.goAndContainerFragment(context, new ResumePagerFragment(
                                        userIDs, false, 1, "", "", "",
                                        0, true), null, null);
                            }
                        });
            } else if ("exhange_contact".equals(type)) {
                rlChatUserInfo.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                rlMyChatResume.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);
            } else if ("post_resume".equals(type)) {
                rlChatUserInfo.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                rlMyChatResume.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);
                llSelfResume.setVisibility(View.GONE);
                llOtherResume.setVisibility(View.GONE);
                tvUserName.setText(message.getStringAttribute("full_name", null) + "");
                tvSalary.setText("期望薪水￥" + message.getStringAttribute("expected_treatment_max", null));
                tvAddress.setText(message.getStringAttribute("present_city", null) + "");
                tvExperience.setText(message.getStringAttribute("work_experience_max", null) + "年");
                if (TextUtils.equals(message.getStringAttribute("gender", null) + "", "女")) {
                    ivUserSex.setImageResource(R.drawable.female);
                } else {
                    ivUserSex.setImageResource(R.drawable.male);
                }

                String url = message.getStringAttribute("logo_1", null);
                GlideApp.with(context).load(url).into(ivInterviewerPhoto);

                tvFinishResume.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent is built with the base row's activity but started through
                        // mContext.
                        Intent intent = new Intent(activity, MyResumeActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else if ("message_mention".equals(type)) {
                // The mention text comes from the "message" attribute rather than the message
                // body. A missing or empty value hides the mention view instead of showing blank
                // space.
                String messageMention = message.getStringAttribute("message", null);
                rlChatUserInfo.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                if (TextUtils.isEmpty(messageMention)) {
                    tvMessageMention.setVisibility(View.GONE);
                } else {
                    tvMessageMention.setVisibility(View.VISIBLE);
                    tvMessageMention.setText(messageMention);
                }
                rlMyChatResume.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);
            } else if ("look_position".equals(type)) {
                rlChatUserInfo.setVisibility(View.GONE);
                rlMyChatResume.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                llPosition.setVisibility(View.VISIBLE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);

                tvPositionName.setText(message.getStringAttribute("job_title", null) + "");
                tvPositionCount.setText(message.getStringAttribute("head_count", null) + "");
                tvPositionTreatment.setText(message.getStringAttribute("base_treatment_max", null) + "");
                tvPositionWelfare.setText(message.getStringAttribute("welfare_tags", null) + "");
                HxEaseChatRowText.this.findViewById(R.id.tvSeePosition).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A list holding one two-element array, the job id and the merchant id,
                        // each defaulting to "" when absent. The job detail router receives it
                        // with the other arguments fixed.
                        List<String[]> lists = new ArrayList<>();
                        lists.add(new String[]{message.getStringAttribute("job_id", ""),
                                message.getStringAttribute("merchant_id", "")});
                        RouterUtil.INSTANCE.routeJobDetail(context, lists, false, "job", 1, "",
                                "", "",
                                0);
                    }
                });
                HxEaseChatRowText.this.findViewById(R.id.tvPositionInterview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A ChatMessageEvent tagged "post_resume" carries the job and merchant
                        // ids, which may be null here, to a subscriber elsewhere.
                        ChatMessageEvent event = new ChatMessageEvent();
                        event.resultStatus = "post_resume";
                        String jobId = message.getStringAttribute("job_id", null);
                        String merchantId = message.getStringAttribute("merchant_id", null);
                        event.job_id = jobId;
                        event.merchant_id = merchantId;
                        EventBus.getDefault().post(event);
                    }
                });

            } else if ("invite_history".equals(type)) {
                rlChatUserInfo.setVisibility(View.GONE);
                rlMyChatResume.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.VISIBLE);

                // "num" picks how many history entries show. "0" shows the empty notice, "1" shows
                // the first entry, and any other value, including null or "3", shows two entries.
                String historyNumber = message.getStringAttribute("num", null);
                HxEaseChatRowText.this.findViewById(R.id.tvRightActionInviteHistory).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = message.getTo().substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, message.getTo().length());
                        Intent inviteIntent = new Intent(mContext, InviteInterviewActivity.class);
                        inviteIntent.putExtra("user_id", userId);

                        mContext.startActivity(inviteIntent);
                    }
                });
                if ("0".equals(historyNumber)) {
                    rlInviteHistoryList.setVisibility(View.GONE);
                    tvInviteHistoryNoInfo.setVisibility(View.VISIBLE);
                } else if ("1".equals(historyNumber)) {
                    rlInviteHistoryList.setVisibility(View.VISIBLE);
                    tvInviteHistoryNoInfo.setVisibility(View.GONE);
                    tvInviteHistoryOne.setVisibility(View.VISIBLE);
                    tvInviteHistoryTwo.setVisibility(View.GONE);
                    // The entry label is title, a space, the first salary, then the per-month
                    // suffix. Title "Cook" with salary "5000" gives "Cook 5000元/月", and missing
                    // attributes show as "null".
                    tvInviteHistoryOne.setText(message.getStringAttribute("title", null) + " " + message.getStringAttribute("first_salary", null) + "元/月");
                    tvInviteHistoryOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The posted event carries every field of the first invitation so a
                            // subscriber can display it without reading the message again.
                            ChatMessageEvent event = new ChatMessageEvent();
                            event.resultStatus = "invite_history";
                            event.title = message.getStringAttribute("title", null);
                            event.first_salary = message.getStringAttribute("first_salary", null);
                            event.contact = message.getStringAttribute("contact", null);
                            event.phone_number = message.getStringAttribute("phone_number", null);
                            event.address = message.getStringAttribute("address", null);
                            Log.i("aad", "address =====" + message.getStringAttribute("address", null));
                            event.interview_time = message.getStringAttribute("interview_time", null);
                            EventBus.getDefault().post(event);
                        }
                    });
                } else {
                    tvInviteHistoryNoInfo.setVisibility(View.GONE);
                    rlInviteHistoryList.setVisibility(View.VISIBLE);
                    tvInviteHistoryOne.setVisibility(View.VISIBLE);
                    tvInviteHistoryTwo.setVisibility(View.VISIBLE);
                    tvInviteHistoryOne.setText(message.getStringAttribute("title", null) + " " + message.getStringAttribute("first_salary", null) + "元/月");
                    // The second entry reads the same attribute names with a "1" suffix ("title1",
                    // "first_salary1", and so on). Its click handler below copies those suffixed
                    // fields into its event.
                    tvInviteHistoryTwo.setText(message.getStringAttribute("title1", null) + " " + message.getStringAttribute("first_salary1", null) + "元/月");
                    tvInviteHistoryOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatMessageEvent event = new ChatMessageEvent();
                            event.resultStatus = "invite_history";
                            event.title = message.getStringAttribute("title", null);
                            event.first_salary = message.getStringAttribute("first_salary", null);
                            event.contact = message.getStringAttribute("contact", null);
                            event.phone_number = message.getStringAttribute("phone_number", null);
                            event.address = message.getStringAttribute("address", null);
                            event.interview_time = message.getStringAttribute("interview_time", null);
                            EventBus.getDefault().post(event);
                        }
                    });
                    tvInviteHistoryTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatMessageEvent event = new ChatMessageEvent();
                            event.resultStatus = "invite_history";
                            event.title = message.getStringAttribute("title1", null);
                            event.first_salary = message.getStringAttribute("first_salary1", null);
                            event.contact = message.getStringAttribute("contact1", null);
                            event.phone_number = message.getStringAttribute("phone_number1", null);
                            event.address = message.getStringAttribute("address1", null);
                            event.interview_time = message.getStringAttribute("interview_time1", null);
                            EventBus.getDefault().post(event);
                        }
                    });
                }
            } else if ("invite_history_item".equals(type)) {
                // Shows one invitation in full from the unsuffixed attributes, with no click
                // handlers bound.
                rlChatUserInfo.setVisibility(View.GONE);
                rlMyChatResume.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.VISIBLE);

                tvInviteContentTitle.setText(message.getStringAttribute("title", null));
                tvBaseTreatment.setText(message.getStringAttribute("first_salary", null) + "元/月");
                tvContactName.setText(message.getStringAttribute("contact", null));
                tvContactMobile.setText(message.getStringAttribute("phone_number", null));
                tvInterviewAddress.setText(message.getStringAttribute("address", null));
                tvInviteTime.setText(message.getStringAttribute("interview_time", null));
            } else {
                // Any type not matched above, including a message without a type, shows the user
                // info panel and hides the other panels of this group.
                rlChatUserInfo.setVisibility(View.VISIBLE);
                rlMyChatResume.setVisibility(View.GONE);
                llExchangeContact.setVisibility(View.GONE);
                tvMessageMention.setVisibility(View.GONE);
                llPosition.setVisibility(View.GONE);
                llInviteHistory.setVisibility(View.GONE);
                llInviteContent.setVisibility(View.GONE);
            }
        }

        // 处理点击事件
        if (llMyConfirmExchange != null) {
            if ("exchang".equals(message.getStringAttribute("type", null))) {
                llMyConfirmExchange.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                String msg = ((EMTextMessageBody) message.getBody()).getMessage();
                if (!TextUtils.isEmpty(msg)) {
                    // The exchange kind comes from substrings of the message body, and "QQ" is
                    // tested first. A body containing both "QQ" and "微信" counts as QQ, and a body
                    // with neither counts as a phone number.
                    if (msg.contains("QQ")) {
                        rcMyConfirmTitleExchange.setText("对方想和你交换QQ号，\n是否交换？");
                    } else if (msg.contains("微信")) {
                        rcMyConfirmTitleExchange.setText("对方想和你交换微信号，\n是否交换？");
                    } else {
                        rcMyConfirmTitleExchange.setText("对方想和你交换手机号，\n是否交换？");
                    }
                }
                // Because "" is appended, this test also passes when the attribute is missing.
                // Only the equality checks against "1" and "2" change the view, and any other
                // value leaves the panel as it was.
                if (!TextUtils.isEmpty(message.getStringAttribute("is_exchange", null) + "")) {
                    //1：已交换，2：已忽略
                    if (TextUtils.equals(message.getStringAttribute("is_exchange", null) + "", "1")) {
                        //已交换
                        llOtherResume.setVisibility(View.GONE);
                        tvDid.setVisibility(View.VISIBLE);
                        tvDid.setText("您已交换过");
                    } else if (TextUtils.equals(message.getStringAttribute("is_exchange", null) + "", "2")) {
                        //已忽略
                        llOtherResume.setVisibility(View.GONE);
                        tvDid.setVisibility(View.VISIBLE);
                        tvDid.setText("您已忽略");
                    }
                }
                tvCancelExchange.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignoring is reported with exchange "2" through the bus only. No server
                        // request is made for it.
                        ExchangeContactEvent event = new ExchangeContactEvent();
                        event.msg_id = message.getMsgId();
                        event.exchange = "2";
                        EventBus.getDefault().post(event);
                    }
                });
                tvConfirmInviteExchange.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The body is read again at click time and mapped to the same "qq",
                        // "weixin" and "mobile" keys as the title above. numStr "2" tells the
                        // server this answers a received request.
                        String msg = ((EMTextMessageBody) message.getBody()).getMessage();
                        if (!TextUtils.isEmpty(msg)) {
                            numStr = "2";
                            if (msg.contains("QQ")) {
                                dealRequest("qq");
                            } else if (msg.contains("微信")) {
                                dealRequest("weixin");
                            } else {
                                dealRequest("mobile");
                            }
                        }
                    }
                });
                // The confirm panel becomes visible only after its labels and handlers are set.
                // Any other type hides it.
                llMyConfirmExchange.setVisibility(View.VISIBLE);
            } else {
                llMyConfirmExchange.setVisibility(View.GONE);
            }

            // Picks the left-side card for the row from the same type attribute. Each branch sets
            // the resume and lucky money panels explicitly.
            if ("post_resume".equals(message.getStringAttribute("type", null))) {
                rlMyChatResumeLeft.setVisibility(View.VISIBLE);
                tvMessageMentionLeft.setVisibility(View.VISIBLE);
                rlLuckMoney.setVisibility(View.GONE);
                rlLuckMoneyRight.setVisibility(View.GONE);

                tvUserName.setText(message.getStringAttribute("full_name", null) + "");
                tvSalary.setText("期望薪水￥" + message.getStringAttribute("expected_treatment_max", null));
                tvAddress.setText(message.getStringAttribute("present_city", null) + "");
                tvExperience.setText(message.getStringAttribute("work_experience_max", null) + "年");
                // Shows the sender's name followed by the "投递了简历" suffix, or "null" followed by
                // the suffix when the name is missing.
                tvMessageMentionLeft.setText(message.getStringAttribute("full_name", null) + "投递了简历");
                if (TextUtils.equals(message.getStringAttribute("gender", null) + "", "女")) {
                    ivUserSex.setImageResource(R.drawable.female);
                } else {
                    ivUserSex.setImageResource(R.drawable.male);
                }

                String url = message.getStringAttribute("logo_1", null);
                GlideApp.with(context).load(url).into(ivInterviewerPhoto);
                findViewById(R.id.rlSeeResumeLeft).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> userIDs = new ArrayList<>();
                        // On this card the resume belongs to the sender, so the id is cut from
                        // getFrom rather than getTo.
                        userIDs.add(message.getFrom().substring(Constants.CHAT_COMPANY_PREFIX_LENGTH));
                        ContainerActivity.Companion.goAndContainerFragment(context, new ResumePagerFragment(
                                userIDs, false, 1, "", "", "",
                                0, true), null, null);
                    }
                });

                // Opens the invitation screen for the sender, using the same prefix-stripped id.
                findViewById(R.id.rlInvationInterviewLeft).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = message.getFrom().substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, message.getFrom().length());
                        Intent inviteIntent = new Intent(mContext, InviteInterviewActivity.class);
                        inviteIntent.putExtra("user_id", userId);

                        mContext.startActivity(inviteIntent);
                    }
                });
            } else if ("has_exchange".equals(message.getStringAttribute("type", null)) ||
                    "sendmsg".equals(message.getStringAttribute("type", null))) {
                rlConnectInfo.setVisibility(View.VISIBLE);
                rlMyChatResumeLeft.setVisibility(View.GONE);
                tvMessageMentionLeft.setVisibility(View.GONE);
                rlLuckMoney.setVisibility(View.GONE);
                rlLuckMoneyRight.setVisibility(View.GONE);
                rlChatUserInfoTo.setVisibility(View.GONE);

                final String msg = ((EMTextMessageBody) message.getBody()).getMessage();
                String copyInfo = msg;
                if (msg.contains("是")) {
                    copyInfo = msg.substring(msg.indexOf("是") + 1, msg.length());
                }

                // The other party's id is the sender for received messages and the recipient for
                // sent ones. It is the key used to look up their stored nickname.
                String receiveName = "";
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    receiveName = message.getFrom();
                } else {
                    receiveName = message.getTo();
                }
                // The lookup returns LiveData observed for mContext's lifecycle. The callback runs
                // later, possibly more than once, and does nothing while no stored user exists,
                // leaving the layout's default labels.
                AppDataBase.Companion.getInstance().getMessageUserDao().findUser(receiveName).observe((LifecycleOwner) mContext, user -> {
                    if (user == null) {
                        return;
                    }
                    String nick = user.getNickName();
                    msg.replace("我", nick);
                    msg.replace("是", ":");
                    // The labels and icon follow whether the body contains "微信". Any other body,
                    // including one about QQ, gets the phone wording and icon.
                    if (msg.contains("微信")) {
                        ((TextView) findViewById(R.id.tv_contact_name)).setText(nick + "的微信号");
                        ((TextView) findViewById(R.id.tvCopy)).setText("复制微信号");
                        ((ImageView) findViewById(R.id.ic_wx)).setImageResource(R.drawable.ic_contact_wx);
                    } else {
                        ((TextView) findViewById(R.id.tv_contact_name)).setText(nick + "的手机号");
                        ((TextView) findViewById(R.id.tvCopy)).setText("复制手机号");
                        ((ImageView) findViewById(R.id.ic_wx)).setImageResource(R.drawable.icon_phone);
                    }
                });
                tvConnectInfo.setText(copyInfo.trim());
                // The anonymous listener needs an effectively final variable, and copyInfo is
                // reassigned above, so it is copied first.
                String finalCopyInfo = copyInfo;
                ivConnectInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the trimmed-before-display value, untrimmed here, on the system
                        // clipboard and confirms with a short toast.
                        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        myClipboard.setText(finalCopyInfo);
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    }
                });
            } else if ("confirm_interview".equals(message.getStringAttribute("type", null))) {
                tvMessageMentionLeft.setVisibility(View.VISIBLE);
                tvMessageMentionLeft.setText("对方确认参加面试");
                rlLuckMoney.setVisibility(View.GONE);
                rlLuckMoneyRight.setVisibility(View.GONE);
            } else if ("hb_send_c".equals(message.getStringAttribute("type", null))) {
                // A "lucky_money_type" of exactly "get" means the packet was already claimed and
                // shows the details state. Any other value, including a missing one, shows the
                // claim state and binds the bubble to post a LuckyMoneyGetEvent.
                String type = message.getStringAttribute("lucky_money_type", null);
                HttpLog.i("aab", "type = " + type);
                if (TextUtils.isEmpty(type) || !TextUtils.equals(type, "get")) {
                    //领取
                    tvStatus.setText("领取红包");
                    rlHint.setVisibility(View.GONE);
                    bubbleLuck.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LuckyMoneyGetEvent event = new LuckyMoneyGetEvent();
                            // The claim event pairs the logged-in user's id from RoleManager with
                            // the packet's "hb_id" attribute.
                            event.user_id = RoleManager.Companion.getInstance().getUser().getUser_id();
                            event.hb_id = message.getStringAttribute("hb_id", null);
                            EventBus.getDefault().post(event);
                        }
                    });
                } else {
                    //查看详情
                    tvStatus.setText("查看红包详情");
                    rlHint.setVisibility(View.VISIBLE);
                }
                tvInfo.setText("我在招聘" + message.getStringAttribute("job_title", null));
                // The sender's nickname comes from EaseUserUtils by the message's user name and
                // fills the claimed-packet hint.
                tvHintInfo.setText("你领取了" + EaseUserUtils.getUserInfo(message.getUserName()).getNick() + "的");
                rlMyChatResumeLeft.setVisibility(View.GONE);
                tvMessageMentionLeft.setVisibility(View.GONE);
                rlLuckMoney.setVisibility(View.VISIBLE);
                rlLuckMoneyRight.setVisibility(View.GONE);
                HttpLog.i("aab", "message.getUserName() = " + message.getUserName());
                EaseUserUtils.setUserAvatar(context, message.getUserName(), ivLuckUserhead);
            } else if ("hb_send_b".equals(message.getStringAttribute("type", null))) {
                // The right-side lucky money card shows the posted job title and the claimer's
                // "true_name".
                rlMyChatResumeLeft.setVisibility(View.GONE);
                tvMessageMentionLeft.setVisibility(View.GONE);
                rlLuckMoney.setVisibility(View.GONE);
                rlLuckMoneyRight.setVisibility(View.VISIBLE);
                tvInfoRight.setText("招聘职位：" + message.getStringAttribute("title", null));
                tvHintInfoRight.setText(message.getStringAttribute("true_name", null) + "领取了你的");
                // The avatar is looked up under "dz" followed by the current company id from
                // RoleManager.
                EaseUserUtils.setUserAvatar(context, "dz" + RoleManager.Companion.getInstance().getCompany().getCompany_id(), ivLuckUserheadRight);
            } else {
                // Every other type hides the left resume card, the left mention and both lucky
                // money cards.
                rlMyChatResumeLeft.setVisibility(View.GONE);
                tvMessageMentionLeft.setVisibility(View.GONE);
                rlLuckMoney.setVisibility(View.GONE);
                rlLuckMoneyRight.setVisibility(View.GONE);
            }

            // The interview confirmation panel is decided on its own, after the card chain.
            // Confirming posts a ChatMessageEvent tagged "interview" whose interviewId is "null"
            // when the attribute is missing.
            if ("interview".equals(message.getStringAttribute("type", null))) {
                llMyConfirmInterview.setVisibility(View.VISIBLE);
                btnConfirmInviteInterview.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatMessageEvent event = new ChatMessageEvent();
                        event.resultStatus = "interview";
                        event.interviewId = message.getStringAttribute("interview_id", null) + "";
                        EventBus.getDefault().post(event);
                    }
                });
            } else {
                llMyConfirmInterview.setVisibility(View.GONE);
            }

            // Two prompt types share one panel. "PerfectJob" sets its action text and opens
            // ChoosePositionActivity. "PerfectResume" keeps the layout's text and opens
            // MyResumeActivity, and any other type hides the panel.
            if ("PerfectJob".equals(message.getStringAttribute("type", null))) {
                rlPerfectResumeConfirm.setVisibility(View.VISIBLE);
                tvImmediately.setText("马上发布招聘");
                rlPerfectResumeConfirm.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentPublishJob = new Intent(mContext, ChoosePositionActivity.class);
                        mContext.startActivity(intentPublishJob);
                    }
                });
            } else if ("PerfectResume".equals(message.getStringAttribute("type", null))) {
                rlPerfectResumeConfirm.setVisibility(View.VISIBLE);
                rlPerfectResumeConfirm.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, MyResumeActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                rlPerfectResumeConfirm.setVisibility(View.GONE);
            }
        }


        // The message text is always set, even when a card panel is shown.
        contentView.setText(span, TextView.BufferType.SPANNABLE);

        // Send status and read receipts are handled after the content is bound.
        handleTextMessage();
    }

    @Override
    public void setUserInfo() {
        // Avatars come from the local message user table through LiveData, which calls back once
        // the row is found. Sent rows look up the logged-in user and set only the avatar, while
        // received rows look up the sender and also set the nickname.
        if (message.direct() == EMMessage.Direct.SEND) {
            AppDataBase.Companion.getInstance().getMessageUserDao().findUser(EMClient.getInstance().getCurrentUser()).observe((LifecycleOwner) mContext, user -> {
                if (user != null) {
                    Glide.with(mContext).load(user.getAvatar()).into(userAvatarView);
                }
            });
        } else {
            AppDataBase.Companion.getInstance().getMessageUserDao().findUser(message.getFrom()).observe((LifecycleOwner) mContext, user -> {
                if (user != null) {
                    Glide.with(mContext).load(user.getAvatar()).into(userAvatarView);
                    usernickView.setText(user.getNickName());
                }
            });
        }
    }

    /**
     * Bubble taps do nothing. Each panel binds its own click handlers in onSetUpView.
     */
    @Override
    protected void onBubbleClick() {
    }

    /**
     * 发送端更新发送状态，接收端回执已读
     */
    protected void handleTextMessage() {
        // For sent messages, the base row's send callback is registered first, then the progress
        // bar and status view are set from the current status. The FAIL case hides only the
        // progress bar and leaves the status view as it is.
        if (message.direct() == EMMessage.Direct.SEND) {
            setMessageSendCallback();
            switch (message.status()) {
                case CREATE:
                    progressBar.setVisibility(View.GONE);
                    break;
                case SUCCESS: // 发送成功
                    progressBar.setVisibility(View.GONE);
                    statusView.setVisibility(View.GONE);
                    break;
                case FAIL: // 发送失败
                    progressBar.setVisibility(View.GONE);
                    break;
                case INPROGRESS: // 发送中
                    progressBar.setVisibility(View.VISIBLE);
                    statusView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // 接收端
            if (!message.isAcked()) {
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    try {
                        EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread whatever the method is
     * called. Every registered row receives the event, so a "state" event disables the confirm
     * button on all attached rows.
     */
    @Subscribe
    public void onEventMainThread(ChatMessageItemEvent messageEvent) {
        if ("state".equals(messageEvent.resultStatus)) {
            btnConfirmInviteInterview.setEnabled(false);
        }
    }

    /**
     * Refreshes the whole list through the adapter rather than only this row.
     */
    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks the server whether this contact exchange can go ahead. to_user_id is always the other
     * party and from_user_id the local user, so the pair is swapped for received messages. A
     * success of 1 posts ExchangeContactEvent with exchange "1". A success of 2 means the local
     * user must first enter their own contact value, so the dialog opens. Any other value shows
     * the server's msg. Network failures show a toast.
     */
    private void dealRequest(final String type) {
        // LinkedHashMap keeps the form fields in insertion order.
        LinkedHashMap<String, String> map = new LinkedHashMap();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            map.put("to_user_id", message.getFrom());
            map.put("from_user_id", message.getTo());
        } else {
            map.put("to_user_id", message.getTo());
            map.put("from_user_id", message.getFrom());
        }
        map.put("type", type);
        map.put("num", numStr);
        // Stored because the response arrives asynchronously and the dialog needs the type that
        // was requested.
        current_type = type;
        OkHttpUtil.post(mContext, "https://api.recruit.example/UCenter/is_exchange_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // The response is parsed into BaseBeanResp before the success code is checked.
                BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                if (baseBeanResp.getSuccess() == 1) {
                    //发送消息
                    ExchangeContactEvent event = new ExchangeContactEvent();
                    event.msg_id = message.getMsgId();
                    event.exchange = "1";
                    EventBus.getDefault().post(event);
                } else if (baseBeanResp.getSuccess() == 2) {
                    showDialog(current_type);
                } else {
                    MentionUtil.showToast(mContext, baseBeanResp.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(mContext, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Submits the contact value entered in the dialog, with the same to/from swap and numStr as
     * the check request. Success 1 posts ExchangeContactEvent with exchange "1", any other code
     * shows the server's msg, and a network failure shows a toast. There is no dialog branch here.
     */
    private void dealRequest(final String type, String content) {
        LinkedHashMap<String, String> map = new LinkedHashMap();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            map.put("to_user_id", message.getFrom());
            map.put("from_user_id", message.getTo());
        } else {
            map.put("to_user_id", message.getTo());
            map.put("from_user_id", message.getFrom());
        }
        map.put("type", type);
        map.put("num", numStr);
        map.put("content", content);
        OkHttpUtil.post(mContext, "https://api.recruit.example/UCenter/exchange_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                if (baseBeanResp.getSuccess() == 1) {
                    //发送消息
                    ExchangeContactEvent event = new ExchangeContactEvent();
                    event.msg_id = message.getMsgId();
                    event.exchange = "1";
                    EventBus.getDefault().post(event);
                } else {
                    MentionUtil.showToast(mContext, baseBeanResp.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(mContext, "网络异常，请稍后重试");
            }
        });
    }

    public void showDialog(String type) {
        EditText et = new EditText(mContext);
        // The hint follows the type key. "weixin" and "mobile" have their own hints, and any other
        // key, such as "qq", gets the QQ hint.
        if (type.equals("weixin")) {
            et.setHint("输入微信号");
        } else if (type.equals("mobile")) {
            et.setHint("输入手机号");
        } else {
            et.setHint("输入QQ号");
        }

        et.setTextColor(mContext.getResources().getColor(R.color.dialog_title));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        et.setPadding(10, 20, 10, 20);

        // The dialog gets the type key. Its confirm listener reads the text from the dialog's own
        // edit text.
        myDialogV3 = new MyDialogV3(mContext, "提示", "", type, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and keeps the dialog open. Otherwise the value goes to
                // the two-argument dealRequest with the same type and current numStr, and the
                // dialog is dismissed without waiting for the response.
                String content = myDialogV3.getBootstrapEditText().getText().toString();
                if (TextUtils.isEmpty(content)) {
                    MentionUtil.showToast(mContext, "号码别空着");
                    return;
                }
                dealRequest(type, content);
                myDialogV3.dismiss();
            }
        });
        myDialogV3.show();
    }

}
