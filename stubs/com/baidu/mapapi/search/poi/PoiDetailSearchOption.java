// Stand-in for the Baidu search SDK: asks for the details of places by uid (comma separated).
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uids = "";

    public PoiDetailSearchOption poiUids(String uids) { this.uids = uids == null ? "" : uids; return this; }
    public PoiDetailSearchOption poiUid(String uid) { return poiUids(uid); }
}
