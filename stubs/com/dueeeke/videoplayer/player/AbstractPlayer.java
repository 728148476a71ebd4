// Stand-in for DKPlayer 3.0/3.1 (com.dueeeke.videoplayer, served only as xyz.doikki with another API):
// the engine type a VideoView is parameterised with; nothing is decoded.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
