// Stand-in for the Easemob IM SDK's storage paths: folders for images, voice, video and files under
// the app's files dir (given to EMClient.init), or under java.io.tmpdir before init.
package com.hyphenate.util;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();

    public static PathUtil getInstance() { return INSTANCE; }

    private File dir(String name) {
        File base = EMClient.getInstance().getContext() != null
                ? new File(EMClient.getInstance().getContext().getFilesDir(), "hyphenate")
                : new File(System.getProperty("java.io.tmpdir"), "hyphenate");
        String user = EMClient.getInstance().getCurrentUser();
        File f = new File(new File(base, user == null ? "anonymous" : user), name);
        f.mkdirs();
        return f;
    }

    public File getImagePath() { return dir("image"); }
    public File getVoicePath() { return dir("voice"); }
    public File getVideoPath() { return dir("video"); }
    public File getFilePath() { return dir("file"); }
}
