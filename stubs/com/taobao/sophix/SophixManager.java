// Stand-in for the Sophix hot-patch SDK. No patch is ever loaded, so there is nothing to apply by
// restarting: killProcessSafely leaves the process running.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() { return INSTANCE; }

    public void killProcessSafely() {}
}
