// Stand-in for the Easemob IM SDK: the content of a message that carries a local file (file, voice,
// video). Files are handed on by path: sender and receiver share this process and its storage.
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private final EMMessage.Type type;
    private final String localUrl;
    private final int length;

    public EMFileMessageBody(File file) { this(EMMessage.Type.FILE, file.getAbsolutePath(), 0); }

    EMFileMessageBody(EMMessage.Type type, String localUrl, int length) {
        this.type = type; this.localUrl = localUrl; this.length = length;
    }

    public String getLocalUrl() { return localUrl; }
    public String getFileName() { return new File(localUrl).getName(); }
    /** Seconds of a voice or video clip, 0 otherwise. */
    public int getLength() { return length; }

    @Override EMMessage.Type type() { return type; }
}
