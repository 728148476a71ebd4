/*
 * Wraps a Baidu map PoiInfo with an isSelect flag that starts false.
 */
package com.ralvinia.quavorio.bean;

import com.baidu.mapapi.search.core.PoiInfo;

public class MyPoiInfo {

    public PoiInfo info;
    public boolean isSelect = false;
}
