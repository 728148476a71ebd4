/*
 * Gson target for the position picker reply: hots is a flat list of positions, and industries
 * groups positions under a title, the form WorkLabelAdapter and WorkFlowAdapter show.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class AllWorkResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public List<PositionsBean> hots;
        public List<IndustriesBean> industries;

        public List<PositionsBean> getHots() { return hots; }
        public List<IndustriesBean> getIndustries() { return industries; }

        public static class IndustriesBean {
            public String title;
            /**
             * May be null; WorkFlowAdapter then shows the title alone.
             */
            public List<PositionsBean> positions;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public List<PositionsBean> getPositions() { return positions; }
            public void setPositions(List<PositionsBean> positions) { this.positions = positions; }
        }
    }
}
