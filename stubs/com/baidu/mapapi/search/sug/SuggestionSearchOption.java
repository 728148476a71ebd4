// Stand-in for the Baidu search SDK: asks for suggestions for a keyword.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String city, keyword;
    boolean citylimit;

    public SuggestionSearchOption city(String c) { city = c; return this; }
    public SuggestionSearchOption keyword(String k) { keyword = k; return this; }
    public SuggestionSearchOption citylimit(boolean b) { citylimit = b; return this; }
}
