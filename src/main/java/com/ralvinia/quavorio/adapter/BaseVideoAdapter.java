/*
 * Binds each VideoBean to an item_base_video row by pointing the row's VideoView at the bean's
 * play_url; playback is not started here.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.widget.VideoView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.VideoBean;

/**
 * @desc: Base {@link BaseAdapter} for Video.
 */
public class BaseVideoAdapter extends BaseAdapter<VideoBean> {
    public BaseVideoAdapter(Context context, int mode) {
        super(context, R.layout.item_base_video);
    }

    @Override
    protected void onBindData(BaseHolder holder, VideoBean data, int position) {
        VideoView videoView = holder.getView(R.id.video_view);
        videoView.setVideoPath(data.play_url);
    }
}
