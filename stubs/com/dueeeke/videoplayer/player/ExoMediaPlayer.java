// Stand-in for DKPlayer 3.0/3.1 (com.dueeeke.videoplayer, served only as xyz.doikki with another API):
// the ExoPlayer engine type.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class ExoMediaPlayer extends AbstractPlayer {
    public ExoMediaPlayer(Context context) {
    }
}
