/*
 * Serializable container for two lists of PositionListData items, one of hot picks and one by
 * industry.
 */
package com.ralvinia.quavorio.bean;

import java.io.Serializable;
import java.util.List;

public class DzPositionData implements Serializable {
    public List<PositionListData> hots;               //推荐职位数据列表
    public List<PositionListData> industries;               //行业职位数据列表

}
