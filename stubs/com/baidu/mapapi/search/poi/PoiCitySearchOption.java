// Stand-in for the Baidu search SDK: a keyword search in a city.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city, keyword;
    boolean cityLimit = true;
    int pageNum, pageCapacity = 10;

    public PoiCitySearchOption city(String c) { city = c; return this; }
    public PoiCitySearchOption keyword(String k) { keyword = k; return this; }
    public PoiCitySearchOption cityLimit(boolean b) { cityLimit = b; return this; }
    public PoiCitySearchOption pageNum(int n) { pageNum = n; return this; }
    public PoiCitySearchOption pageCapacity(int n) { pageCapacity = n; return this; }
}
