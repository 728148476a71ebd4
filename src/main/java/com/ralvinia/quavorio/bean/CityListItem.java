/*
 * Pairs an Info header holding a title with a list of city detail rows.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class CityListItem implements Serializable {
    public Info info;
    public List<CityListItemDetail> list;
}
