// Stand-in for the Easemob IM SDK's contact manager: keeps the contact listener (the app keeps no
// friend list in IM, so no contact events arise).
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;

public class EMContactManager {
    private EMContactListener listener;

    EMContactManager() {}

    public void setContactListener(EMContactListener l) { listener = l; }
    public void removeContactListener(EMContactListener l) { if (listener == l) listener = null; }
}
