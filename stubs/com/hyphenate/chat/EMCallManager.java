// Stand-in for the Easemob IM SDK's audio/video call manager: a device this stand-in does not have,
// so there is never an active call to end.
package com.hyphenate.chat;

public class EMCallManager {
    EMCallManager() {}

    public void endCall() {}
}
