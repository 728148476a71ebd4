/*
 * Public-field holder for a chosen city and area, each as id and name.
 */
package com.ralvinia.quavorio.event;

public class CityInfoListEvent {
    public String cityId;
    public String cityName;
    public String areaId;
    public String areaName;
}
