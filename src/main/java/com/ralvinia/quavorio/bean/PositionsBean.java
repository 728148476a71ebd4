/*
 * Stores a position with int ids and string titles behind accessors, plus public city_id and
 * city_name fields read and written directly. Serializable, with every member an int or a String.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class PositionsBean implements Serializable
{
    /**
     * These ids are ints, while PositionListItem keeps the same names as strings, so moving values
     * between them needs Integer.parseInt or String.valueOf.
     */
    private int index_id;
    private int industry_id;
    private int position_id;
    private String title;
    private String industry_title;

    /**
     * Public with no accessors, unlike the private fields above, and null until assigned.
     */
    public String city_id;
    public String city_name;

    public String getIndustry_title()
    {
        return industry_title;
    }

    public void setIndustry_title(String industry_title)
    {
        this.industry_title = industry_title;
    }


    public int getIndex_id()
    {
        return index_id;
    }

    public void setIndex_id(int index_id)
    {
        this.index_id = index_id;
    }

    public int getIndustry_id()
    {
        return industry_id;
    }

    public void setIndustry_id(int industry_id)
    {
        this.industry_id = industry_id;
    }

    public int getPosition_id()
    {
        return position_id;
    }

    public void setPosition_id(int position_id)
    {
        this.position_id = position_id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

}
