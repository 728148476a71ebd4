// Stand-in for DKPlayer 3.0/3.1 (com.dueeeke.videoplayer, served only as xyz.doikki with another API):
// the MediaPlayer engine type.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class AndroidMediaPlayer extends AbstractPlayer {
    public AndroidMediaPlayer(Context context) {
    }
}
