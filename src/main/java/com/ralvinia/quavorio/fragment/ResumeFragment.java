/*
 * Shows the resume preview of the user whose id is stored under user_id, and opens the screens
 * that edit each part of it. onCreate starts loadResumeData, which posts that id, parses the reply
 * into result and calls initResumeData if the views already exist; onCreateView calls
 * initResumeData itself when the reply came first, so either order fills the screen.
 * initResumeData writes the header, the status label and the expectations, then rebuilds the photo
 * and video grids, the education and work rows and the wrapped tag rows on every call. Click
 * listeners read result for the ids they pass on, and the status dialog changes is_work on the
 * server, updating the label only on a success reply.
 */
package com.ralvinia.quavorio.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.dy.EditUserInfoActivity;
import com.ralvinia.quavorio.dy.EducationListActivity;
import com.ralvinia.quavorio.dy.ExperienceListActivity;
import com.ralvinia.quavorio.dy.PersonalIntentionActivity;
import com.ralvinia.quavorio.dy.RecentlyViewListActivity;
import com.ralvinia.quavorio.dy.ResumeUploadPicActivity;
import com.ralvinia.quavorio.dy.ResumeUploadVideoActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.LabelViewJob;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Handed out as one cached static instance by getInstance. Its data lives in result and is_work,
 * and ButterKnife's unbind in onDestroyView clears the bound view fields, so code running after
 * that must check them.
 */
public class ResumeFragment extends BaseFragment {

    @BindView(R.id.rlEditBaseInfo)
    RelativeLayout rlEditBaseInfo;
    @BindView(R.id.tvTrueName)
    TextView tvTrueName;
    @BindView(R.id.tvSelectLifePic)
    TextView tvSelectLifePic;
    @BindView(R.id.tvSelectLifeVideo)
    TextView tvSelectLifeVideo;
    /**
     * Set in onCreateView and released in onDestroyView; after unbind the bound fields are null,
     * which is why the network callback tests tvTrueName before touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.llRootVideo)
    LinearLayout llRootVideo;
    @BindView(R.id.llResumeRecentlyView)
    LinearLayout llResumeRecentlyView;
    @BindView(R.id.ivUserPhoto)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tvBriefInfo)
    TextView tvBriefInfo;
    @BindView(R.id.llResumeStatus)
    LinearLayout llResumeStatus;
    @BindView(R.id.rlIntent)
    RelativeLayout rlIntent;
    @BindView(R.id.tvIntentText)
    TextView tvIntentText;
    @BindView(R.id.tvIntent)
    TextView tvIntent;
    @BindView(R.id.rlPosition)
    RelativeLayout rlPosition;
    @BindView(R.id.tvPositionText)
    TextView tvPositionText;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.rlSalary)
    RelativeLayout rlSalary;
    @BindView(R.id.tvSalaryText)
    TextView tvSalaryText;
    @BindView(R.id.tvSalary)
    TextView tvSalary;
    @BindView(R.id.rlOther)
    RelativeLayout rlOther;
    @BindView(R.id.tvOtherText)
    TextView tvOtherText;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.llResumeVideo)
    LinearLayout llResumeVideo;
    @BindView(R.id.rlExpectInfo)
    RelativeLayout rlExpectInfo;
    @BindView(R.id.tvProjectHint)
    TextView tvProjectHint;
    @BindView(R.id.llProjectRoot)
    LinearLayout llProjectRoot;
    @BindView(R.id.llProject)
    RelativeLayout llProject;
    @BindView(R.id.tvEducationHint)
    TextView tvEducationHint;
    @BindView(R.id.llEducationRoot)
    LinearLayout llEducationRoot;
    @BindView(R.id.llEducation)
    RelativeLayout llEducation;
    @BindView(R.id.tvWorkHint)
    TextView tvWorkHint;
    /**
     * Shown only when there are no work entries but there are work experience tags, as a spacer in
     * place of the work hint.
     */
    @BindView(R.id.view_fill_work)
    View viewFillWork;
    @BindView(R.id.llWorkExperienceRoot)
    LinearLayout llWorkExperienceRoot;
    @BindView(R.id.llWorkExperience)
    RelativeLayout llWorkExperience;
    @BindView(R.id.tvPersonInfoHint)
    TextView tvPersonInfoHint;
    @BindView(R.id.llPersonInfoRoot)
    LinearLayout llPersonInfoRoot;
    @BindView(R.id.llPersonInfo)
    RelativeLayout llPersonInfo;
    /**
     * Holder for the wrapped tag rows; refresh empties it and adds one freshly built container on
     * each call.
     */
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    /**
     * Status label for the work search state. refresh declares a local of the same name for each
     * tag view, so it never touches this field.
     */
    @BindView(R.id.labViewJob)
    LabelViewJob labViewJob;
    @BindView(R.id.llTopIcon)
    LinearLayout llTopIcon;
    @BindView(R.id.rl_base_info)
    RelativeLayout rlBaseInfo;

    /**
     * Backing field for getInstance; once set it is never reset, so every later call returns this
     * same object.
     */
    private static ResumeFragment mFragment;
    @BindView(R.id.llLifePic)
    RelativeLayout llLifePic;
    @BindView(R.id.rlLifeVideo)
    RelativeLayout rlLifeVideo;
    /**
     * Screen width from CommonUtil, compared with dip2px results. It is the budget for the tag
     * rows in refresh and the cell size in both grids, so it must be set before initResumeData
     * runs.
     */
    private int mWidth;
    /**
     * Last parsed preview reply. It is kept even when no views exist, so onCreateView can draw it
     * later, and the click listeners read ids from it.
     */
    private PreviewResumeResp result;
    /**
     * Current work state id as the server reports it, "0" or "1" like the dialog options.
     * showDialog compares picks against it and replaces it only after a successful change.
     */
    private String is_work;

    /**
     * Lazy creation with no locking: the first call builds the fragment and every later call
     * returns that instance, including any result it already holds.
     */
    public static ResumeFragment getInstance() {
        if (mFragment == null) {
            mFragment = new ResumeFragment();
        }
        return mFragment;
    }


    @Override
    @Nullable
    public View onCreateView(final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's own layout params from the XML are not
        // applied; the fragment system attaches the view afterwards.
        View viewRoot = inflater.inflate(R.layout.fragment_resume, null);
        unbinder = ButterKnife.bind(this, viewRoot);
        initView(viewRoot);
        // Covers the case where the reply arrived before this view existed. The callback skipped
        // drawing then because tvTrueName was still null.
        if (result != null) {
            initResumeData(result);
        }
        return viewRoot;
    }


    private void initView(View viewRoot) {
        // Read here, right after binding, because every later layout step (refresh, showView,
        // showVideoView) divides this width.
        mWidth = CommonUtil.getScreenWidth(getActivity());
        llEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑教育背景信息
                Intent intent = new Intent(getActivity(), EducationListActivity.class);
                startActivity(intent);
            }
        });
        llWorkExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //工作经历列表
                if (result == null || result.getList() == null || result.getList().getResumeInfo() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ExperienceListActivity.class);
                // Passes only the id; the target screen gets no other part of result.
                intent.putExtra("resume_id", result.getList().getResumeInfo().getResume_id());
                startActivity(intent);
            }
        });
        rlEditBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
                startActivity(intent);
            }
        });
        llResumeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options use type 0, the only type the dialog handler acts on, and their ids
                // "0" and "1" are the values sent as is_work.
                List<CategoryItemBean> newList = new ArrayList<>();
                newList.add(new CategoryItemBean(0, "0", "我在找工作"));
                newList.add(new CategoryItemBean(0, "1", "我已经找到工作"));
                showDialog(newList, "工作状态");
            }
        });
        llResumeRecentlyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //最近浏览
                Intent intent = new Intent(getActivity(), RecentlyViewListActivity.class);
                startActivity(intent);
            }
        });
        llResumeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人简介视频
                Intent intent = new Intent(getActivity(), ResumeUploadVideoActivity.class);
                startActivity(intent);
            }
        });
        rlExpectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //个人求职意向
                if (result == null || result.getList() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonalIntentionActivity.class);
                intent.putExtra("resume_info", result.getList().getResumeInfo());
                startActivity(intent);
            }
        });
        llLifePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //生活照
                Intent intent = new Intent(getActivity(), ResumeUploadPicActivity.class);
                startActivity(intent);
            }
        });
        rlLifeVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //生活视频
                Intent intent = new Intent(getActivity(), ResumeUploadVideoActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the request before any view exists. That is why the callback and onCreateView
        // each check whether the other side is ready.
        loadResumeData();
    }

    public void loadResumeData() {
        // map is inherited from BaseFragment and also carries the is_work entry that showDialog
        // adds, so both requests share whatever it holds.
        map.put("to_user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));

        OkHttpUtil.post(getActivity(), "https://api.resume-app.example/UCenter/get_resume_preview_info", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String response) {
                // result is stored before the view check, so a reply that lands while there is no
                // view is still drawn by the next onCreateView.
                result = JsonUtil.parseJsonToBean(response, PreviewResumeResp.class);
                if (getActivity() == null || tvTrueName == null) {
                    return;
                }
                initResumeData(result);
            }


            // A failed request leaves result and the screen as they were, with no message; the
            // fragment does not retry on its own.
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });

    }

    /**
     * Rebuilds the whole preview from one reply, and is safe to call again because each dynamic
     * container is emptied before it is refilled. The header, the expectations and the avatar are
     * filled only when resume info is present, and the earlier text stays otherwise. Salary
     * example: min 5000 and max 8000 produce the text ￥5000~8000.
     */
    private void initResumeData(PreviewResumeResp result) {
        if (result.getList().getResumeInfo() != null) {
            String name = result.getList().getResumeInfo().getFull_name() + " | " + result.getList().getResumeInfo().getAge() + "岁";
            String info = result.getList().getResumeInfo().getPresent_address() + " | " +
                    result.getList().getResumeInfo().getHighest_degree() + " | " +
                    result.getList().getResumeInfo().getWork_experience_max() + "年工作经验";
            tvTrueName.setText(name);
            tvBriefInfo.setText(info);

            // Only the exact string "1" selects the found-work text; "0", null or any other value
            // shows the looking text.
            if (TextUtils.equals(result.getList().getResumeInfo().getIs_work(), "1")) {
                labViewJob.setLeftText("我已找到工作");
            } else {
                labViewJob.setLeftText("我在找工作");
            }
            // Copied after the label is set, so showDialog compares later picks with what the
            // server last reported.
            is_work = result.getList().getResumeInfo().getIs_work();

            tvIntent.setText(result.getList().getResumeInfo().getExpected_job_address());

            tvPosition.setText(result.getList().getResumeInfo().getExpected_job_position());

            tvOther.setText(result.getList().getResumeInfo().getExpected_job_welfare_tags());

            tvSalary.setText("￥" + result.getList().getResumeInfo().getExpected_treatment_min() + "~" + result.getList().getResumeInfo().getExpected_treatment_max());
        }

        // Visibility depends on the list being non-null, not non-empty. An empty list therefore
        // hides the add-photo prompt and shows a grid with no cells.
        if (result.getList().getResumeInfo() != null && result.getList().getResumeInfo().getPhotoList() != null) {
            llRoot.setVisibility(View.VISIBLE);
            showView(result.getList().getResumeInfo());
            tvSelectLifePic.setVisibility(View.GONE);
        } else {
            tvSelectLifePic.setVisibility(View.VISIBLE);
            llRoot.setVisibility(View.GONE);
        }
        if (result.getList().getResumeInfo() != null && result.getList().getResumeInfo().getVideoList() != null) {
            llRootVideo.setVisibility(View.VISIBLE);
            showVideoView(result.getList().getResumeInfo());
            tvSelectLifeVideo.setVisibility(View.GONE);
        } else {
            tvSelectLifeVideo.setVisibility(View.VISIBLE);
            llRootVideo.setVisibility(View.GONE);
        }
        if (result.getList().getResumeInfo() != null) {
            // Only the avatar uses plain Glide here; the photo grid goes through the generated
            // GlideApp.
            Glide.with(getActivity()).load(result.getList().getResumeInfo().getAvatar()).into(ivUserPhoto);
        }

        // Emptied first so that a second reply does not append duplicate education rows.
        llEducationRoot.removeAllViews();
        if (result.getList().getEducationList() != null && result.getList().getEducationList().size() > 0) {
            llEducationRoot.setVisibility(View.VISIBLE);
            tvEducationHint.setVisibility(View.GONE);

            RelativeLayout layout = null;
            for (int i = 0; i < result.getList().getEducationList().size(); i++) {
                // Each entry gets its own inflated row showing the school with its title in
                // parentheses and start~end beneath, with the detail line hidden.
                layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                TextView tvTitle = layout.findViewById(R.id.tvTitle);
                TextView tvSubTitle = layout.findViewById(R.id.tvSubTitle);
                TextView tvDetail = layout.findViewById(R.id.tvDetail);

                tvTitle.setText(result.getList().getEducationList().get(i).getSchool_name() +
                        "(" + result.getList().getEducationList().get(i).getTitle() + ")");
                tvSubTitle.setText(result.getList().getEducationList().get(i).getStart_time() + "~"
                        + result.getList().getEducationList().get(i).getEnd_time());
                tvDetail.setVisibility(View.GONE);
                llEducationRoot.addView(layout);
            }
        } else {
            llEducationRoot.setVisibility(View.GONE);
            tvEducationHint.setVisibility(View.VISIBLE);
        }

        // A null tag list becomes an empty list, so refresh still runs and clears the tags from
        // any earlier reply.
        refresh(result.getList().getWork_experience_tags() != null ? result.getList().getWork_experience_tags()
                : new ArrayList<PreviewResumeResp.ListBean.WorkExperienceTagsBean>());

        // Emptied first for the same reason as the education rows.
        llWorkExperienceRoot.removeAllViews();
        if (result.getList().getWorkList() != null && result.getList().getWorkList().size() > 0) {
            llWorkExperienceRoot.setVisibility(View.VISIBLE);
            tvWorkHint.setVisibility(View.GONE);
            viewFillWork.setVisibility(View.GONE);
            RelativeLayout layout = null;
            for (int i = 0; i < result.getList().getWorkList().size(); i++) {
                layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.perview_resume_item, null);
                TextView tvTitle = layout.findViewById(R.id.tvTitle);
                TextView tvSubTitle = layout.findViewById(R.id.tvSubTitle);
                TextView tvDetail = layout.findViewById(R.id.tvDetail);

                tvTitle.setText(result.getList().getWorkList().get(i).getCompany_name());
                tvSubTitle.setText(result.getList().getWorkList().get(i).getStart_time() + "~"
                        + result.getList().getWorkList().get(i).getEnd_time());
                // The detail line appears only when the entry has non-empty content, so rows
                // without a description stay two lines tall.
                if (!TextUtils.isEmpty(result.getList().getWorkList().get(i).getContent())) {
                    tvDetail.setText(result.getList().getWorkList().get(i).getContent());
                    tvDetail.setVisibility(View.VISIBLE);
                } else {
                    tvDetail.setVisibility(View.GONE);
                }
                llWorkExperienceRoot.addView(layout);
            }
        } else if (result.getList().getWork_experience_tags() != null && result.getList().getWork_experience_tags().size() > 0) {
            llWorkExperienceRoot.setVisibility(View.GONE);
            tvWorkHint.setVisibility(View.GONE);
            viewFillWork.setVisibility(View.VISIBLE);


        } else {
            llWorkExperienceRoot.setVisibility(View.GONE);
            tvWorkHint.setVisibility(View.VISIBLE);
            viewFillWork.setVisibility(View.GONE);
        }


    }

    /**
     * Packs the tags into rows by measuring each tag view and starting a new row when the next one
     * would pass mWidth minus 24dp. The for loop starts a row and the inner while fills it, both
     * stepping the same index i. An empty list yields an empty container that still replaces the
     * old tags.
     */
    private void refresh(List<PreviewResumeResp.ListBean.WorkExperienceTagsBean> list) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params1);

        for (int i = 0; i < list.size(); i++) {
            LinearLayout subLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params2.rightMargin = CommonUtil.dip2px(getContext(), 1);
            params2.leftMargin = CommonUtil.dip2px(getContext(), 1);
            params2.topMargin = CommonUtil.dip2px(getContext(), 0);
            subLayout.setLayoutParams(params2);
            //已经添加的child的宽度
            int childrenWidth = CommonUtil.dip2px(getContext(), 2);
            // Worked example: mWidth 1080px at density 3 gives a limit of 1080 - 72 = 1008 and a
            // start of 6. Tags 400px wide give 406 and then 806, both added; the third reaches
            // 1206 and ends the row.
            while (childrenWidth < mWidth - CommonUtil.dip2px(getContext(), 24) && i < list.size()) {
                LinearLayout selectTagView = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction_text, null);
                LabelViewJob labViewJob = selectTagView.findViewById(R.id.labViewJob);

                labViewJob.setLeftText(list.get(i).getTitle());
                selectTagView.setTag(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                selectTagView.setLayoutParams(params);
                selectTagView.requestLayout();

                // Both specs are UNSPECIFIED, so the tag measures at its natural width, which is
                // the width the row has to make room for.
                int spec1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int spec2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

                selectTagView.measure(spec1, spec2);

                childrenWidth += selectTagView.getMeasuredWidth();
                // The extra 1dp stands for the right margin. A tag that does not fit goes back to
                // the next row, except when the row is still empty; then it is placed alone so
                // that a single wide tag cannot loop forever.
                if (childrenWidth + CommonUtil.dip2px(getContext(), 1) > mWidth - CommonUtil.dip2px(getContext(), 24)) {
                    if (subLayout.getChildCount() == 0) {
                        subLayout.addView(selectTagView);
                    } else {
                        // Undoes the for loop's coming i++, so the tag that did not fit opens the
                        // next row. In the example, i goes from 2 to 1 and the for loop brings it
                        // back to 2.
                        i--;
                    }
                    break;
                }


                // i moves on before the view is added. When this step reaches list.size(), the
                // while ends, the for loop adds one more, and the outer loop ends too.
                i++;
                subLayout.addView(selectTagView);
            }

            linearLayout.addView(subLayout);
        }
        // Drops the previous tag container without an immediate layout pass; the addView that
        // follows triggers the layout.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(linearLayout);
    }

    /**
     * Lays out the photos three to a row: a new horizontal row starts at every index divisible by
     * 3, and each image goes into the last row added.
     */
    private void showView(PreviewResumeResp.ListBean.ResumeInfoBean resumeInfo) {
        llRoot.removeAllViews();
        for (int i = 0; i < resumeInfo.getPhotoList().size(); i++) {
            if (i % 3 == 0) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
                llRoot.addView(linearLayout);
            }
            ImageView imageView = new ImageView(getContext());
            // Splits the screen minus 62dp into three square cells. At 1080px and density 3 that
            // is (1080 - 186) / 3 = 298px, with 5dp side margins around each cell.
            int width = (mWidth - CommonUtil.dip2px(getContext(), 62)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.rightMargin = CommonUtil.dip2px(getContext(), 5);
            params.leftMargin = CommonUtil.dip2px(getContext(), 5);
            params.topMargin = CommonUtil.dip2px(getContext(), 10);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(imageView);
            GlideApp.with(getActivity())
                    .asBitmap()
                    .load(resumeInfo.getPhotoList().get(i).getContent())
                    .into(imageView);
            // After the last photo, invisible placeholders with the same params fill the last row
            // to three slots. With 4 photos, 4 % 3 = 1 adds two; with 5 photos it adds one; with 6
            // photos it adds none.
            if (resumeInfo.getPhotoList().size() == i + 1) {
                int index = resumeInfo.getPhotoList().size() % 3;
                if (index == 1) {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    TextView textView2 = new TextView(getContext());
                    textView2.setLayoutParams(params);
                    textView2.setTag("more");
                    textView2.setVisibility(View.INVISIBLE);

                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView2);

                }
                if (index == 2) {
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView);
                }
            }
        }
    }

    /**
     * Same three-per-row grid as showView, built from the video list's cover_url images and using
     * the activity as the context.
     */
    private void showVideoView(PreviewResumeResp.ListBean.ResumeInfoBean resumeInfo) {
        llRootVideo.removeAllViews();
        for (int i = 0; i < resumeInfo.getVideoList().size(); i++) {
            if (i % 3 == 0) {
                LinearLayout linearLayout = new LinearLayout(getActivity());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(params);
                llRootVideo.addView(linearLayout);
            }

            ImageView imageView = new ImageView(getActivity());
            int width = (mWidth - CommonUtil.dip2px(getActivity(), 62)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            params.rightMargin = CommonUtil.dip2px(getActivity(), 5);
            params.leftMargin = CommonUtil.dip2px(getActivity(), 5);
            params.topMargin = CommonUtil.dip2px(getActivity(), 10);
            // Center crop fills the square cell with the cover image, cutting off any overflow
            // rather than leaving empty bands.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            Glide.with(getActivity())
                    .load(resumeInfo.getVideoList().get(i).cover_url)
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(imageView);
            // Same padding rule as the photo grid: a remainder of 1 adds two invisible slots, a
            // remainder of 2 adds one.
            if (resumeInfo.getVideoList().size() == i + 1) {
                int index = resumeInfo.getVideoList().size() % 3;
                if (index == 1) {
                    TextView textView = new TextView(getActivity());
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);

                    TextView textView2 = new TextView(getActivity());
                    textView2.setLayoutParams(params);
                    textView2.setTag("more");
                    textView2.setVisibility(View.INVISIBLE);

                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(textView);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(textView2);

                }
                if (index == 2) {
                    TextView textView = new TextView(getActivity());
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRootVideo.getChildAt(llRootVideo.getChildCount() - 1)).addView(textView);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views while the fragment itself may live on. A later reply then sees
        // tvTrueName as null and draws nothing until onCreateView runs again.
        unbinder.unbind();
    }

    /**
     * 工作状态弹窗
     *
     * @param list
     * @param title
     */
    private void showDialog(List<CategoryItemBean> list, String title) {
        // Builds a full-screen dialog from the list layout, where a tap on the title, on the
        // cancel button or outside the list closes it.
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        Dialog dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = inflate.findViewById(R.id.lvAllCategory);
        ImageView ivBack = inflate.findViewById(R.id.ivDialogBack);
        ivBack.setVisibility(View.VISIBLE);
        TextView tvTop = inflate.findViewById(R.id.tvTop);
        tvTop.setText(title);
        // The title text doubles as a close control.
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Each pick closes the dialog at once. Only type 0 items that differ from the current
        // is_work send a request, and the outcome shows only as a toast.
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), list, new CategoryAdapter.ItemClickEvent() {
            @Override
            public void eventType(CategoryItemBean categoryItemBean) {
                //工作状态点定
                if (categoryItemBean.type == 0) {
                    // Picking the state already in force sends nothing and just closes the dialog.
                    if (!TextUtils.equals(is_work, categoryItemBean.id)) {
                        if (TextUtils.equals(is_work, categoryItemBean.id)) {
                            dialog.cancel();
                            return;
                        } else {
                            // is_work, the saved preference and the label change only when
                            // success is 1, so a failed change can be retried.
                            map.put("is_work", categoryItemBean.id);
                            // The pick is sent through the same map that loadResumeData fills,
                            // together with any entries already in it.
                            OkHttpUtil.post(getActivity(), "https://api.resume-app.example/User/set_work_mode", map, new OkHttpCallBack.CallBackString() {
                                @Override
                                public void onResponse(String response) {
                                    BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                                    // Anything other than 1 counts as a failure and leaves
                                    // is_work, the saved preference and the label unchanged.
                                    if (baseBeanResp.getSuccess() == 1) {
                                        is_work = categoryItemBean.id;
                                        SharedPreferenceUtil.putInfoString(getActivity(), "is_work", is_work);
                                        if (TextUtils.equals("0", is_work)) {
                                            labViewJob.setLeftText("我在找工作");
                                        } else {
                                            labViewJob.setLeftText("我已找到工作");
                                        }
                                        MentionUtil.showToast(getActivity(), "操作成功");
                                    } else {
                                        MentionUtil.showToast(getActivity(), "操作失败,稍后重试");
                                    }

                                }

                                @Override
                                public void onFailure(Call call, Exception e) {
                                    MentionUtil.showToast(getActivity(), "操作失败,稍后重试");
                                }
                            });
                        }
                    }
                }
                // Runs for every pick, right after the request starts, so the dialog is gone
                // before the reply arrives.
                dialog.cancel();
            }
        });
        lvAllCategory.setAdapter(adapter);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //将布局设置给Dialog
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // The window attributes are edited in place for full width and height, then handed back
        // through onWindowAttributesChanged.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        inflate.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Applies the changed width and height to the window before it is shown.
        dialog.onWindowAttributesChanged(layoutParams);
        //显示对话框
        dialog.setCanceledOnTouchOutside(true);
        // Shown last, after content, animation, size and the outside-touch rule are all set.
        dialog.show();
    }
}
