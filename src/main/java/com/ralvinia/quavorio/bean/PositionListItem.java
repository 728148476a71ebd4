/*
 * One position entry with string ids and titles; is_check is an int that reads 0 until assigned.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;

public class PositionListItem implements Serializable
{

    public String index_id;

    public String industry_id;

    public String industry_title;

    public String position_id;

    public String title;

    public int is_check;

}
