/*
 * Shows one resume in a fragment, in one of two modes chosen by the "from" bundle value: the
 * owner's own resume, with edit rows, or a resume viewed from the company side, with call and chat
 * buttons. doInitView sets up the navigation bar and picks the mode. loadResume posts to the
 * preview endpoint, and initResumeData then stores the result in mResume and fills the video, base
 * info, work, education and photo sections on the main thread. The chat path runs msgUser, then
 * either checkChatMsg directly or a job list request and picker dialog, then checkChatMsg, which
 * opens ChatActivity. Most click handlers and checkChatMsg read mResume, so they depend on a
 * resume having loaded first.
 */
package com.ralvinia.quavorio.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.adapter.CategoryAdapter;
import com.ralvinia.quavorio.bean.CategoryItemBean;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.CompanyJobListResp;
import com.ralvinia.quavorio.bean.PreviewResumeResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.dy.EditUserInfoActivity;
import com.ralvinia.quavorio.dy.EducationListActivity;
import com.ralvinia.quavorio.dy.ExperienceListActivity;
import com.ralvinia.quavorio.dy.PersonalIntentionActivity;
import com.ralvinia.quavorio.dy.ResumeUploadPicActivity;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.HeadImgDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import okhttp3.Call;

public class ResumeFragmentNew extends BaseFragment {

    /**
     * Null until initResumeData runs; it is assigned before any section is drawn, so click
     * handlers see the same resume that is on screen.
     */
    private PreviewResumeResp.ListBean mResume;
    /**
     * Id of the resume owner; msgUser compares it with the logged-in user id, and checkChatMsg
     * prefixes it to build the chat peer id.
     */
    private String user_id;
    /**
     * Created on the first avatar tap and then reused, so its head listener is set only once.
     */
    private HeadImgDialog headImgDialog;

    public static final String FROM_JOB = "job";//来自企业端
    public static final String FROM_MINE = "mine";//来自个人端自己的简历
    /**
     * When null or empty, msgUser asks the server for the company's jobs instead of chatting about
     * a fixed job.
     */
    private String job_id = null;
    private String from;

    /**
     * Copies the three bundle values straight into fields on the new instance. With a null bundle
     * all three stay null, and the fragment opens in company-side mode because
     * FROM_MINE.equals(null) is false.
     */
    public static ResumeFragmentNew getInstance(Bundle data) {
        ResumeFragmentNew fragment = new ResumeFragmentNew();
        if (data != null) {
            fragment.from = data.getString("from");
            fragment.user_id = data.getString("user_id");
            fragment.job_id = data.getString("job_id");
        }
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_resume;
    }


    @Override
    protected void doInitView(View view) {
        super.doInitView(view);
        // The cast requires the navigation view's parent to give it margin layout params; the bar
        // is pushed 20dp down and the params are set again so the change applies.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) findViewById(R.id.navigation).getLayoutParams();
        mlp.topMargin = DimenUtils.dp2px(20);
        findViewById(R.id.navigation).setLayoutParams(mlp);
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(new NavigationListener() {
            @Override
            public void onLeftClick() {
                // The back arrow hands control to the host activity's back handling rather than
                // popping this fragment itself.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightSecondClick() {

            }
        });

        // Any "from" value other than "mine", including null, selects the company-side layout.
        showViewByFilter(FROM_MINE.equals(from));
    }

    @Override
    protected void doInitData() {
        super.doInitData();
    }

    @Deprecated
    public void loadResume(String id) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("to_user_id", id);
        // Only a parsed response with success 1 reaches initResumeData; other success codes, parse
        // failures and network failures leave the screen as it is.
        OkHttpUtil.post(getContext(), "https://api.app.example/UCenter/get_resume_preview_info", params, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                PreviewResumeResp resp = JsonUtil.parseJsonToBean(result, PreviewResumeResp.class);
                if (resp != null && resp.getSuccess() == 1) {
                    initResumeData(resp.getList());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
            }
        });
    }

    private void initResumeData(PreviewResumeResp.ListBean resume) {
        // The network callback may run off the UI thread, so observeOn moves every step onto the
        // main thread. The steps run in this order, and mResume is set first.
        Observable.just(resume).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> mResume = t)
                .doOnNext(t -> showVideoList(t.getResumeInfo().getVideoList()))
                .doOnNext(t -> showBaseInfo(t.getResumeInfo()))
                .doOnNext(t -> showWorkList(t))
                .doOnNext(t -> showEduList(t.getEducationList()))
                .doOnNext(t -> showPicList(t.getResumeInfo().getPhotoList()))
                .subscribe();
    }

    private void showPicList(List<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean> photoList) {
        // With no photos the method returns early, so the photo strip keeps whatever the layout
        // gives it.
        if (photoList == null || photoList.isEmpty()) {
            return;
        }
        RecyclerView view = (RecyclerView) findViewById(R.id.pic_list_view);
        // Photos scroll sideways in a single row.
        view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BaseAdapter<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean> adapter = new BaseAdapter<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean>(getContext(), R.layout.item_resume_pic_list) {
            @Override
            protected void onBindData(BaseHolder holder, PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean bean, int position) {
                // The photo's content field is the image source handed to Glide.
                Glide.with(mContext).load(bean.getContent()).into((ImageView) holder.getView(R.id.pic));
            }

            @Override
            public int getItemCount() {
                // Item count comes from the adapter's mData, which setData fills just below.
                return mData.size();
            }
        };
        adapter.setData(photoList);
        view.setAdapter(adapter);
    }

    private void showEduList(List<PreviewResumeResp.ListBean.EducationListBean> list) {
        RecyclerView view = (RecyclerView) findViewById(R.id.edu_list_view);
        // Both the placeholder and the list are toggled in each branch, so a later load with data
        // hides the "no education" view again.
        if (list == null || list.isEmpty()) {
            findViewById(R.id.no_eduction).setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            return;
        } else {
            findViewById(R.id.no_eduction).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
        // Nested scrolling off and a layout manager that refuses vertical scroll make the list lay
        // out every row, leaving scrolling to the outer page.
        view.setNestedScrollingEnabled(false);
        view.setHasFixedSize(true);
        view.setFocusable(false);
        view.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each row shows school name, the bean's title as the education line, and a "start-end"
        // span, e.g. "2015-2019".
        BaseAdapter<PreviewResumeResp.ListBean.EducationListBean> adapter = new BaseAdapter<PreviewResumeResp.ListBean.EducationListBean>(getContext(), R.layout.item_resume_edu_list) {
            @Override
            protected void onBindData(BaseHolder holder, PreviewResumeResp.ListBean.EducationListBean bean, int position) {
                ((TextView) holder.getView(R.id.title)).setText(bean.getSchool_name());
                ((TextView) holder.getView(R.id.education)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.time)).setText(String.format("%s-%s", bean.getStart_time(), bean.getEnd_time()));
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        adapter.setData(list);
        view.setAdapter(adapter);
    }

    private void showWorkList(PreviewResumeResp.ListBean resume) {
        RecyclerView view = (RecyclerView) findViewById(R.id.work_list_view);
        List<PreviewResumeResp.ListBean.WorkListBean> list = resume.getWorkList();
        // Same placeholder swap as the education list, using the no_work view.
        if (list == null || list.isEmpty()) {
            findViewById(R.id.no_work).setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            return;
        } else {
            findViewById(R.id.no_work).setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
        // Same non-scrolling setup as the education list, so all work rows are laid out inside the
        // outer page.
        view.setNestedScrollingEnabled(false);
        view.setHasFixedSize(true);
        view.setFocusable(false);
        view.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BaseAdapter<PreviewResumeResp.ListBean.WorkListBean> adapter = new BaseAdapter<PreviewResumeResp.ListBean.WorkListBean>(getContext(), R.layout.item_resume_work_list) {
            @Override
            protected void onBindData(BaseHolder holder, PreviewResumeResp.ListBean.WorkListBean bean, int position) {
                ((TextView) holder.getView(R.id.title)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.content)).setText(bean.getContent());

                // Rows are recycled, so the tag container is cleared before refilling; otherwise
                // tags from earlier binds would pile up.
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_tags);
                ll.removeAllViews();
                // Tags come from the resume-level work_experience_tags list, so every work row
                // shows the same set of tags.
                for (PreviewResumeResp.ListBean.WorkExperienceTagsBean tag : resume.getWork_experience_tags()) {
                    // Inflated with no parent, so the LinearLayout applies its own default layout
                    // params when the view is added.
                    View v = LayoutInflater.from(mContext).inflate(R.layout.base_tags, null, false);
                    TextView title = (TextView) v.findViewById(R.id.title);
                    title.setText(tag.getTitle());
                    ll.addView(v);
                }
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        // resume.getWorkList() is the same list checked above as list.
        adapter.setData(resume.getWorkList());
        view.setAdapter(adapter);
    }

    private void showBaseInfo(PreviewResumeResp.ListBean.ResumeInfoBean resumeInfo) {

        // Glide.with(this) ties the avatar load to this fragment's lifecycle.
        Glide.with(this).load(resumeInfo.getAvatar()).into((de.hdodenhof.circleimageview.CircleImageView) findViewById(R.id.head_img));
        ((TextView) findViewById(R.id.name)).setText(resumeInfo.getFull_name());
        ((TextView) findViewById(R.id.info)).setText(resumeInfo.getBaseInfo());
        ((TextView) findViewById(R.id.wages)).setText("¥" + resumeInfo.getExpected_treatment_min() + "-" + resumeInfo.getExpected_treatment_max() + "/月");
        ((TextView) findViewById(R.id.city)).setText(resumeInfo.getExpected_job_place());
        ((TextView) findViewById(R.id.other)).setText(resumeInfo.getExpected_job_welfare_tags());

        showBaseInfoSubtitle(resumeInfo);
    }

    /**
     * Joins gender, age, highest degree and years of experience with " / ", skipping blank parts
     * and an age of "0". For example, gender "男", age "25", blank degree and experience "3" give
     * "男 / 25 / 3年工作经验".
     */
    private void showBaseInfoSubtitle(PreviewResumeResp.ListBean.ResumeInfoBean resumeInfo) {
        TextView view = (TextView) findViewById(R.id.sub_title);
        StringBuffer sb = new StringBuffer();
        if (StringUtil.isNotBlank(resumeInfo.getGender())) {
            sb.append(resumeInfo.getGender());
        }
        if (StringUtil.isNotBlank(resumeInfo.getAge()) && (!resumeInfo.getAge().equals("0"))) {
            sb.append(" / ").append(resumeInfo.getAge());
        }
        if (StringUtil.isNotBlank(resumeInfo.getHighest_degree())) {
            sb.append(" / ").append(resumeInfo.getHighest_degree());
        }
        if (StringUtil.isNotBlank(resumeInfo.getWork_experience())) {
            sb.append(" / ").append(resumeInfo.getWork_experience()).append("年工作经验");
        }
        String baseInfoStr = sb.toString();
        // If no part was appended, the subtitle is hidden rather than shown empty.
        if (StringUtil.isNotBlank(baseInfoStr)) {
            view.setVisibility(View.VISIBLE);
            view.setText(baseInfoStr);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void showVideoList(List<VideoBean> videoList) {
        // A null or empty list skips all setup, so the video strip is not given a layout manager
        // or adapter.
        if(videoList!=null && !videoList.isEmpty()) {

            RecyclerView view = (RecyclerView) findViewById(R.id.video_list_view);
            view.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
            BaseAdapter<VideoBean> adapter = new BaseAdapter<VideoBean>(this.getContext(), R.layout.item_resume_video_list) {
                @Override
                protected void onBindData(BaseHolder holder, VideoBean bean, int position) {
                    // Each item shows the video's cover_url image and its title.
                    Glide.with(mContext).load(bean.cover_url).into((ImageView) holder.getView(R.id.img));
                    ((FontTextView) holder.getView(R.id.title)).setText(bean.title);
                }

                @Override
                public int getItemCount() {
                    return mData.size();
                }
            };
            adapter.setData(videoList);
            view.setAdapter(adapter);
        }
    }

    @Deprecated
    private void showViewByFilter(Boolean isFromMine) {
        if(isFromMine){
            initFromMineView();
        } else {
            // Company-side mode hides all five edit rows and shows the bottom call and chat bar.
            findViewById(R.id.layoutBaseInfoEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutIntentionEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutWorkExpEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutEducationEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutLifePicEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutBottomControl).setVisibility(View.VISIBLE);
            // Taps before a resume has loaded do nothing because of the null check on mResume.
            findViewById(R.id.btn_call).setOnClickListener(v -> {
                if (mResume != null) {
                    JobUtils.call(mResume.getResumeInfo().getMobile_phone());
                }
            });
            findViewById(R.id.btn_chat).setOnClickListener(v -> {
                // msgUser runs only when ViewExtentionsKt.isFastClick() returns true.
                if (ViewExtentionsKt.isFastClick()) {
                    msgUser();
                }
            });
        }
    }

    private void msgUser() {
        // Viewing your own resume gives a toast and sends no request.
        if (SharedPreferenceUtil.getInfoString(getContext(), "user_id").equals(user_id)) {
            Toast.makeText(getContext(), "不能和自己聊天哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // A job id from the bundle skips the job list lookup.
        if (!TextUtils.isEmpty(job_id)) {
            checkChatMsg(job_id);
        } else {

            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // Posts with an empty parameter map and expects the company's job list back.
            OkHttpUtil.post(getContext(), "https://api.app.example/UCenter/show_company_job_list", params, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String result) {
                    CompanyJobListResp resp = JsonUtil.parseJsonToBean(result, CompanyJobListResp.class);
                    // A parse failure, a non-1 success code or an empty list all lead to the toast
                    // asking the user to publish a job first; a network failure shows nothing.
                    if (resp != null && resp.getSuccess() == 1 && resp.getList() != null && resp.getList().size() > 0) {
                        // A single job goes straight to checkChatMsg; two or more open the picker,
                        // e.g. three jobs give three rows.
                        if(resp.getList().size()==1){
                            checkChatMsg(resp.getList().get(0).getJob_id());
                        } else {
                            List<CategoryItemBean> joblist = new ArrayList<>();
                            for(int i=0;i<resp.getList().size();i++){
                                // The job id goes into the bean's id field, which the picker
                                // callback later passes to checkChatMsg.
                                joblist.add(new CategoryItemBean(0,resp.getList().get(i).getJob_id(),resp.getList().get(i).getJob_title()));
                            }
                            showDialog(joblist,"选择沟通职位");
                        }
                    } else {
                        MentionUtil.showToast(getContext(), "请先发布职位再沟通");
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                }
            });
        }
    }

    /**
     * Builds a full-screen job picker. The back icon, the title and the cancel button all cancel
     * it, and picking a row starts the chat check for that job.
     */
    private void showDialog(List<CategoryItemBean> list, String title) {
        // 初始化布局
        View dialogContentView = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);

        // 初始化控件
        Dialog dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        ListView lvAllCategory = (ListView) dialogContentView.findViewById(R.id.lvAllCategory);
        ImageView mImgBack = (ImageView) dialogContentView.findViewById(R.id.ivDialogBack);
        mImgBack.setVisibility(View.VISIBLE);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                dialog.cancel();
            }
        });
        TextView mTvTitles = (TextView) dialogContentView.findViewById(R.id.tvTop);
        mTvTitles.setText(title);
        mTvTitles.setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                dialog.cancel();
            }
        });
        // Picking a job starts the chat check for that job and closes the dialog.
        lvAllCategory.setAdapter(new CategoryAdapter(getContext(), list, bean -> {
            checkChatMsg(bean.id);
            dialog.cancel();
        }));

        // 初始化dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // The window's open and close animation comes from the main_menu_animstyle style.
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT makes the picker fill the screen. The changed attributes take effect
        // through onWindowAttributesChanged below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogContentView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                dialog.cancel();
            }
        });
        dialog.onWindowAttributesChanged(lp);
        // Tapping outside the content also cancels the picker.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Owner mode shows the five edit rows, hides the call and chat bar, and links each row to its
     * editing screen.
     */
    private void initFromMineView(){
        findViewById(R.id.layoutBaseInfoEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutIntentionEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutWorkExpEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutEducationEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutLifePicEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutBottomControl).setVisibility(View.GONE);


        // The lambda's view is the head_img view itself, so the listener set on the first tap
        // updates that same avatar each time.
        findViewById(R.id.head_img).setOnClickListener(view -> {
            if(headImgDialog==null){
                headImgDialog = new HeadImgDialog(getContext());
                headImgDialog.setHeadListener(bitmap -> {
                    // A null bitmap leaves the current avatar in place.
                    if(bitmap!=null){
                        ((CircleImageView)view).setImageBitmap(bitmap);
                    }
                });
            }
            headImgDialog.show();
        });
        findViewById(R.id.layoutBaseInfoEdit).setOnClickListener(view -> openActivity(EditUserInfoActivity.class));
        findViewById(R.id.layoutIntentionEdit).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","preview_resume");
            // Reads mResume without a check, so this row needs a loaded resume; "preview_resume"
            // tells the target screen where it was opened from.
            bundle.putSerializable("resume_info",mResume.getResumeInfo());
            openActivity(PersonalIntentionActivity.class,bundle);
        });
        findViewById(R.id.layoutWorkExpEdit).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","preview_resume");
            // Passes only the resume id; the list screen works from that id.
            bundle.putString("resume_id",mResume.getResumeInfo().getResume_id());
            openActivity(ExperienceListActivity.class,bundle);
        });
        findViewById(R.id.layoutEducationEdit).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("from","preview_resume");
            bundle.putString("resume_id",mResume.getResumeInfo().getResume_id());
            openActivity(EducationListActivity.class,bundle);
        });
        findViewById(R.id.layoutLifePicEdit).setOnClickListener(view -> {
            openActivity(ResumeUploadPicActivity.class);
        });
    }

    /**
     * Sends the sender id (the "dpz" prefix plus the stored company_id), the receiver id (the
     * "dpy" prefix plus user_id) and the job id. Success 1 opens the chat with the server's hello
     * message and an empty error. Success 2 opens the chat with the server message as the error
     * and no hello. Any other code shows the server message as a toast. An unparsable response
     * does nothing, and a network failure shows a retry toast.
     */
    private void checkChatMsg(String temp_job_id) {
        LinkedHashMap params = new LinkedHashMap();
        params.put("from_user_id", "dpz" + SharedPreferenceUtil.getInfoString(getContext(), "company_id"));
        params.put("to_user_id", "dpy" + user_id);
        params.put("job_id", temp_job_id);
        OkHttpUtil.post(getContext(), "https://api.app.example/UCenter/check_easemob_msg", params, new OkHttpCallBack.CallBackString() {
            public void onResponse(String result) {
                CheckEasemobMsgResp resp = JsonUtil.parseJsonToBean(result, CheckEasemobMsgResp.class);
                if (resp == null) {
                    return;
                }
                if (resp.getSuccess() == 1) {
                    Intent intent2 = new Intent(getContext(), ChatActivity.class);
                    intent2.putExtra("userId", "dpy" + user_id);
                    // The nickname is read from mResume, so this path also relies on the resume
                    // having loaded.
                    intent2.putExtra("nickName", mResume.getResumeInfo().getFull_name());
                    intent2.putExtra("job_id", temp_job_id);
                    intent2.putExtra("extra_say_hello", resp.getList().getHello_msg());
                    intent2.putExtra("error", "");
                    startActivity(intent2);
                } else if (resp.getSuccess() == 2) {
                    Intent intent2 = new Intent(getContext(), ChatActivity.class);
                    intent2.putExtra("userId", "dpy" + user_id);
                    intent2.putExtra("nickName", mResume.getResumeInfo().getFull_name());
                    intent2.putExtra("job_id", temp_job_id);
                    intent2.putExtra("error", resp.getMsg());
                    startActivity(intent2);
                } else {
                    MentionUtil.showToast(getContext(), resp.getMsg());
                }
            }

            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(getContext(), "网络异常，请稍后重试");
            }
        });
    }
}
