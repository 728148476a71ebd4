/*
 * Shows one user's resume, fetched from the server for the "user_id" extra, in one of two modes
 * picked by the "from" extra. In the "mine" mode, edit sections open the editor screens. In the
 * other mode, a bottom bar offers calling or chatting with that user. Each onResume reloads the
 * resume through loadResume, which hands the parsed data to initResumeData. That method keeps it
 * in mResume and fills the video, base info, work, education and photo sections in turn. The chat
 * and edit handlers read mResume. Chat runs msgUser, then an optional job picker, then
 * checkChatMsg, which opens ChatActivity.
 */
package com.ralvinia.quavorio.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.CallPhoneResp;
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
import com.ralvinia.quavorio.dz.DzReportActivity;
import com.ralvinia.quavorio.dz.SelectSetActivity;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.CallDialog;
import com.ralvinia.quavorio.view.DefaultItemDecoration;
import com.ralvinia.quavorio.view.HeadImgDialog;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

public class ResumeActivity extends MyBaseActivity {


    /**
     * Values expected in the "from" extra; only "mine" turns on the owner's editable view, and any
     * other value, or none, gives the viewer layout.
     */
    public static final String FROM_MINE = "mine";
    public static final String FROM_JOB = "job";
    /**
     * Kept as a field so the dialog's own button handlers can dismiss it; showCallDialog replaces
     * it with a new instance on every call.
     */
    private CallDialog callDialog;
    private String from;
    private String user_id;
    /**
     * Last resume loaded with success == 1; it stays null until then, so msgUser and the edit
     * handlers check it before use.
     */
    private PreviewResumeResp.ListBean mResume;
    /**
     * Created on the first avatar tap and reused after that; onActivityResult forwards results to
     * it only once it exists.
     */
    private HeadImgDialog headImgDialog;
    /**
     * When non-empty, msgUser skips the job list request and goes straight to checkChatMsg with
     * this id.
     */
    private String job_id = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    protected void initView() {
        super.initView();
        from = getIntent().getStringExtra("from");
        // The mode is fixed once, when the view is built; a missing extra gives null,
        // "mine".equals(null) is false, and the viewer layout is shown.
        showViewByFilter("mine".equals(from));
    }

    @Override
    protected void initData() {
        super.initData();
        // Sent as the target user by loadResume and callUser, and used with a prefix by
        // checkChatMsg; a missing extra leaves it null.
        user_id = getIntent().getStringExtra("user_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume is reloaded on every resume, so changes saved in the editor screens show up
        // when the user comes back here.
        loadResume();
    }

    @Deprecated
    private void loadResume() {
        // The placeholder is hidden before the request, so a successful reload clears a
        // placeholder left by an earlier failure.
        findViewById(R.id.no_resume).setVisibility(View.GONE);
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("to_user_id", user_id);
        OkHttpUtil.post(this, "https://api.resume.example/UCenter/get_resume_preview_info", paramMap, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                PreviewResumeResp previewResumeResp = JsonUtil.parseJsonToBean(result, PreviewResumeResp.class);
                // Only success == 1 renders the resume; any other code shows the no-resume
                // placeholder and leaves the sections as they were.
                if(previewResumeResp.getSuccess()==1){
                    initResumeData(previewResumeResp.getList());
                }else{
                    findViewById(R.id.no_resume).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure shows the same placeholder as a server-side rejection.
                findViewById(R.id.no_resume).setVisibility(View.VISIBLE);
            }
        });
    }

    private void initResumeData(PreviewResumeResp.ListBean list) {
        // The single item is moved to the main thread before any view is touched, and the steps
        // run in the listed order. mResume is set first, so handlers that fire during or after
        // rendering can see it.
        Observable.just(list)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(l->{mResume = list;})
                .doOnNext(l->showVideoList(l.getResumeInfo().getVideoList()))
                .doOnNext(l->showBaseInfo(l.getResumeInfo()))
                .doOnNext(this::showWorkList)
                .doOnNext(l->showEduList(l.getEducationList()))
                .doOnNext(l->showPicList(l.getResumeInfo().getPhotoList()))
                .subscribe();
    }

    private void showPicList(List<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean> list){
        // With no photos the method returns early and shows no placeholder, so whatever the list
        // view showed before stays.
        if(list==null || list.isEmpty()){
            return;
        }
        RecyclerView listView = findViewById(R.id.pic_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this
                ,LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added only the first time; reloads create a new layout manager and
        // adapter, but decorations would pile up and widen the spacing on every resume.
        if(listView.getItemDecorationCount()==0)
            listView.addItemDecoration(new DefaultItemDecoration(10,5));
        // A new adapter is built on each load; each row loads the photo's content value into the
        // pic ImageView through Glide.
        BaseAdapter<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean> mAdapter = new BaseAdapter<PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean>(this, R.layout.item_resume_pic_list) {
            @Override
            protected void onBindData(BaseHolder holder, PreviewResumeResp.ListBean.ResumeInfoBean.PhotoListBean photoListBean, int position) {
                Glide.with(mContext)
                        .load(photoListBean.getContent())
                        .into((ImageView) holder.getView(R.id.pic));
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        mAdapter.setData(list);
        listView.setAdapter(mAdapter);
    }

    private void showEduList(List<PreviewResumeResp.ListBean.EducationListBean> list){
        RecyclerView listView = findViewById(R.id.edu_list_view);
        // Null or empty education shows the no_eduction placeholder and hides the list instead of
        // leaving an empty area.
        if(list==null || list.isEmpty()){
            findViewById(R.id.no_eduction).setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.no_eduction).setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // The list does not scroll vertically on its own, does not take focus and has nested
        // scrolling off, so the surrounding page does the scrolling.
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        listView.setFocusable(false);
        listView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BaseAdapter<PreviewResumeResp.ListBean.EducationListBean> mAdapter = new BaseAdapter<PreviewResumeResp.ListBean.EducationListBean>(this, R.layout.item_resume_edu_list) {
            @Override
            protected void onBindData(BaseHolder holder, PreviewResumeResp.ListBean.EducationListBean educationListBean, int position) {
                ((TextView)holder.getView(R.id.title)).setText(educationListBean.getSchool_name());
                ((TextView)holder.getView(R.id.education)).setText(educationListBean.getTitle());
                ((TextView)holder.getView(R.id.time)).setText(
                        String.format("%s-%s",educationListBean.getStart_time(),
                                educationListBean.getEnd_time()));
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        mAdapter.setData(list);
        listView.setAdapter(mAdapter);

    }

    /**
     * Takes the whole ListBean rather than only the work list, because the tags drawn on each row
     * come from the resume-level getWork_experience_tags.
     */
    private void showWorkList(PreviewResumeResp.ListBean list) {
        RecyclerView listView = findViewById(R.id.work_list_view);
        List<PreviewResumeResp.ListBean.WorkListBean> workList = list.getWorkList();
        // An empty or null work list shows the no_work placeholder and hides the list.
        if(workList==null || workList.isEmpty()){
            findViewById(R.id.no_work).setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.no_work).setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setNestedScrollingEnabled(false);
        listView.setHasFixedSize(true);
        listView.setFocusable(false);
        listView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        BaseAdapter<PreviewResumeResp.ListBean.WorkListBean> mAdapter = new BaseAdapter<PreviewResumeResp.ListBean.WorkListBean>(this, R.layout.item_resume_work_list) {
            @Override
            protected void onBindData(BaseHolder holder, PreviewResumeResp.ListBean.WorkListBean workListBean, int position) {
                ((TextView)holder.getView(R.id.title)).setText(workListBean.getTitle());
                ((TextView)holder.getView(R.id.content)).setText(workListBean.getContent());
                LinearLayout tags = (LinearLayout) holder.getView(R.id.ll_tags);
                // Row holders are recycled, so the tag container is cleared before filling;
                // without this, each rebind would add another copy of the tags.
                tags.removeAllViews();
                // Every work row shows the same resume-level tag list, each tag inflated from
                // base_tags with its title set.
                for(PreviewResumeResp.ListBean.WorkExperienceTagsBean tag : list.getWork_experience_tags()){
                    View view = LayoutInflater.from(mContext).inflate(R.layout.base_tags, null, false);
                    ((TextView)view.findViewById(R.id.title)).setText(tag.getTitle());
                    tags.addView(view);
                }

            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        mAdapter.setData(list.getWorkList());
        listView.setAdapter(mAdapter);
    }

    private void showBaseInfo(PreviewResumeResp.ListBean.ResumeInfoBean list) {
        // The avatar URL is loaded into the round head image; the text fields after it are set
        // straight from the bean's strings.
        Glide.with(this)
                .load(list.getAvatar())
                .into((CircleImageView)findViewById(R.id.head_img));

        ((TextView)findViewById(R.id.name)).setText(list.getFull_name());
        ((TextView)findViewById(R.id.info)).setText(list.getBaseInfo());
        ((TextView)findViewById(R.id.wages)).setText("¥"+list.getExpected_treatment_min()+"-"+list.getExpected_treatment_max()+"/月");
        ((TextView)findViewById(R.id.city)).setText(list.getExpected_job_place());
        ((TextView)findViewById(R.id.other)).setText(list.getExpected_job_welfare_tags());
        // The subtitle has its own method because it joins optional parts and can hide itself.
        showBaseInfoSubtitle(list);
    }

    private void showBaseInfoSubtitle(PreviewResumeResp.ListBean.ResumeInfoBean list) {
        TextView subTitle = findViewById(R.id.sub_title);
        // Parts are joined with " / ". Gender is added first with no separator, and an age of "0"
        // counts as missing. For example, gender "F", age "0", degree "BA" and experience "3" give
        // "F / BA / 3年工作经验".
        StringBuffer subTitleBuffer = new StringBuffer();

        if(StringUtil.isNotBlank(list.getGender()))subTitleBuffer.append(list.getGender());

        if(StringUtil.isNotBlank(list.getAge()) && !list.getAge().equals("0")) subTitleBuffer.append(" / ").append(list.getAge());

        if(StringUtil.isNotBlank(list.getHighest_degree())) subTitleBuffer.append(" / ").append(list.getHighest_degree());

        if(StringUtil.isNotBlank(list.getWork_experience())) subTitleBuffer.append(" / ").append(list.getWork_experience()).append("年工作经验");

        String subTitleString = subTitleBuffer.toString();

        // If every part was blank, the subtitle is hidden rather than shown empty.
        if(StringUtil.isNotBlank(subTitleString)){
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(subTitleString);
        }else{
            subTitle.setVisibility(View.GONE);
        }
    }

    private void showVideoList(List<VideoBean> list) {
        // With no videos the method returns early, leaving the horizontal list untouched.
        if(list==null || list.isEmpty())
            return;
        RecyclerView listView = findViewById(R.id.video_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this
                ,LinearLayoutManager.HORIZONTAL, false));
        // Each row loads the video's cover_url into the cover image and puts its title in the
        // FontTextView.
        BaseAdapter<VideoBean> mAdapter = new BaseAdapter<VideoBean>(this, R.layout.item_resume_video_list) {
            @Override
            protected void onBindData(BaseHolder holder, VideoBean listEntity, int position) {
                Glide.with(mContext)
                        .load(listEntity.cover_url)
                        .into((ImageView) holder.getView(R.id.cover));
                ((FontTextView)holder.getView(R.id.title)).setText(listEntity.title);
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
        mAdapter.setData(list);
        listView.setAdapter(mAdapter);
    }

    @Deprecated
    private void showViewByFilter(Boolean isFromMine) {
        // The owner mode shows the five edit sections and hides the call/chat bar; the viewer mode
        // does the reverse and wires the two bar buttons.
        if(isFromMine){
            initFromMineView();
        }else{
            findViewById(R.id.layoutBaseInfoEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutIntentionEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutWorkExpEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutEducationEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutLifePicEdit).setVisibility(View.GONE);
            findViewById(R.id.layoutBottomControl).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_call).setOnClickListener(view -> {
                callUser();
            });

            findViewById(R.id.btn_chat).setOnClickListener(view -> {
                // msgUser runs only when isFastClick() returns true.
                if(ViewExtentionsKt.isFastClick())
                msgUser();
            });
        }
    }

    private void callUser() {
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("to_user_id", user_id);
        OkHttpUtil.post(this, "https://api.resume.example/UCenter/call_phone", paramMap, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                CallPhoneResp callPhoneResp = JsonUtil.parseJsonToBean(result, CallPhoneResp.class);
                // Nothing is shown when success is not 1. Status "1" opens the dialer with the
                // returned number filled in; ACTION_DIAL does not place the call itself. Any other
                // status shows the server message in a CallDialog.
                if(callPhoneResp.getSuccess()==1){
                    if (TextUtils.equals(callPhoneResp.getList().getStatus(), "1")) {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + callPhoneResp.getList().getMobile()));
                        startActivity(intent);
                    }else{
                        showCallDialog(callPhoneResp.getList().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(ResumeActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    private void showCallDialog(String message) {
        // Three click handlers are passed in the order CallDialog takes them. The first opens
        // DzReportActivity, the second only dismisses, and the third opens SelectSetActivity. Each
        // one closes the dialog.
        callDialog = new CallDialog(ResumeActivity.this, message,
                view -> {
                    startActivity(new Intent(ResumeActivity.this, DzReportActivity.class));
                    callDialog.dismiss();
                },
                view -> callDialog.dismiss(),
                view -> {
                    startActivity(new Intent(ResumeActivity.this, SelectSetActivity.class));
                    callDialog.dismiss();
                });
        callDialog.show();
    }

    private void msgUser() {
        // Chat needs a loaded resume, because checkChatMsg reads the nickname from mResume when it
        // opens ChatActivity.
        if(mResume==null) return;
        // Compares the stored user id with the viewed one and shows a toast instead of starting a
        // chat with oneself.
        if(SharedPreferenceUtil.getInfoString(this, "user_id").equals(user_id)){
            Toast.makeText(this,"不能和自己聊天哦", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!TextUtils.isEmpty(job_id)){
            checkChatMsg(job_id);
            return;
        }
        // Asks for the current company's jobs with an empty parameter map. Having none, or any
        // failed or empty response, shows a prompt to publish a job first. Exactly one job goes
        // straight to checkChatMsg. Two or more open the picker.
        OkHttpUtil.post(this, "https://api.resume.example/UCenter/show_company_job_list", new LinkedHashMap<>(), new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                CompanyJobListResp companyJobListResp = JsonUtil.parseJsonToBean(result, CompanyJobListResp.class);
                if (companyJobListResp == null || companyJobListResp.getSuccess() != 1 || companyJobListResp.getList() == null || companyJobListResp.getList().size() <= 0) {
                    MentionUtil.showToast(ResumeActivity.this, "请先发布职位再沟通");
                } else {
                    if (companyJobListResp.getList().size() == 1) {
                        checkChatMsg(companyJobListResp.getList().get(0).getJob_id());
                    } else {
                        List<CategoryItemBean> list = new ArrayList<>();
                        for (int i = 0; i < companyJobListResp.getList().size(); i++) {
                            // One picker entry is built per job from its id and title, keeping the
                            // server's order.
                            CategoryItemBean itemBean = new CategoryItemBean(0, companyJobListResp.getList().get(i).getJob_id(), companyJobListResp.getList().get(i).getJob_title());
                            list.add(itemBean);
                        }
                        ResumeActivity.this.showDialog(list, "选择沟通职位");
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(ResumeActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * 选择沟通职位
     */
    private void showDialog(final List<CategoryItemBean> list, String top) {
        // Full-screen picker: the back icon, the title, the cancel button and a tap outside all
        // cancel it. Choosing an entry runs checkChatMsg with that entry's id and then cancels.
        View diView = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        ListView lv_category = (ListView) diView.findViewById(R.id.lvAllCategory);
        ImageView ivDialogBack = (ImageView) diView.findViewById(R.id.ivDialogBack);

        ivDialogBack.setVisibility(View.VISIBLE);

        ivDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        TextView titleBarName = (TextView) diView.findViewById(R.id.tvTop);
        titleBarName.setText(top);
        titleBarName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        CategoryAdapter adapter = new CategoryAdapter(this, list, item -> {
            checkChatMsg(item.id);
            dialog.cancel();
        });
        lv_category.setAdapter(adapter);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(diView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Window window = dialog.getWindow();
        // 动画效果
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // The window size is set to match the parent in both directions, and
        // onWindowAttributesChanged applies those attributes to the dialog.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        diView.findViewById(R.id.btnCancel).setOnClickListener(view -> {
            dialog.cancel();
        });

        // 设置显示位置
        dialog.onWindowAttributesChanged(lp);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initFromMineView() {
        findViewById(R.id.layoutBaseInfoEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutIntentionEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutWorkExpEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutEducationEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutLifePicEdit).setVisibility(View.VISIBLE);
        findViewById(R.id.layoutBottomControl).setVisibility(View.GONE);
        // Tapping the avatar opens the avatar dialog; a non-null bitmap from its listener replaces
        // the shown image at once, without waiting for a reload.
        findViewById(R.id.head_img).setOnClickListener(view -> {
            if(headImgDialog==null){
                headImgDialog = new HeadImgDialog(ResumeActivity.this);
                headImgDialog.setHeadListener(bitmap -> {
                    if(bitmap!=null)
                        ((CircleImageView)view).setImageBitmap(bitmap);
                });
            }
            headImgDialog.show();
        });
        findViewById(R.id.layoutBaseInfoEdit)
                .setOnClickListener(view -> {
                    openActivity(EditUserInfoActivity.class);
                });
        findViewById(R.id.layoutIntentionEdit)
                .setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "preview_resume");
                    // The bundle is built before the check; if no resume has loaded yet, the tap
                    // does nothing.
                    if(mResume==null) return;
                    // The whole ResumeInfoBean goes to the intention editor as a Serializable
                    // extra, while the work and education editors get only resume_id.
                    bundle.putSerializable("resume_info", mResume.getResumeInfo());
                    openActivity(PersonalIntentionActivity.class, bundle);
                });
        findViewById(R.id.layoutWorkExpEdit)
                .setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "preview_resume");
                    if(mResume==null) return;
                    bundle.putString("resume_id", mResume.getResumeInfo().getResume_id());
                    openActivity(ExperienceListActivity.class,bundle);
                });
        findViewById(R.id.layoutEducationEdit)
                .setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "preview_resume");
                    if(mResume==null) return;
                    bundle.putString("resume_id", mResume.getResumeInfo().getResume_id());
                    openActivity(EducationListActivity.class, bundle);
                });
        findViewById(R.id.layoutLifePicEdit)
                .setOnClickListener(view -> {
                    openActivity(ResumeUploadPicActivity.class);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and only after the avatar dialog has been created.
        // Other results just go to the superclass.
        if (headImgDialog != null && resultCode == RESULT_OK) {
            headImgDialog.setResultData(requestCode, data);
        }
    }

    private void checkChatMsg(String temp_job_id){
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
        // The sender id is the stored company_id with one fixed prefix, and the receiver is
        // user_id with another. ChatActivity is given the same receiver string, so both must stay
        // in step.
        paramMap.put("from_user_id", "dpz"+SharedPreferenceUtil.getInfoString(this,"company_id"));
        paramMap.put("to_user_id", "dpy" + user_id);
        paramMap.put("job_id", temp_job_id);
        OkHttpUtil.post(this, "https://api.resume.example/UCenter/check_easemob_msg", paramMap, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                CheckEasemobMsgResp respResp = JsonUtil.parseJsonToBean(result, CheckEasemobMsgResp.class);

                // success 1 opens the chat with the server's greeting and an empty error. success
                // 2 opens the chat with the server message as the error and also finishes this
                // screen. Any other code only shows that message as a toast.
                if (respResp.getSuccess() == 1) {
                    Intent i = new Intent(ResumeActivity.this, ChatActivity.class);
                    i.putExtra("userId", "dpy" + user_id);
                    i.putExtra("nickName", mResume.getResumeInfo().getFull_name());
                    i.putExtra("job_id", temp_job_id);
                    i.putExtra("extra_say_hello", respResp.getList().getHello_msg());
                    i.putExtra("error","");
                    startActivity(i);
                } else if (respResp.getSuccess() == 2) {
                    Intent i = new Intent(ResumeActivity.this, ChatActivity.class);
                    i.putExtra("userId", "dpy" + user_id);
                    i.putExtra("nickName", mResume.getResumeInfo().getFull_name());
                    i.putExtra("job_id", temp_job_id);
                    i.putExtra("error",respResp.getMsg());
                    startActivity(i);
                    finish();
                } else {
                    MentionUtil.showToast(ResumeActivity.this, respResp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // Network failures here, in callUser and in msgUser all show the same retry toast.
                MentionUtil.showToast(ResumeActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
