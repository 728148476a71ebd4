/*
 * Each recommended video item is bound into a player row here: the VideoView is sized to the
 * screen width at the item's aspect ratio, and the cover image gets the same height before it is
 * loaded. The follow button's state and the like icon's state come from the item's string flags.
 * Each state is kept as a tag on its own view: a Boolean on the follow button and an Integer 0 or
 * 1 on the like icon. The click handlers read that tag to choose between the add call and the
 * remove call. They change the tag, the look and the like count only when the server answers with
 * success 1.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ReportVideoActivity;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.ShareResp;
import com.ralvinia.quavorio.utils.JobUtils;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.view.ShareDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavik.base.ui.view.BaseButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * @Describe 老版本视频播放界面适配器
 **/
@Deprecated
public class DzVideoPagerAdapter extends BaseQuickAdapter<DzRecommendVideoResp.ListBean, BaseViewHolder> {

    /**
     * Of the adapter's code, only the Glide cover load uses this context; every other method uses
     * the base adapter's mContext.
     */
    private final Context context;

    public DzVideoPagerAdapter(Context context) {
        super(R.layout.rv_item_video_play);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DzRecommendVideoResp.ListBean item) {
        VideoView videoView = helper.getView(R.id.video_view);
        // Returns {screenWidth, scaled height}; initCover uses only the height, so the cover
        // matches the video's box.
        int[] screenSize = initVideoView(videoView, item);
        ImageView ivVideoPlayCover = helper.getView(R.id.video_play_cover);
        initCover(ivVideoPlayCover, screenSize);
        GlideApp.with(context)
                .load(item.getPlay_info().getCover_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivVideoPlayCover);
        BaseButton btFollow = helper.getView(R.id.follow);
        //false是没有关注，true是关注
        changeFollow(btFollow, !"0".equals(item.getPlay_info().getIs_follow()));
        helper.setText(R.id.tv_user, item.getFull_name());
        helper.setText(R.id.tv_subtitle, item.getSub_title());
        helper.setText(R.id.tv_job_title, item.getExpected_job_position());
        helper.getView(R.id.follow).setOnClickListener(v -> addFollow(item.getUser_id(), (BaseButton) v));
        helper.getView(R.id.img_like).setOnClickListener(v -> like(item.getPlay_info().getVideo_id(), helper, v));
        helper.getView(R.id.img_share).setOnClickListener(v -> share(item));
        helper.getView(R.id.img_report).setOnClickListener(v -> report(item));
        setLike(helper.getView(R.id.img_like), item);
        // The shown number is reset to 0 and the server count is added to it.
        helper.setText(R.id.like_count, "0");
        // Integer.valueOf throws NumberFormatException if like_count is null or not a plain
        // integer.
        setLikeCount(helper.getView(R.id.like_count), Integer.valueOf(item.getPlay_info().getLike_count()), true);
    }

    /**
     * The Boolean tag set here is what addFollow reads to choose removal (true) or adding (false).
     * Both branches keep white text and change only the background, the label and the tag.
     */
    private void changeFollow(BaseButton btFollow, boolean follow) {
        if (!follow) {
            btFollow.setBgColor(mContext.getResources().getColor(R.color.main_color));
            btFollow.setTextColor(Color.WHITE);
            btFollow.setText("关注");
            btFollow.setTag(false);
        } else {
            btFollow.setBgColor(mContext.getResources().getColor(R.color.gray_normal));
            btFollow.setTextColor(Color.WHITE);
            btFollow.setText("已关注");
            btFollow.setTag(true);
        }
    }

    /**
     * The width always fills the parent and only size[1] is used, so the stored screen width is
     * ignored here.
     */
    private void initCover(ImageView iv, int[] size) {
        ViewGroup.LayoutParams coverLp = iv.getLayoutParams();
        coverLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        coverLp.height = size[1];
        iv.setLayoutParams(coverLp);
    }

    private int[] initVideoView(VideoView videoView, DzRecommendVideoResp.ListBean item) {
        int itemWidth = Integer.valueOf(item.getPlay_info().getWidth());
        int itemHeight = Integer.valueOf(item.getPlay_info().getHeight());
        videoView.setVideoPath(item.getPlay_info().getPlay_url());
        ViewGroup.LayoutParams videoLp = videoView.getLayoutParams();

        Log.e("itemWidth", "" + itemWidth);
        Log.e("itemHeight", "" + itemHeight);
        // Height over width, e.g. a 720x1280 item gives 1.777…; a zero width makes it infinite,
        // and a positive screen width then turns the int cast below into Integer.MAX_VALUE.
        float sc = itemHeight * 1.0f / itemWidth;
        Log.e("scale", "" + sc);

        int screenWidth = JobUtils.getScreenWidth(mContext);
        Log.e("screenWidth", "" + screenWidth);

        //获取屏幕宽度，获取屏幕高度，根据比例，设置视频播放器的大小
        int screenHeight = (int) (screenWidth * sc);
        // Example: screenWidth 1080 with scale 1.777… gives 1920 px; only the height is changed,
        // the width keeps the layout's value.
        videoLp.height = screenHeight;
        videoView.setLayoutParams(videoLp);
        return new int[]{screenWidth, screenHeight};
    }

    private void report(DzRecommendVideoResp.ListBean item) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReportVideoActivity.class);
        intent.putExtra("video_id", item.getPlay_info().getVideo_id());
        mContext.startActivity(intent);
    }

    /**
     * Reads the number already shown, not a stored field, so the text must parse as an int. For
     * example, "12" with count 1 and add false becomes "11". convert resets the text to "0" first,
     * so the server count can be added to it.
     */
    private void setLikeCount(View view, int count, boolean add) {
        TextView tvLikeCount = (TextView) view;
        Integer likeCount = Integer.valueOf(tvLikeCount.getText().toString());
        likeCount = add ? likeCount + count : likeCount - count;
        tvLikeCount.setText(String.valueOf(likeCount));
    }

    /**
     * The share data is built locally with success 1 and is not fetched; the play URL is the
     * shared link, and the title serves as both title and content.
     */
    private void share(DzRecommendVideoResp.ListBean item) {
        ShareDialog shareDialog = new ShareDialog(mContext);
        ShareResp shareResp = new ShareResp();
        shareResp.setSuccess(1);
        ShareResp.ListBean listBean = new ShareResp.ListBean();
        listBean.setUrl(item.getPlay_info().getPlay_url());
        listBean.setTitle(item.getPlay_info().getTitle());
        listBean.setImgUrl(item.getPlay_info().getCover_url());
        listBean.setContent(item.getPlay_info().getTitle());
        shareResp.setList(listBean);
        shareDialog.setShareList(shareResp);
        shareDialog.show();
    }

    /**
     * Only "0" maps to tag 0 (not liked); any other value, null included, maps to 1.
     */
    private void setLike(View imgLikeView, DzRecommendVideoResp.ListBean item) {
        if (!"0".equals(item.getPlay_info().getIs_like())) {
            imgLikeView.setTag(1);
        } else {
            imgLikeView.setTag(0);
        }
        showLike(imgLikeView);
    }

    private void showLike(View imgLikeView) {
        // Unboxing the tag needs setLike to have run on this view first; a missing tag throws
        // NullPointerException.
        if ((int) imgLikeView.getTag() == 0) {
            ((ImageView) imgLikeView).setImageResource(R.drawable.like);
        } else {
            ((ImageView) imgLikeView).setImageResource(R.drawable.like_select);
        }
    }

    private void like(String video_id, BaseViewHolder helper, View view) {
        // Further taps are blocked until the request answers; doOnNext re-enables on any emitted
        // response, and the error consumer re-enables on failure.
        view.setClickable(false);
        View imgLikeView = helper.getView(R.id.img_like);
        int tag = (Integer) imgLikeView.getTag();
        // Tag 0 sends "1" to like; tag 1 sends "0" to unlike. A failed request keeps the icon and
        // count as they were.
        if (tag == 0) {
            Api.getInstance()
                    .dealVideoLike(video_id, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> {
                        view.setClickable(true);
                    })
                    .subscribe(videoZanResp -> {
                        if (videoZanResp.getSuccess() == 1) {
                            imgLikeView.setTag(1);
                            showLike(imgLikeView);
                            // The shown count moves by one locally rather than being read back
                            // from the server.
                            setLikeCount(helper.getView(R.id.like_count), 1, true);
                        }
                    }, throwable -> view.setClickable(true));
        } else if (tag == 1) {
            Api.getInstance()
                    .dealVideoLike(video_id, "0")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(response -> {
                        view.setClickable(true);
                    })
                    .subscribe(videoZanResp -> {
                        if (videoZanResp.getSuccess() == 1) {
                            imgLikeView.setTag(0);
                            showLike(imgLikeView);
                            setLikeCount(helper.getView(R.id.like_count), 1, false);
                        }
                    }, throwable -> view.setClickable(true));
        }
    }

    /**
     * The Boolean tag picks the call: true removes the follow, false adds one. Removing sends the
     * ids as addUserFollow does: the company_id saved in preferences with "dpz", the user with
     * "dpy". The button is re-enabled on any response, and the state flips only when success is 1.
     */
    private void addFollow(String follow_user_id, BaseButton btFollow) {
        // Blocked until the request answers, so a second tap can't send a duplicate follow or
        // unfollow.
        btFollow.setClickable(false);
        // The cast requires changeFollow to have set the tag, which convert does before the
        // listener can fire.
        if ((boolean) btFollow.getTag()) {
            String companyId = SharedPreferenceUtil.getInfoString(mContext, "company_id");
            Api.getInstance()
                    .delFollow("dpz" + companyId, "dpy" + follow_user_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobResponse -> {
                        btFollow.setClickable(true);
                    })
                    .subscribe(jobResponse -> {
                        if (jobResponse.getSuccess() == 1) {
                            changeFollow(btFollow, false);
                        }
                    }, throwable -> btFollow.setClickable(true));
        } else {
            Api.getInstance()
                    .addUserFollow(follow_user_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(jobResponse -> {
                        btFollow.setClickable(true);
                    })
                    .subscribe(jobResponse -> {
                        if (jobResponse.getSuccess() == 1) {
                            changeFollow(btFollow, true);
                        }
                    }, throwable -> btFollow.setClickable(true));
        }
    }
}
