// Stand-in for the Aliyun short-video SDK: the clips recorded so far (durations in ms).
package com.aliyun.recorder.supply;

import java.util.List;

public interface AliyunIClipManager {
    void setMinDuration(int ms);
    int getMinDuration();
    void setMaxDuration(int ms);
    int getMaxDuration();
    /** Total length of the recorded clips. */
    int getDuration();
    int getPartCount();
    /** Drops the last clip. */
    void deletePart();
    void deleteAllPart();
    List<String> getVideoPathList();
}
