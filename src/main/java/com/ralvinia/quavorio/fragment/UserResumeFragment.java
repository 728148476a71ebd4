/*
 * Shows another user's resume preview inside one fragment. onCreateView binds the views with
 * ButterKnife and runs initView, which reads the target user's id, name, photo URL and job id from
 * the arguments, records the screen width and wires the close and call buttons. A later call to
 * loadUserResume posts the target id, parses the reply into PreviewResumeResp and, on success,
 * reveals the scroll area and bottom bar. It then hands the response to initResumeData, which
 * fills the header, the photo grid (showView), the education and work lists, the tag rows
 * (refresh) and the chat button. The call and chat buttons each post a check request first and
 * open the dialer, CallDialog or ChatActivity depending on the reply.
 */
package com.ralvinia.quavorio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.CallPhoneResp;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.dz.DzReportActivity;
import com.ralvinia.quavorio.dz.SelectSetActivity;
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

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class UserResumeFragment extends BaseFragment {

    /**
     * The one instance handed out by getInstance, held statically so every caller gets the same
     * fragment object.
     */
    private static UserResumeFragment mFragment;
    @BindView(R.id.ivClose)
    ImageView ivClose;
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
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvIntent)
    TextView tvIntent;
    @BindView(R.id.tvIntentText)
    TextView tvIntentText;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.tvSalaryText)
    TextView tvSalaryText;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvPositionText)
    TextView tvPositionText;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvOtherText)
    TextView tvOtherText;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.tvSelectLifePic)
    TextView tvSelectLifePic;
    @BindView(R.id.tvSubmitChat)
    TextView tvSubmitChat;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.img_move)
    CircleImageView imgMove;
    @BindView(R.id.move_layout)
    FrameLayout moveLayout;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.btnSubmitResume)
    LinearLayout btnSubmitResume;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.rlIntent)
    RelativeLayout rlIntent;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.tv_selfIntroduce)
    TextView tvSelfIntroduce;
    @BindView(R.id.background_layout)
    ImageView backgroundLayout;
    @BindView(R.id.view_work)
    View viewWork;
    @BindView(R.id.tvWorkHint)
    TextView tvWorkHint;
    @BindView(R.id.view_work_line)
    View viewWorkLine;
    @BindView(R.id.tv_selfIntro)
    TextView tvSelfIntro;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;
    @BindView(R.id.rl_self_introduce)
    RelativeLayout rlSelfIntroduce;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.view_education)
    View viewEducation;
    @BindView(R.id.tvEducationHint)
    TextView tvEducationHint;
    @BindView(R.id.view_education_line)
    View viewEducationLine;
    @BindView(R.id.rl_work)
    RelativeLayout rlWork;
    @BindView(R.id.rlExpectInfo)
    RelativeLayout rlExpectInfo;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.llLifePic)
    RelativeLayout llLifePic;
    @BindView(R.id.llEducationRoot)
    LinearLayout llEducationRoot;
    @BindView(R.id.llWorkExperienceRoot)
    LinearLayout llWorkExperienceRoot;
    @BindView(R.id.llEducation)
    RelativeLayout llEducation;
    @BindView(R.id.llWorkExperience)
    RelativeLayout llWorkExperience;
    @BindView(R.id.llEducationTitle)
    RelativeLayout llEducationTitle;
    @BindView(R.id.llWorkExperienceTitle)
    RelativeLayout llWorkExperienceTitle;
    /**
     * Binding handle returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Screen width read once in initView. showView gives each photo a quarter of it, and refresh
     * wraps tag rows against it, so loadUserResume must not run before onCreateView.
     */
    private int mWidth;
    /**
     * Kept as a field so the three click listeners built in showCallDialog can dismiss the dialog
     * they belong to.
     */
    private CallDialog callDialog;
    /**
     * Id of the user whose resume is shown, read from the "user_id" argument. It is the target of
     * the call and chat requests and is compared with the logged-in id before chatting.
     */
    private String user_id;
    private String image;
    private String true_name;
    /**
     * Job id from the arguments; an empty value makes the chat button skip the check request and
     * open nothing.
     */
    private String job_id;

    /**
     * Latest parsed reply, overwritten on every response even when its success flag is not 1.
     */
    private PreviewResumeResp previewResumeResp;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater flater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = flater.inflate(R.layout.fragment_user_resume, null);
        // Binding must come before initView, because initView attaches listeners to the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Reuses the static instance and replaces its arguments with the new bundle, so callers always
     * receive the same object carrying the latest bundle.
     */
    public static UserResumeFragment getInstance(Bundle bundle) {
        if (mFragment == null) {
            mFragment = new UserResumeFragment();
        }
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Posts toUserId as "to_user_id" and fills the screen from the reply; the parsed response goes
     * through initResumeData only when success is 1.
     */
    public void loadUserResume(String toUserId) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("to_user_id", toUserId);
        OkHttpUtil.post(getActivity(), "https://api.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String s) {
                // After onDestroyView, ButterKnife's unbind sets the bound fields to null, so a
                // null sv means the view is gone and the reply must not touch it.
                if (getActivity() == null || sv == null) {
                    return;
                }
                previewResumeResp = JsonUtil.parseJsonToBean(s, PreviewResumeResp.class);
                // Any flag other than 1 leaves sv and rlBottom at whatever visibility the layout
                // gave them.
                if (previewResumeResp.getSuccess() == 1) {
                    sv.setVisibility(View.VISIBLE);
                    rlBottom.setVisibility(View.VISIBLE);
                    initResumeData(previewResumeResp);
                }
            }

            // A failed request does nothing, so the preview stays as it was before the call.
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Copies the four argument strings into fields and sets the click handlers that do not depend
     * on resume data. When there are no arguments, the fields stay null.
     */
    private void initView() {
        if (getArguments() != null) {
            image = getArguments().getString("img_url");
            true_name = getArguments().getString("name");
            user_id = getArguments().getString("user_id");
            job_id = getArguments().getString("job_id");
        }

        // Stored before any resume data arrives, because showView and refresh size their views
        // from it.
        mWidth = CommonUtil.getScreenWidth(getActivity());

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing simply forwards to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // The call check is sent for the user taken from the arguments, not for the id
                // inside the resume reply.
                map.put("to_user_id", user_id);

                OkHttpUtil.post(getActivity(), "http://api.example/UCenter/call_phone", map, new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String s) {
                        CallPhoneResp resp = JsonUtil.parseJsonToBean(s, CallPhoneResp.class);
                        if (resp.getSuccess() == 1) {
                            // Status "1" opens the dialer prefilled with the returned mobile
                            // number through ACTION_DIAL, which lets the user place the call. Any
                            // other status shows the server's message in CallDialog instead.
                            if (TextUtils.equals(resp.getList().getStatus(), "1")) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resp.getList().getMobile()));
                                startActivity(intent);
                            } else {
                                showCallDialog(resp.getList().getMessage());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds a CallDialog holding the server message and three click handlers. The first opens
     * DzReportActivity, the second only closes the dialog and the third opens SelectSetActivity;
     * each one dismisses the dialog through the callDialog field.
     */
    private void showCallDialog(String message) {
        callDialog = new CallDialog(getActivity(), message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DzReportActivity.class);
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
                Intent intent = new Intent(getActivity(), SelectSetActivity.class);
                startActivity(intent);
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }

    /**
     * A missing photo list hides the grid and shows the prompt to add life photos. The resume info
     * fields below are filled only when getResumeInfo() is non-null.
     */
    private void initResumeData(final PreviewResumeResp previewResumeResp) {
        // Both the resume info and its photo list must be non-null for the grid to be built. A
        // null resume info takes the prompt branch even before the photo list is checked.
        if (previewResumeResp.getList().getResumeInfo() != null && previewResumeResp.getList().getResumeInfo().getPhotoList() != null) {
            llRoot.setVisibility(View.VISIBLE);

            showView(previewResumeResp);
            tvSelectLifePic.setVisibility(View.GONE);
        } else {
            tvSelectLifePic.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        }
        if (previewResumeResp.getList().getResumeInfo() != null) {
            Glide.with(getActivity()).load(previewResumeResp.getList().getResumeInfo().getAvatar()).into(ivPhoto);

            tvName.setText(previewResumeResp.getList().getResumeInfo().getFull_name());
            // The age is printed with a fixed suffix appended, and the city with a fixed prefix.
            tvAge.setText(previewResumeResp.getList().getResumeInfo().getAge() + "岁");
            tvLocation.setText("现居" + previewResumeResp.getList().getResumeInfo().getPresent_city());

            // Any value other than the string "0" is shown as a year count with a suffix; exactly
            // "0" shows the fixed beginner text instead.
            if (!TextUtils.equals(previewResumeResp.getList().getResumeInfo().getWork_experience_max(), "0")) {
                tvExperience.setText(previewResumeResp.getList().getResumeInfo().getWork_experience_max() + "年工作经验");
            } else {
                tvExperience.setText("新手");
            }

            // A non-empty profile is wrapped in full-width quote marks and shown; an empty or null
            // one hides the line.
            if (!TextUtils.isEmpty(previewResumeResp.getList().getResumeInfo().getProfile())) {
                tvSelfIntroduce.setText("“" + previewResumeResp.getList().getResumeInfo().getProfile() + "”");
                tvSelfIntroduce.setVisibility(View.VISIBLE);
            } else {
                tvSelfIntroduce.setVisibility(View.GONE);
            }

            tvInfo.setText(previewResumeResp.getList().getResumeInfo().getBaseInfo());

            tvIntent.setText(previewResumeResp.getList().getResumeInfo().getExpected_job_address());

            tvPosition.setText(previewResumeResp.getList().getResumeInfo().getExpected_job_position());

            tvOther.setText(previewResumeResp.getList().getResumeInfo().getExpected_job_welfare_tags());

            // The range is written only when the maximum is non-empty and not "0". For example,
            // min "3000" and max "5000" give "3000~5000元/月". Otherwise tvSalary keeps its earlier
            // text.
            if (!TextUtils.isEmpty(previewResumeResp.getList().getResumeInfo().getExpected_treatment_max()) && !TextUtils.equals(previewResumeResp.getList().getResumeInfo().getExpected_treatment_max(), "0")) {
                tvSalary.setText(previewResumeResp.getList().getResumeInfo().getExpected_treatment_min() + "~" + previewResumeResp.getList().getResumeInfo().getExpected_treatment_max() + "元/月");
            }
        }

        // The listener is replaced on every initResumeData call, and it reads user_id, job_id and
        // true_name when clicked, not when it is set.
        tvSubmitChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chatting is refused when the logged-in id stored in shared preferences equals
                // the id being viewed.
                if (SharedPreferenceUtil.getInfoString(getActivity(), "user_id").equals(user_id)) {
                    Toast.makeText(getActivity(), "不能和自己聊天哦", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(job_id)) {
                        LinkedHashMap<String, String> checkMap = new LinkedHashMap<>();
                        // Both ids are sent with fixed string prefixes. The viewed user's prefixed
                        // id is also what ChatActivity receives as "userId", so the two must stay
                        // in step.
                        checkMap.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
                        checkMap.put("to_user_id", "dpy" + user_id);
                        checkMap.put("job_id", job_id);

                        OkHttpUtil.post(getActivity(), "http://api.example/UCenter/check_easemob_msg", checkMap, new OkHttpCallBack.CallBackString() {
                            @Override
                            public void onResponse(String s) {
                                CheckEasemobMsgResp resp = JsonUtil.parseJsonToBean(s, CheckEasemobMsgResp.class);
                                // Success 1 opens the chat with the server's hello message as
                                // "extra_say_hello" and an empty "error". Success 2 opens it
                                // without a greeting and passes the server message as "error". Any
                                // other value only shows that message as a toast.
                                if (resp.getSuccess() == 1) {
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    intent.putExtra("userId", "dpy" + user_id);
                                    intent.putExtra("nickName", true_name);
                                    intent.putExtra("job_id", job_id);
                                    intent.putExtra("extra_say_hello", resp.getList().getHello_msg());
                                    intent.putExtra("error", "");
                                    startActivity(intent);
                                } else if(resp.getSuccess() == 2){
                                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                                    intent.putExtra("userId", "dpy" + user_id);
                                    intent.putExtra("nickName", true_name);
                                    intent.putExtra("job_id", job_id);
                                    intent.putExtra("error", resp.getMsg());
                                    startActivity(intent);
                                } else {
                                    MentionUtil.showToast(getActivity(), resp.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(Call call, Exception e) {
                                // Unlike the resume and call requests, a failed chat check tells
                                // the user with a fixed network-error toast.
                                MentionUtil.showToast(getActivity(), "网络异常，请稍后重试");
                            }
                        });

                    } else {
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    }

                }


            }
        });

        // Cleared first so a repeated load does not stack a second copy of every education row.
        llEducationRoot.removeAllViews();
        // The hint is hidden only in the non-empty branch. The else branch hides the section and
        // title but leaves tvEducationHint as it was.
        if (previewResumeResp.getList().getEducationList() != null && previewResumeResp.getList().getEducationList().size() > 0) {
            llEducation.setVisibility(View.VISIBLE);
            llEducationTitle.setVisibility(View.VISIBLE);

            llEducationRoot.setVisibility(View.VISIBLE);
            tvEducationHint.setVisibility(View.GONE);

            // Each entry inflates one row whose detail line is hidden. The title is the school
            // name with the entry's title in full-width parentheses, and the subtitle is
            // "start~end".
            for (int i = 0; i < previewResumeResp.getList().getEducationList().size(); i++) {
                RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                TextView tvTitle = (TextView) rl.findViewById(R.id.tvTitle);
                TextView tvSubTitle = (TextView) rl.findViewById(R.id.tvSubTitle);
                TextView tvDetail = (TextView) rl.findViewById(R.id.tvDetail);

                tvTitle.setText(previewResumeResp.getList().getEducationList().get(i).getSchool_name() + "（" + (previewResumeResp.getList().getEducationList().get(i).getTitle()) + "）");
                tvSubTitle.setText(previewResumeResp.getList().getEducationList().get(i).getStart_time() + "~" + previewResumeResp.getList().getEducationList().get(i).getEnd_time());
                tvDetail.setVisibility(View.GONE);

                llEducationRoot.addView(rl);
            }
        } else {
            llEducation.setVisibility(View.GONE);
            llEducationTitle.setVisibility(View.GONE);
        }


        // The tag rows are built before the work list is checked, because the check at the end may
        // reopen the work section on the strength of the tags alone.
        refresh(previewResumeResp.getList().getWork_experience_tags());
        // Cleared first so a repeated load does not duplicate the work rows.
        llWorkExperienceRoot.removeAllViews();
        if (previewResumeResp.getList().getWorkList() != null && previewResumeResp.getList().getWorkList().size() > 0) {
            llWorkExperience.setVisibility(View.VISIBLE);
            llWorkExperienceTitle.setVisibility(View.VISIBLE);

            llWorkExperienceRoot.setVisibility(View.VISIBLE);
            tvWorkHint.setVisibility(View.GONE);
            // Each work entry fills one row from the popup item layout, showing the company name
            // and a "start~end" period.
            for (int i = 0; i < previewResumeResp.getList().getWorkList().size(); i++) {
                RelativeLayout rl = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item_popup, null);
                TextView tvTitle = (TextView) rl.findViewById(R.id.tvTitle);
                TextView tvSubTitle = (TextView) rl.findViewById(R.id.tvSubTitle);

                tvTitle.setText(previewResumeResp.getList().getWorkList().get(i).getCompany_name());
                tvSubTitle.setText(previewResumeResp.getList().getWorkList().get(i).getStart_time() + "~" + previewResumeResp.getList().getWorkList().get(i).getEnd_time());
                llWorkExperienceRoot.addView(rl);
            }
        } else {
            llWorkExperience.setVisibility(View.GONE);
            llWorkExperienceTitle.setVisibility(View.GONE);
        }

        // Tags alone are enough to show the work section. An empty work list with two tags first
        // hides the section in the else above, and this block makes it visible again with the hint
        // hidden.
        if (previewResumeResp.getList().getWork_experience_tags() != null && previewResumeResp.getList().getWork_experience_tags().size() > 0) {
            llWorkExperience.setVisibility(View.VISIBLE);
            llWorkExperienceTitle.setVisibility(View.VISIBLE);

            tvWorkHint.setVisibility(View.GONE);
        }

    }

    /**
     * Fills llRoot with horizontal rows of three photo cells and pads the last row with invisible
     * placeholders. Callers must have checked that resume info and its photo list are non-null,
     * since it reads both without checks.
     */
    private void showView(final PreviewResumeResp previewResumeResp) {
        //获取称Layout前先把容器清空一下
        llRoot.removeAllViews();
        // A new row starts at indexes 0, 3, 6 and so on, and each cell is added to llRoot's last
        // child, so the rows must be created in this order.
        for (int i = 0; i < previewResumeResp.getList().getResumeInfo().getPhotoList().size(); i++) {
            //每个线性布局放3个子项
            if (i % 3 == 0) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                llRoot.addView(linearLayout);
            }

            View contentView = getLayoutInflater().inflate(R.layout.popup_window_image_around, null);
            RelativeLayout mainLayout = (RelativeLayout) contentView.findViewById(R.id.rlMain);
            final ImageView mainImage = (ImageView) contentView.findViewById(R.id.ivMain);
            //计算得出直接的图片项宽度
            int imgWidth = mWidth / 4;

            // The cell wrapper gets 5dp side margins and a 10dp top margin. The same params object
            // is reused later for the placeholders so that they keep the same spacing.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = CommonUtil.dip2px(getActivity(), 5f);
            params.leftMargin = CommonUtil.dip2px(getActivity(), 5f);
            params.topMargin = CommonUtil.dip2px(getActivity(), 10f);
            mainLayout.setLayoutParams(params);

            // The image is square, imgWidth on each side, with a 1dp margin all round, and
            // CENTER_CROP fills the square without distortion.
            RelativeLayout.LayoutParams paramsPic = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
            paramsPic.rightMargin = CommonUtil.dip2px(getActivity(), 1f);
            paramsPic.leftMargin = CommonUtil.dip2px(getActivity(), 1f);
            paramsPic.topMargin = CommonUtil.dip2px(getActivity(), 1f);
            paramsPic.bottomMargin = CommonUtil.dip2px(getActivity(), 1f);
            mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mainImage.setLayoutParams(paramsPic);

            // Each photo entry's content string is handed to Glide as the image source.
            Glide.with(getActivity()).load(previewResumeResp.getList().getResumeInfo().getPhotoList().get(i).getContent()).into(mainImage);

            ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(contentView);

            // Padding runs only once, after the last photo has been placed.
            if (previewResumeResp.getList().getResumeInfo().getPhotoList().size() == (i + 1)) {
                // For 7 photos, 7 % 3 = 1, so the last row holds one photo and gets two
                // placeholders. A count divisible by 3 gives 0 and adds nothing.
                int j = previewResumeResp.getList().getResumeInfo().getPhotoList().size() % 3;
                //如果图片的个数除3模1,说明只有一个,后面补齐2个占位TextView
                if (j == 1) {
                    TextView tv = new TextView(getActivity());
                    // The placeholders are empty, INVISIBLE TextViews, so they still take part in
                    // layout with the shared margins but show nothing.
                    tv.setLayoutParams(params);
                    tv.setTag("more");
                    tv.setVisibility(View.INVISIBLE);

                    TextView tv2 = new TextView(getActivity());
                    tv2.setLayoutParams(params);
                    tv2.setTag("more");
                    tv2.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tv);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tv2);
                }
                //如果图片的个数除3模2,说明有2个,补齐1个占位TextView
                if (j == 2) {
                    TextView tv = new TextView(getActivity());
                    tv.setLayoutParams(params);
                    tv.setTag("more");
                    tv.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tv);
                }
            }
        }
    }

    /**
     * Lays the tags out in rows that wrap at mWidth. A null tagList gives an empty block. The rows
     * are built in a new container, which replaces whatever
     * llLabel held before.
     */
    private void refresh(List<PreviewResumeResp.ListBean.WorkExperienceTagsBean> tagList) {
        // A fresh container is inflated on every call, so rows from an earlier call are never
        // reused.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rootParams);

        // Each pass of the outer loop builds one row. The inner while advances i itself, so the
        // outer i++ either steps past a tag already placed or returns to one that was pushed back.
        for (int i = 0; tagList != null && i < tagList.size(); i++) {

            //设置每个标签的外控件
            LinearLayout ll = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.rightMargin = CommonUtil.dip2px(getActivity(), 1f);
            layoutParams3.leftMargin = CommonUtil.dip2px(getActivity(), 1f);
            layoutParams3.topMargin = CommonUtil.dip2px(getActivity(), 0f);
            ll.setLayoutParams(layoutParams3);

            // fill the row with tags until the next one would exceed the screen width
            int len = CommonUtil.dip2px(getActivity(), 2f);
            // The width starts at 2dp and grows by each measured tag. The loop stops at the end of
            // the list or when a tag would overflow.
            while (len < mWidth && i < tagList.size()) {
                LinearLayout mView = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);

                LabelViewJob labelViewJob = (LabelViewJob) mView.findViewById(R.id.labViewJob);
                labelViewJob.setLeftText(tagList.get(i).getTitle());

                // Each tag view is tagged with its index in tagList.
                mView.setTag(i);
                mView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mView.requestLayout();

                // Measuring with UNSPECIFIED gives the tag's natural width before it is attached,
                // which is what the overflow test needs.
                mView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                len += mView.getMeasuredWidth();
                // The test keeps 1dp of slack. A tag that overflows an empty row is placed alone,
                // so an extra-wide tag cannot loop forever. In a non-empty row, i-- cancels the
                // outer i++, and that tag starts the next row.
                if (len + CommonUtil.dip2px(getActivity(), 1f) > mWidth) {
                    if (ll.getChildCount() == 0) {
                        ll.addView(mView);
                    } else {
                        i--;
                    }
                    break;
                }
                // Normal path: the tag fits, so the index moves on before the view is added to the
                // row.
                i++;
                ll.addView(mView);
            }
            root.addView(ll);
        }
        // Old content is removed without an immediate layout pass, and the new block is added
        // right after, so llLabel always ends up with exactly one child from this method.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(root);
    }
}
