// Stand-in for the Baidu place search: searches the place list (com.baidu.mapapi.search.core.Places)
// by keyword, distance and city, pages the hits, and answers through the registered listener on
// the main Looper.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {}

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public boolean searchNearby(PoiNearbySearchOption o) {
        if (destroyed || o == null || o.location == null) return false;
        answer(Places.around(o.location, o.radius, o.keyword), o.pageNum, o.pageCapacity, null);
        return true;
    }

    /**
     * The SDK sends city searches to Baidu's search service; here only the places in the fixed
     * list can ever be found.
     */
    public boolean searchInCity(PoiCitySearchOption o) {
        if (destroyed || o == null) return false;
        List<Places.Place> hits = new ArrayList<>(), elsewhere = new ArrayList<>();
        for (Places.Place p : Places.ALL) {
            if (!Places.matches(p, o.keyword)) continue;
            if (Places.inCity(p, o.city)) hits.add(p); else elsewhere.add(p);
        }
        List<CityInfo> cities = null;
        if (hits.isEmpty() && !elsewhere.isEmpty()) {
            // Like the SDK: nothing in this city, so name the cities that do hold results.
            Map<String, CityInfo> byCity = new LinkedHashMap<>();
            for (Places.Place p : elsewhere) {
                CityInfo c = byCity.computeIfAbsent(p.city, k -> new CityInfo());
                c.city = p.city;
                c.num++;
            }
            cities = new ArrayList<>(byCity.values());
        }
        if (!o.cityLimit) hits.addAll(elsewhere);
        answer(hits, o.pageNum, o.pageCapacity, cities);
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption o) {
        if (destroyed || o == null) return false;
        PoiDetailSearchResult r = new PoiDetailSearchResult();
        r.list = new ArrayList<>();
        for (String uid : o.uids.split(",")) {
            Places.Place p = Places.byUid(uid.trim());
            if (p != null) r.list.add(new PoiDetailInfo(p));
        }
        if (r.list.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetPoiDetailResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void answer(List<Places.Place> hits, int pageNum, int capacity, List<CityInfo> cities) {
        PoiResult r = new PoiResult();
        int cap = Math.max(1, capacity);
        r.totalPoiNum = hits.size();
        r.totalPageNum = (hits.size() + cap - 1) / cap;
        r.currentPageNum = pageNum;
        r.suggestCityList = cities;
        if (hits.isEmpty()) {
            r.error = cities != null ? SearchResult.ERRORNO.AMBIGUOUS_KEYWORD : SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> page = new ArrayList<>();
            for (Places.Place p : Places.page(hits, pageNum, cap)) page.add(Places.toPoiInfo(p));
            r.allPoi = page;
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetPoiResult(r); });
    }
}
