/*
 * Builds the company-side "mine" screen and refreshes it on every resume. Two requests run at
 * once: one posts the shared parameter map and fills the company logo, name, title, auth label,
 * counters and unread hints; the other fetches the user's videos and fills a two-column grid on
 * the first page of a two-page ViewPager. A MagicIndicator draws the tabs and follows the pager.
 * Tapping the logo opens an image picker; the cropped image is uploaded and the screen reloads.
 * The second page leads to follows, settings, a share dialog, a feedback chat and a role switch
 * that logs out of the chat session.
 */
package com.ralvinia.quavorio.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.DemoHelper;
import com.ralvinia.quavorio.activity.SplashActivity;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.CompanyIndexResp;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.dy.MyFollowActivity;
import com.ralvinia.quavorio.dy.MyFollowerActivity;
import com.ralvinia.quavorio.dy.SettingActivity;
import com.ralvinia.quavorio.dz.AuthenticationAllActivity;
import com.ralvinia.quavorio.dz.DzResumeSetActivity;
import com.ralvinia.quavorio.dz.DzVisitantActivity;
import com.ralvinia.quavorio.dz.InterviewActivity;
import com.ralvinia.quavorio.dz.RecruitPositionListActivity;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.kotlin.data.MyVideoData;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity;
import com.ralvinia.quavorio.login.ui.ChooseRoleActivity;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivityBak;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.ScreenManager;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.hyphenate.EMCallBack;
import com.luck.picture.lib.PictureSelector;
import com.ralvinia.quavorio.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldavik.base.util.DimenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.Call;

/**
 * Registered as the share listener for every platform option in showDialog, so share results
 * arrive in onComplete, onError and onCancel below.
 */
public class DzMineFragment extends BaseFragment implements PlatformActionListener {
    /**
     * ButterKnife fills these fields in onCreateView, and they stay valid only until onDestroyView
     * unbinds them.
     */
    @BindView(R.id.iv_user_logo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;

    @BindView(R.id.tvResumeCount)
    TextView tvResumeCount;//收到简历
    @BindView(R.id.tvRecruitCount)
    TextView tvRecruitCount;//招聘总职位
    /**
     * Shows a "published N positions" text, or a no-positions text when the job count is "0".
     */
    @BindView(R.id.tvManagerPosition)
    TextView tvManagerPosition;
    @BindView(R.id.tvInterviewCount)
    TextView tvInterviewCount;
    @BindView(R.id.tvVisitCount)
    TextView tvVisitCount;
    @BindView(R.id.tvInterviewHint)
    TextView tvInterviewHint;//新面试邀请
    @BindView(R.id.tvRecruitHint)
    TextView tvRecruitHint;
    @BindView(R.id.tvResumeHint)
    TextView tvResumeHint;
    @BindView(R.id.tvVisitHint)
    TextView tvVisitHint;
    @BindView(R.id.tvCompanyAuth)
    TextView tvCompanyAuth;
    @BindView(R.id.maugicindicator)
    MagicIndicator maugicindicator;
    @BindView(R.id.rlRecruit)
    RelativeLayout rlRecruit;
    @BindView(R.id.rlResume)
    RelativeLayout rlResume;
    @BindView(R.id.rlMyPosition)
    RelativeLayout rlMyPosition;
    @BindView(R.id.rlInterview)
    RelativeLayout rlInterview;
    @BindView(R.id.rlMyVisit)
    RelativeLayout rlMyVisit;
    @BindView(R.id.rlMerchant)
    RelativeLayout rlMerchant;
    @BindView(R.id.rlMyResumeSet)
    RelativeLayout rlMyResumeSet;
    @BindView(R.id.rlAuth)
    RelativeLayout rlAuth;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the last parsed index response. It is null until the first response arrives, which is
     * why the auth click falls back to defaults.
     */
    private CompanyIndexResp companyIndexResp;
    /**
     * Looked up by hand in initVideoView because it lives in a pager page inflated separately from
     * the fragment layout, so ButterKnife does not bind it.
     */
    RecyclerView rvCatelogList;
    /**
     * Page order sets the pager positions (0 = videos, 1 = other) and must match the order of the
     * tab titles built in initView.
     */
    private List<View> viewList;
    private View videoView, otherView;
    private PagerAdapter pagerAdapter;
    private Dialog dialog;
    private String state = "0";
    /**
     * Created on the first non-empty video load and reused afterwards, across resumes.
     */
    private  BaseAdapter<VideoBean> adapter;
    LinearLayout llNoVideo;
    /**
     * Placeholder shown instead of the grid when there are no videos; tapping it opens the video
     * recorder.
     */
    private View emptyVideo;
    RelativeLayout rlFeedback;
    RelativeLayout rlShare;
    TextView tvCourseInfoTitle;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_dz_mine, null);
        // Must run before initView, which sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the load on each resume refreshes counts and videos after returning from any
        // screen opened here, including the picker.
        loadMine();
    }

    /**
     * Fires two independent requests whose completion order is not fixed; each updates only its
     * own views.
     */
    private void loadMine() {
        String getMineUrl = "https://api.jobs.example/Company/get_company_index";
        // Posts the map inherited from BaseFragment as the request parameters.
        OkHttpUtil.post(getActivity(), getMineUrl, map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String json) {
                // The response can arrive after the fragment has left its activity or lost its
                // view; returning here keeps it from touching unbound views.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                companyIndexResp = JsonUtil.parseJsonToBean(json, CompanyIndexResp.class);
                // The logo is loaded only when non-empty, so an empty logo leaves the current
                // image in place, such as one just picked.
                if (!TextUtils.isEmpty(companyIndexResp.getData().getCompany().getLogo())) {
                    Glide.with(getActivity()).load(companyIndexResp.getData().getCompany().getLogo()).into(ivUserLogo);
                }
                tvUserName.setText(companyIndexResp.getData().getCompany().getTrue_name());
                tvWorkTitle.setText(companyIndexResp.getData().getCompany().getMerchant_title());
                // Reads the companyIndexResp assigned above, so it must run after that assignment.
                add_data();
            }

            // On failure every view keeps the values from the previous load.
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });

        // The result is observed on the main thread so initMyVideoView can touch views. Only
        // success == 1 renders anything; other results and errors leave the grid unchanged.
        addDisposable(Api.getInstance().getMyVidos().observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data.getSuccess() == 1) {
                initMyVideoView(data);
            }
        }, throwable -> {
        }));
    }

    /**
     * Converts the fetched list, toggles between the grid and the empty placeholder, then binds
     * the list to the shared adapter.
     */
    private void initMyVideoView(MyVideoData data) {
        // MyVideoData holds the items as VideoData; this grid and its player read VideoBean, so the
        // items are re-read by field name.
        ArrayList<VideoBean> list = new Gson().fromJson(new Gson().toJson(data.getList()),
                new TypeToken<ArrayList<VideoBean>>() {}.getType());
        // An empty list hides the grid and shows the empty placeholder.
        if (list.isEmpty()) {
            rvCatelogList.setVisibility(View.GONE);
            emptyVideo.setVisibility(View.VISIBLE);
            return;
        }
        rvCatelogList.setVisibility(View.VISIBLE);
        emptyVideo.setVisibility(View.GONE);
        // A new two-column vertical grid manager is set on each non-empty load.
        rvCatelogList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // The adapter is created once and reused. Later loads replace its data and listener and
        // refresh it.
        if (adapter == null) {
            // Each cell forces the cover to 240dp high, hides the play icon, cross-fades the cover
            // in, and shows the title and true_name.
            adapter = new BaseAdapter<VideoBean>(getContext(), R.layout.item_video_list){
                @Override
                protected void onBindData(BaseHolder holder, VideoBean bean, int position) {
                    ImageView imageView = (ImageView) holder.getView(R.id.img);
                    ViewGroup.LayoutParams newimg = imageView.getLayoutParams();
                    newimg.height = DimenUtils.dp2px(240);
                    imageView.setLayoutParams(newimg);
                    holder.getView(R.id.img_play).setVisibility(View.GONE);
                    Glide.with(mContext).load(bean.cover_url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                    ((TextView)holder.getView(R.id.tv_commend_title)).setText(bean.title);
                    ((TextView)holder.getView(R.id.tv_content)).setText(bean.true_name);
                }

                @Override
                public int getItemCount() {
                    return mData.size();
                }
            };
        }
        // The listener is attached on every load. It opens the player at the tapped position
        // with the current list as an extra, so the list and its VideoBean elements must be
        // serializable.
        adapter.setItemClickListener((v, bean, position) -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), DyVideoPlayActivityBak.class);
            intent.putExtra("currentItem",position);
            intent.putExtra("list", list);
            startActivity(intent);
        });
        // A view recreated by onCreateView has no adapter yet, so the kept adapter is attached to
        // it; on a plain reload the same adapter is not set again.
        if (rvCatelogList.getAdapter() != adapter) {
            rvCatelogList.setAdapter(adapter);
        }
        // Replaces the adapter's data with this load's list, then redraws every cell.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the statistics of companyIndexResp into the counters and hint badges. A count whose
     * text is exactly "0" shows "-" or hides its badge; any other text is shown. For example, a
     * job count of "3" gives "3" and "已发布3职位", while "0" gives "-" and "暂未发布职位".
     */
    private void add_data() {
        tvCompanyAuth.setText(companyIndexResp.getData().getCompany().getIs_auth_label());
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getJob_count(),"0")){
            tvRecruitCount.setText("-");
            tvManagerPosition.setText("暂未发布职位");
        }else{
            tvManagerPosition.setText("已发布"+companyIndexResp.getData().getStatistics().getJob_count()+"职位");
            tvRecruitCount.setText(companyIndexResp.getData().getStatistics().getJob_count());
        }
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getResume_count(),"0")){
            tvResumeCount.setText("-");
        }else{
            tvResumeCount.setText(companyIndexResp.getData().getStatistics().getResume_count());
        }
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getInter_count(),"0")){
            tvInterviewCount.setText("-");
        }else{
            tvInterviewCount.setText(companyIndexResp.getData().getStatistics().getInter_count());
        }
        // The guest counts are turned into text by string concatenation so they can be compared
        // with "0" the same way as the string counts.
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getGuest_count()+"","0")){
            tvVisitCount.setText("-");
        }else{
            tvVisitCount.setText(companyIndexResp.getData().getStatistics().getGuest_count()+"");
        }
        // Unread badges: the text "0" hides the badge, and any other value shows it with that
        // number.
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getResume_notview_count(),"0")){
            tvResumeHint.setVisibility(View.GONE);
        }else{
            tvResumeHint.setVisibility(View.VISIBLE);
            tvResumeHint.setText(companyIndexResp.getData().getStatistics().getResume_notview_count()+"");
        }
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getInter_notview_count(),"0")){
            tvInterviewHint.setVisibility(View.GONE);
        }else{
            tvInterviewHint.setVisibility(View.VISIBLE);
            tvInterviewHint.setText(companyIndexResp.getData().getStatistics().getInter_notview_count());
        }
        if(TextUtils.equals(companyIndexResp.getData().getStatistics().getGuest_notview_count()+"","0")){
            tvVisitHint.setVisibility(View.GONE);
        }else{
            tvVisitHint.setVisibility(View.VISIBLE);
            tvVisitHint.setText(companyIndexResp.getData().getStatistics().getGuest_notview_count()+"");
        }
    }

    /**
     * Wires the click targets, inflates the two pager pages, and connects the pager to the tab
     * indicator.
     */
    private void initView(View view) {
        ivUserLogo.setOnClickListener(v -> {
            // Single image from the gallery, or the camera, with a free-style crop under a
            // circular dim layer and compression. The result returns to onActivityResult under
            // CHOOSE_REQUEST.
            PictureSelector.create(DzMineFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.INSTANCE)
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isCamera(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(false)
                    .enableCrop(true)
                    .compress(true)
                    .showCropGrid(false)
                    .freeStyleCropEnabled(true)
                    .isDragFrame(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        // context and activity are fields inherited from BaseFragment.
        rlRecruit.setOnClickListener(v -> startActivity(new Intent(context, RecruitPositionListActivity.class)));
        // rlResume and rlInterview open the same activity and differ only in this extra: 0 here, 1
        // for rlInterview.
        rlResume.setOnClickListener(v -> {
            Intent intent = new Intent(activity, InterviewActivity.class);
            intent.putExtra("select_interview_position",0);
            startActivity(intent);
        });
        // Opens the same list as rlRecruit but also passes select_interview_position 0.
        rlMyPosition.setOnClickListener(v -> {
            Intent intent = new Intent(activity, RecruitPositionListActivity.class);
            intent.putExtra("select_interview_position",0);
            startActivity(intent);
        });
        rlInterview.setOnClickListener(v -> {
            Intent intent = new Intent(activity, InterviewActivity.class);
            intent.putExtra("select_interview_position",1);
            startActivity(intent);
        });
        rlMyVisit.setOnClickListener(v -> {
            startActivity(new Intent(activity, DzVisitantActivity.class));
        });
        rlMerchant.setOnClickListener(v -> {
            startActivity(new Intent(activity, MyCompanyInfoActivity.class));
        });
        rlMyResumeSet.setOnClickListener(v -> {
            startActivity(new Intent(activity, DzResumeSetActivity.class));
        });
        // Before the first index load, the auth screen gets state "0" and a default hint text
        // instead of the server values.
        rlAuth.setOnClickListener(v ->{
            Intent intent1 = new Intent(context, AuthenticationAllActivity.class);
            if (companyIndexResp != null) {
                intent1.putExtra("state1", companyIndexResp.getData().getCompany().getIs_auth());
            } else {
                intent1.putExtra("state1", "0");
            }
            if (companyIndexResp != null) {
                intent1.putExtra("authentication_title", companyIndexResp.getData().getCompany().getAuthentication_title());
            } else {
                intent1.putExtra("authentication_title", "请上传法人或负责人身份证");
            }
            startActivity(intent1);
        });
        // Tab titles in the same order as viewList.
        final List<String> mTitles = new ArrayList<>();
        videoView = LayoutInflater.from(getActivity()).inflate(R.layout.dz_mine_video_view, null);
        initVideoView(videoView);
        otherView = LayoutInflater.from(getActivity()).inflate(R.layout.dz_mine_other_view, null);
        initCourseInfoView(otherView);
        viewList = new ArrayList<>();
        viewList.add(videoView);
        viewList.add(otherView);
        mTitles.add("视频");
        mTitles.add("其他");
        // The pager shows the two pre-built views in viewList instead of fragments.
        pagerAdapter = new CourseDetailsPagerAdapter();
        viewpager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Forwards every pager callback to the indicator so the tab underline tracks a swipe while
        // it is still in progress.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                maugicindicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                maugicindicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                maugicindicator.onPageScrollStateChanged(i);
            }
        });

        // One title per entry in mTitles; tapping a title moves the pager to that index.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // The title colour blends from grey to near-black as its page scrolls into
                // selection.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#888888"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#181818"));
                colorTransitionPagerTitleView.setTextSize(14);
                // 20dp of horizontal padding on each side of every title.
                colorTransitionPagerTitleView.setPadding(CommonUtil.dip2px(getActivity(), 20), 0, CommonUtil.dip2px(getActivity(), 20), 0);
                colorTransitionPagerTitleView.setText(mTitles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFAB49"));
                // The underline is as wide as the title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        // Set after the adapter so the navigator builds its titles from it.
        maugicindicator.setNavigator(commonNavigator);
    }

    /**
     * Sets up the second pager page: followers, follows, role switch, settings, share and
     * feedback.
     */
    private void initCourseInfoView(View view) {
        tvCourseInfoTitle = (TextView) view.findViewById(R.id.tv_title);
        rlShare = (RelativeLayout) view.findViewById(R.id.rlShare);
        //布局绑定
        view.findViewById(R.id.rlMyFollower).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyFollowerActivity.class)));
        view.findViewById(R.id.rlMyFollow).setOnClickListener(v -> startActivity(new Intent(getActivity(), MyFollowActivity.class)));
        view.findViewById(R.id.rlChangeActor).setOnClickListener(v -> {
            chooseRole();
        });
        view.findViewById(R.id.llSetting).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        rlShare.setOnClickListener(v -> {
            // Fetches the share content on every tap, posting the inherited map. The dialog opens
            // only when the response parses; a failure does nothing.
            String getMineUrl = "https://api.jobs.example/UCenter/get_share_resourse";
            OkHttpUtil.post(getActivity(), getMineUrl, map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String json) {
                    ShareResp shareResp = JsonUtil.parseJsonToBean(json, ShareResp.class);
                    if (shareResp != null) {
                        showDialog(shareResp);
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {

                }
            });
        });
        rlFeedback = (RelativeLayout) view.findViewById(R.id.rl_Feedback);
        rlFeedback.setOnClickListener(v -> {
            // Opens a chat with a fixed userId and nickName.
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dpz23");
            intent.putExtra("nickName", "急聘小秘书");
            startActivity(intent);
        });
    }

    /**
     * Finds the grid and the empty-state views on the first pager page; initMyVideoView later
     * toggles between them.
     */
    private void initVideoView(View view) {
        rvCatelogList = (RecyclerView) view.findViewById(R.id.rv_content);
        llNoVideo = (LinearLayout) view.findViewById(R.id.ll_no_video);
        emptyVideo = view.findViewById(R.id.empty_video);
        emptyVideo.setOnClickListener(v ->{
            startActivity(new Intent(getActivity(), VideoRecordActivity.class));
        });
    }

    /**
     * Serves the same two view instances for the life of the pager. Pages are therefore kept and
     * re-added, not rebuilt, and whatever the grid holds survives being paged out.
     */
    private class CourseDetailsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view so a later instantiateItem can add it again; a view can have only
            // one parent.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The PagerAdapter default is POSITION_UNCHANGED, so notifyDataSetChanged never
            // rebuilds these pages.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return (view == o);
        }
    }

    /**
     * Handles only an OK picker result with data. It shows the cropped image at once, uploads it,
     * and reloads the screen when the server reports success == 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Selection mode is single, so the first entry is the chosen image.
            LocalMedia localMedia = selectList.get(0);
            // Crop is enabled, so the cropped file's path is the one uploaded and displayed.
            File imgFile = new File(localMedia.getCutPath());
            Glide.with(this).load(imgFile).into(ivUserLogo);
            // company_id from preferences is added to the shared map, which loadMine and the share
            // request post too.
            map.put("company_id", SharedPreferenceUtil.getInfoString(getActivity(), "company_id"));
            String headUpdateUrl = "https://api.jobs.example/Company/set_personal_info";
            // Sent as the file part "logo" with type "image", along with the map fields.
            OkHttpUtil.uploadFile(getContext(), headUpdateUrl, imgFile, "logo", "image", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onResponse(String json) {
                    BaseBeanResp updateLogo = JsonUtil.parseJsonToBean(json, BaseBeanResp.class);
                    if (updateLogo.getSuccess() == 1) {
                        loadMine();
                    } else {
                        // Failure toast, "修改失败，稍后重试" (update failed, try again later); the preview
                        // set above stays shown.
                        MentionUtil.showToast(getContext(), "修改失败，稍后重试");
                    }
                }

                @Override
                public void onFailure(Call call, Exception e) {
                    MentionUtil.showToast(getContext(), "修改失败，稍后重试");
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; the bound view fields must not be used after this, which is why
        // loadMine's callback checks getView().
        unbinder.unbind();
    }

    /**
     * Full-width bottom dialog, set on the bottom edge by gravity.
     * The attributes are applied through onWindowAttributesChanged before show.
     */
    private void showDialog(final ShareResp shareList) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
        // The shared dialog field is replaced on each call; the option handlers dismiss this
        // instance.
        dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyleSharePhoto);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // WechatMoments option: shares a web page made of the title, text, URL and, when present,
        // image URL.
        v.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform platform = ShareSDK.getPlatform(getActivity(), WechatMoments.NAME);
                // isClientValid checks that the platform's app is available. When it is not, a
                // toast shows and the dialog stays open.
                if (platform.isClientValid()) {
                    platform.setPlatformActionListener(DzMineFragment.this);
                    platform.share(sp);
                    // state becomes "1" only through the two Wechat options.
                    state = "1";
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装微信", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Wechat friends option, with the same parameters and checks as the WechatMoments one.
        v.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform platform = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
                if (platform.isClientValid()) {
                    platform.setPlatformActionListener(DzMineFragment.this);
                    platform.share(sp);
                    state = "1";
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // QZone option: sets no share type, adds a title URL and the comment "推荐".
        v.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setTitleUrl(shareList.getList().getUrl());
                sp.setComment("推荐");
                Platform platform = ShareSDK.getPlatform(getActivity(), QZone.NAME);
                if (platform.isClientValid()) {
                    platform.setPlatformActionListener(DzMineFragment.this);
                    platform.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // QQ option, with the same fields as QZone.
        v.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setComment("推荐");
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setTitleUrl(shareList.getList().getUrl());
                Platform platform = ShareSDK.getPlatform(getActivity(), QQ.NAME);
                if (platform.isClientValid()) {
                    platform.setPlatformActionListener(DzMineFragment.this);
                    platform.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.onWindowAttributesChanged(wl);
        // A tap outside the dialog dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * All three share callbacks are empty, so share outcomes are not reported on screen.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Logs out of the chat session through DemoHelper. On success it clears has_identity, opens
     * the role chooser and closes every activity except SplashActivity; on failure it only shows a
     * toast.
     */
    private void chooseRole() {
        DemoHelper.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                try {
                    // Waits one second on the callback's thread before switching to the UI thread.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the chooser starts, so the app treats the user as having
                        // no role.
                        SharedPreferenceUtil.putInfoBoolean(getActivity(), "has_identity", false);
                        Intent intent = new Intent(getActivity(), ChooseRoleActivity.class);
                        startActivity(intent);
                        // Runs after the chooser starts, so the stack is never left empty, and
                        // SplashActivity is the one activity kept.
                        ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MentionUtil.showToast(getActivity(), "unbind devicetokens failed");
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
