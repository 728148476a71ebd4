// Stand-in for the Baidu geocoder: reverse geocoding looks up the place list
// (com.baidu.mapapi.search.core.Places): the address comes from the nearest place within 50 km
// and the POI list holds the places within 2 km, nearest first. Answers arrive on the main Looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {}

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) { listener = l; }

    /**
     * The SDK sends this request to Baidu's geocoding service over the network; here it is
     * answered at once from the fixed place list, with only the callback deferred to the main
     * Looper.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption o) {
        if (destroyed || o == null || o.location == null) return false;
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        r.location = o.location;
        Places.Place near = Places.nearest(o.location.latitude, o.location.longitude);
        if (near == null || Places.distance(o.location.latitude, o.location.longitude, near.lat, near.lng) > 50000) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            ReverseGeoCodeResult.AddressComponent a = new ReverseGeoCodeResult.AddressComponent();
            a.province = near.province;
            a.city = near.city;
            a.district = near.district;
            a.street = near.street;
            r.addressDetail = a;
            r.address = near.province.equals(near.city) ? near.address() : near.province + near.address();
            r.poiList = new ArrayList<>();
            for (Places.Place p : Places.page(Places.around(o.location, 2000, null), o.pageNum, Math.max(1, o.pageSize))) {
                PoiInfo i = Places.toPoiInfo(p);
                r.poiList.add(i);
            }
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetReverseGeoCodeResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
