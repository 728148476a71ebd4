/*
 * Drives the profile screen: it loads the user's name, job title and avatar, lets the avatar be
 * replaced through a picker and upload, and shows two swipeable pages below the header.
 * onCreateView binds the views and builds the pages and tab strip, onActivityCreated fetches the
 * header data, and onResume reloads the user's videos into a two-column grid on the first page.
 * The second page holds navigation entries, a share sheet that posts to WeChat or QQ targets, and
 * a role switch that logs out of chat before restarting at role selection. Every request that
 * passes map sends that same map object, so anything put into it is sent by later requests too.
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
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.DemoHelper;
import com.ralvinia.quavorio.activity.SplashActivity;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.bean.UserIndexResp;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.dy.CollectActivity;
import com.ralvinia.quavorio.dy.InterviewListActivity;
import com.ralvinia.quavorio.dy.MyFollowActivity;
import com.ralvinia.quavorio.dy.MyFollowerActivity;
import com.ralvinia.quavorio.dy.RecentlyViewListActivity;
import com.ralvinia.quavorio.dy.SettingActivity;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.kotlin.data.MyVideoData;
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity;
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
 * Every share target in showDialog gets this fragment as its ShareSDK action listener, which is
 * why it implements PlatformActionListener.
 */
public class MineFragment extends BaseFragment implements PlatformActionListener {

    @BindView(R.id.iv_user_logo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_work_title)
    TextView tvWorkTitle;
    @BindView(R.id.maugicindicator)
    MagicIndicator maugicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.llMyInterview)
    LinearLayout llMyInterview;
    @BindView(R.id.llMyResume)
    LinearLayout llMyResume;
    @BindView(R.id.llMyPost)
    LinearLayout llMyPost;
    @BindView(R.id.llMyCollect)
    LinearLayout llMyCollect;
    /**
     * These three live in the second page's layout, not in fragment_mine, so ButterKnife cannot
     * bind them and initCourseInfoView looks them up by id instead.
     */
    RelativeLayout rlFeedback;
    TextView tvCourseInfoTitle;
    RelativeLayout rlShare;

    /**
     * The two page views are inflated once in initView and reused for the fragment's life;
     * viewList orders them as page 0 (videos) and page 1 (other entries).
     */
    private View view1, view2;
    private PagerAdapter pagerAdapter;

    private List<View> viewList;
    RecyclerView rvCatelogList;
    /**
     * Created on the first non-empty video result and kept afterwards, so later reloads only
     * replace its data.
     */
    private BaseAdapter<VideoBean> adapter;
    /**
     * Holds the most recent share sheet so each option's click handler can dismiss it.
     */
    private Dialog dialog;
    /**
     * Starts at "0" and becomes "1" once a WeChat or WeChat Moments share has been handed to the
     * SDK; the QZone and QQ options leave it unchanged.
     */
    private String state = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must happen before initView, which attaches listeners to the bound views and
        // would otherwise meet null fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fires once per activity creation rather than on every resume, so the header is not
        // refreshed when the user comes back to this screen.
        OkHttpUtil.post(getActivity(), "http://api.jobapp.example/UCenter/get_user_index", map, new OkHttpCallBack.CallBackString() {
            // Failures are ignored and the header keeps its layout defaults.
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                UserIndexResp resp = JsonUtil.parseJsonToBean(response, UserIndexResp.class);
                // The response can arrive after the view was destroyed or the fragment detached;
                // these checks stop writes into unbound views and a Glide load against a null
                // activity.
                if (resp != null && getView() != null && getActivity() != null) {
                    tvUserName.setText(resp.getList().getUser().getTrue_name());
                    tvWorkTitle.setText(resp.getList().getUser().getExpected_job_position());
                    GlideApp.with(getActivity())
                            .load(resp.getList().getUser().getLogo())
                            .into(ivUserLogo);
                }
            }
        });
    }

    private void initView(View view) {
        // Opens a single-image gallery picker with a camera entry, a circular free-style crop and
        // compression; the chosen image comes back in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        ivUserLogo.setOnClickListener(v -> {
            //相册
            PictureSelector.create(MineFragment.this)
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
        // The résumé screen is told it was opened from here and which stored user id to show.
        llMyResume.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyResumeActivity.class);
            intent.putExtra("from", "mine");
            intent.putExtra("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
            startActivity(intent);
        });
        llMyPost.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), InterviewListActivity.class));
        });
        llMyInterview.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), InterviewListActivity.class));
        });
        llMyCollect.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CollectActivity.class));
        });
        // Titles are indexed in parallel with viewList: index 0 names view1 and index 1 names
        // view2, so the two lists must be changed together.
        final List<String> mTitles = new ArrayList<>();
        view1 = LayoutInflater.from(getActivity()).inflate(R.layout.dy_mine_video_view, null);
        initVideoView(view1);
        view2 = LayoutInflater.from(getActivity()).inflate(R.layout.dy_mine_other_view, null);
        initCourseInfoView(view2);

        viewList = new ArrayList<>();
        viewList.add(view1);
        viewList.add(view2);

        mTitles.add("视频");
        mTitles.add("其他");
        pagerAdapter = new CourseDetailsPagerAdapter();
        viewpager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        // ViewPager and MagicIndicator are not linked by themselves; forwarding all three page
        // events keeps the tab highlight and underline in step with swipes.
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
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {

                // Each title fades from the grey normal color to the dark selected color as the
                // pager scrolls toward it.
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));

                simplePagerTitleView.setSelectedColor(Color.parseColor("#181818"));

                simplePagerTitleView.setTextSize(13);
                // The 20dp horizontal padding is converted to pixels for the current screen
                // density.
                simplePagerTitleView.setPadding(CommonUtil.dip2px(getActivity(), 20),0, CommonUtil.dip2px(getActivity(), 20),0);

                simplePagerTitleView.setText(mTitles.get(i));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {

                        // Tapping a title moves the pager, which then drives the indicator through
                        // the page listener above.
                        viewpager.setCurrentItem(i);

                    }

                });

                return simplePagerTitleView;
            }

            @Override

            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setColors(Color.parseColor("#FFAB49"));

                // In wrap-content mode the underline takes the width of the title text rather than
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                return indicator;
            }
        });

        maugicindicator.setNavigator(commonNavigator);
    }



    /**
     * Wires the second page: follower and follow lists, role switch, settings, viewing history,
     * sharing and feedback.
     */
    private void initCourseInfoView(View view) {
        tvCourseInfoTitle = view.findViewById(R.id.tv_title);
        rlShare = view.findViewById(R.id.rlShare);
        view.findViewById(R.id.rlMyFollower).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyFollowerActivity.class));
        });
        view.findViewById(R.id.rlMyFollow).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyFollowActivity.class));
        });
        view.findViewById(R.id.rlChangeActor).setOnClickListener(v -> {
            chooseRole();
        });
        view.findViewById(R.id.llSetting).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        view.findViewById(R.id.llHistory).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), RecentlyViewListActivity.class));
        });
        rlShare.setOnClickListener(v -> {
            // Fetches the share title, text, link and image for the sheet; nothing is shown if the
            // request fails or the body does not parse.
            OkHttpUtil.post(getActivity(), "http://api.jobapp.example/UCenter/get_share_resourse", map, new OkHttpCallBack.CallBackString() {
                @Override
                public void onFailure(Call call, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    ShareResp resp = JsonUtil.parseJsonToBean(response, ShareResp.class);
                    if (resp != null) {
                        showDialog(resp);
                    }
                }
            });
        });
        rlFeedback = view.findViewById(R.id.rl_Feedback);
        rlFeedback.setOnClickListener(v -> {
            // Opens a chat with a fixed contact id and display name, using the activity field
            // rather than getActivity().
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("userId", "dpz23");
            intent.putExtra("nickName", "急聘小秘书");
            startActivity(intent);
        });
    }

    /**
     * Only looks up the grid and placeholder here; what they show is decided by initMyVideoView
     * each time onResume gets a result.
     */
    private void initVideoView(View view) {
        rvCatelogList = view.findViewById(R.id.rv_content);
        llNoVideo = view.findViewById(R.id.ll_no_video);
        emptyVideo = view.findViewById(R.id.empty_video);
        // Tapping the placeholder goes to video recording; since onResume reloads the list, a
        // newly recorded video appears on return.
        emptyVideo.setOnClickListener(v -> {
          Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
         startActivity(intent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with a successful, non-null result is handled here;
        // anything else is left to the superclass call above.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The picker runs in single-selection mode, so the first entry is the one chosen.
            LocalMedia localMedia = selectList.get(0);
            // With cropping enabled, the file to show and upload is the crop output, not the
            // original image.
            File file = new File(localMedia.getCutPath());
            // The local file is shown at once, before the upload finishes; a failed upload only
            // raises a toast and does not restore the previous avatar.
            Glide.with(this)
                    .load(file)
                    .into(ivUserLogo);

            // This writes user_id into the shared map, so requests sent afterwards with map carry
            // it as well.
            map.put("user_id", SharedPreferenceUtil.getInfoString(getActivity(), "user_id"));
            // Sends the file as the "logo" form part with an image type, together with the map
            // fields.
            OkHttpUtil.uploadFile(getActivity(), "http://api.jobapp.example/UCenter/upload_avatar_photo", file,
                    "logo", "image", map, new OkHttpCallBack.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            if (getActivity() != null) {
                                MentionUtil.showToast(getActivity(), "头像上传失败");
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            BaseBeanResp resp = JsonUtil.parseJsonToBean(response, BaseBeanResp.class);
                            // A missing or unparsable body, or a success flag other than 1, counts
                            // as failure; on success nothing else happens because the new image is
                            // already on screen.
                            if ((resp == null || resp.getSuccess() != 1) && getActivity() != null) {
                                MentionUtil.showToast(getActivity(), "头像上传失败");
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so returning from recording or playback shows the current list;
        // results are observed on the main thread because they touch views, and the subscription
        // is handed to addDisposable.
        addDisposable(Api.getInstance().getMyVidos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // A response whose success flag is not 1 leaves the grid as it was; errors are
                    // only printed.
                    if (data.getSuccess() == 1) {
                        initMyVideoView(data);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Assigned in initVideoView and read by initMyVideoView, which toggles emptyVideo against the
     * grid.
     */
    LinearLayout llNoVideo;
    private View emptyVideo;

    private void initMyVideoView(MyVideoData data) {
        // MyVideoData holds the items as VideoData; this grid and its player read VideoBean, so the
        // items are re-read by field name.
        ArrayList<VideoBean> list = new Gson().fromJson(new Gson().toJson(data.getList()),
                new TypeToken<ArrayList<VideoBean>>() {}.getType());
        // An empty list hides the grid and shows the placeholder; no adapter is created in that
        // case.
        if (list.isEmpty()) {
            // no videos: show the empty placeholder
            rvCatelogList.setVisibility(View.GONE);
            emptyVideo.setVisibility(View.VISIBLE);
        } else {
            rvCatelogList.setVisibility(View.VISIBLE);
            emptyVideo.setVisibility(View.GONE);
            // A fresh two-column vertical GridLayoutManager is set on each non-empty reload, so
            // three videos lay out as two rows, two cells then one.
            rvCatelogList.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
            // The adapter is attached only once; later reloads reuse it and only swap its data
            // below.
            if (adapter == null) {
                adapter = new BaseAdapter<VideoBean>(getContext(), R.layout.item_video_list) {

                    @Override
                    protected void onBindData(BaseHolder holder, VideoBean bean, int position) {
                        ImageView img = holder.getView(R.id.img);
                        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
                        // Each cover is fixed at 240dp, converted to pixels, so cells in both
                        // columns line up regardless of image size.
                        layoutParams.height = DimenUtils.dp2px(240);
                        img.setLayoutParams(layoutParams);
                        // The play badge from the shared item layout is hidden in this grid.
                        holder.getView(R.id.img_play).setVisibility(View.GONE);
                        // The cover cross-fades in; the poster's avatar, the title and the name
                        // fill the rest of the cell.
                        Glide.with(mContext)
                                .load(bean.cover_url)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(img);
                        Glide.with(mContext)
                                .load(bean.avatar)
                                .into((CircleImageView) holder.getView(R.id.head_img));
                        ((TextView) holder.getView(R.id.tv_video_title)).setText(bean.title);
                        ((TextView) holder.getView(R.id.tv_inner_name)).setText(bean.true_name);
                    }

                    @Override
                    public int getItemCount() {
                        return mData.size();
                    }
                };
                rvCatelogList.setAdapter(adapter);
            }
            // The listener is replaced on every reload so it captures this call's list; the player
            // gets the tapped position and the whole list, so tapping the second cell opens it at
            // index 1 with the others reachable.
            adapter.setItemClickListener((view, bean, position) -> {
                Intent intent = new Intent();
                intent.setClass(getContext(), DyVideoPlayActivityBak.class);
                intent.putExtra("currentItem", position);
                intent.putExtra("list", list);
                startActivity(intent);
            });
            // The new list is installed and the whole grid redrawn in one step.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; after this getView() returns null, which the header
        // callback's check relies on.
        unbinder.unbind();
    }

    /**
     * Share outcomes are not acted on: the completion, error and cancel callbacks are all empty.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Serves the two prebuilt views from viewList as pages, using each view itself as its page
     * key.
     */
    private class CourseDetailsPagerAdapter extends PagerAdapter {
        /**
         * 获得数量
         */
        @Override
        public int getCount() {
            return viewList.size();
        }

        /**
         * 删除对应的页
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but keeps it in viewList, so the same instance
            // is added back when the page is rebuilt.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps PagerAdapter's default, which reports every position as unchanged, so
            // notifyDataSetChanged does not rebuild existing pages.
            return super.getItemPosition(object);
        }

        /**
         * 获得对应的View
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view and returns that same instance as the key.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        /**
         * 判断View与上面的instantiateItem方法的返回对象是否是一个对
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the view itself as the
            // key.
            return arg0 == arg1;
        }
    }

    /**
     * Builds a bottom sheet with four share targets, all filled from the same fetched title, text,
     * link and optional image.
     */
    private void showDialog(ShareResp shareList) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
        dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyleSharePhoto); // 定义整个对话框的风格
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);  //设置窗口弹出动画
        // The x, width and height changes made to wl only take effect when applied through
        // onWindowAttributesChanged before show.
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        window.setGravity(Gravity.BOTTOM);
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // WeChat Moments, sent as a web page card.
        view.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                // An empty image URL is left unset rather than passed to the SDK.
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wx = ShareSDK.getPlatform(getActivity(), WechatMoments.NAME);
                // isClientValid checks that the target app is installed; if it is not, a toast
                // appears and the sheet stays open so another target can be picked.
                if (wx.isClientValid()) {
                    //设置分享事件回调
                    wx.setPlatformActionListener(MineFragment.this);
                    //执行分享
                    wx.share(sp);
                    state = "1";
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // WeChat chat, built the same way as Moments except for the platform.
        view.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wx = ShareSDK.getPlatform(getActivity(), Wechat.NAME);
                if (wx.isClientValid()) {
                    //设置分享事件回调
                    wx.setPlatformActionListener(MineFragment.this);
                    //执行分享
                    wx.share(sp);
                    state = "1";
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // QZone: not typed as a web page; like QQ it takes the link as title URL and a fixed
        // comment.
        view.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setTitleUrl(shareList.getList().getUrl());
                sp.setComment("推荐");
                Platform wx = ShareSDK.getPlatform(getActivity(), QZone.NAME);
                if (wx.isClientValid()) {
                    //设置分享事件回调
                    wx.setPlatformActionListener(MineFragment.this);
                    //执行分享
                    wx.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // QQ, with the same fields as QZone.
        view.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setComment("推荐");
                sp.setTitle(shareList.getList().getTitle());
                sp.setText(shareList.getList().getContent());
                sp.setUrl(shareList.getList().getUrl());
                if (!TextUtils.isEmpty(shareList.getList().getImgUrl())) {
                    sp.setImageUrl(shareList.getList().getImgUrl());
                }
                sp.setTitleUrl(shareList.getList().getUrl());
                Platform qq = ShareSDK.getPlatform(getActivity(), QQ.NAME);
                if (qq.isClientValid()) {
                    //设置分享事件回调
                    qq.setPlatformActionListener(MineFragment.this);
                    //执行分享
                    qq.share(sp);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "您未安装QQ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Applies the edited attributes so the sheet spans the screen width at the bottom and
        // wraps its content height.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Logs out of chat, then clears the stored identity and restarts at role selection.
     */
    private void chooseRole() {
        DemoHelper.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Waits one second on the callback's thread before switching to the UI thread.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Preference writes and activity starts are posted to the UI thread through
                // runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Clearing has_identity makes the stored state match the role choice about
                        // to be made.
                        SharedPreferenceUtil.putInfoBoolean(getActivity(), "has_identity", false);
                        Intent intent = new Intent(getActivity(), ChooseRoleActivity.class);
                        startActivity(intent);
                        // Calls popAllActivityExceptOne with SplashActivity right after starting
                        // role selection.
                        ScreenManager.getScreenManager().popAllActivityExceptOne(SplashActivity.class);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                // A logout error only shows a toast; the identity flag and current screens are
                // left as they were.
                getActivity().runOnUiThread(new Runnable() {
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
