package com.ralvinia.quavorio.shortvideo.caption;

/**
 * 提示Dialog 的弹框按钮点击事件
 */
public interface OnDialogButtonClickListener {

    /**
     * 左按钮
     * @param pos
     */
    void onNegativeClickListener(int pos);

    /**
     * 右按钮
     * @param pos
     */
    void onPositiveClickListener(int pos);

}
