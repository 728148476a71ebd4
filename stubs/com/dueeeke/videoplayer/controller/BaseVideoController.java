// Stand-in for DKPlayer 3.0/3.1 (com.dueeeke.videoplayer, served only as xyz.doikki with another API):
// a controller overlay: inflates getLayoutId() into itself and is told the player's state.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseVideoController<T extends MediaPlayerControl> extends FrameLayout {
    protected View mControllerView;
    protected T mMediaPlayer;
    protected int mCurrentPlayState;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    protected abstract int getLayoutId();

    public void setMediaPlayer(T mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** One of VideoView.STATE_*. */
    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }
}
