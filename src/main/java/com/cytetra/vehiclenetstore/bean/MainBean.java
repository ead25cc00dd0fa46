/*
 * Read-only model of the home page news response: data holds newCarList, with one entry per
 * article giving its id, title, image address, update time, comment count and hit count.
 * commentNum alone has a setter, so it is the only value code can change after parsing.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

/**
 * 首页资讯列表：data.newCarList [{infoId, title, imgSrc, updateDate, commentNum, hits}]
 */
public class MainBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewCarListBean> newCarList;

        public List<NewCarListBean> getNewCarList() {
            return newCarList;
        }

        /**
         * Same fields as InformationBeen's InfoListBean: updateDate is 0 when absent, commentNum
         * is text.
         */
        public static class NewCarListBean {
            /**
             * The numeric fields infoId and hits are primitives, so an omitted value reads as 0,
             * never null.
             */
            private int infoId;
            private String title;
            private String imgSrc;
            private long updateDate;
            private String commentNum;
            private int hits;

            public int getInfoId() {
                return infoId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgSrc() {
                return imgSrc;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public String getCommentNum() {
                return commentNum;
            }

            /**
             * Replaces the text as given, with no number check, so any string is accepted.
             */
            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public int getHits() {
                return hits;
            }
        }
    }
}
