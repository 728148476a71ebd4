// Stand-in for DKPlayer 3.0/3.1 (com.dueeeke.videoplayer, served only as xyz.doikki with another API):
// a FrameLayout that keeps the URL, the looping and scale settings and the play state, and reports
// each state change to its controller. It renders nothing: start() goes straight to playing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

/**
 * Stores the URL, looping and scale type only as fields and plays nothing, unlike DKPlayer, which
 * decodes through its engine and renders. No completion or buffering state is ever reported.
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String mUrl;
    private boolean mLooping;
    private int mScreenScaleType;
    private int mCurrentPlayState = STATE_IDLE;
    private BaseVideoController mVideoController;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mScreenScaleType = screenScaleType;
    }

    public int getScreenScaleType() {
        return mScreenScaleType;
    }

    @SuppressWarnings("unchecked")
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) removeView(mVideoController);
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    private void setPlayState(int state) {
        mCurrentPlayState = state;
        if (mVideoController != null) mVideoController.setPlayState(state);
    }

    /** Starts from idle (a URL is needed, else the state is error); the manager's previous player is released. */
    @Override
    public void start() {
        if (mCurrentPlayState != STATE_IDLE && mCurrentPlayState != STATE_ERROR) {
            resume();
            return;
        }
        if (mUrl == null || mUrl.isEmpty()) {
            setPlayState(STATE_ERROR);
            return;
        }
        VideoViewManager.instance().setCurrentVideoPlayer(this);
        // DKPlayer reaches playing only after its engine has prepared the media, asynchronously.
        // Here all three states reach the controller at once, inside start().
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        VideoViewManager.instance().clear(this);
        if (mCurrentPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    @Override
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }
}
