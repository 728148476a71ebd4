/*
 * Groups a titled list of PositionListItem entries with position and industry ids; industry_id is
 * an int here, defaulting to 0.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class PositionListData implements Serializable
{

    public String title;

    public List<PositionListItem> positions;

    public String position_id;

    public String industry_title;

    public int industry_id;

}
