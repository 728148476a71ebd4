/*
 * Holds a single title string; CityListItem uses it as its info header.
 */
package com.ralvinia.quavorio.bean;

public class Info {
    public String title;
}
