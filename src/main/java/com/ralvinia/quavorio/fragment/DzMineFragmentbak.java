/*
 * Fragment for a company account's home page that fetches account statistics and shows them. Every
 * time it resumes, it posts to a company index endpoint, parses the JSON into a CompanyIndexResp,
 * and addData fills the header texts, the four counters, the unread badges, the wallet amount, the
 * profile marker and the authentication status. onCreateView inflates the layout, binds the
 * annotated fields with Butter Knife, and lets initView attach a click listener to each row; most
 * of these only start another activity. The verify row reads the last stored response. The switch
 * row logs out of the chat service, clears a stored identity flag and reopens role selection. The
 * Unbinder created in onCreateView is released in onDestroyView.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.DemoHelper;
import com.ralvinia.quavorio.activity.SplashActivity;
import com.ralvinia.quavorio.bean.CompanyIndexResp;
import com.ralvinia.quavorio.dy.SettingActivity;
import com.ralvinia.quavorio.dz.AuthenticationAllActivity;
import com.ralvinia.quavorio.dz.DzResumeSetActivity;
import com.ralvinia.quavorio.dz.DzVisitantActivity;
import com.ralvinia.quavorio.dz.InterviewActivity;
import com.ralvinia.quavorio.dz.RecruitPositionListActivity;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity;
import com.ralvinia.quavorio.login.ui.ChooseRoleActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.hyphenate.EMCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class DzMineFragmentbak extends BaseFragment {
    @BindView(R.id.ivUserHeadIcon)//用户头像
            CircleImageView ivUserHeadIcon;
    @BindView(R.id.ivInfo)
            ImageView ivInfo;
    @BindView(R.id.tvUserName)//用户名字
            TextView tvUserName;
    @BindView(R.id.tvInfo)
            TextView tvInfo;
    @BindView(R.id.tvSubtitle)//所属工作角色
            TextView tvSubtitle;
    @BindView(R.id.tv_merchant)//商户
            TextView tvMerchant;
    @BindView(R.id.tvPositionTitle)//所属岗位
            TextView tvPositionTitle;
    @BindView(R.id.tvRecruitCount)//招聘个数
            TextView tvRecruitCount;
    @BindView(R.id.tvResumeCount)//简历个数
            TextView tvResumeCount;
    @BindView(R.id.tvInterviewCount)//约面个数
            TextView tvInterviewCount;
    @BindView(R.id.tvVisitantCount)//求职者访客个数
            TextView tvVisitantCount;
    @BindView(R.id.tv_wallet)//钱包
            TextView tvWallet;
    @BindView(R.id.tvInterviewHint)//约面数字提示
            TextView tvInterviewHint;
    @BindView(R.id.tvResumeHint)//最新简历数字提示
            TextView tvResumeHint;
    @BindView(R.id.tvRecruitInfo)
            TextView tvRecruitInfo;
    @BindView(R.id.tvResume)//简历
            TextView tvResume;
    @BindView(R.id.tvVisitantHint)//访客个数提示
            TextView tvVisitantHint;
    @BindView(R.id.tvVisitant)//访客个数
            TextView tvVisitant;
    @BindView(R.id.tvInterview)//约面
            TextView tvInterview;
    @BindView(R.id.tv_friend_count)//认证状态
            TextView tvFriendCount;
    @BindView(R.id.tv_ticket)
            TextView tvTicket;
    @BindView(R.id.rl_Feedback)//意见反馈
            RelativeLayout rlFeedback;
    @BindView(R.id.rl_set)//设置
            RelativeLayout rlSet;
    @BindView(R.id.rlHomeTop)//首页顶部信息
            RelativeLayout rlHomeTop;
    @BindView(R.id.rl_recruit)//招聘
            RelativeLayout rlRecruit;
    @BindView(R.id.rl_resume)//简历
            RelativeLayout rlResume;
    @BindView(R.id.rl_focus)//约面
            RelativeLayout rlFocus;
    @BindView(R.id.rl_Visitant)//访客
            RelativeLayout rlVisitant;
    @BindView(R.id.rlCommonQuestion)//常见问题
            RelativeLayout rlCommonQuestion;
    @BindView(R.id.rl_verify)//认证
            RelativeLayout rlVerify;
    @BindView(R.id.rlVideo)//视频
            RelativeLayout rlVideo;
    @BindView(R.id.rl_merchant)//商户
            RelativeLayout rlMerchant;
    @BindView(R.id.rlResumeSet)//简历设置
            RelativeLayout rlResumeSet;
    @BindView(R.id.rl_Share)//分享
            RelativeLayout rlShare;
    @BindView(R.id.tv_Share)//分享
            TextView tvShare;
    @BindView(R.id.tv_Feedback)//意见反馈
            TextView tvFeedback;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    /**
     * Null until the first response is parsed, and replaced on every resume. The verify listener
     * checks it for null, while addData assumes it is set and that its data, company and
     * statistics parts are present.
     */
    private CompanyIndexResp companyIndexResp;
    /**
     * Returned by ButterKnife.bind and kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the inflated root is not attached, and the layout parameters of the
        // layout's root element are not resolved against container.
        View view = inflater.inflate(R.layout.fragment_dz_mine, null);
        // Binding must run before initView, because every listener is set on a bound field.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Each listener only reads fields and state when it is clicked, so this can run before any
     * data has arrived.
     */
    private void initView() {
        rlSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out and restarts at role selection, see chooseRole.
                chooseRole();
            }
        });
        rlMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyCompanyInfoActivity.class);
                startActivity(intent);
            }
        });
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
                startActivity(intent);
            }
        });
        //招聘
        rlRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecruitPositionListActivity.class);
                startActivity(intent);
            }
        });
        //简历
        rlResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume and interview rows open the same activity and differ only in this
                // extra: 0 here, 1 for the interview row.
                Intent intent = new Intent(activity, InterviewActivity.class);
                intent.putExtra("select_interview_position", 0);
                startActivity(intent);
            }
        });
        //约面
        rlFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, InterviewActivity.class);
                intent.putExtra("select_interview_position", 1);
                startActivity(intent);
            }
        });
        //访客
        rlVisitant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DzVisitantActivity.class);
                startActivity(intent);
            }
        });
        rlVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuthenticationAllActivity.class);
                // Both extras come from the last response when one exists. Before the first
                // response arrives they fall back to "0" and a fixed prompt text.
                if (companyIndexResp != null) {
                    intent.putExtra("state1", companyIndexResp.getData().getCompany().getIs_auth());
                } else {
                    intent.putExtra("state1", "0");
                }
                if (companyIndexResp != null) {
                    intent.putExtra("authentication_title", companyIndexResp.getData().getCompany().getAuthentication_title());
                } else {
                    intent.putExtra("authentication_title", "请上传法人或负责人身份证");
                }
                startActivity(intent);
            }
        });
        rlResumeSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DzResumeSetActivity.class);
                startActivity(intent);
            }
        });
        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback opens a chat with a fixed user id and display name, not a separate
                // feedback screen.
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("userId", "dpz23");
                intent.putExtra("nickName", "急聘小秘书");
                startActivity(intent);
            }
        });
        rlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SettingActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting from onResume refreshes the counts each time the user comes back from a screen
        // opened here. The request parameters come from the inherited map. onFailure does nothing,
        // so the views keep whatever the previous response set.
        OkHttpUtil.post(getActivity(), "https://api.recruit.example/Company/get_company_index", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                // The response can arrive after the fragment has left its activity or its view was
                // destroyed. Returning here keeps addData from touching views that unbind has
                // already nulled.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                companyIndexResp = JsonUtil.parseJsonToBean(s, CompanyIndexResp.class);
                addData();
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Requires companyIndexResp to be set. It writes every widget on each call, so a newer
     * response fully replaces an older one.
     */
    private void addData() {
        // The logo is loaded only when its URL is non-empty. Otherwise the image view keeps its
        // previous picture.
        if (!TextUtils.isEmpty(companyIndexResp.getData().getCompany().getLogo())) {
            Glide.with(getActivity()).load(companyIndexResp.getData().getCompany().getLogo()).into(ivUserHeadIcon);
        }
        tvUserName.setText(companyIndexResp.getData().getCompany().getTrue_name());
        // The same m_pTitle value fills both tvSubtitle and tvPositionTitle.
        tvSubtitle.setText(companyIndexResp.getData().getCompany().getM_pTitle());
        tvMerchant.setText(companyIndexResp.getData().getCompany().getM_sTitle());
        tvPositionTitle.setText(companyIndexResp.getData().getCompany().getM_pTitle());
        // The raw count is used with the 份简历 suffix, so "12" shows as "12份简历" and "0" as "0份简历",
        // unlike tvResumeCount below.
        tvTicket.setText(companyIndexResp.getData().getStatistics().getResume_count() + "份简历");

        // Each counter shows "-" only when its text is exactly "0". For example "0" shows "-" and
        // "5" shows "5"; a null count does not equal "0" and takes the else branch.
        if (TextUtils.equals(companyIndexResp.getData().getStatistics().getJob_count(), "0")) {
            tvRecruitCount.setText("-");
        } else {
            tvRecruitCount.setText(companyIndexResp.getData().getStatistics().getJob_count());
        }
        if (TextUtils.equals(companyIndexResp.getData().getStatistics().getResume_count(), "0")) {
            tvResumeCount.setText("-");
        } else {
            tvResumeCount.setText(companyIndexResp.getData().getStatistics().getResume_count());
        }

        if (TextUtils.equals(companyIndexResp.getData().getStatistics().getInter_count(), "0")) {
            tvInterviewCount.setText("-");
        } else {
            tvInterviewCount.setText(companyIndexResp.getData().getStatistics().getInter_count());
        }
        // The guest count is turned into text by string concatenation before the comparison, so a
        // value of 0 becomes "0" and shows "-".
        if (TextUtils.equals("" + companyIndexResp.getData().getStatistics().getGuest_count(), "0")) {
            tvVisitantCount.setText("-");
        } else {
            tvVisitantCount.setText("" + companyIndexResp.getData().getStatistics().getGuest_count());
        }
        // Badges use GONE when the unread count is "0", so they take no space. Any other value
        // shows them with that number.
        if (TextUtils.equals(companyIndexResp.getData().getStatistics().getResume_notview_count(), "0")) {
            tvResumeHint.setVisibility(View.GONE);
        } else {
            tvResumeHint.setVisibility(View.VISIBLE);
            tvResumeHint.setText("" + companyIndexResp.getData().getStatistics().getResume_notview_count());
        }
        if (TextUtils.equals(companyIndexResp.getData().getStatistics().getInter_notview_count(), "0")) {
            tvInterviewHint.setVisibility(View.GONE);
        } else {
            tvInterviewHint.setVisibility(View.VISIBLE);
            tvInterviewHint.setText(companyIndexResp.getData().getStatistics().getInter_notview_count());
        }
        if (TextUtils.equals("" + companyIndexResp.getData().getStatistics().getGuest_notview_count(), "0")) {
            tvVisitantHint.setVisibility(View.GONE);
        } else {
            tvVisitantHint.setVisibility(View.VISIBLE);
            tvVisitantHint.setText("" + companyIndexResp.getData().getStatistics().getGuest_notview_count());
        }
        // The amount is shown only when it is non-empty and parses to more than zero. "12.50"
        // becomes "12.50元", while "0" or an empty value clears the text. Non-numeric text makes
        // Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(companyIndexResp.getData().getCompany().getWallet_amount()) && Double.valueOf(companyIndexResp.getData().getCompany().getWallet_amount()) > 0) {
            tvWallet.setText(companyIndexResp.getData().getCompany().getWallet_amount() + "元");
        } else {
            tvWallet.setText("");
        }
        // Marker shown while the company profile is incomplete
        if (TextUtils.equals(companyIndexResp.getData().getCompany().getIs_perfect(), "0")) {
            ivInfo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space in the layout, unlike the GONE badges above.
            ivInfo.setVisibility(View.INVISIBLE);
        }
        // is_auth maps "1" to under review, "2" to passed, "3" to not passed, and any other value,
        // null included, to not authenticated. The text goes into tvFriendCount.
        if ("1".equals(companyIndexResp.getData().getCompany().getIs_auth())) {
            tvFriendCount.setText("审核中");
        } else if ("2".equals(companyIndexResp.getData().getCompany().getIs_auth())) {
            tvFriendCount.setText("已通过认证");
        } else if ("3".equals(companyIndexResp.getData().getCompany().getIs_auth())) {
            tvFriendCount.setText("未通过认证");
        } else {
            tvFriendCount.setText("未认证");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the binding is cleared. A second onDestroyView without a new
        // onCreateView would make unbind throw IllegalStateException.
        unbinder.unbind();
    }

    private void chooseRole() {
        // The flag is cleared and role selection is opened only after the chat service reports a
        // successful logout. A failed logout leaves the stored flag and the current screens as
        // they are.
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                // The logout callback may arrive off the main thread, so the wait happens there
                // and navigation is posted to the UI thread.
                try {
                    // Waits 1000 ms before leaving the screen.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The identity flag is set to false before the role screen starts. After
                        // that activity is started, ScreenManager is asked to pop every activity
                        // except SplashActivity.
                        SharedPreferenceUtil.putInfoBoolean(getActivity(), "has_identity", false);
                        Intent intent = new Intent(getActivity(), ChooseRoleActivity.class);
                        startActivity(intent);
                        ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // On error only a toast is shown, posted to the UI thread, and the user stays on
                // this screen.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        MentionUtil.showToast(getActivity(), "unbind devicetokens failed");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
