/*
 * Carries a list of selected PositionsBean items.
 */
package com.ralvinia.quavorio.event;

import com.ralvinia.quavorio.bean.PositionsBean;

import java.util.List;

/**
 * 已选择的职位
 */

public class SelectPositionEvent {

    List<PositionsBean> mSelectList;

    public SelectPositionEvent(List<PositionsBean> mSelectList) {
        // The given list itself is stored, so later changes to it by the sender show through
        // getmSelectList.
        this.mSelectList = mSelectList;
    }

    public List<PositionsBean> getmSelectList() {
        return mSelectList;
    }

    public void setmSelectList(List<PositionsBean> mSelectList) {
        this.mSelectList = mSelectList;
    }
}
