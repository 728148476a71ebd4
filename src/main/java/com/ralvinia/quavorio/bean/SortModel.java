/*
 * Three settable strings (name, cityId and sortLetters) with no logic. sortLetters is never
 * derived from name here, so callers must set it themselves.
 */
package com.ralvinia.quavorio.bean;

public class SortModel {
    public String name;
    public String cityId;
    public String sortLetters;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getSortLetters() { return sortLetters; }
    public void setSortLetters(String sortLetters) { this.sortLetters = sortLetters; }
}
