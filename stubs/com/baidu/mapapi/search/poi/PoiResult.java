// Stand-in for the Baidu search SDK: one page of places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;
    List<CityInfo> suggestCityList;
    int totalPageNum, totalPoiNum, currentPageNum;

    public List<PoiInfo> getAllPoi() { return allPoi; }
    /** The SDK lists address-only hits here; the place list holds none. */
    public List<PoiAddrInfo> getAllAddr() { return null; }
    public List<CityInfo> getSuggestCityList() { return suggestCityList; }
    public int getTotalPageNum() { return totalPageNum; }
    public int getTotalPoiNum() { return totalPoiNum; }
    public int getCurrentPageNum() { return currentPageNum; }
}
