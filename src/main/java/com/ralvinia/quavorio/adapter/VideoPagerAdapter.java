/*
 * Binds VideoBean items for a paged video player through BaseQuickAdapter's convert. Each row gets
 * a cover image, a video path on its VideoView and a title. Its follow button calls the follow API
 * with the video's company id and shows the server's message in a toast when the call succeeds.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.VideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peldavik.base.ui.toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VideoPagerAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    /**
     * Context from the constructor, used for the Glide cover loads; addFollow's toast uses
     * BaseQuickAdapter's mContext instead.
     */
    private final Context context;

    public VideoPagerAdapter(Context ctx) {
        super(R.layout.rv_item_video_play_dy);
        context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean dzRecommendVideoRespListBean) {
        GlideApp.with(context).load(dzRecommendVideoRespListBean.cover_url).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.video_play_cover));

        ((VideoView) holder.getView(R.id.video_play_view)).setVideoPath(dzRecommendVideoRespListBean.play_url);
        holder.setText(R.id.tv_work, dzRecommendVideoRespListBean.title);
        // The listener captures this item's company_id at bind time.
        holder.getView(R.id.follow).setOnClickListener(v -> addFollow(dzRecommendVideoRespListBean.company_id));
    }

    private void addFollow(String company_id) {
        // The result is observed on the Android main thread, so the toast is shown from the UI
        // thread, and a failure shows nothing.
        Api.getInstance().addFollow(company_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.icon_correct), baseResponse.getMsg(), Toast.LENGTH_SHORT);
                }, throwable -> {
                });

    }
}
