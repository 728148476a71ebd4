/*
 * Runs the chat screen between a job seeker and a company on top of the Hyphenate EaseUI base
 * fragment, and adds job, resume, interview, contact-exchange, report and block actions around the
 * message list. onActivityCreated copies the launch arguments into fields. initView binds the
 * views, wires the buttons and restores the draft. setUpView opens the conversation and message
 * list. onResume adds the one-time notice messages. The isDz preference picks the side: the
 * company side uses "dpz" plus its company id as its own id, and the user side uses "dpy" plus its
 * user id. Server replies come back through OkHttpUtil callbacks and are parsed by JsonUtil into
 * beans. Their results either go into the local conversation with insertMessage or are sent to the
 * partner through sendHxMessage. Chat rows talk back through EventBus events, and the fields
 * conversation, messageList, blacklist, companyJobListResp, numStr, current_type and user_id carry
 * state between these paths.
 */
package com.ralvinia.quavorio.huanxin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CallPhoneResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.ChatInterviewListResp;
import com.ralvinia.quavorio.bean.CompanyInfoResp;
import com.ralvinia.quavorio.bean.CompanyJobListResp;
import com.ralvinia.quavorio.bean.IsInterviewResp;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.bean.PublishJobDetailResp;
import com.ralvinia.quavorio.dz.ChatInterviewListActivity;
import com.ralvinia.quavorio.dz.DzReportActivity;
import com.ralvinia.quavorio.dz.SelectSetActivity;
import com.ralvinia.quavorio.huanxin.widget.HxEaseChatMessageList;
import com.ralvinia.quavorio.utils.ACache;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.Constants;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.CallDialog;
import com.ralvinia.quavorio.view.MyContactDialog;
import com.ralvinia.quavorio.view.MyDialog;
import com.ralvinia.quavorio.view.MyDialogV3;
import com.ralvinia.quavorio.view.MyLuckyMoneyDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.ChatMessageEvent;
import com.hyphenate.easeui.model.ChatMessageItemEvent;
import com.hyphenate.easeui.model.ExchangeContactEvent;
import com.hyphenate.easeui.model.HistoryMessageEvent;
import com.hyphenate.easeui.model.LuckyMoneyGetEvent;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.ui.EaseGroupRemoveListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.MessageListItemClickListener;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.litesuits.http.log.HttpLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment behind the chat screen; titleBar, used throughout, is inherited from EaseBaseFragment
 * because it is not declared here.
 */
public class HxEaseChatFragment extends EaseBaseFragment {
    protected static final String TAG = "EaseChatFragment";
    /**
     * Request codes that onActivityResult matches against; the camera and local-picture codes are
     * passed by selectPicFromCamera and selectPicFromLocal when they start the picker activities.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;

    /**
     * params to fragment
     */
    protected Bundle fragmentArgs;
    /**
     * Read from the arguments with a default of 1 and compared against the EaseConstant chat types
     * to pick single, group or chat-room behaviour.
     */
    protected int chatType;
    /**
     * Partner id carrying a role prefix; several methods cut the prefix off to get the bare
     * company or user id for server requests.
     */
    protected String toChatUsername;
    protected String toChatNickName;
    protected String job_id;
    protected String luck_money;
    /**
     * Server-supplied block text; when empty, typed messages are sent, otherwise the text is shown
     * instead. getData overwrites it after report and block actions, and the popup compares it
     * with a fixed literal to pick between block and unblock.
     */
    protected String blacklist;
    /**
     * Greeting text from the arguments; onResume sends it once, tagged SAY_HELLO, unless a message
     * of that type already exists.
     */
    protected String sayHelloMsg;
    /**
     * Job detail from the "exitra_job_info" argument; when present, onResume inserts one
     * look_position notice built from its fields.
     */
    protected PublishJobDetailResp.ListBean.JobDetailBean jobDetailData;
    /**
     * Job detail from the "extra_job_info_list" argument; it feeds the same look_position notice
     * as jobDetailData, but fills base_treatment_max from a different getter.
     */
    protected PublishJobDetailResp.ListBean.JobDetailBean jobListItem;
    protected HxEaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EMConversation conversation;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected InputMethodManager inputManager;
    protected File cameraFile;
    protected MyItemClickListener extendMenuItemClickListener;
    /**
     * Set only at the end of onMessageListInit; until then refreshes of messageList are skipped.
     * For chat rooms that happens only after the join succeeds.
     */
    private boolean isMessageListInited;
    protected TextView tvInterview, tvLookResume, tvPositiontitle, tvDist;
    protected CircleImageView ivUserHeadIcon;
    protected TextView tvUserName, tvSubtitle;
    protected LinearLayout llPostInfo;
    protected RelativeLayout rlHomeTop;
    protected View view_below_bottom;
    private TextView tvBlack;

    private PopupWindow popupWindow;
    private View popupView;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;

    /**
     * Checked by the pull-to-refresh handler together with haveMoreData, and reset to false after
     * each load.
     */
    protected boolean isloading;
    /**
     * 是否还有更多数据
     */
    protected boolean haveMoreData = true;
    /**
     * 每次加载更多时获取的本地数据数
     */
    protected int pagesize = 20;

    /**
     * Created and registered only for group chats in setUpView; onDestroy removes it when it is
     * non-null.
     */
    protected GroupListener groupListener;

    /**
     * 粘贴板
     */
    protected ClipboardManager clipboard;

    /**
     * 长按菜单中的Message
     */
    protected EMMessage contextMenuMessage;

    /**
     * Ids given to the extend-menu items; MyItemClickListener switches on these values.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    /**
     * Last job list fetched for the partner company; lookPosition reads entry 0, and the picker in
     * showDialog reads the entry whose index was stored as the item id.
     */
    private CompanyJobListResp companyJobListResp;

    /**
     * Parallel arrays of label, icon and id for the extend menu; registerExtendMenuItem walks them
     * by the same index, so they must stay equal in length and order.
     */
    protected int[] itemStrings = {R.string.attach_take_pic, R.string.attach_picture, R.string.attach_location};
    protected int[] itemdrawables = {R.drawable.ease_chat_takepic_selector, R.drawable.ease_chat_image_selector
            , R.drawable.ease_chat_location_selector};
    protected int[] itemIds = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION};
    /**
     * Holds whichever confirm dialog was shown last, whether report, block or unblock, so its
     * confirm handler can dismiss it.
     */
    private MyDialog myReportDialog;
    private Dialog dialog;
    /**
     * Read once in initView from preferences; true means the company side, which changes labels,
     * ids, request fields and the draft cache key.
     */
    private boolean isDz;
    /**
     * Written only by getInviteInfo from the check_is_interview reply on the company side.
     */
    private boolean isInterView;
    private PreviewResumeResp myResumePreviewInfoResp;
    private boolean isFirst;
    private MyLuckyMoneyDialog myLuckyMoneyDialog;
    /**
     * Set to "1" by each contact-exchange button before dealRequest, and sent as the num field in
     * both exchange requests.
     */
    private String numStr;
    private MyContactDialog myContactDialog;
    /**
     * Both ids are stored from the last LuckyMoneyGetEvent; user_id takes priority over the id
     * derived from the partner name when the company side calls the partner.
     */
    private String hb_id;
    private String user_id;
    private MyDialogV3 myDialogV3;
    /**
     * Per-activity cache that stores unsent draft text under a key built from the role, the own id
     * and the partner id.
     */
    protected ACache mCache;

    /**
     * Only inflates the layout; every view lookup happens later in initView through getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.hx_ease_fragment_chat, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The caller must attach an arguments bundle, because every field below is read from it
        // without a fallback.
        fragmentArgs = getArguments();
        // check if single chat or group chat
        chatType = fragmentArgs.getInt("chatType", 1);
        // userId you are chat with or group id
        toChatUsername = fragmentArgs.getString("userId");
        // nick name you are chat with or group id
        toChatNickName = fragmentArgs.getString("nickName");
        job_id = fragmentArgs.getString("job_id");
        blacklist = fragmentArgs.getString("error");
        // The two job extras use different keys; either may be missing, and the field then stays
        // null and no notice is inserted for it.
        jobDetailData = (PublishJobDetailResp.ListBean.JobDetailBean) fragmentArgs.getSerializable("exitra_job_info");
        jobListItem = (PublishJobDetailResp.ListBean.JobDetailBean) fragmentArgs.getSerializable("extra_job_info_list");
        sayHelloMsg = fragmentArgs.getString("extra_say_hello");
        luck_money = fragmentArgs.getString("extra_luck_money");
        mCache = ACache.get(getActivity());

        // The superclass is called only after all argument fields are filled.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive events
        // for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initView() {
        isDz = SharedPreferenceUtil.getInfoBoolean(getActivity(), "is_dz", false);
        llPostInfo = (LinearLayout) getView().findViewById(R.id.llPostInfo);
        tvInterview = (TextView) getView().findViewById(R.id.tvInterview);
        tvLookResume = (TextView) getView().findViewById(R.id.tvLookResume);
        rlHomeTop = (RelativeLayout) getView().findViewById(R.id.rlHomeTop);
        view_below_bottom = getView().findViewById(R.id.view_below_bottom);
        ivUserHeadIcon = (CircleImageView) getView().findViewById(R.id.ivUserHeadIcon);
        tvUserName = (TextView) getView().findViewById(R.id.tvUserName);
        tvPositiontitle = (TextView) getView().findViewById(R.id.tvPositiontitle);
        tvSubtitle = (TextView) getView().findViewById(R.id.tvSubtitle);
        tvDist = (TextView) getView().findViewById(R.id.tvDist);
        // The company side, or a chat with the fixed partner id dpz23, gets the call and resume
        // labels with the partner header hidden; every other chat shows the header and loads the
        // company profile.
        if (isDz || ("dpz23".equals(toChatUsername))) {
            tvInterview.setText("拨打电话");
            tvLookResume.setText("查看简历");
            rlHomeTop.setVisibility(View.GONE);
            view_below_bottom.setVisibility(View.GONE);
        } else {
            tvInterview.setText("我的面试");
            tvLookResume.setText("查看职位");
            rlHomeTop.setVisibility(View.VISIBLE);
            view_below_bottom.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(toChatUsername)) {
                // String.replace removes every "dpz" occurrence, not just the prefix; for example
                // "dpz105" gives company id "105".
                String companyId = toChatUsername.replace("dpz", "");
                LinkedHashMap<String, String> mapp = new LinkedHashMap<>();
                mapp.put("company_id", companyId);
                OkHttpUtil.post(getActivity(), "http://service.example/Company/get_company_info", mapp, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String response) {
                        CompanyInfoResp companyInfoResp = JsonUtil.parseJsonToBean(response, CompanyInfoResp.class);
                        // The header is filled only on success code 1; the distance is the number
                        // and unit joined with no space, for example "3" and "km" give "3km".
                        // Failures leave the layout defaults in place.
                        if (companyInfoResp.getSuccess() == 1) {
                            if (!TextUtils.isEmpty(companyInfoResp.getList().getLogo())) {
                                GlideApp.with(getActivity()).load(companyInfoResp.getList().getLogo()).into(ivUserHeadIcon);
                            }
                            tvUserName.setText(companyInfoResp.getList().getTrue_name());
                            tvSubtitle.setText(companyInfoResp.getList().getMerchant_title());
                            tvDist.setText(companyInfoResp.getList().getDist_num() + companyInfoResp.getList().getDist_unit());
                        }

                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }
                });
            }
        }

        // The post-info bar is hidden for the two fixed partner ids dpy25 and dpz23 and shown for
        // everyone else.
        if ("dpy25".equals(toChatUsername)) {
            llPostInfo.setVisibility(View.GONE);
        } else if ("dpz23".equals(toChatUsername)) {
            llPostInfo.setVisibility(View.GONE);
        } else {
            llPostInfo.setVisibility(View.VISIBLE);
        }
        voiceRecorderView = (EaseVoiceRecorderView) getView().findViewById(R.id.voice_recorder);

        messageList = (HxEaseChatMessageList) getView().findViewById(R.id.message_list);
        // Group and chat-room lists show sender nicknames; single chats do not.
        if (chatType != EaseConstant.CHATTYPE_SINGLE)
            messageList.setShowUserNick(true);
        listView = messageList.getListView();

        // The listener must exist before registerExtendMenuItem, which hands it to every menu
        // item; created later, the items would hold null.
        extendMenuItemClickListener = new MyItemClickListener();
        inputMenu = (EaseChatInputMenu) getView().findViewById(R.id.input_menu);
        registerExtendMenuItem();
        // init runs after the extend items are registered, so the menu is built with them.
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

            @Override
            public void onSendMessage(String content) {
                // Sends only when blacklist is empty; otherwise the block text is shown and the
                // typed message is dropped.
                if (TextUtils.isEmpty(blacklist)) {
                    sendTextMessage(content);
                } else {
                    MentionUtil.showToast(getActivity(), blacklist);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // The recorder consumes the press-to-speak touch and, when a recording completes,
                // sends it as a voice message with its length.
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
        // restore the unsent draft text cached for this conversation
        String tempString;
        // The draft key is the role prefix, the own id, "|" and the partner id; for example
        // company 7 chatting with dpy42 uses "dpz7|dpy42". onPause builds the same key, so saving
        // and restoring match.
        if (isDz) {
            String s = "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id") + "|" + toChatUsername;
            tempString = mCache.getAsString(s);
            Log.i("aab", "key = " + s);
            Log.i("aab", "tempString = " + tempString);
        } else {
            String s = "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id") + "|" + toChatUsername;
            tempString = mCache.getAsString(s);
        }
        // Only a non-empty draft is restored; an empty or missing entry leaves the input box
        // unchanged.
        if (!TextUtils.isEmpty(tempString)) {
            inputMenu.getPrimaryMenu().setEditText(tempString);
        }
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.top_bg));
        // The contact dialog is built on first click and reused afterwards. Each of its three
        // buttons sets numStr to "1", starts dealRequest with "mobile", "qq" or "weixin", then
        // closes the dialog.
        getView().findViewById(R.id.rlFragmentExchangeContact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myContactDialog == null) {
                    myContactDialog = new MyContactDialog(getActivity(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    numStr = "1";
                                    dealRequest("mobile");
                                    myContactDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            numStr = "1";
                            dealRequest("qq");
                            myContactDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            numStr = "1";
                            dealRequest("weixin");
                            myContactDialog.dismiss();
                        }
                    });
                }
                myContactDialog.setCanceledOnTouchOutside(true);
                myContactDialog.show();
            }
        });
        getView().findViewById(R.id.rlLookResume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDz) {
                    // Company side: the conversation is scanned for an existing look_resume
                    // message, so only the first click inserts the resume notice and later clicks
                    // do nothing.
                    List<EMMessage> localList = conversation.getAllMessages();
                    boolean isTrue = false;
                    for (int i = 0; i < localList.size(); i++) {
                        if ("look_resume".equals(localList.get(i).getStringAttribute("type", null))) {
                            isTrue = true;
                            break;
                        }
                    }
                    if (!isTrue) {
                        // The partner id without its prefix of CHAT_COMPANY_PREFIX_LENGTH
                        // characters becomes to_user_id.
                        String to_user_id = toChatUsername.substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, toChatUsername.length());
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        map.put("to_user_id", to_user_id);
                        map.put("company_id", SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
                        OkHttpUtil.post(getActivity(), "https://service.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String response) {
                                PreviewResumeResp mPreviewResumeResp = JsonUtil.parseJsonToBean(response, PreviewResumeResp.class);
                                // A missing bean, list or resume info ends the callback without
                                // inserting anything.
                                if (mPreviewResumeResp == null || mPreviewResumeResp.getList() == null || mPreviewResumeResp.getList().getResumeInfo() == null) {
                                    return;
                                }
                                // The resume card is inserted into the local conversation rather
                                // than passed to sendMessage, so only this device shows it; the
                                // attributes copy the preview fields the chat row reads.
                                EMMessage message = EMMessage.createTxtSendMessage("您查看了对方的简历", toChatUsername);
                                message.setAttribute("type", "look_resume");
                                message.setAttribute("logo_1", mPreviewResumeResp.getList().getResumeInfo().getAvatar());
                                message.setAttribute("full_name", mPreviewResumeResp.getList().getResumeInfo().getFull_name());
                                message.setAttribute("gender", mPreviewResumeResp.getList().getResumeInfo().getGender());
                                message.setAttribute("age", mPreviewResumeResp.getList().getResumeInfo().getAge());
                                message.setAttribute("is_interview", mPreviewResumeResp.getList().getIs_interview());
                                message.setAttribute("expected_treatment_min", mPreviewResumeResp.getList().getResumeInfo().getExpected_treatment_min());
                                message.setAttribute("expected_treatment_max", mPreviewResumeResp.getList().getResumeInfo().getExpected_treatment_max());
                                message.setAttribute("work_experience_max", mPreviewResumeResp.getList().getResumeInfo().getWork_experience_max());
                                message.setAttribute("present_city", mPreviewResumeResp.getList().getResumeInfo().getPresent_city());
                                message.setAttribute("notice", mPreviewResumeResp.getList().getResumeInfo().getNotice());
                                conversation.insertMessage(message);
                                messageList.refreshSelectLast();
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {

                            }
                        });
                    }

                } else {
                    // User side: the partner company's jobs are fetched to show a job card.
                    int length = toChatUsername.length();
                    String company_id = toChatUsername.substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, length);
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("company_id", company_id);
                    map.put("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/show_company_job_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            companyJobListResp = JsonUtil.parseJsonToBean(response, CompanyJobListResp.class);
                            // With exactly one job, lookPosition inserts it directly. With
                            // several, a picker lists them. With none, or on a failed or
                            // unparsable reply, a no-jobs toast is shown.
                            if (companyJobListResp != null && companyJobListResp.getSuccess() == 1 && companyJobListResp.getList() != null && companyJobListResp.getList().size() > 0) {
                                if (companyJobListResp.getList().size() == 1) {
                                    lookPosition();
                                } else {
                                    List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
                                    for (int i = 0; i < companyJobListResp.getList().size(); i++) {
                                        // Each picker item's id is its list index as a string, for
                                        // example the third job gets "2"; showDialog parses that
                                        // id back into an index into companyJobListResp.
                                        list.add(new CategoryItemBean(0, i + "", companyJobListResp.getList().get(i).getJob_title()));
                                    }
                                    showDialog(list, "选择查看职位");
                                }
                            } else {
                                MentionUtil.showToast(getActivity(), "该门店暂无职位");
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });

                }

            }
        });
        getView().findViewById(R.id.rlInterview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDz) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    // Without an id from a LuckyMoneyGetEvent, the user id is taken by removing
                    // "dpy" from the partner id, for example "dpy42" gives "42". Once set, the
                    // field is kept for later clicks.
                    if (TextUtils.isEmpty(user_id)) {
                        user_id = toChatUsername.replace("dpy", "");
                    }
                    map.put("to_user_id", user_id);
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/call_phone", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            CallPhoneResp callPhoneResp = JsonUtil.parseJsonToBean(response, CallPhoneResp.class);
                            // Status "1" opens the dialer pre-filled with the returned mobile
                            // number through ACTION_DIAL, so the user still confirms the call; any
                            // other status shows the server message in the call dialog.
                            if (callPhoneResp.getSuccess() == 1) {
                                if (TextUtils.equals(callPhoneResp.getList().getStatus(), "1")) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhoneResp.getList().getMobile()));
                                    startActivity(intent);
                                } else {
                                    showCallDialog(callPhoneResp.getList().getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });


                } else {
                    // User side: "dpz".length() is 3, so the first three characters are cut off to
                    // get the company id.
                    int length = toChatUsername.length();
                    String company_id = toChatUsername.substring("dpz".length(), length);
                    String user_id = SharedPreferenceUtil.getInfoString(getActivity(), "user_id");
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("user_id", user_id);
                    map.put("company_id", company_id);
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/show_interview_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            ChatInterviewListResp chatInterviewListResp = JsonUtil.parseJsonToBean(response, ChatInterviewListResp.class);
                            // The interview list activity opens only when the reply succeeds and
                            // holds at least one interview; otherwise the same no-interview toast
                            // is shown.
                            if (chatInterviewListResp.getSuccess() == 1) {
                                if (chatInterviewListResp.getList() != null && chatInterviewListResp.getList().size() > 0) {
                                    Intent intent = new Intent(getActivity(), ChatInterviewListActivity.class);
                                    int length = toChatUsername.length();
                                    String company_id = toChatUsername.substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, length);
                                    intent.putExtra("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                                    intent.putExtra("company_id", company_id);
                                    startActivity(intent);
                                } else {
                                    MentionUtil.showToast(getActivity(), "暂无面试信息");
                                }
                            } else {
                                MentionUtil.showToast(getActivity(), "暂无面试信息");
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });

                }
            }
        });
        // Both system services are fetched once here; hideKeyboard relies on inputManager.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // The popup is built here so that showPopup and dismissPopup, reached from the title bar,
        // always find popupWindow set.
        initPopup();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Runs last, after the interview button views are bound, because its reply changes their
        // label or visibility.
        getInviteInfo();
    }

    /**
     * The popup drops below the title bar's right image; it was created focusable in initPopup.
     */
    private void showPopup() {
        popupWindow.showAsDropDown(titleBar.findViewById(R.id.right_image));
        popupWindow.setOutsideTouchable(false);
    }

    /**
     * Dismiss is called only when the popup is showing.
     */
    private void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void initPopup() {
        popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_message, null);
        // The content view gets fixed 120dp square layout params, while the window itself wraps
        // its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtil.dip2px(getContext(), 120f), CommonUtil.dip2px(getContext(), 120f));
        popupView.setLayoutParams(params);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background so the popup draws no frame of its own.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        // The report entry opens the report confirmation and closes the popup.
        popupView.findViewById(R.id.tvReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                showReportDialog();
                dismissPopup();
            }
        });
        tvBlack = (TextView) popupView.findViewById(R.id.tvBlack);
        Log.i("aab", "0blacklist = " + blacklist);
        // The initial label depends on blacklist matching the fixed block text; the click handler
        // checks blacklist again at click time, so it follows later getData updates.
        if (TextUtils.equals(blacklist, "你已经把对方拉黑")) {
            tvBlack.setText("取消拉黑");
        }
        tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(blacklist, "你已经把对方拉黑")) {
                    showCancelblacklistDialog();
                    dismissPopup();
                } else {
                    showblacklistDialog();
                    dismissPopup();
                }
            }
        });
    }

    /**
     * Starts two independent requests with no ordering between them: one sends the own resume card
     * to the partner, the other records the application on the server and adds a local notice on
     * success.
     */
    private void postResume(final ChatMessageEvent event) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Here to_user_id is the own user id, because the preview requested is the sender's own
        // resume.
        map.put("to_user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
        OkHttpUtil.post(getActivity(), "https://service.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                myResumePreviewInfoResp = JsonUtil.parseJsonToBean(response, PreviewResumeResp.class);

                // This card goes through sendHxMessage, so unlike the local notices the partner
                // receives it.
                EMMessage emMessage = EMMessage.createTxtSendMessage("您好，这是我的简历", toChatUsername);
                emMessage.setAttribute("type", "post_resume");
                emMessage.setAttribute("logo_1", myResumePreviewInfoResp.getList().getResumeInfo().getAvatar());
                emMessage.setAttribute("full_name", myResumePreviewInfoResp.getList().getResumeInfo().getFull_name());
                emMessage.setAttribute("age", myResumePreviewInfoResp.getList().getResumeInfo().getAge());
                emMessage.setAttribute("is_interview", myResumePreviewInfoResp.getList().getIs_interview());
                emMessage.setAttribute("expected_treatment_min", myResumePreviewInfoResp.getList().getResumeInfo().getExpected_treatment_min());
                emMessage.setAttribute("expected_treatment_max", myResumePreviewInfoResp.getList().getResumeInfo().getExpected_treatment_max());
                emMessage.setAttribute("notice", myResumePreviewInfoResp.getList().getResumeInfo().getNotice());
                emMessage.setAttribute("work_experience_max", myResumePreviewInfoResp.getList().getResumeInfo().getWork_experience_max());
                emMessage.setAttribute("present_city", myResumePreviewInfoResp.getList().getResumeInfo().getPresent_city());
                emMessage.setAttribute("gender", myResumePreviewInfoResp.getList().getResumeInfo().getGender());
                sendHxMessage(emMessage);
                messageList.refreshSelectLast();
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });

        // The company id comes from the partner id without its prefix; job_id and merchant_id come
        // from the event raised by the chat row.
        int length = toChatUsername.length();
        String company_id = toChatUsername.substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, length);
        String user_id = SharedPreferenceUtil.getInfoString(getActivity(), "user_id");
        LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
        map1.put("company_id", company_id);
        map1.put("channel_type", "jp");
        map1.put("user_id", user_id);
        map1.put("job_id", event.job_id);
        map1.put("merchant_id", event.merchant_id);
        OkHttpUtil.post(getActivity(), "http://service.example/User/apply_resume", map1, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                // Success code 1 inserts a local message_mention notice carrying its text in the
                // "message" attribute; code 3 and every other code show the server msg.
                if (mBaseBeanResp.getSuccess() == 1) {
                    String messageType = "message_mention";
                    EMMessage message = EMMessage.createTxtSendMessage("邀约面试", toChatUsername);
                    message.setAttribute("type", messageType);
                    Log.i("aab", "abc");
                    message.setAttribute("message", "您已投递简历");
                    conversation.insertMessage(message);
                    messageList.refreshSelectLast();
                } else if (mBaseBeanResp.getSuccess() == 3) {
                    MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                } else {
                    MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });

    }

    @Override
    protected void setUpView() {
        // The title falls back from nickname to the raw partner id; for single chats it is refined
        // below with the profile nickname when a profile is known and no nickname was passed.
        if (!TextUtils.isEmpty(toChatNickName)) {
            titleBar.setTitle(toChatNickName);
        } else {
            titleBar.setTitle(toChatUsername);
        }

        if (chatType == EaseConstant.CHATTYPE_SINGLE) { // 单聊
            if (EaseUserUtils.getUserInfo(toChatUsername) != null) {
                if (!TextUtils.isEmpty(toChatNickName)) {
                    titleBar.setTitle(toChatNickName);
                } else {
                    titleBar.setTitle(EaseUserUtils.getUserInfo(toChatUsername).getNick());
                }
            }
            // Single chats get the more icon, which toggles the report and block popup; other
            // types get the group-details icon.
            titleBar.setRightImageResource(R.drawable.icon_s_more_h);
        } else {
            titleBar.setRightImageResource(R.drawable.ease_to_group_details_normal);
            if (chatType == EaseConstant.CHATTYPE_GROUP) { // 群聊
                // 群聊标题要显示成群聊名称
                EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
                if (group != null) {
                    titleBar.setTitle(group.getGroupName());
                }
                // 监听当前会话的群聊解散被T事件
                groupListener = new GroupListener();
                EMClient.getInstance().groupManager().addGroupChangeListener(groupListener);
            } else {
                // Chat rooms are joined first; their conversation and list are set up in the join
                // callback instead of below.
                onChatRoomViewCreation();
            }
        }
        // For single and group chats the conversation is loaded before the list is initialised, so
        // the first list refresh already sees the preloaded messages.
        if (chatType != EaseConstant.CHATTYPE_CHATROOM) {
            onConversationInit();
            onMessageListInit();
        }
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The right title button is hidden for the two fixed partner ids, so they get neither
        // popup nor details.
        if ("dpy25".equals(toChatUsername) || "dpz23".equals(toChatUsername)) {
            titleBar.setRightLayoutVisibility(View.GONE);
        }
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single chats toggle the popup; groups and chat rooms go to the details screen.
                if (chatType == EaseConstant.CHATTYPE_SINGLE) {
                    if (popupWindow.isShowing()) {
                        dismissPopup();
                    } else {
                        showPopup();
                    }
                } else {
                    toGroupDetails();
                }
            }
        });
        setRefreshLayoutListener();

        // show forward message if the message is not null
        String forward_msg_id = getArguments().getString("forward_msg_id");
        if (forward_msg_id != null) {
            // 显示发送要转发的消息
            forwardMessage(forward_msg_id);
        }
    }

    /**
     * Registers one extend-menu item per index of the three parallel arrays.
     */
    protected void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    /**
     * Opens the conversation with create-if-missing set and marks it read. When memory holds fewer
     * than pagesize messages and the database has more, older messages are loaded up to one page;
     * for example 5 loaded and 100 stored loads 15 older than the first one. With none loaded, the
     * start id is null.
     */
    protected void onConversationInit() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        final List<EMMessage> msgs = conversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
        }

    }

    /**
     * The custom row provider is asked from the listener at this moment, so
     * setChatFragmentListener must be called before setup for it to apply.
     */
    protected void onMessageListInit() {
        messageList.init(toChatUsername, chatType, chatFragmentListener != null ? chatFragmentListener.onSetCustomChatRowProvider() : null);
        setListItemClickListener();

        // Touching the list hides the keyboard and the extend menu; returning false lets the list
        // still scroll and click normally.
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                inputMenu.hideExtendMenuContainer();

                return false;
            }
        });

        isMessageListInited = true;
    }

    /**
     * Avatar, bubble and long-press clicks are forwarded to chatFragmentListener when one is set;
     * a resend asks for confirmation first.
     */
    protected void setListItemClickListener() {
        messageList.setItemClickListener(new MessageListItemClickListener() {

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onAvatarClick(username);
                }
            }

            @Override
            public void onResendClick(final EMMessage message) {
                new EaseAlertDialog(getActivity(), R.string.resend, R.string.confirm_resend, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (!confirmed) {
                            return;
                        }
                        resendMessage(message);
                    }
                }, true).show();
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentListener != null) {
                    chatFragmentListener.onMessageBubbleLongClick(message);
                }

            }

            // Without a listener the bubble click reports it was not handled by returning false.
            @Override
            public boolean onBubbleClick(EMMessage message) {
                if (chatFragmentListener != null) {
                    return chatFragmentListener.onMessageBubbleClick(message);
                }
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh waits 600 ms, then loads one page of messages older than the first item, but
     * only when the list is at the top, no load is running and more data is expected; otherwise it
     * shows a no-more-messages toast.
     */
    protected void setRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {
                            List<EMMessage> messages;
                            try {
                                if (chatType == EaseConstant.CHATTYPE_SINGLE) {
                                    messages = conversation.loadMoreMsgFromDB(messageList.getItem(0).getMsgId(), pagesize);
                                } else {
                                    messages = conversation.loadMoreMsgFromDB(messageList.getItem(0).getMsgId(), pagesize);
                                }
                            } catch (Exception e1) {
                                swipeRefreshLayout.setRefreshing(false);
                                return;
                            }
                            // A short page ends paging; for example asking for 20 and getting 7
                            // clears haveMoreData. Seeking to size-1 keeps the view at the
                            // boundary between old and new rows.
                            if (messages.size() > 0) {
                                messageList.refreshSeekTo(messages.size() - 1);
                                if (messages.size() != pagesize) {
                                    haveMoreData = false;
                                }
                            } else {
                                haveMoreData = false;
                            }

                            isloading = false;

                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 600);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers send nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
                // The camera result sends cameraFile only when the capture actually produced the
                // file.
                if (cameraFile != null && cameraFile.exists())
                    sendImageMessage(cameraFile.getAbsolutePath());
            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
            } else if (requestCode == REQUEST_CODE_MAP) { // 地图
                // Missing coordinates default to 0; an empty or missing address shows a toast
                // instead of sending.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                if (locationAddress != null && !locationAddress.equals("")) {
                    sendLocationMessage(latitude, longitude, locationAddress);
                } else {
                    Toast.makeText(getActivity(), R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list on return to the screen and registers the message listener, which
        // onStop removes again.
        if (isMessageListInited)
            messageList.refresh();
        EaseUI.getInstance().pushActivity(getActivity());
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        if (jobDetailData != null) {
            // Each notice below first scans the conversation for a message of its type, so
            // resuming again never inserts a second copy.
            List<EMMessage> localList = conversation.getAllMessages();
            boolean isTrue = false;
            for (int i = 0; i < localList.size(); i++) {
                if ("look_position".equals(localList.get(i).getStringAttribute("type", null))) {
                    isTrue = true;
                    break;
                }
            }
            if (!isTrue) {
                HttpLog.i("aab", "type = 1");
                EMMessage mMessage = EMMessage.createTxtSendMessage("您查看了对方的职位", toChatUsername);
                mMessage.setAttribute("type", "look_position");
                mMessage.setAttribute("job_id", jobDetailData.getJob_id());
                mMessage.setAttribute("merchant_id", jobDetailData.getMerchant_id());
                mMessage.setAttribute("job_title", jobDetailData.getJob_title());
                mMessage.setAttribute("head_count", jobDetailData.getHead_count());
                mMessage.setAttribute("welfare_tags", jobDetailData.getWelfare_tags());
                // Here base_treatment_max is the maximum salary with a per-month unit appended,
                // while the jobListItem branch uses the raw base treatment value.
                mMessage.setAttribute("base_treatment_max", jobDetailData.getBase_treatment_max() + "元/月");
                mMessage.setAttribute("logo1", jobDetailData.getLogo1());
                conversation.insertMessage(mMessage);
                messageList.refreshSelectLast();
            }
        }
        if (jobListItem != null) {
            List<EMMessage> localList = conversation.getAllMessages();
            boolean isTrue = false;
            for (int i = 0; i < localList.size(); i++) {
                if ("look_position".equals(localList.get(i).getStringAttribute("type", null))) {
                    isTrue = true;
                    break;
                }
            }
            if (!isTrue) {
                HttpLog.i("aab", "type = 2");
                EMMessage mMessage = EMMessage.createTxtSendMessage("您查看了对方的职位", toChatUsername);
                mMessage.setAttribute("type", "look_position");
                mMessage.setAttribute("job_id", jobListItem.getJob_id());
                mMessage.setAttribute("merchant_id", jobListItem.getMerchant_id());
                mMessage.setAttribute("job_title", jobListItem.getJob_title());
                mMessage.setAttribute("head_count", jobListItem.getHead_count());
                mMessage.setAttribute("welfare_tags", jobListItem.getWelfare_tags() + "");
                mMessage.setAttribute("base_treatment_max", jobListItem.getBase_treatment());
                mMessage.setAttribute("logo1", jobListItem.getLogo1());
                conversation.insertMessage(mMessage);
                messageList.refreshSelectLast();
            }
        }
        // A non-empty luck_money argument adds one local luck_money notice.
        if (!TextUtils.isEmpty(luck_money)) {
            HttpLog.i("aab", "luck_money");
            List<EMMessage> localList = conversation.getAllMessages();
            boolean isTrue = false;
            for (int i = 0; i < localList.size(); i++) {
                if ("luck_money".equals(localList.get(i).getStringAttribute("type", null))) {
                    isTrue = true;
                    break;
                }
            }
            if (!isTrue) {
                EMMessage mMessage = EMMessage.createTxtSendMessage("收到红包", toChatUsername);
                mMessage.setAttribute("type", "luck_money");
                conversation.insertMessage(mMessage);
                messageList.refreshSelectLast();
            }
        }
        // The fixed partner ids never get the greeting.
        if ("dpy25".equals(toChatUsername) || "dpz23".equals(toChatUsername)) {
            return;
        }

        if (TextUtils.isEmpty(sayHelloMsg)) {
            return;
        }
        List<EMMessage> localList = conversation.getAllMessages();
        boolean isTrue = false;
        for (int i = 0; i < localList.size(); i++) {
            if ("SAY_HELLO".equals(localList.get(i).getStringAttribute("type", null))) {
                isTrue = true;
                break;
            }
        }
        // The greeting goes through sendHxMessage and is tagged SAY_HELLO, so the partner receives
        // it and later resumes skip it.
        if (!isTrue) {
            EMMessage mMessage = EMMessage.createTxtSendMessage(sayHelloMsg, toChatUsername);
            mMessage.setAttribute("type", "SAY_HELLO");
            sendHxMessage(mMessage);
        }
    }

    /**
     * With no thread mode given, EventBus runs this on the posting thread. resultStatus picks the
     * branch: post_resume, interview, invite_history or invite_success; any other value does
     * nothing.
     */
    @Subscribe
    public void onEventMainThread(ChatMessageEvent event) {
        if ("post_resume".equals(event.resultStatus)) {
            postResume(event);
        } else if ("interview".equals(event.resultStatus)) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // Sets the interview to status "2". On success it posts a "state" item event, sends
            // the confirmation to the partner and inserts a local notice; code 2 means already
            // confirmed, and other codes show the server error.
            map.put("status", "2");
            map.put("interview_id", event.interviewId);
            OkHttpUtil.post(getActivity(), "http://service.example/UCenter/set_interview_status", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String response) {
                    BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                    if (mBaseBeanResp.getSuccess() == 1) {
                        ChatMessageItemEvent event = new ChatMessageItemEvent();
                        event.resultStatus = "state";
                        EventBus.getDefault().post(event);
                        EMMessage emMessage = EMMessage.createTxtSendMessage("没问题，我可以准时去参加", toChatUsername);
                        emMessage.setAttribute("type", "confirm_interview");

                        sendHxMessage(emMessage);
                        EMMessage message = EMMessage.createTxtSendMessage("确认面试", toChatUsername);
                        message.setAttribute("type", "message_mention");
                        message.setAttribute("message", "您已确认到店面试啦");
                        conversation.insertMessage(message);
                        messageList.refreshSelectLast();
                    } else if (mBaseBeanResp.getSuccess() == 2) {
                        MentionUtil.showToast(getActivity(), "您已确认到店面试啦");
                    } else {
                        MentionUtil.showToast(getActivity(), mBaseBeanResp.getError() + "");
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        } else if ("invite_history".equals(event.resultStatus)) {
            // Copies the fields of the chosen interview from the event into a local
            // invite_history_item card.
            EMMessage message = EMMessage.createTxtSendMessage("单个邀约", toChatUsername);
            message.setAttribute("type", "invite_history_item");
            message.setAttribute("first_salary", event.first_salary);
            message.setAttribute("contact", event.contact);
            message.setAttribute("phone_number", event.phone_number);
            message.setAttribute("address", event.address);
            message.setAttribute("interview_time", event.interview_time);
            message.setAttribute("title", event.title);
            conversation.insertMessage(message);
            messageList.refreshSelectLast();
        } else if ("invite_success".equals(event.resultStatus)) {
            EMMessage message = EMMessage.createTxtSendMessage("交换信息", toChatUsername);
            message.setAttribute("type", "message_mention");
            message.setAttribute("message", "您已发出面试邀约");
            conversation.insertMessage(message);
            messageList.refreshSelectLast();
        }
    }

    /**
     * Company side: the partner's interviews are fetched and summarised in a local invite_history
     * card. The user side opens the interview list activity instead.
     */
    @Subscribe
    public void onEventMainThread(HistoryMessageEvent event) {
        if (isDz) {
            int length = toChatUsername.length();
            // A fixed three-character prefix is cut off here, for example "dpy42" gives user id
            // "42".
            String user_id = toChatUsername.substring(3, length);
            String company_id = SharedPreferenceUtil.getInfoString(getActivity(), "company_id");
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put("user_id", user_id);
            map.put("company_id", company_id);
            OkHttpUtil.post(getActivity(), "http://service.example/UCenter/show_interview_list", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String response) {
                    ChatInterviewListResp chatInterviewListResp = JsonUtil.parseJsonToBean(response, ChatInterviewListResp.class);
                    if (chatInterviewListResp.getSuccess() == 1) {
                        EMMessage message = EMMessage.createTxtSendMessage("邀约历史", toChatUsername);
                        if (chatInterviewListResp.getList() != null && chatInterviewListResp.getList().size() > 0) {

                            message.setAttribute("type", "invite_history");
                            // num records how many entries the card holds: one list entry gives
                            // "1" with entry 0's fields, two or more give "2" with entries 0 and 1
                            // (suffix "1" on the second set), and an empty list gives "0".
                            if (chatInterviewListResp.getList().size() == 1) {
                                message.setAttribute("num", "1");
                                message.setAttribute("first_salary", chatInterviewListResp.getList().get(0).getFirst_salary());
                                message.setAttribute("contact", chatInterviewListResp.getList().get(0).getContact());
                                message.setAttribute("phone_number", chatInterviewListResp.getList().get(0).getPhone_number());
                                message.setAttribute("address", chatInterviewListResp.getList().get(0).getAddress());
                                message.setAttribute("interview_time", chatInterviewListResp.getList().get(0).getInterview_time());
                                message.setAttribute("title", chatInterviewListResp.getList().get(0).getTitle());
                            } else {
                                message.setAttribute("num", "2");
                                message.setAttribute("first_salary", chatInterviewListResp.getList().get(0).getFirst_salary());
                                message.setAttribute("contact", chatInterviewListResp.getList().get(0).getContact());
                                message.setAttribute("phone_number", chatInterviewListResp.getList().get(0).getPhone_number());
                                message.setAttribute("address", chatInterviewListResp.getList().get(0).getAddress());
                                message.setAttribute("interview_time", chatInterviewListResp.getList().get(0).getInterview_time());
                                message.setAttribute("title", chatInterviewListResp.getList().get(0).getTitle());

                                message.setAttribute("first_salary1", chatInterviewListResp.getList().get(1).getFirst_salary());
                                message.setAttribute("contact1", chatInterviewListResp.getList().get(1).getContact());
                                message.setAttribute("phone_number1", chatInterviewListResp.getList().get(1).getPhone_number());
                                message.setAttribute("address1", chatInterviewListResp.getList().get(1).getAddress());
                                message.setAttribute("interview_time1", chatInterviewListResp.getList().get(1).getInterview_time());
                                message.setAttribute("title1", chatInterviewListResp.getList().get(1).getTitle());
                            }
                        } else {
                            message.setAttribute("type", "invite_history");
                            message.setAttribute("num", "0");
                        }
                        conversation.insertMessage(message);
                        messageList.refreshSelectLast();
                    } else {
                        MentionUtil.showToast(getActivity(), "加载失败");
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        } else {
            int length = toChatUsername.length();
            String company_id = toChatUsername.substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, length);
            String user_id = SharedPreferenceUtil.getInfoString(getActivity(), "user_id");
            Intent intent = new Intent(getActivity(), ChatInterviewListActivity.class);
            intent.putExtra("user_id", user_id);
            intent.putExtra("company_id", company_id);
            startActivity(intent);
        }

    }

    /**
     * Builds a new call dialog on every call with three buttons: open the report activity, just
     * close, or open the settings activity; each closes the dialog.
     */
    private void showCallDialog(String message) {
        callDialog = new CallDialog(getActivity(), message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DzReportActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SelectSetActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    private CallDialog callDialog;

    /**
     * Only stores the event ids; the stored user_id is later preferred over the derived id when
     * the company side calls the partner.
     */
    @Subscribe
    public void onEventMainThread(LuckyMoneyGetEvent event) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("user_id", event.user_id);
        map.put("hb_id", event.hb_id);
        hb_id = event.hb_id;
        user_id = event.user_id;

    }

    /**
     * The stored message is removed and reinserted so the copy in the conversation carries the new
     * is_exchange value; the message must exist locally.
     */
    @Subscribe
    public void onEventMainThread(ExchangeContactEvent event) {
        EMMessage emMessage = conversation.getMessage(event.msg_id, false);
        emMessage.setAttribute("is_exchange", event.exchange);
        conversation.removeMessage(event.msg_id);
        conversation.insertMessage(emMessage);
        messageList.refresh();
    }

    /**
     * Undoes what onResume set up: the message listener and the pushed activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EaseUI.getInstance().popActivity(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // cache the unsent draft text for this conversation
        String text = inputMenu.getPrimaryMenu().getEditText();
        Log.i("aab", "text = " + text);
        if (isDz) {
            String s = "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id") + "|" + toChatUsername;
            mCache.put(s, text);
        } else {
            String s = "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id") + "|" + toChatUsername;
            mCache.put(s, text);
        }
    }

    /**
     * Releases everything that lives for the whole fragment: the EventBus registration, the group
     * listener, chat-room membership and the chat-room listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (groupListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener);
        }
        if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
        if (chatRoomChangeListener != null) {
            EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(chatRoomChangeListener);
        }
    }

    /**
     * Only the member-removed and group-destroyed callbacks act: each hops to the UI thread and
     * closes the screen when the group is the one being shown. The other callbacks are empty.
     */
    class GroupListener extends EaseGroupRemoveListener {

        @Override
        public void onUserRemoved(final String groupId, String groupName) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (toChatUsername.equals(groupId)) {
                        Toast.makeText(getActivity(), R.string.you_are_group, Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
            });
        }

        @Override
        public void onGroupDestroyed(final String groupId, String groupName) {
            // 群组解散正好在此页面，提示群组被解散，并finish此页面
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (toChatUsername.equals(groupId)) {
                        Toast.makeText(getActivity(), R.string.the_current_group, Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
            });
        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {

        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {

        }

        @Override
        public void onInvitationAccepted(String groupId, String invitee, String reason) {

        }

        @Override
        public void onMemberExited(String groupId, String member) {

        }

        @Override
        public void onMemberJoined(String groupId, String member) {

        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {

        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {

        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {

        }

        @Override
        public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {

        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {

        }

        @Override
        public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {

        }

    }

    public void onBackPressed() {
        // Closes the screen only when the input menu's back handler returns true, and leaves the
        // room first when in chat-room mode.
        if (inputMenu.onBackPressed()) {
            getActivity().finish();
            if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
                EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
            }
        }
    }

    /**
     * For group and room messages the conversation key is the recipient, and for single chats it
     * is the sender. Messages for this chat refresh the list with sound and vibration; others
     * raise a normal new-message notification.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            System.out.println("msgListener======" + msgListener);
            for (EMMessage message : messages) {
                String username = null;
                // 群组消息
                if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                    username = message.getTo();
                } else {
                    // 单聊消息
                    username = message.getFrom();
                }

                // 如果是当前会话的消息，刷新聊天页面
                if (username.equals(toChatUsername)) {
                    messageList.refreshSelectLast();
                    // 声音和震动提示有新消息
                    EaseUI.getInstance().getNotifier().viberateAndPlayTone(message);
                } else {
                    // 如果消息不是和当前聊天ID的消息
                    EaseUI.getInstance().getNotifier().onNewMsg(message);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            // Read, delivered and changed callbacks only refresh the list, and only after it has
            // been initialised.
            if (isMessageListInited)
                messageList.refresh();
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            if (isMessageListInited)
                messageList.refresh();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            if (isMessageListInited)
                messageList.refresh();
        }
    };

    protected void onChatRoomViewCreation() {
        // Shows a progress dialog while joining; it is dismissed on success or on error.
        final ProgressDialog pd = ProgressDialog.show(getActivity(), "", "Joining......");
        EMClient.getInstance().chatroomManager().joinChatRoom(toChatUsername, new EMValueCallBack<EMChatRoom>() {

            @Override
            public void onSuccess(final EMChatRoom value) {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The room is set up only if the screen is not finishing and the joined
                        // room is the one shown; it then sets the title, registers the room
                        // listener, and loads the conversation and list.
                        if (!getActivity().isFinishing() && toChatUsername.equals(value.getId())) {
                            pd.dismiss();
                            EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(toChatUsername);
                            if (room != null) {
                                titleBar.setTitle(room.getName());
                            } else {
                                if (!TextUtils.isEmpty(toChatNickName)) {
                                    titleBar.setTitle(toChatNickName);
                                } else {
                                    titleBar.setTitle(toChatUsername);
                                }
                            }
                            EMLog.d(TAG, "join room success : " + (room != null ? room.getName() : toChatUsername));
                            addChatRoomChangeListenr();
                            onConversationInit();
                            onMessageListInit();
                        }
                    }
                });

            }

            @Override
            public void onError(final int error, String errorMsg) {
                EMLog.d(TAG, "join room failure : " + error);
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        pd.dismiss();
                    }
                });
                // A failed join closes the screen after posting the dialog dismissal to the UI
                // thread.
                getActivity().finish();
            }
        });
    }

    private EMChatRoomChangeListener chatRoomChangeListener;

    protected void addChatRoomChangeListenr() {
        // Destruction of this room, or removal of the current user from it, leaves the room and
        // closes the screen; joins, exits and removals of other members only show a toast.
        chatRoomChangeListener = new EMChatRoomChangeListener() {

            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {
                if (roomId.equals(toChatUsername)) {
                    showChatroomToast(" room : " + roomId + " with room name : " + roomName + " was destroyed");
                    getActivity().finish();
                }

            }

            @Override
            public void onMemberJoined(String roomId, String participant) {
                showChatroomToast("member : " + participant + " join the room : " + roomId);
            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {
                showChatroomToast("member : " + participant + " leave the room : " + roomId + " room name : " + roomName);
            }

            @Override
            public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {
                if (roomId.equals(toChatUsername)) {
                    String curUser = EMClient.getInstance().getCurrentUser();
                    if (curUser.equals(participant)) {
                        EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
                        getActivity().finish();
                    } else {
                        showChatroomToast("member : " + participant + " was kicked from the room : " + roomId + " room name : " + roomName);
                    }
                }

            }

            @Override
            public void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime) {

            }

            @Override
            public void onMuteListRemoved(String chatRoomId, List<String> mutes) {

            }

            @Override
            public void onAdminAdded(String chatRoomId, String admin) {

            }

            @Override
            public void onAdminRemoved(String chatRoomId, String admin) {

            }

            @Override
            public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {

            }

        };

        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener);
    }

    protected void showChatroomToast(final String toastContent) {
        // Toasts are posted to the UI thread because the room callbacks can come from other
        // threads.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), toastContent, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 发送消息
     *
     * @param content message content
     */
    protected void sendTextMessage(String content) {
        // The send helpers all build a message addressed to toChatUsername and hand it to
        // sendHxMessage, which applies the chat type.
        sendHxMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    /**
     * send big expression
     *
     * @param name
     * @param identityCode
     */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        sendHxMessage(EaseCommonUtils.createExpressionMessage(toChatUsername, name, identityCode));
    }

    /**
     * send voice
     *
     * @param filePath
     * @param length
     */
    protected void sendVoiceMessage(String filePath, int length) {
        sendHxMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    /**
     * send image
     *
     * @param imagePath
     */
    protected void sendImageMessage(String imagePath) {
        sendHxMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    /**
     * send location
     *
     * @param latitude
     * @param longitude
     * @param locationAddress
     */
    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendHxMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    /**
     * send video
     *
     * @param thumbPath
     * @param videoPath
     * @param videoLength
     */
    protected void sendVideoMessage(String thumbPath, String videoPath, int videoLength) {
        sendHxMessage(EMMessage.createVideoSendMessage(thumbPath, videoPath, videoLength, toChatUsername));
    }

    /**
     * send file
     *
     * @param filePath
     */
    protected void sendFileMessage(String filePath) {
        sendHxMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    protected void sendHxMessage(EMMessage message) {
        // A null message is ignored.
        if (message == null) {
            return;
        }
        // The listener may add extension attributes before the chat type is set and the message is
        // sent.
        if (chatFragmentListener != null) {
            // set extension
            chatFragmentListener.onSetMessageAttributes(message);
        }

        // Group and room messages get their chat type here; single chats keep the type the message
        // was created with.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }

        EMClient.getInstance().chatManager().sendMessage(message);

        // The list is refreshed only once it exists, so a send during setup does not touch an
        // uninitialised list.
        if (isMessageListInited)
            messageList.refreshSelectLast();
    }

    public void resendMessage(EMMessage message) {
        // The status is reset to CREATE before sending again, and the list is then refreshed.
        message.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refresh();
    }

    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Resolves the file path through the DATA column. Without a cursor the URI path is used
        // directly as a file. A null path, or the text "null", shows a cannot-find toast.
        Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String pichPath = cursor.getString(columnIndex);
            cursor.close();
            cursor = null;

            if (pichPath == null || pichPath.equals("null")) {
                Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(pichPath);
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(getActivity(), R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;

            }
            sendImageMessage(file.getAbsolutePath());
        }

    }

    protected void sendFileByUri(Uri uri) {
        String filePath = null;
        // Only content and file schemes yield a path; any other scheme, or a path whose file is
        // missing, shows a file-not-found toast.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            Toast.makeText(getActivity(), R.string.File_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        // Files above 10 * 1024 * 1024 = 10,485,760 bytes are refused with a toast.
        if (file.length() > 10 * 1024 * 1024) {
            Toast.makeText(getActivity(), R.string.The_file_is_not_greater_than_10_m, Toast.LENGTH_SHORT).show();
            return;
        }

        // send file
        sendFileMessage(filePath);

    }

    /**
     * capture new image
     */
    protected void selectPicFromCamera() {
        // Requires external storage. The capture file is named after the current user and the
        // current time, for example user "dpy42" at millis 1000 gives "dpy421000.jpg"; its folder
        // is created before the camera starts.
        if (!EaseCommonUtils.isExitsSdcard()) {
            Toast.makeText(getActivity(), R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }

        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
    }

    /**
     * select local image
     */
    protected void selectPicFromLocal() {
        Intent intent;
        // Below KitKat a generic image content picker is used; from KitKat on, the gallery picker
        // on external images is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    protected void emptyHistory() {
        String msg = getResources().getString(R.string.Whether_to_empty_all_chats);
        new EaseAlertDialog(getActivity(), null, msg, null, new EaseAlertDialog.AlertDialogUser() {

            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    // After confirmation the conversation is deleted together with its stored
                    // messages, and the list is refreshed.
                    EMClient.getInstance().chatManager().deleteConversation(toChatUsername, true);
                    messageList.refresh();
                }
            }
        }, true).show();
    }

    protected void toGroupDetails() {
        // Group details open only for groups known locally; an unknown group shows a not-found
        // toast.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            if (chatFragmentListener != null) {
                chatFragmentListener.onEnterToChatDetails();
            }
        } else if (chatType == EaseConstant.CHATTYPE_CHATROOM) {
            if (chatFragmentListener != null) {
                chatFragmentListener.onEnterToChatDetails();
            }
        }
    }

    protected void hideKeyboard() {
        // The keyboard is hidden only when the window's soft-input mode is not already hidden and
        // some view has focus.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {

        @Override
        public void onClick(int itemId, View view) {
            // The listener may take over any item by returning true; otherwise the camera and
            // picture items start their pickers, and any other id does nothing here.
            if (chatFragmentListener != null) {
                if (chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
            }
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 直接发送当前消息
     *
     * @param forward_msg_id
     */
    protected void forwardMessage(String forward_msg_id) {
        // Forwards text, big-expression and image messages by re-sending their content; other
        // types send nothing. If the original came from a chat room, that room is left afterwards.
        EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
        EMMessage.Type type = forward_msg.getType();
        switch (type) {
            case TXT:
                // 获取消息内容，发送消息
                String content = ((EMTextMessageBody) forward_msg.getBody()).getMessage();
                if (forward_msg.getBooleanAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, false)) {
                    String name = ((EMTextMessageBody) forward_msg.getBody()).getMessage();
                    sendBigExpressionMessage(name, forward_msg.getStringAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, null));
                } else {
                    sendTextMessage(content);
                }
                break;
            case IMAGE:
                // 发送图片
                String filePath = ((EMImageMessageBody) forward_msg.getBody()).getLocalUrl();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // 不存在大图发送缩略图
                        filePath = ((EMImageMessageBody) forward_msg.getBody()).thumbnailLocalPath();
                    }
                    sendImageMessage(filePath);
                }
                break;
            default:
                break;
        }

        if (forward_msg.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(forward_msg.getTo());
        }

    }

    /**
     * handle the click event for extend menu
     */
    public static interface EaseChatFragmentListener {
        /**
         * set message attribute
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * enter to chat detail
         */
        void onEnterToChatDetails();

        /**
         * on avatar clicked
         *
         * @param username
         */
        void onAvatarClick(String username);

        /**
         * on message bubble clicked
         */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * on message bubble long pressed
         */
        void onMessageBubbleLongClick(EMMessage message);

        /**
         * on extend menu item clicked, return true if you want to override
         *
         * @param view
         * @param itemId
         * @return
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * on set custom chat row provider
         *
         * @return
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * Must be called before setUpView for the custom row provider to take effect, because
     * onMessageListInit asks for it once.
     */
    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        chatFragmentListener = listener;
    }

    protected EaseChatFragmentListener chatFragmentListener;

    /**
     * Full-screen job picker. Tapping an item parses its id back into an index, inserts a local
     * look_position card for that job and closes the picker; back, title and cancel only close it.
     */
    private void showDialog(List<CategoryItemBean> lstItems, String topString) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);

        ListView lvAllCategory = (ListView) view.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) view.findViewById(R.id.ivDialogBack);
        ivDialogBack.setVisibility(View.VISIBLE);
        ivDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        tvTop.setText(topString);
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), lstItems, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean categoryItemBean) {
                int i = Integer.parseInt(categoryItemBean.id);
                EMMessage message = EMMessage.createTxtSendMessage("您查看了对方的职位", toChatUsername);
                message.setAttribute("type", "look_position");
                message.setAttribute("job_id", companyJobListResp.getList().get(i).getJob_id());
                message.setAttribute("merchant_id", companyJobListResp.getList().get(i).getMerchant_id());
                message.setAttribute("job_title", companyJobListResp.getList().get(i).getJob_title());
                message.setAttribute("head_count", companyJobListResp.getList().get(i).getHead_count());
                message.setAttribute("welfare_tags", companyJobListResp.getList().get(i).getWelfare_tags());
                message.setAttribute("base_treatment_max", companyJobListResp.getList().get(i).getBase_treatment_max());
                message.setAttribute("logo1", companyJobListResp.getList().get(i).getLogo1());
                conversation.insertMessage(message);
                messageList.refreshSelectLast();
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(categoryAdapter);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content and window are both sized to match the parent, so the picker fills the screen.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom sheet offering cancel, report and a block button whose label and action follow
     * blacklist at click time.
     */
    private void showDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.friendinfo_choose_dialog, null);
        dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyleTopic);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                dialog.cancel();
            }
        });
        view.findViewById(R.id.btnReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                showReportDialog();

            }
        });
        Button button = (Button) view.findViewById(R.id.btnBlacklist);
        if ("你已经把对方拉黑".equals(blacklist)) {
            button.setText("取消加入黑名单");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("你已经把对方拉黑".equals(blacklist)) {
                    showCancelblacklistDialog();
                } else {
                    showblacklistDialog();
                }


            }
        });
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void showReportDialog() {
        if (isDz) {
            // Company side confirmation: the report is filed with "dpz" plus the company id as
            // sender. On success getData refreshes the block state; otherwise the server msg is
            // shown.
            myReportDialog = new MyDialog(getActivity(), "提示", "确定要举报" + EaseUserUtils.getUserInfo(toChatUsername).getNick() + "吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("to_user_id", toChatUsername);
                    map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/add_report_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (mBaseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(getActivity(), "操作成功");
                                getData();
                            } else {
                                MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                    myReportDialog.dismiss();
                }
            });
        } else {
            // User side confirmation: the same report request with "dpy" plus the user id as
            // sender.
            myReportDialog = new MyDialog(getActivity(), "提示", "确定要举报" + EaseUserUtils.getUserInfo(toChatUsername).getNick() + "吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("to_user_id", toChatUsername);
                    map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/add_report_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (mBaseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(getActivity(), "操作成功");
                                getData();
                            } else {
                                MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                    myReportDialog.dismiss();
                }
            });
        }
        myReportDialog.show();
    }

    private void showblacklistDialog() {
        if (isDz) {
            // Block confirmation for each side; on success getData reloads blacklist, so message
            // sending stops through the send gate.
            myReportDialog = new MyDialog(getActivity(), "提示", "确定要拉黑" + EaseUserUtils.getUserInfo(toChatUsername).getNick() + "吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("to_user_id", toChatUsername);
                    map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/add_black_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (mBaseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(getActivity(), "操作成功");
                                getData();
                            } else {
                                MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                    myReportDialog.dismiss();
                }
            });
        } else {
            myReportDialog = new MyDialog(getActivity(), "提示", "确定要拉黑" + EaseUserUtils.getUserInfo(toChatUsername).getNick() + "吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("to_user_id", toChatUsername);
                    map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/add_black_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (mBaseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(getActivity(), "操作成功");
                                getData();
                            } else {
                                MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                    myReportDialog.dismiss();
                }
            });
        }
        myReportDialog.show();
    }

    private void showCancelblacklistDialog() {
        if (isDz) {
            // Unblock confirmation for each side; on success getData clears blacklist once the
            // server reports the chat open again.
            myReportDialog = new MyDialog(getActivity(), "提示", "确定要取消拉黑" + EaseUserUtils.getUserInfo(toChatUsername).getNick() + "吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("to_user_id", toChatUsername);
                    map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/remove_black_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (mBaseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(getActivity(), "操作成功");
                                getData();
                            } else {
                                MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                    myReportDialog.dismiss();
                }
            });
        } else {
            myReportDialog = new MyDialog(getActivity(), "提示", "确定要取消拉黑" + EaseUserUtils.getUserInfo(toChatUsername).getNick() + "吗？", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("to_user_id", toChatUsername);
                    map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
                    OkHttpUtil.post(getActivity(), "http://service.example/UCenter/remove_black_list", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            if (mBaseBeanResp.getSuccess() == 1) {
                                MentionUtil.showToast(getActivity(), "操作成功");
                                getData();
                            } else {
                                MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e) {

                        }
                    });
                    myReportDialog.dismiss();
                }
            });
        }
        myReportDialog.show();
    }

    /**
     * Asks the server whether messaging is open. Code 1 clears blacklist and sets the block label;
     * any other code stores the server error as blacklist and sets the unblock label, which also
     * stops sending.
     */
    private void getData() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (isDz) {
            map.put("to_user_id", toChatUsername);
            map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
            OkHttpUtil.post(getActivity(), "http://service.example/UCenter/check_easemob_msg", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String response) {
                    BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                    if (mBaseBeanResp.getSuccess() == 1) {
                        blacklist = "";
                        tvBlack.setText("拉黑");
                    } else {
                        blacklist = mBaseBeanResp.getError();
                        tvBlack.setText("取消拉黑");
                    }

                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        } else {
            map.put("to_user_id", toChatUsername);
            map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
            OkHttpUtil.post(getActivity(), "http://service.example/UCenter/check_easemob_msg", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String response) {
                    BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                    if (mBaseBeanResp.getSuccess() == 1) {
                        blacklist = "";
                        tvBlack.setText("拉黑");
                    } else {
                        blacklist = mBaseBeanResp.getError();
                        tvBlack.setText("取消拉黑");
                    }

                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        }

    }

    /**
     * Builds the job card from entry 0 only; it is called when the list holds exactly one job.
     */
    private void lookPosition() {
        EMMessage message = EMMessage.createTxtSendMessage("您查看了对方的职位", toChatUsername);
        message.setAttribute("type", "look_position");
        message.setAttribute("job_id", companyJobListResp.getList().get(0).getJob_id());
        message.setAttribute("merchant_id", companyJobListResp.getList().get(0).getMerchant_id());
        message.setAttribute("job_title", companyJobListResp.getList().get(0).getJob_title());
        message.setAttribute("head_count", companyJobListResp.getList().get(0).getHead_count());
        message.setAttribute("welfare_tags", companyJobListResp.getList().get(0).getWelfare_tags());
        message.setAttribute("base_treatment_max", companyJobListResp.getList().get(0).getBase_treatment_max());
        message.setAttribute("logo1", companyJobListResp.getList().get(0).getLogo1());
        conversation.insertMessage(message);
        messageList.refreshSelectLast();
    }

    private void getInviteInfo() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Company side: stores the interview flag; both outcomes set the same label, so only
        // isInterView differs.
        if (isDz) {
            map.put("user_id", toChatUsername.replace("dpy", ""));
            map.put("company_id", SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
            OkHttpUtil.post(getActivity(), "http://service.example/Company/check_is_interview", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String response) {
                    IsInterviewResp isInterviewResp = JsonUtil.parseJsonToBean(response, IsInterviewResp.class);
                    if (isInterviewResp.getSuccess() == 1) {
                        if (TextUtils.equals(isInterviewResp.getList().getIs_interview(), "1")) {
                            isInterView = true;
                            tvInterview.setText("拨打电话");
                        } else {
                            isInterView = false;
                            tvInterview.setText("拨打电话");
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        } else {
            // User side: the interview button and its divider are shown only when the partner
            // company has at least one interview; network failures leave them as they are.
            int length = toChatUsername.length();
            String company_id = toChatUsername.substring(Constants.CHAT_COMPANY_PREFIX_LENGTH, length);
            String user_id = SharedPreferenceUtil.getInfoString(getActivity(), "user_id");
            LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
            map1.put("user_id", user_id);
            map1.put("company_id", company_id);
            OkHttpUtil.post(getActivity(), "http://service.example/UCenter/show_interview_list", map1, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String response) {
                    ChatInterviewListResp chatInterviewListResp = JsonUtil.parseJsonToBean(response, ChatInterviewListResp.class);
                    if (chatInterviewListResp.getSuccess() == 1) {
                        if (chatInterviewListResp.getList() != null && chatInterviewListResp.getList().size() > 0) {
                            getView().findViewById(R.id.rlInterview).setVisibility(View.VISIBLE);
                            getView().findViewById(R.id.view_interview).setVisibility(View.VISIBLE);
                        } else {
                            getView().findViewById(R.id.rlInterview).setVisibility(View.GONE);
                            getView().findViewById(R.id.view_interview).setVisibility(View.GONE);
                        }
                    } else {
                        getView().findViewById(R.id.rlInterview).setVisibility(View.GONE);
                        getView().findViewById(R.id.view_interview).setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        }
    }

    /**
     * Remembers the contact type of the last exchange check, so the reply callback can open the
     * input dialog for that type.
     */
    private String current_type;

    /**
     * Checks whether a contact exchange may proceed: code 1 shows the server msg, code 2 asks the
     * user for their own contact of that type, and any other code shows the msg; network failure
     * gets a retry toast.
     */
    private void dealRequest(String current_type) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (isDz) {
            map.put("to_user_id", toChatUsername);
            map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
        } else {
            map.put("to_user_id", toChatUsername);
            map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
        }
        map.put("type", current_type);
        map.put("num", numStr);
        this.current_type = current_type;
        OkHttpUtil.post(getActivity(), "http://service.example/UCenter/is_exchange_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                if (mBaseBeanResp.getSuccess() == 1) {
                    MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg() + "");
                } else if (mBaseBeanResp.getSuccess() == 2) {
                    showDialog(HxEaseChatFragment.this.current_type);
                } else {
                    MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });

    }

    /**
     * Sends the typed contact with the same sender fields, type and num as the check; the server
     * msg is shown whatever the code.
     */
    private void dealRequest(String type, String content) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (isDz) {
            map.put("to_user_id", toChatUsername);
            map.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
        } else {
            map.put("to_user_id", toChatUsername);
            map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
        }
        map.put("type", type);
        map.put("num", numStr);
        map.put("content", content);
        OkHttpUtil.post(getActivity(), "http://service.example/UCenter/exchange_msg", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                BaseBeanResp mBaseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                if (mBaseBeanResp.getSuccess() == 1) {
                    MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg() + "");
                } else {
                    MentionUtil.showToast(getActivity(), mBaseBeanResp.getMsg() + "");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getActivity(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Hint follows the type: "weixin" and "mobile" get their own hints, and anything else gets the
     * QQ hint.
     */
    public void showDialog(final String type) {
        final EditText editText = new EditText(getActivity());
        if (type.equals("weixin")) {
            editText.setHint("输入微信号");
        } else if (type.equals("mobile")) {
            editText.setHint("输入手机号");
        } else {
            editText.setHint("输入QQ号");
        }
        editText.setTextColor(getActivity().getResources().getColor(R.color.dialog_title));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        editText.setPadding(10, 20, 10, 20);
        myDialogV3 = new MyDialogV3(getActivity(), "提示", "", type, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the text from the dialog's own edit field; an empty entry shows a toast
                // and keeps the dialog open, otherwise the exchange is sent and the dialog closes.
                String content = myDialogV3.getBootstrapEditText().getText().toString();
                if (TextUtils.isEmpty(content)) {
                    MentionUtil.showToast(getActivity(), "号码别空着");
                    return;
                }
                dealRequest(type, content);
                myDialogV3.dismiss();
            }
        });
        myDialogV3.show();
    }
}
