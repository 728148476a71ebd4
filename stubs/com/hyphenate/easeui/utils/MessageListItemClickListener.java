// Stand-in for the EaseUI chat kit: clicks on the rows of a message list.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    void onUserAvatarClick(String username);
    void onResendClick(EMMessage message);
    void onBubbleLongClick(EMMessage message);
    boolean onBubbleClick(EMMessage message);
}
