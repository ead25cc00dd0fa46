/*
 * Holds one response as a code and a message string plus a data object that wraps a list of
 * entries, each with a nested type record. The classes only store values: each private field has a
 * getter that returns what its setter last stored, or null, 0 or 0L when nothing was set. A reader
 * goes through getData(), then getInfoList(), then getInfoType() on each element. Each of those
 * links must be null-checked, because nothing here fills in defaults. The entry and its type
 * record each have their own infoTypeId, sort, isShow, isThirdNews, temp1 to temp4, url and date
 * fields, and no code keeps the matching pairs in step.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

public class InformationBeen {

    /**
     * As a String, the code must be compared with equals; == checks identity and can be false for
     * equal text.
     */
    private String code;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so instances can be created without an InformationBeen; InfoListBean and
     * InfoTypeBean are static as well.
     */
    public static class DataBean {
        private List<InfoListBean> infoList;

        /**
         * Returns the stored list itself, not a copy, so changes made through the result show up
         * in this bean; it is null until setInfoList is called, and an empty list stays empty.
         */
        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        public static class InfoListBean {

            /**
             * An int, so an entry whose sort was never set reads as 0 and ties with any entry
             * explicitly given 0.
             */
            private int sort;
            /**
             * temp3 is a String while temp1, temp2 and temp4 are Object, so only this one can be
             * read as text without a cast.
             */
            private String temp3;
            private String subscription;
            /**
             * Object-typed fields such as this one keep whatever was set, of any type; check the
             * value with instanceof before casting, since a wrong cast throws ClassCastException.
             */
            private Object url;
            private Object temp4;
            private Object browseableValue;
            /**
             * The nested infoType holds its own infoTypeId; setting one does not change the other,
             * so the two can disagree if only one is updated.
             */
            private int infoTypeId;
            private Object temp1;
            private Object temp2;
            private String title;
            private String isThirdNews;
            private String isShow;
            /**
             * Dates are longs and read as 0 when unset; a long holds values past the int range
             * without overflow.
             */
            private long updateDate;
            private Object shortTitle;
            /**
             * likeNum and turnNum are ints but commentNum is a String, so summing or comparing the
             * counts first needs Integer.parseInt on commentNum. That call throws
             * NumberFormatException on null or non-numeric text.
             */
            private int likeNum;
            private int turnNum;
            private String commentNum;
            private int infoId;
            /**
             * May be null, in which case getInfoType().getName() throws NullPointerException, so
             * check it first.
             */
            private InfoTypeBean infoType;
            private String author;
            private String imgSrc;
            private long createDate;
            private Object userDefined;
            private int hits;

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTemp3() {
                return temp3;
            }

            public void setTemp3(String temp3) {
                this.temp3 = temp3;
            }

            public String getSubscription() {
                return subscription;
            }

            public void setSubscription(String subscription) {
                this.subscription = subscription;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }

            public Object getTemp4() {
                return temp4;
            }

            public void setTemp4(Object temp4) {
                this.temp4 = temp4;
            }

            public Object getBrowseableValue() {
                return browseableValue;
            }

            public void setBrowseableValue(Object browseableValue) {
                this.browseableValue = browseableValue;
            }

            public int getInfoTypeId() {
                return infoTypeId;
            }

            public void setInfoTypeId(int infoTypeId) {
                this.infoTypeId = infoTypeId;
            }

            public Object getTemp1() {
                return temp1;
            }

            public void setTemp1(Object temp1) {
                this.temp1 = temp1;
            }

            public Object getTemp2() {
                return temp2;
            }

            public void setTemp2(Object temp2) {
                this.temp2 = temp2;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIsThirdNews() {
                return isThirdNews;
            }

            public void setIsThirdNews(String isThirdNews) {
                this.isThirdNews = isThirdNews;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public Object getShortTitle() {
                return shortTitle;
            }

            public void setShortTitle(Object shortTitle) {
                this.shortTitle = shortTitle;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getTurnNum() {
                return turnNum;
            }

            public void setTurnNum(int turnNum) {
                this.turnNum = turnNum;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public int getInfoId() {
                return infoId;
            }

            public void setInfoId(int infoId) {
                this.infoId = infoId;
            }

            public InfoTypeBean getInfoType() {
                return infoType;
            }

            public void setInfoType(InfoTypeBean infoType) {
                this.infoType = infoType;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getImgSrc() {
                return imgSrc;
            }

            public void setImgSrc(String imgSrc) {
                this.imgSrc = imgSrc;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public Object getUserDefined() {
                return userDefined;
            }

            public void setUserDefined(Object userDefined) {
                this.userDefined = userDefined;
            }

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            /**
             * The type record refers to its parent only through the int parentId and an Object
             * parentName, with no reference to a parent object, so no parent can be reached
             * directly from here.
             */
            public static class InfoTypeBean {
                private String name;
                private String attribute;
                private int sort;
                private String temp3;
                private Object url;
                private Object temp4;
                /**
                 * Untyped even though parentId next to it is an int; read it with instanceof and a
                 * cast.
                 */
                private Object parentName;
                private int parentId;
                /**
                 * grade, sort, parentId and the two user ids are primitives, so an unset value
                 * reads 0 and cannot be told apart from a real 0.
                 */
                private int grade;
                private int infoTypeId;
                private Object temp1;
                private Object temp2;
                private int createUserId;
                private Object browseable;
                private String isThirdNews;
                private int updateUserId;
                private String isShow;
                /**
                 * Typed Object rather than List, so it must be cast before it can be iterated, and
                 * it may hold a value that is not a list at all.
                 */
                private Object typeList;
                /**
                 * A single String; any options inside it are not split or parsed by this class.
                 */
                private String listOptions;
                private Object defaultPage;
                private long updateDate;
                private String seoDesc;
                private String seoKeyword;
                private long createDate;
                /**
                 * A String flag, not a boolean, so tests on it are string comparisons and must
                 * allow for null.
                 */
                private String delflag;
                /**
                 * Object while seoDesc and seoKeyword are Strings, so only the title needs a cast
                 * before it can be used as text.
                 */
                private Object seoTitle;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAttribute() {
                    return attribute;
                }

                public void setAttribute(String attribute) {
                    this.attribute = attribute;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getTemp3() {
                    return temp3;
                }

                public void setTemp3(String temp3) {
                    this.temp3 = temp3;
                }

                public Object getUrl() {
                    return url;
                }

                public void setUrl(Object url) {
                    this.url = url;
                }

                public Object getTemp4() {
                    return temp4;
                }

                public void setTemp4(Object temp4) {
                    this.temp4 = temp4;
                }

                public Object getParentName() {
                    return parentName;
                }

                public void setParentName(Object parentName) {
                    this.parentName = parentName;
                }

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public int getGrade() {
                    return grade;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public int getInfoTypeId() {
                    return infoTypeId;
                }

                public void setInfoTypeId(int infoTypeId) {
                    this.infoTypeId = infoTypeId;
                }

                public Object getTemp1() {
                    return temp1;
                }

                public void setTemp1(Object temp1) {
                    this.temp1 = temp1;
                }

                public Object getTemp2() {
                    return temp2;
                }

                public void setTemp2(Object temp2) {
                    this.temp2 = temp2;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public Object getBrowseable() {
                    return browseable;
                }

                public void setBrowseable(Object browseable) {
                    this.browseable = browseable;
                }

                /**
                 * The entry has its own isThirdNews; the two are stored separately, and setting
                 * one leaves the other unchanged.
                 */
                public String getIsThirdNews() {
                    return isThirdNews;
                }

                public void setIsThirdNews(String isThirdNews) {
                    this.isThirdNews = isThirdNews;
                }

                public int getUpdateUserId() {
                    return updateUserId;
                }

                public void setUpdateUserId(int updateUserId) {
                    this.updateUserId = updateUserId;
                }

                public String getIsShow() {
                    return isShow;
                }

                public void setIsShow(String isShow) {
                    this.isShow = isShow;
                }

                public Object getTypeList() {
                    return typeList;
                }

                public void setTypeList(Object typeList) {
                    this.typeList = typeList;
                }

                public String getListOptions() {
                    return listOptions;
                }

                public void setListOptions(String listOptions) {
                    this.listOptions = listOptions;
                }

                public Object getDefaultPage() {
                    return defaultPage;
                }

                public void setDefaultPage(Object defaultPage) {
                    this.defaultPage = defaultPage;
                }

                public long getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(long updateDate) {
                    this.updateDate = updateDate;
                }

                public String getSeoDesc() {
                    return seoDesc;
                }

                public void setSeoDesc(String seoDesc) {
                    this.seoDesc = seoDesc;
                }

                public String getSeoKeyword() {
                    return seoKeyword;
                }

                public void setSeoKeyword(String seoKeyword) {
                    this.seoKeyword = seoKeyword;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public String getDelflag() {
                    return delflag;
                }

                public void setDelflag(String delflag) {
                    this.delflag = delflag;
                }

                public Object getSeoTitle() {
                    return seoTitle;
                }

                /**
                 * Stores the value unchanged with no type check, so casting the result of
                 * getSeoTitle to String later fails with ClassCastException if a non-String was
                 * set.
                 */
                public void setSeoTitle(Object seoTitle) {
                    this.seoTitle = seoTitle;
                }
            }
        }
    }
}
