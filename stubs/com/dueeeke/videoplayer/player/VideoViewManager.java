// Stand-in for DKPlayer 3.0/3.1 (com.dueeeke.videoplayer, served only as xyz.doikki with another API):
// tracks the VideoView playing now (one at a time) so it can be paused, resumed or released.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private VideoView mCurrent;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    void setCurrentVideoPlayer(VideoView player) {
        if (mCurrent != null && mCurrent != player) mCurrent.release();
        mCurrent = player;
    }

    void clear(VideoView player) {
        if (mCurrent == player) mCurrent = null;
    }

    public void pause() {
        if (mCurrent != null) mCurrent.pause();
    }

    public void resume() {
        if (mCurrent != null) mCurrent.resume();
    }

    public void release() {
        if (mCurrent != null) mCurrent.release();
    }
}
