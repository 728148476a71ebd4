// Stand-in for the Aliyun recorder's texture hooks (for custom rendering).
package com.qu.preview.callback;

public interface OnTextureIdCallBack {
    int onTextureIdBack(int textureId, int width, int height, float[] matrix);
    int onScaledIdBack(int scaledId, int width, int height, float[] matrix);
    void onTextureDestroyed();
}
