// Stand-in for the Easemob IM SDK: an image message's content (the local image is its own thumbnail).
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private final boolean sendOriginal;

    public EMImageMessageBody(File image) { this(image, false); }

    EMImageMessageBody(File image, boolean sendOriginal) {
        super(EMMessage.Type.IMAGE, image.getAbsolutePath(), 0);
        this.sendOriginal = sendOriginal;
    }

    public String thumbnailLocalPath() { return getLocalUrl(); }
    public boolean isSendOriginalImage() { return sendOriginal; }
}
