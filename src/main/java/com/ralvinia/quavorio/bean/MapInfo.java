/*
 * Pairs two public strings, name and packageName, with no behavior.
 */
package com.ralvinia.quavorio.bean;

public class MapInfo {

    public String name;
    public String packageName;
}
