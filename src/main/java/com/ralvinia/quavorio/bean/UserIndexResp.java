/*
 * Holds a user's page data under one ListBean: the user's name, logo and expected position, a
 * statistics object, and three separate VideoData lists. Only user has a getter, so statistics and
 * the video lists are reached through the public fields.
 */
package com.ralvinia.quavorio.bean;

import java.util.List;
import com.ralvinia.quavorio.refactory.model.data.VideoData;

public class UserIndexResp extends BaseBeanResp {
    public ListBean list;

    public ListBean getList() { return list; }

    public static class ListBean {
        public UserBean user;
        public Statistics statistics;
        /**
         * Three independent lists; nothing here links them or keeps them from overlapping.
         */
        public List<VideoData> video_list;
        public List<VideoData> like_video_list;
        public List<VideoData> followed_video_list;

        public UserBean getUser() { return user; }

        public static class UserBean {
            public String true_name;
            public String logo;
            public String expected_job_position;

            public String getTrue_name() { return true_name; }
            public String getLogo() { return logo; }
            public String getExpected_job_position() { return expected_job_position; }
        }

        /** The counters of the mine page; no member of it is read here. */
        public static class Statistics {
        }
    }
}
