/*
 * Holds a list of typed entries under a code/message wrapper. The outer object carries code,
 * message and one DataBean; DataBean carries a List of AllInfoTypeBean; each AllInfoTypeBean holds
 * one entry's fields. Most fields are typed Object, so getters hand back whatever was stored, of
 * any class, and readers must check or cast each value. Nothing is computed or validated, and all
 * references start null, so getData() and getAllInfoType() must be checked before iterating.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

public class TitlesBeen {


    /**
     * code and message are Object rather than String, so comparing code needs equals against a
     * value of the stored type, or a conversion to text first.
     */
    private Object code;
    private DataBean data;
    private Object message;

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * DataBean is static and holds only the list. getAllInfoType returns the stored list itself,
     * so adding to or removing from the returned list changes this DataBean.
     */
    public static class DataBean {
        /**
         * allInfoType is null until set, which differs from an empty list: a for-each loop over
         * the null value throws NullPointerException.
         */
        private List<AllInfoTypeBean> allInfoType;

        public List<AllInfoTypeBean> getAllInfoType() {
            return allInfoType;
        }

        public void setAllInfoType(List<AllInfoTypeBean> allInfoType) {
            this.allInfoType = allInfoType;
        }

        /**
         * Each AllInfoTypeBean stands for one list element. Only simple (a String) and infoTypeId
         * (a long defaulting to 0) have fixed types; the other seventeen fields are Object and
         * default to null.
         */
        public static class AllInfoTypeBean {

            private Object name;
            private Object attribute;
            /**
             * sort is an Object, so ordering entries by it needs a cast to a comparable type
             * first. The class itself never sorts anything.
             */
            private Object sort;
            private Object isShow;
            private Object listOptions;
            private Object browseable;
            private Object defaultPage;
            private Object infos;
            private Object isThirdNews;
            private Object temp4;
            /**
             * parentId and childs are both Object, and the class never links entries to each
             * other, so any parent-child structure built from them is the caller's work.
             */
            private Object parentId;
            private String simple;
            private Object grade;
            /**
             * infoTypeId is a primitive long, so an entry whose id was never set reads 0 rather
             * than null.
             */
            private long infoTypeId;
            private Object temp2;
            private Object temp1;
            private Object temp3;
            private Object childs;
            private Object url;

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getAttribute() {
                return attribute;
            }

            public void setAttribute(Object attribute) {
                this.attribute = attribute;
            }

            public Object getSort() {
                return sort;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public Object getIsShow() {
                return isShow;
            }

            public void setIsShow(Object isShow) {
                this.isShow = isShow;
            }

            public Object getListOptions() {
                return listOptions;
            }

            public void setListOptions(Object listOptions) {
                this.listOptions = listOptions;
            }

            public Object getBrowseable() {
                return browseable;
            }

            public void setBrowseable(Object browseable) {
                this.browseable = browseable;
            }

            public Object getDefaultPage() {
                return defaultPage;
            }

            public void setDefaultPage(Object defaultPage) {
                this.defaultPage = defaultPage;
            }

            public Object getInfos() {
                return infos;
            }

            public void setInfos(Object infos) {
                this.infos = infos;
            }

            public Object getIsThirdNews() {
                return isThirdNews;
            }

            public void setIsThirdNews(Object isThirdNews) {
                this.isThirdNews = isThirdNews;
            }

            public Object getTemp4() {
                return temp4;
            }

            public void setTemp4(Object temp4) {
                this.temp4 = temp4;
            }

            public Object getParentId() {
                return parentId;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public String getSimple() {
                return simple;
            }

            public void setSimple(String simple) {
                this.simple = simple;
            }

            public Object getGrade() {
                return grade;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public long getInfoTypeId() {
                return infoTypeId;
            }

            public void setInfoTypeId(long infoTypeId) {
                this.infoTypeId = infoTypeId;
            }

            public Object getTemp2() {
                return temp2;
            }

            public void setTemp2(Object temp2) {
                this.temp2 = temp2;
            }

            public Object getTemp1() {
                return temp1;
            }

            public void setTemp1(Object temp1) {
                this.temp1 = temp1;
            }

            public Object getTemp3() {
                return temp3;
            }

            public void setTemp3(Object temp3) {
                this.temp3 = temp3;
            }

            /**
             * getChilds returns the stored Object unchanged. If it holds a collection, the caller
             * must check its class and cast before iterating.
             */
            public Object getChilds() {
                return childs;
            }

            public void setChilds(Object childs) {
                this.childs = childs;
            }

            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
                this.url = url;
            }
        }
    }
}
