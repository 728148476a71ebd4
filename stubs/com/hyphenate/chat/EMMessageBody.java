// Stand-in for the Easemob IM SDK: the content of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
    abstract EMMessage.Type type();
}
