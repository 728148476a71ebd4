/*
 * Carries one PositionsBean, which can be replaced through its setter.
 */
package com.ralvinia.quavorio.event;

import com.ralvinia.quavorio.bean.PositionsBean;

public class PositionChangeEvent {

    /**
     * Package-private, so classes in this package can read or replace it directly without the
     * accessors.
     */
    PositionsBean positionsBean;

    public PositionChangeEvent(PositionsBean positionsBean) {
        this.positionsBean = positionsBean;
    }

    public PositionsBean getPositionsBean() {
        return positionsBean;
    }

    public void setPositionsBean(PositionsBean positionsBean) {
        this.positionsBean = positionsBean;
    }
}
