// Stand-in for the Baidu suggestion search: places of the place list
// (com.baidu.mapapi.search.core.Places) whose name, tags or address hold the keyword, those in the
// given city first (only those with citylimit). Answers arrive on the main Looper; an empty keyword
// or no hit gives RESULT_NOT_FOUND with no suggestion list.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {}

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) { listener = l; }

    public boolean requestSuggestion(SuggestionSearchOption o) {
        if (destroyed || o == null) return false;
        SuggestionResult r = new SuggestionResult();
        List<SuggestionResult.SuggestionInfo> in = new ArrayList<>(), out = new ArrayList<>();
        if (o.keyword != null && !o.keyword.trim().isEmpty()) {
            for (Places.Place p : Places.ALL) {
                if (!Places.matches(p, o.keyword)) continue;
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.key = p.name;
                s.city = p.city;
                s.district = p.district;
                s.uid = p.uid;
                s.pt = p.location();
                (Places.inCity(p, o.city) ? in : out).add(s);
            }
        }
        if (!o.citylimit) in.addAll(out);
        if (in.isEmpty()) r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND; else r.allSuggestions = in;
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetSuggestionResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
