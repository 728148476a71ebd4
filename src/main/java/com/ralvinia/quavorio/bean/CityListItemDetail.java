/*
 * One city row with province and city ids and names and an is_hot marker, all strings.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class CityListItemDetail implements Serializable {
    public String province_id;
    public String city_id;
    public String province;
    public String city;
    public String is_hot;
}
