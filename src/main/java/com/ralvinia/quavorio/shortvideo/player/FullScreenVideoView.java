/*
 * Extends VideoView and, when constructed, records the screen width and a screen height. The real
 * display height is used on devices that JobUtils reports as all-screen, and the ordinary screen
 * height otherwise. It also stores a video width and height that callers set and read through the
 * accessors. Nothing in this class reads the screen or video sizes back.
 */
package com.ralvinia.quavorio.shortvideo.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.ralvinia.quavorio.utils.JobUtils;

public class FullScreenVideoView extends VideoView {

    private int mScreenWidth;
    private int mScreenHeight;
    //实际视频的宽度和高度
    private int mVideoWidth;
    private int mVideoHeight;
    private int mMeasureWidth;
    private int mMeasureHeight;

    public FullScreenVideoView(Context context) {
        super(context);
        init();
    }

    public FullScreenVideoView(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FullScreenVideoView(Context context,
                               AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this, so the screen fields are filled before the view is used.
     */
    private void init() {
        mScreenWidth = JobUtils.getScreenWidth(getContext());
        if (!JobUtils.isAllScreenDevice(getContext())) {
            mScreenHeight = JobUtils.getScreenHeight(getContext());
        } else {
            mScreenHeight = JobUtils.getScreenRealHeight(getContext());
        }
    }

    @Override
    public void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
    }


    public int getmVideoWidth() {
        return mVideoWidth;
    }

    public void setmVideoWidth(int mVideoWidth) {
        this.mVideoWidth = mVideoWidth;
    }

    public int getmVideoHeight() {
        return mVideoHeight;
    }

    public void setmVideoHeight(int mVideoHeight) {
        this.mVideoHeight = mVideoHeight;
    }
}
