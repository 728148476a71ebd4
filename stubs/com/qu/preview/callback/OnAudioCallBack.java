// Stand-in for the Aliyun recorder's raw audio hook.
package com.qu.preview.callback;

public interface OnAudioCallBack {
    void onAudioDataBack(byte[] data, int size);
}
