/*
 * Video list adapter. Each row sets up a FullScreenVideoView from the item's size and play URL,
 * sizes the cover image to match the video view's measured height and loads the cover. With type
 * "mine", a delete button appears that removes the video on the server and then from the list.
 * getItemCount leaves out the footer row.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.VideoBean;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.shortvideo.player.FullScreenVideoView;
import com.ralvinia.quavorio.utils.JobUtils;
import com.peldavik.base.ui.toast.ToastUtil;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

public class JustVideoAdapter extends BaseAdapter<VideoBean> {

    /**
     * Set through setType; only "mine" shows the delete button.
     */
    private String type;



    public JustVideoAdapter(Context context) {
        super(context, R.layout.item_base_video);
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    protected void onBindData(BaseHolder holder, VideoBean data, int position) {


        FullScreenVideoView videoView = holder.getView(R.id.video_view);
        // width and height arrive as strings. If either is missing or not a number the exception
        // is ignored, any size not yet applied stays as it was, and the video still gets its path.
        try {
            videoView.setmVideoWidth(Integer.valueOf(data.width));
            videoView.setmVideoHeight(Integer.valueOf(data.height));
        } catch (Exception e) {

        }
        videoView.setVideoPath(data.play_url);


        ImageView imageView = holder.getView(R.id.video_play_cover);

        // The cover is sized inside the onInflate callback from the video view's measured size.
        // Only size[1] is used, because the cover's width is MATCH_PARENT.
        ViewExtentionsKt.onInflate(videoView, v -> {
            int[] size = {videoView.getMeasuredWidth(),videoView.getMeasuredHeight()};
            initCover(imageView, size);
            return Unit.INSTANCE;
        });


        GlideApp.with(mContext).load(data.cover_url).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

        // "mine".equals is null-safe, so an unset type hides the button. Both branches set
        // visibility because holders are reused.
        if ("mine".equals(type)) {
            holder.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
            holder.getView(R.id.ivDelete).setOnClickListener(v -> {
                deleteVideo(data.video_id, position);
            });
        } else {
            holder.getView(R.id.ivDelete).setVisibility(View.GONE);
        }


    }

    /**
     * The row to remove is found by video_id rather than by the bound position, so the matching
     * item is removed even if rows have shifted. Only the first match is removed.
     */
    private void deleteVideo(String video_id, int position) {
        Api.getInstance().getDefaultApi().deleteVideo(video_id)


                // 设置请求完成后的回调线程，
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    if (response.isSuccess()) {
                        // Removes the row whose video id matches, then refreshes every row.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).video_id != null && mData.get(i).video_id.equals(video_id)) {
                                mData.remove(i);
                                break;
                            }
                        }

                        notifyDataSetChanged();

                    } else {
                        // Failures show a toast with the server's message, or with the error's
                        // message on the error path.
                        ToastUtil.showToast(mContext, mContext.getString(R.string.icon_error), response.getMsg(), 0);
                    }

                }, throwable -> {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.icon_error), throwable.getMessage(), 0);
                });
    }


    private void initCover(ImageView imageView, int[] size) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = size[1];
        imageView.setLayoutParams(params);
    }


    /**
     * Scales the video view to the screen width while keeping the source aspect ratio, and returns
     * null when either size is blank.
     */
    private int[] initVideoView(VideoView videoView, VideoBean data) {
        if (StringUtil.isBlank(data.width) || StringUtil.isBlank(data.height)) {
            return null;
        }
        int itemWidth = Integer.valueOf(data.width);
        int itemHeight = Integer.valueOf(data.height);


        ViewGroup.LayoutParams para;
        para = videoView.getLayoutParams();

        //根据视频的属性调整播放界面尺寸
        Log.e("itemWidth", "" + itemWidth);
        Log.e("itemHeight", "" + itemHeight);
        // For a 1280 by 720 video, scale is 720 / 1280 = 0.5625, so a 1080px screen gives 607.5,
        // which truncates to a height of 607.
        float scale = itemHeight * 1.0f / itemWidth;

        Log.e("scale", "" + scale);
        int ScreenWith = JobUtils.getScreenWidth(mContext);

        Log.e("screenWidth", "" + ScreenWith);

        int targetHeight = (int) (ScreenWith * scale);
        para.height = targetHeight;
        videoView.setLayoutParams(para);

        return new int[]{ScreenWith,targetHeight};

    }


    /**
     * Counts only the data rows, so no footer row follows the videos.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }
}
