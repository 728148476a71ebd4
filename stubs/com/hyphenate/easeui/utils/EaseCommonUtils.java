// Stand-in for the EaseUI chat kit's common helpers.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;

public class EaseCommonUtils {
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == EaseConstant.CHATTYPE_SINGLE) return EMConversation.EMConversationType.Chat;
        if (chatType == EaseConstant.CHATTYPE_GROUP) return EMConversation.EMConversationType.GroupChat;
        return EMConversation.EMConversationType.ChatRoom;
    }

    /** The one-line summary of a message shown in conversation lists. */
    public static String getMessageDigest(EMMessage message, Context context) {
        // The kit builds these labels from its string resources through the context and adds
        // voice- or video-call prefixes to text messages; this stub ignores the context and
        // returns fixed labels or the bare text.
        if (message == null) return "";
        switch (message.getType()) {
            case LOCATION: return message.direct() == EMMessage.Direct.RECEIVE ? "[位置] " + ((EMLocationMessageBody) message.getBody()).getAddress() : "[我的位置]";
            case IMAGE: return "[图片]";
            case VOICE: return "[语音]";
            case VIDEO: return "[视频]";
            case FILE: return "[文件]";
            case TXT: return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            default: return "";
        }
    }

    public static EMMessage createExpressionMessage(String toChatUsername, String expressioName, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + expressioName + "]", toChatUsername);
        if (identityCode != null) message.setAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, identityCode);
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, true);
        return message;
    }
}
