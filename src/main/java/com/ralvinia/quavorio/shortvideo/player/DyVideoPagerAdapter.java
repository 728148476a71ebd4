/*
 * Binds each recommended job video to a full-screen-width page. It sizes the VideoView and cover
 * from the video's reported width and height, and loads the cover with Glide. It shows the job
 * title, salary, up to four welfare tags and the head count, and wires the follow, like, share and
 * report buttons. Like and follow state live in view tags, an Integer 0/1 on the like image and a
 * Boolean on the follow button. setLike and changeFollow write these tags at bind time, and like
 * and addFollow read them on click, flipping them only after the server reports success. A swipe
 * hint stays visible until a touch on an item is saved in shared preferences.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.CompanyDetailActivity;
import com.ralvinia.quavorio.activity.ReportVideoActivity;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.kotlin.manager.AnimationManager;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.ShareDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavik.base.ui.view.BaseButton;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

import kotlin.Unit;

/**
 * Rows come from BaseQuickAdapter's data list; mContext used throughout is the base adapter's
 * inherited context, while the context field below feeds only the Glide load.
 */
public class DyVideoPagerAdapter extends BaseQuickAdapter<DyRecommendVideoResp.ListBean, BaseViewHolder> {
    private final Context context;

    public DyVideoPagerAdapter(Context context) {
        super(R.layout.rv_item_video_play_dy);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DyRecommendVideoResp.ListBean item) {
        //增加视频播放量
        addPlayCount(item.getVideo_info().getVideo_id());

        VideoView videoView = helper.getView(R.id.video_view);
        // Returns {screen width, scaled height}; the cover reuses the height so the cover and the
        // video fill the same box.
        int[] cover_size = initVideoView(videoView, item);

        ImageView ivCover = helper.getView(R.id.video_play_cover);
        initCover(ivCover, cover_size);

        GlideApp.with(context)
                .load(item.getVideo_info().getCover_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivCover);

        BaseButton btnFollow = helper.getView(R.id.follow);
        // Any is_follow other than "0", including null, counts as already followed.
        changeFollow(btnFollow, !"0".equals(item.getVideo_info().getIs_follow()));

        helper.setText(R.id.tv_work, item.getJob_title());
        helper.setText(R.id.tv_salary, item.getBase_treatment());

        // Listeners are set again on every bind so each one captures the current item rather than
        // the item a recycled row showed before.
        helper.getView(R.id.follow).setOnClickListener(v -> addFollow(item.getCompany().getCompany_id(), (BaseButton) v));
        helper.getView(R.id.img_like).setOnClickListener(v -> like(item.getVideo_info().getVideo_id(), helper, v));
        helper.getView(R.id.img_share).setOnClickListener(v -> share(item));
        helper.getView(R.id.img_report).setOnClickListener(v -> report(item));

        LinearLayout llTags = helper.getView(R.id.ll_tags);
        setTags(llTags, item);

        View like = helper.getView(R.id.img_like);
        setLike(like, item);
        View likeCount = helper.getView(R.id.like_count);
        // Shows the server's like count, replacing any number from an earlier bind. It must
        // parse as an int.
        ((TextView) likeCount).setText(String.valueOf(Integer.valueOf(item.getVideo_info().getLike_count())));

        // The head count line shows only when non-blank; its click opens the company detail and
        // then finishes the host, which needs mContext to be an Activity.
        if (StringUtil.isNotBlank(item.getHead_count())) {
            helper.setVisible(R.id.head_count, true);
            helper.setText(R.id.head_count, mContext.getResources().getString(R.string._count_job, item.getHead_count()));
            helper.getView(R.id.head_count).setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(mContext, CompanyDetailActivity.class);
                intent.putExtra("company_id", item.getCompany().getCompany_id());
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            });
        } else {
            // Hiding here matters because a recycled row may still show the previous item's head
            // count.
            helper.setVisible(R.id.head_count, false);
        }

        handleTips(helper);
    }

    /**
     * The Boolean tag set here is what addFollow reads to choose between follow and unfollow, so
     * every follow state change goes through this method.
     */
    private void changeFollow(BaseButton button, boolean isFollow) {
        if (!isFollow) { // 未关注
            button.setBgColor(mContext.getResources().getColor(R.color.main_color));
            button.setTextColor(Color.WHITE);
            button.setText("关注");
            button.setTag(false);
        } else { //已关注
            button.setBgColor(mContext.getResources().getColor(R.color.gray_normal));
            button.setTextColor(Color.WHITE);
            button.setText("已关注");
            button.setTag(true);
        }
    }

    /**
     * Fire-and-forget request that runs on every bind of an item, including a rebind of the same
     * item; both the response and any error are ignored.
     */
    private void addPlayCount(String video_id) {
        Api.getInstance().addPlayCount(video_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobResponse -> {
                }, throwable -> {
                });
    }

    /**
     * Only the height is taken from size (index 1); the width always matches the parent.
     */
    private void initCover(ImageView ivCover, int[] size) {
        ViewGroup.LayoutParams overLayParams = ivCover.getLayoutParams();
        overLayParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        overLayParams.height = size[1];
        ivCover.setLayoutParams(overLayParams);
    }

    /**
     * Scales the video to the screen width, keeping its aspect ratio. For example, width "720" and
     * height "1280" on a 1080 px screen give a scale of 1.777… and a height of (int)(1080 *
     * 1.777…) = 1920. Both dimensions must parse as ints.
     */
    private int[] initVideoView(VideoView videoView, DyRecommendVideoResp.ListBean item) {
        int width = Integer.valueOf(item.getVideo_info().getWidth());
        int height = Integer.valueOf(item.getVideo_info().getHeight());
        videoView.setVideoPath(item.getVideo_info().getPlay_url());
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        Log.e("itemWidth", width + "");
        Log.e("itemHeight", height + "");
        float scale = 1f * height / width;
        Log.e("scale", scale + "");
        int screenWidth = JobUtils.getScreenWidth(mContext);
        Log.e("screenWidth", screenWidth + "");
        layoutParams.height = (int) (screenWidth * scale);
        videoView.setLayoutParams(layoutParams);
        return new int[]{screenWidth, (int) (screenWidth * scale)};
    }

    /**
     * Opens the report screen with only the video id; nothing in this row changes afterwards.
     */
    private void report(DyRecommendVideoResp.ListBean item) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReportVideoActivity.class);
        intent.putExtra("video_id", item.getVideo_info().getVideo_id());
        mContext.startActivity(intent);
    }

    /**
     * Adjusts the shown count instead of fetching it again: text "12" with last_like 1 and add
     * true becomes "13". The text must already be an int, which convert ensures by writing the
     * server count.
     */
    private void setLikeCount(View likeCount, int last_like, boolean add) {
        String count = ((TextView) likeCount).getText().toString();
        int count_num = Integer.valueOf(count);
        ((TextView) likeCount).setText(String.valueOf(add ? count_num + last_like : count_num - last_like));
    }

    /**
     * Builds the share payload locally with success 1; the play URL is the shared link and the
     * title is used as both title and content.
     */
    private void share(DyRecommendVideoResp.ListBean item) {
        ShareDialog shareDialog = new ShareDialog(mContext);
        ShareResp shareResp = new ShareResp();
        shareResp.setSuccess(1);
        ShareResp.ListBean listBean = new ShareResp.ListBean();
        listBean.setUrl(item.getVideo_info().getPlay_url());
        listBean.setTitle(item.getVideo_info().getTitle());
        listBean.setImgUrl(item.getVideo_info().getCover_url());
        listBean.setContent(item.getVideo_info().getTitle());
        shareResp.setList(listBean);

        shareDialog.setShareList(shareResp);
        shareDialog.show();
    }

    /**
     * "0" maps to tag 0 and any other is_like, including null, maps to tag 1; showLike and like
     * both expect this Integer tag.
     */
    private void setLike(View like, DyRecommendVideoResp.ListBean item) {
        if (!"0".equals(item.getVideo_info().getIs_like())) { //已点赞
            like.setTag(1);
        } else {
            like.setTag(0);
        }
        showLike(like);
    }

    private void showLike(View like) {
        if ((Integer) (like.getTag()) == 0) { //未点赞
            ((ImageView) like).setImageResource(R.drawable.like);
        } else { // 已点赞
            ((ImageView) like).setImageResource(R.drawable.like_select);
        }
    }

    /**
     * Clicking stays off until the request emits a response or fails. Tag 0 sends "1" (like) and
     * tag 1 sends "0" (unlike). A response without success 1 turns clicking back on but leaves the
     * icon, tag and count as they were.
     */
    private void like(String video_id, BaseViewHolder holder, View view) {
        view.setClickable(false);
        View like = holder.getView(R.id.img_like);
        // The holder's img_like is the same view that was clicked, so the tag read here is the one
        // setLike or a previous success wrote.
        int tag = (int) like.getTag();
        if (tag == 0) { // 未点赞
            Api.getInstance().dealVideoLike(video_id, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobResponse -> view.setClickable(true))
                    .subscribe(jobResponse -> {
                        if (jobResponse.getSuccess() == 1) {
                            like.setTag(1);
                            showLike(like);
                            setLikeCount(holder.getView(R.id.like_count), 1, true);
                        }
                    }, throwable -> view.setClickable(true));
        } else if (tag == 1) { // 已点赞
            Api.getInstance().dealVideoLike(video_id, "0")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobResponse -> view.setClickable(true))
                    .subscribe(jobResponse -> {
                        if (jobResponse.getSuccess() == 1) {
                            like.setTag(0);
                            showLike(like);
                            setLikeCount(holder.getView(R.id.like_count), 1, false);
                        }
                    }, throwable -> view.setClickable(true));
        }
    }

    /**
     * Branches on the Boolean tag from changeFollow; the button stays disabled until a response or
     * error arrives, and only success 1 flips the label and tag.
     */
    private void addFollow(String company_id, BaseButton v) {
        v.setClickable(false);
        if ((boolean) v.getTag()) { //已关注
            // Unfollowing needs the stored user id, while following sends only the company id; both
            // take the prefixes addFollow gives them ("dpy" for the user, "dpz" for the company).
            String user_id = SharedPreferenceUtil.getInfoString(mContext, "user_id");
            Api.getInstance().delFollow("dpy" + user_id, "dpz" + company_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobResponse -> v.setClickable(true))
                    .subscribe(jobResponse -> {
                        if (jobResponse.getSuccess() == 1) {
                            changeFollow(v, false);
                        }
                    }, throwable -> v.setClickable(true));
        } else { // 未关注
            Api.getInstance().addFollow(company_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobResponse -> v.setClickable(true))
                    .subscribe(jobResponse -> {
                        if (jobResponse.getSuccess() == 1) {
                            changeFollow(v, true);
                        }
                    }, throwable -> v.setClickable(true));
        }
    }


    /**
     * Rebuilds the tag row from the comma-separated welfare_tags string, one inflated view per
     * tag.
     */
    private void setTags(LinearLayout llTags, DyRecommendVideoResp.ListBean item) {
        String tags = item.getWelfare_tags();
        // Cleared before the blank check so a recycled row never keeps the previous item's tags,
        // even when this item has none.
        llTags.removeAllViews();
        if (StringUtil.isBlank(tags)) return;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        String[] split = tags.split(",");
        // At most four tags are shown: "a,b,c,d,e" becomes a, b, c, d.
        if (split.length > 4) {
            split = Arrays.copyOfRange(split, 0, 4);
        }
        for (String s : split) {
            // Inflated with no root, so the tag layout's own root layout_* attributes are not
            // applied and the LinearLayout defaults are used.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.item_video_welfare_tags, null, false);
            FontTextView title = view.findViewById(R.id.tag);
            title.setText(s);
            llTags.addView(view);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void handleTips(BaseViewHolder holder) {
        View arrow = holder.getView(R.id.tips_arrow);
        View hand = holder.getView(R.id.tips_hand);
        boolean has_read_tips = SharedPreferenceUtil.getInfoBoolean(mContext, "viedo_tip", false);
        if (has_read_tips) {
            arrow.setVisibility(View.GONE);
            hand.setVisibility(View.GONE);
            return;
        } else {
            arrow.setVisibility(View.VISIBLE);
            hand.setVisibility(View.VISIBLE);
        }
        // Waits for layout because the arrow's measured width and X position are only meaningful
        // after it.
        arrow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that each registration starts the animation only once.
                arrow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float width = arrow.getMeasuredWidth();
                float arrowX = arrow.getX();
                Log.e("arrowX", arrowX + "");
                // Slides the hand from the arrow's right edge back to its left edge over 1000 ms,
                // repeating without end; an arrow at x 100 with width 60 moves the hand from 160
                // to 100.
                AnimationManager.INSTANCE.ofFloat(new AnimationManager.AnimBuilder().buildDuration(1000).buildRepeatCount(ValueAnimator.INFINITE),
                        new float[]{arrowX + width, arrowX}, animatedValue -> {
                            hand.setX((float) animatedValue);
                            return Unit.INSTANCE;
                        });
            }
        });

        // The first touch on the row saves the flag, hides the hint and removes this listener.
        // Returning false lets the touch continue to normal handling. Other rows already bound
        // keep their hint until they are bound again.
        holder.itemView.setOnTouchListener((v, event) -> {
            SharedPreferenceUtil.putInfoBoolean(mContext, "viedo_tip", true);
            arrow.setVisibility(View.GONE);
            hand.setVisibility(View.GONE);
            holder.itemView.setOnTouchListener(null);
            return false;
        });
    }

}
