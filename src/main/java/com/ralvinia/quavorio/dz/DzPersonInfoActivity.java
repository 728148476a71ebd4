/*
 * Shows a person's resume preview, opened with an avatar position in the Intent extras. onCreate
 * runs an opening animation: the avatar flies up from that position while a background strip
 * stretches. A timer then fetches the resume, and initResumeData fills the header, photo grid
 * (showView), education, work entries and tag rows (refresh). Two buttons lead onward. The call
 * button either opens the dialer or shows a CallDialog. The chat button resolves a job id,
 * directly or through the company job list and the picker from showDialog, then checkChatMsg opens
 * the chat screen. Releasing a touch while the scroll view is at its top closes the page.
 */
package com.ralvinia.quavorio.dz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.bean.CallPhoneResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.CompanyJobListResp;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.CallDialog;
import com.ralvinia.quavorio.view.LabelViewJob;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Reads px, py, img_url, name, user_id and job_id from the launching Intent; user_id is required
 * by every request, while job_id may be absent and then is chosen later from the company's job
 * list.
 */
public class DzPersonInfoActivity extends Activity {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Starting avatar position in pixels from the "px"/"py" extras, defaulting to 0; startY also
     * places the background strip.
     */
    private float startX;
    private float startY;
    @BindView(R.id.img_move)
    CircleImageView imgMove;
    @BindView(R.id.background_layout)
    ImageView backgroundLayout;
    @BindView(R.id.move_layout)
    FrameLayout moveLayout;

    /**
     * Animation end offsets computed in onCreate; the avatar animates translation from 0 to
     * translateX and from 0 to -translateY.
     */
    private float translateX, translateY;
    /**
     * Screen width in pixels, used as the photo cell size base (a quarter of it) and as the row
     * limit when wrapping tags in refresh.
     */
    private int mWidth;
    /**
     * Scroll offset captured on the last ACTION_UP; only a value of 0 or less closes the page.
     */
    private int lastY = 0;
    private int height = -200;
    /**
     * Timing in milliseconds: the set waits set_delay (200) and runs normal_duration (700); the
     * background scale waits a further normal_delay (50), so it starts at 250 ms and ends at 950
     * ms.
     */
    private final int normal_duration = 700;
    private int normal_delay = 50;
    private int set_delay = 200;
    private PreviewResumeResp previewResumeResp;
    @BindView(R.id.tvSelectLifePic)
    TextView tvSelectLifePic;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rl_self_introduce)
    RelativeLayout rlSelfIntroduce;
    @BindView(R.id.tv_selfIntroduce)
    TextView tvSelfIntroduce;
    @BindView(R.id.tv_selfIntro)
    TextView tvSelfIntro;
    @BindView(R.id.rlIntent)
    RelativeLayout rlIntent;
    @BindView(R.id.tvIntent)
    TextView tvIntent;
    @BindView(R.id.tvIntentText)
    TextView tvIntentText;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvPositionText)
    TextView tvPositionText;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvOtherText)
    TextView tvOtherText;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.tvSalaryText)
    TextView tvSalaryText;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.view_education)
    View viewEducation;
    @BindView(R.id.view_education_line)
    View viewEducationLine;
    @BindView(R.id.llEducationTitle)
    RelativeLayout llEducationTitle;
    @BindView(R.id.llEducationRoot)
    LinearLayout llEducationRoot;
    @BindView(R.id.tvEducationHint)
    TextView tvEducationHint;
    @BindView(R.id.llEducation)
    RelativeLayout llEducation;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.view_work)
    View viewWork;
    @BindView(R.id.view_work_line)
    View viewWorkLine;
    @BindView(R.id.llWorkExperienceTitle)
    RelativeLayout llWorkExperienceTitle;
    @BindView(R.id.llWorkExperienceRoot)
    LinearLayout llWorkExperienceRoot;
    @BindView(R.id.tvWorkHint)
    TextView tvWorkHint;
    @BindView(R.id.llWorkExperience)
    RelativeLayout llWorkExperience;
    @BindView(R.id.llLifePic)
    RelativeLayout llLifePic;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tvSubmitChat)
    TextView tvSubmitChat;
    @BindView(R.id.btnSubmitResume)
    LinearLayout btnSubmitResume;
    @BindView(R.id.rlExpectInfo)
    RelativeLayout rlExpectInfo;
    @BindView(R.id.ivPhoto)
    CircleImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvExperience)
    TextView tvExperience;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    /**
     * Sent to the chat screen as the nickname extra.
     */
    private String true_name;
    /**
     * Held in a field so the anonymous listeners built in showCallDialog can dismiss the same
     * dialog instance; each showCallDialog call replaces it.
     */
    private CallDialog callDialog;
    /**
     * The viewed person's id, sent as to_user_id and compared with the logged-in id to block
     * chatting with oneself.
     */
    private String user_id;
    private String job_id;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dz_person_info);
        ButterKnife.bind(this);
        // Extras are read before setLayout and the offset math below, which both depend on startX
        // and startY.
        startX = getIntent().getFloatExtra("px", 0);
        startY = getIntent().getFloatExtra("py", 0);
        image = getIntent().getStringExtra("img_url");
        true_name = getIntent().getStringExtra("name");
        user_id = getIntent().getStringExtra("user_id");
        job_id = getIntent().getStringExtra("job_id");

        //设置图片的初始位置
        setLayout(imgMove, (int) startX, (int) startY);
        //设置背景的初始位置
        setLayout(backgroundLayout, 0, (int) startY - 100);

        //获取图片移动的偏移量
        translateX = (getDeviceWidth(this) - CommonUtil.dip2px(this, 80)) / 2;
        // With a top margin of startY and a translation of -(startY - 20dp), the avatar ends about
        // 20dp from the top; for example startY 600 px at density 2 gives translateY 560 and a
        // final top of 40 px.
        translateY = startY - CommonUtil.dip2px(this, 20);
        // Device width in pixels; the minus-80dp-then-halve in the previous line gives the
        // horizontal travel, e.g. (1080 - 160) / 2 = 460 px at density 2.
        mWidth = CommonUtil.getScreenWidth(this);

        //图片在X，Y方向上的动画
        ObjectAnimator imgMoveXMove = new ObjectAnimator();
        // These assignments replace the empty animators created just before, so only the ofFloat
        // instances are played.
        imgMoveXMove = ObjectAnimator.ofFloat(imgMove, "translationX", 0,
                translateX);
        ObjectAnimator imgMoveYMove = new ObjectAnimator();
        imgMoveYMove = ObjectAnimator.ofFloat(imgMove, "translationY", 0,
                -translateY);

        //背景在Y方向的缩放动画
        ObjectAnimator backgroundScale = new ObjectAnimator();
        // The strip stretches to ten times its height around its pivot, while its top margin of
        // startY - 100 px keeps it near the avatar's start.
        backgroundScale = ObjectAnimator.ofFloat(backgroundLayout, "scaleY", 1,
                10);

        //设置延时
        backgroundScale.setStartDelay(normal_delay);

        // All three animators share one duration and one accelerating curve; the set's delay is
        // added to the background's own delay.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(imgMoveXMove, imgMoveYMove, backgroundScale);
        animatorSet.setDuration(normal_duration);
        animatorSet.setStartDelay(set_delay);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.start();

        // The request waits 1200 ms, after the 950 ms animation ends, so the content does not
        // appear mid-animation; TimerTask.run executes on the Timer's background thread, not the
        // UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("to_user_id", user_id);
                OkHttpUtil.post(DzPersonInfoActivity.this, "https://api.recruit.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String s) {
                        previewResumeResp = JsonUtil.parseJsonToBean(s, PreviewResumeResp.class);
                        // Only a success of 1 shows the scroll view and bottom bar, hides the
                        // animated layer and fills the views; any other value, or a failed
                        // request, leaves the animation layer showing.
                        if (previewResumeResp.getSuccess() == 1) {
                            sv.setVisibility(View.VISIBLE);
                            rlBottom.setVisibility(View.VISIBLE);
                            findViewById(R.id.move_layout).setVisibility(View.GONE);
                            initResumeData(previewResumeResp);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {

                    }
                });
            }
        }, 1200);


        //松手时已滑到顶部则关闭页面
        sv.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the event to the ScrollView so normal scrolling still works;
            // the check runs only when the finger lifts, so a plain tap while at the top also
            // closes the page.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        Log.i("aab", "lastY = " + lastY);
                        Log.i("aab", "v.getScrollY() = " + v.getScrollY());
                        lastY = v.getScrollY();
                        if (lastY <= 0) {
                            finish();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("to_user_id", user_id);
                // The server decides whether the number is shown: status "1" returns a mobile
                // number, anything else returns a message for the dialog; a success other than 1
                // does nothing.
                OkHttpUtil.post(DzPersonInfoActivity.this, "http://api.recruit.example/UCenter/call_phone", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String s) {
                        final CallPhoneResp callPhoneResp = JsonUtil.parseJsonToBean(s, CallPhoneResp.class);
                        if (callPhoneResp.getSuccess() == 1) {
                            if (TextUtils.equals(callPhoneResp.getList().getStatus(), "1")) {
                                // ACTION_DIAL only opens the dialer with the number filled in; the
                                // user still places the call.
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
            }
        });
    }

    /**
     * The three listeners go to CallDialog in this order: open DzReportActivity, just dismiss,
     * open SelectSetActivity; which button fires each is decided inside CallDialog. Every path
     * dismisses the dialog after starting its activity.
     */
    private void showCallDialog(String msg) {
        callDialog = new CallDialog(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DzPersonInfoActivity.this, DzReportActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DzPersonInfoActivity.this, SelectSetActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }


    /**
     * Renders a successful resume response into the page; runs once per successful preview request
     * and clears the photo, education, work and tag containers first, so repeated calls do not
     * duplicate rows.
     */
    private void initResumeData(PreviewResumeResp maxNetBeanList) {

        // A missing resume info object or photo list shows the prompt text instead of the photo
        // grid.
        if (maxNetBeanList.getList().getResumeInfo()
                == null || maxNetBeanList.getList().getResumeInfo().getPhotoList() == null)

        {
            tvSelectLifePic.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        } else

        {
            llRoot.setVisibility(View.VISIBLE);
            showView(maxNetBeanList);
            tvSelectLifePic.setVisibility(View.GONE);
        }
        Glide.with(this).load(maxNetBeanList.getList().getResumeInfo().

                getAvatar()).

                into(ivPhoto);
        tvName.setText(maxNetBeanList.getList().getResumeInfo().

                getFull_name());
        // The age, city and experience values are wrapped in fixed suffix or prefix strings; the
        // literal text is part of the display.
        tvAge.setText(maxNetBeanList.getList().getResumeInfo().

                getAge() + "岁");
        tvLocation.setText("现居" + maxNetBeanList.getList().getResumeInfo().

                getPresent_city());
        // A maximum experience of "0" shows the beginner label instead of "0" years.
        if (!TextUtils.equals(maxNetBeanList.getList().getResumeInfo().

                getWork_experience_max(), "0"))

        {
            tvExperience.setText(maxNetBeanList.getList().getResumeInfo().getWork_experience_max() + "年工作经验");
        } else

        {
            tvExperience.setText("新手");
        }
        if (!TextUtils.

                isEmpty(maxNetBeanList.getList().getResumeInfo().getProfile()))

        {
            // The self introduction is wrapped in curly quotes and shown only when non-empty;
            // otherwise the view is hidden.
            tvSelfIntroduce.setText("“" + maxNetBeanList.getList().getResumeInfo().getProfile() + "”");
            tvSelfIntroduce.setVisibility(View.VISIBLE);
        } else

        {
            tvSelfIntroduce.setVisibility(View.GONE);
        }
        tvInfo.setText(maxNetBeanList.getList().getResumeInfo().

                getBaseInfo());
        tvIntent.setText(maxNetBeanList.getList().getResumeInfo().

                getExpected_job_address());
        tvPosition.setText(maxNetBeanList.getList().getResumeInfo().

                getExpected_job_position());
        tvOther.setText(maxNetBeanList.getList().getResumeInfo().

                getExpected_job_welfare_tags());
        // Salary is written as "min~max" with the monthly unit only when the maximum is non-empty
        // and not "0", e.g. min 3000 and max 5000 give "3000~5000元/月"; otherwise the view keeps
        // its layout text.
        if (!TextUtils.

                isEmpty(maxNetBeanList.getList().getResumeInfo().

                        getExpected_treatment_max()) && !TextUtils.

                equals(maxNetBeanList.getList().getResumeInfo().

                        getExpected_treatment_max(), "0"))

        {
            tvSalary.setText(maxNetBeanList.getList().getResumeInfo().getExpected_treatment_min() + "~" + maxNetBeanList.getList().getResumeInfo().getExpected_treatment_max() + "元/月");
        }
        // Chat flow: block self-chat by comparing the stored login id with user_id, use job_id
        // from the Intent when present, else ask the server for the company's jobs.
        tvSubmitChat.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                if (SharedPreferenceUtil.getInfoString(DzPersonInfoActivity.this, "user_id").equals(user_id)) {
                    Toast.makeText(DzPersonInfoActivity.this, "不能和自己聊天哦", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(job_id)) {
                        checkChatMsg(job_id);
                    } else {
                        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        // The job list request has no parameters; one job is used directly,
                        // several open the picker, and an empty list or a failed response shows a
                        // prompt to publish a job first.
                        OkHttpUtil.post(DzPersonInfoActivity.this, "http://api.recruit.example/UCenter/show_company_job_list", map, new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String s) {
                                final CompanyJobListResp resp = JsonUtil.parseJsonToBean(s, CompanyJobListResp.class);
                                if (resp != null && resp.getSuccess() == 1 && resp.getList() != null && resp.getList().size() > 0) {
                                    if (resp.getList().size() == 1) {
                                        checkChatMsg(resp.getList().get(0).getJob_id());
                                    } else {
                                        // Each job becomes a picker item holding its id and title;
                                        // the leading 0 is passed as CategoryItemBean requires.
                                        List<CategoryItemBean> workOverList = new ArrayList<>();
                                        for (int i = 0; i < resp.getList().size(); i++) {
                                            workOverList.add(new CategoryItemBean(0, resp.getList().get(i).getJob_id(), resp.getList().get(i).getJob_title()));
                                        }
                                        showDialog(workOverList, "选择沟通职位");
                                    }

                                } else {
                                    MentionUtil.showToast(DzPersonInfoActivity.this, "请先发布职位再沟通");
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {

                            }
                        });
                    }
                }
            }
        });

        llEducationRoot.removeAllViews();
        // A non-empty education list shows its section and hides the empty hint; each row shows
        // "school（title）" over "start~end" with the detail line hidden.
        if (maxNetBeanList.getList().getEducationList()
                != null && maxNetBeanList.getList().getEducationList().

                size() > 0)

        {
            findViewById(R.id.llEducation).setVisibility(View.VISIBLE);
            findViewById(R.id.llEducationTitle).setVisibility(View.VISIBLE);
            llEducationRoot.setVisibility(View.VISIBLE);
            tvEducationHint.setVisibility(View.GONE);
            for (int i = 0; i < maxNetBeanList.getList().getEducationList().

                    size(); i++)

            {
                RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                TextView tvTitle = (TextView) rl.findViewById(R.id.tvTitle);
                TextView tvSubTitle = (TextView) rl.findViewById(R.id.tvSubTitle);
                TextView tvDetail = (TextView) rl.findViewById(R.id.tvDetail);
                tvTitle.setText(maxNetBeanList.getList().getEducationList().get(i).getSchool_name() + "（" + maxNetBeanList.getList().getEducationList().get(i).getTitle() + "）");
                tvSubTitle.setText(maxNetBeanList.getList().getEducationList().get(i).getStart_time() + "~" + maxNetBeanList.getList().getEducationList().get(i).getEnd_time());
                tvDetail.setVisibility(View.GONE);
                llEducationRoot.addView(rl);
            }

        } else

        {
            findViewById(R.id.llEducation).setVisibility(View.GONE);
            findViewById(R.id.llEducationTitle).setVisibility(View.GONE);
        }
        // Tag rows are built before the work section so the tag block below can override the work
        // section's visibility.
        refresh(maxNetBeanList.getList().

                getWork_experience_tags());
        llWorkExperienceRoot.removeAllViews();
        // Work rows use the popup item layout and show the company name over "start~end".
        if (maxNetBeanList.getList().getWorkList()
                != null && maxNetBeanList.getList().getWorkList().

                size() > 0)

        {
            findViewById(R.id.llWorkExperience).setVisibility(View.VISIBLE);
            findViewById(R.id.llWorkExperienceTitle).setVisibility(View.VISIBLE);
            llWorkExperienceRoot.setVisibility(View.VISIBLE);
            tvWorkHint.setVisibility(View.GONE);
            for (int i = 0; i < maxNetBeanList.getList().getWorkList().

                    size(); i++)

            {
                RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item_popup, null);
                TextView tvTitle = (TextView) rl.findViewById(R.id.tvTitle);
                TextView tvSubTitle = (TextView) rl.findViewById(R.id.tvSubTitle);
                tvTitle.setText(maxNetBeanList.getList().getWorkList().get(i).getCompany_name());
                tvSubTitle.setText(maxNetBeanList.getList().getWorkList().get(i).getStart_time() + "~" + maxNetBeanList.getList().getWorkList().get(i).getEnd_time());
                llWorkExperienceRoot.addView(rl);
            }
        } else

        {
            findViewById(R.id.llWorkExperience).setVisibility(View.GONE);
            findViewById(R.id.llWorkExperienceTitle).setVisibility(View.GONE);
        }
        // Non-empty work tags force the work section and its title visible even when the work list
        // was empty and hid them just above, so this block must stay after the work list block.
        if (maxNetBeanList.getList().getWork_experience_tags() !=

                null && maxNetBeanList.getList().getWork_experience_tags().

                size() > 0)

        {
            findViewById(R.id.llWorkExperience).setVisibility(View.VISIBLE);
            findViewById(R.id.llWorkExperienceTitle).setVisibility(View.VISIBLE);
            tvWorkHint.setVisibility(View.GONE);
        }

    }

    /**
     * 检查是否聊天过，跳转界面
     */
    private void checkChatMsg(String id) {
        final LinkedHashMap<String, String> map1 = new LinkedHashMap<>();
        // Both chat ids carry the fixed prefixes dpz (company side) and dpy (person side); the
        // same "dpy" + user_id string is passed to ChatActivity as userId, so the two must match.
        map1.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(DzPersonInfoActivity.this, "company_id"));
        map1.put("to_user_id", "dpy" + user_id);
        map1.put("job_id", id);
        // A final copy of the job id that the anonymous callback can read when it builds the chat
        // Intent.
        final String temp_job_id = id;
        OkHttpUtil.post(DzPersonInfoActivity.this, "http://api.recruit.example/UCenter/check_easemob_msg", map1, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                final CheckEasemobMsgResp resp1 = JsonUtil.parseJsonToBean(s, CheckEasemobMsgResp.class);
                // Success 1 opens the chat with the server's greeting text and an empty error;
                // success 2 opens it with the server message as the error and also closes this
                // page; any other value only shows the message as a toast.
                if (resp1.getSuccess() == 1) {
                    Intent intent = new Intent(DzPersonInfoActivity.this, ChatActivity.class);
                    intent.putExtra("userId", "dpy" + user_id);
                    intent.putExtra("nickName", true_name);
                    intent.putExtra("job_id", temp_job_id);
                    intent.putExtra("extra_say_hello", resp1.getList().getHello_msg());
                    intent.putExtra("error", "");
                    startActivity(intent);
                } else if (resp1.getSuccess() == 2) {
                    Intent intent = new Intent(DzPersonInfoActivity.this, ChatActivity.class);
                    intent.putExtra("userId", "dpy" + user_id);
                    intent.putExtra("nickName", true_name);
                    intent.putExtra("job_id", temp_job_id);
                    intent.putExtra("error", resp1.getMsg());
                    startActivity(intent);
                    finish();
                } else {
                    MentionUtil.showToast(DzPersonInfoActivity.this, resp1.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Network failures show a fixed retry hint; the other requests in this class
                // ignore failures silently.
                MentionUtil.showToast(DzPersonInfoActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Lays photos out three per row: each index divisible by 3 starts a new horizontal row and
     * every photo is added to the last row. Cells are squares of mWidth / 4 px inside 5dp side and
     * 10dp top margins. After the last photo, the row is padded with invisible placeholders tagged
     * "more" so each row has three slots; e.g. 4 photos give rows of 3 and 1 + 2 placeholders, and
     * 5 give 3 and 2 + 1.
     */
    private void showView(PreviewResumeResp maxNetBeanList) {

        llRoot.removeAllViews();
        for (int i = 0; i < maxNetBeanList.getList().getResumeInfo().getPhotoList().size(); i++) {

            if (i % 3 == 0) {
                LinearLayout
                        llPopupRoot = new LinearLayout(this);

                llPopupRoot.

                        setOrientation(LinearLayout.HORIZONTAL);
                llPopupRoot.

                        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llRoot.addView(llPopupRoot);

            }
            View inflate = getLayoutInflater().inflate(R.layout.popup_window_image_around, null);
            RelativeLayout rlMain = (RelativeLayout) inflate.findViewById(R.id.rlMain);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivMain);
            // Integer division: a 1080 px screen gives 270 px cells, before the 1dp margin on each
            // side.
            int every_width = mWidth / 4;
            RelativeLayout.LayoutParams
                    margin = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            margin.
                    rightMargin=CommonUtil.

                    dip2px(this, 5);
            margin.
                    leftMargin=CommonUtil.

                    dip2px(this, 5);

            margin.
                    topMargin=CommonUtil.

                    dip2px(this, 10);

            // The same margin object is reused later for the placeholders, so they take the same
            // outer spacing as a photo cell.
            rlMain.setLayoutParams(margin);
            RelativeLayout.LayoutParams
                    params = new RelativeLayout.LayoutParams(every_width, every_width);

            params.
                    rightMargin=CommonUtil.

                    dip2px(this, 1);
            params.
                    leftMargin=CommonUtil.

                    dip2px(this, 1);
            params.
                    topMargin=CommonUtil.

                    dip2px(this, 1);

            params.
                    bottomMargin=CommonUtil.

                    dip2px(this, 1);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);


            Glide.with(this).load(maxNetBeanList.getList().getResumeInfo().

                    getPhotoList().

                    get(i).

                    getContent()).

                    into(imageView);
            ((LinearLayout)llRoot.

                    getChildAt(llRoot.

                            getChildCount() -1)).

                    addView(inflate);
            // Padding runs only on the final photo, once the size modulo 3 is known; a remainder
            // of 0 needs none.
            if (i + 1 == maxNetBeanList.getList().getResumeInfo().

                    getPhotoList().

                    size())

            {
                int j = maxNetBeanList.getList().getResumeInfo().getPhotoList().size() % 3;
                if (j == 1) {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(margin);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    TextView textView1 = new TextView(this);
                    textView1.setLayoutParams(margin);
                    textView1.setTag("more");
                    textView1.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.

                            getChildAt(llRoot.

                                    getChildCount() - 1)).

                            addView(textView);
                    ((LinearLayout)llRoot.

                            getChildAt(llRoot.

                                    getChildCount() -1)).

                            addView(textView1);
                }

                if (j == 2) {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(margin);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    ((LinearLayout)llRoot.

                            getChildAt(llRoot.

                                    getChildCount() -1)).

                            addView(textView);
                }


            }
        }

    }

    /**
     * Pixel width of the default display, read through WindowManager; used only for the avatar's
     * horizontal offset.
     */
    private int getDeviceWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }


    /**
     * 初始化控件座标
     *
     * @param img2
     * @param x
     * @param y
     */
    private void setLayout(View img2, int x, int y) {
        // Copies the view's current layout params, puts x and y in the left and top margins, sets
        // right and bottom to size plus offset, and wraps the result as FrameLayout params, so the
        // view's parent must be a FrameLayout.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                img2.getLayoutParams());
        margin.setMargins(x, y, margin.width + x, margin.height + y);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                margin);
        img2.setLayoutParams(layoutParams);
    }

    /**
     * 选择沟通职位的弹窗
     */
    private void showDialog(List<CategoryItemBean> workOverList, String message) {
        // Builds a full-screen picker dialog of the given jobs; the back icon, the title text, the
        // cancel button and a touch outside all close it without choosing.
        View inflate = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);

        final Dialog bottomViewLuckNameAddDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView listView = (ListView) inflate.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) inflate.findViewById(R.id.ivDialogBack);
        ivDialogBack.setVisibility(View.VISIBLE);


        ivDialogBack.setOnClickListener(new View.OnClickListener()

        {
            public void onClick(View v) {
                bottomViewLuckNameAddDialog.cancel();
            }
        });
        TextView textView = (TextView) inflate.findViewById(R.id.tvTop);
        textView.setText(message);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomViewLuckNameAddDialog.cancel();


            }
        });
        // Picking an item starts the chat check with that job's id and then closes the picker; the
        // chat screen opens later from checkChatMsg's response.
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, workOverList, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean bean) {

                checkChatMsg(bean.id);
                bottomViewLuckNameAddDialog.cancel();


            }
        });
        listView.setAdapter(categoryAdapter);
        bottomViewLuckNameAddDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomViewLuckNameAddDialog.setContentView(inflate, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        final Window mWindow = bottomViewLuckNameAddDialog.getWindow();
        mWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        inflate.findViewById(R.id.btnCancel).
                setOnClickListener(new View.OnClickListener()

                {
                    public void onClick(View v) {
                        bottomViewLuckNameAddDialog.cancel();

                    }
                });
        // Changes to mLayoutParams take effect only through this call, which must come after both
        // sizes are set to MATCH_PARENT.
        bottomViewLuckNameAddDialog.onWindowAttributesChanged(mLayoutParams);
        bottomViewLuckNameAddDialog.setCanceledOnTouchOutside(true); //点击窗口外取消弹窗
        bottomViewLuckNameAddDialog.show();
    }


    /**
     * 选中关键字子项父布局，添加控件
     *
     * @param lists
     */
    private void refresh(List<PreviewResumeResp.ListBean.WorkExperienceTagsBean> lists) {
        // Wraps tags into rows no wider than mWidth inside a new container that replaces
        // everything in llLabel. The inner loop adds measured labels to the current row until one
        // would overflow; it then steps i back by one and breaks, so the outer loop's increment
        // returns to that tag as the first item of a new row.
        LinearLayout relativeLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取标签总数
        int labCount = lists.size();

        LinearLayout linearLayout = null;
        // Each row starts counting width from 2dp; a further 1dp is allowed as slack in the
        // overflow test.
        int left = CommonUtil.dip2px(this, 2);
        for (int i = 0; i < labCount; i++) {
            //初始化父布局
            linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(CommonUtil.dip2px(this, 1), CommonUtil.dip2px(this, 0), CommonUtil.dip2px(this, 1), 0);
            linearLayout.setLayoutParams(layoutParams);
            // Trace at density 2 with mWidth 1080 and labels 500 px wide: j goes 4, 504 (added),
            // 1004 (added, 1006 fits), 1504 (overflow, i steps back), so the third label starts
            // the second row.
            for (int j = left; j < mWidth && i < labCount; ) {
                LinearLayout llLableLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);
                LabelViewJob labelViewJob = (LabelViewJob) llLableLayout.findViewById(R.id.labViewJob);
                labelViewJob.setLeftText(lists.get(i).getTitle());

                llLableLayout.setTag(i);
                llLableLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llLableLayout.requestLayout();
                // Measuring with UNSPECIFIED specs gives the label's natural width before it is
                // attached, which the wrap test needs.
                llLableLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int measuredWidth = llLableLayout.getMeasuredWidth();
                j = j + measuredWidth;
                if (j + CommonUtil.dip2px(this, 1) > mWidth) {
                    i = i - 1;
                    break;
                }
                i = i + 1;


                linearLayout.addView(llLableLayout);
            }
            relativeLayout.addView(linearLayout);

        }

        // Clears earlier rows so a repeated refresh shows only the current tags.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(relativeLayout);

    }
}
