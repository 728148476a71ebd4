package com.ralvinia.quavorio.bean;

import java.util.List;

/** The positions pinned as tabs on the job page, and the city they are for. */
public class TopPositionResp extends BaseBeanResp {
    public List<PositionsBean> list;
    public CityInfoBean city_info;

    public List<PositionsBean> getList() { return list; }

    public static class CityInfoBean {
        public String city_id;
        public String title;
    }
}
