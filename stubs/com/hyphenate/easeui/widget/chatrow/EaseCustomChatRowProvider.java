// Stand-in for the EaseUI chat kit: supplies extra row types to a message list.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();
    int getCustomChatRowType(EMMessage message);
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
