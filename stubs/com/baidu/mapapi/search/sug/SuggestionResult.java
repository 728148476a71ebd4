// Stand-in for the Baidu search SDK: suggested places for a keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * SuggestionSearch fills it, leaving the list null on RESULT_NOT_FOUND.
 */
public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key, city, district, uid;
        public LatLng pt;

        public String getKey() { return key; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getUid() { return uid; }
        public LatLng getPt() { return pt; }
    }

    List<SuggestionInfo> allSuggestions;

    public List<SuggestionInfo> getAllSuggestions() { return allSuggestions; }
}
