/*
 * Read-only model of a promotions response: data holds avtivityList, and each entry carries one
 * activityName. There are no setters, so values come only from deserialization, and any level can
 * be null when the response lacks it.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

/**
 * 促销活动：data.avtivityList [{activityName}]
 */
public class ActivitiesBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AvtivityListBean> avtivityList;

        public List<AvtivityListBean> getAvtivityList() {
            return avtivityList;
        }

        public static class AvtivityListBean {
            private String activityName;

            public String getActivityName() {
                return activityName;
            }
        }
    }
}
