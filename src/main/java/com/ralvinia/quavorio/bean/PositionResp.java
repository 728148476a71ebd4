/*
 * Groups positions by industry, three levels deep: list is one ListBean, and each of its
 * industries carries a title and its own PositionsBean entries. A caller reaches a position
 * through getList().getIndustries() and then getPositions(), and any level may be null.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;

public class PositionResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public List<IndustriesBean> industries;

        public List<IndustriesBean> getIndustries() { return industries; }

        public static class IndustriesBean {
            public String title;
            public List<PositionsBean> positions;

            public String getTitle() { return title; }
            public List<PositionsBean> getPositions() { return positions; }

            /**
             * Identified by two separate strings, position_id and index_id; a caller must pick the
             * one it means.
             */
            public static class PositionsBean {
                public String position_id;
                public String index_id;
                public String title;

                public String getPosition_id() { return position_id; }
                public String getIndex_id() { return index_id; }
                public String getTitle() { return title; }
            }
        }
    }
}
