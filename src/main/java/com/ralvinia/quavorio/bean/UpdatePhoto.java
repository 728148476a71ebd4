/*
 * Serializable photo entry with a URL, id and logo; isSelect starts false.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class UpdatePhoto implements Serializable{

    public String url;
    public String photo_id;
    public String logo;
    public boolean isSelect = false;

}
