// Stand-in for the Baidu route search. It holds no bus or metro timetable, so a transit search
// answers with the one route it can work out: walking the great-circle distance between the two
// points (at 1.2 m/s). Points less than 100 m apart give ST_EN_TOO_NEAR, a missing point
// RESULT_NOT_FOUND. Answers arrive on the main Looper.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {}

    public static RoutePlanSearch newInstance() { return new RoutePlanSearch(); }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener l) { listener = l; }

    public boolean transitSearch(TransitRoutePlanOption o) {
        if (destroyed || o == null) return false;
        TransitRouteResult r = new TransitRouteResult();
        if (o.from == null || o.to == null || o.from.location == null || o.to.location == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int metres = (int) Math.round(Places.distance(o.from.location.latitude, o.from.location.longitude,
                    o.to.location.latitude, o.to.location.longitude));
            if (metres < 100) {
                r.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            } else {
                TransitRouteLine.TransitStep walk = new TransitRouteLine.TransitStep("步行" + metres + "米", metres, (int) (metres / 1.2));
                r.lines = Collections.singletonList(new TransitRouteLine("步行" + metres + "米", Collections.singletonList(walk)));
            }
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetTransitRouteResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
