/*
 * Holds one response as a code and a message, both strings, plus a data object that wraps a list
 * of entries, and each entry may carry one nested image-and-price record. The classes have no
 * logic: every field is private, and each getter returns what its setter last stored, or null, 0
 * or 0.0 if nothing was stored. A reader goes through getData(), then getList(), then an element's
 * getCarSeries(). Each of those links can be null, so each step needs a check before the next.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

public class ChoosecarListBean{

    /**
     * As a String, the code must be compared with equals, because == tests identity and can be
     * false for equal text.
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
     * Static nested, so an instance can be created without an enclosing ChoosecarListBean;
     * ListBean and CarSeriesBean are static in the same way.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; it is null until setList is called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Ids, sort and grade are primitives, so an unset value reads as 0 and cannot be told
             * apart from a real 0.
             */
            private int catId;
            private String catName;
            private CarSeriesBean carSeries;
            /**
             * Object-typed fields such as this one accept a value of any type and return it
             * unchanged; check it with instanceof before casting, since a wrong cast throws
             * ClassCastException.
             */
            private Object catIsShow;
            private Object catDelName;
            private Object catDelTime;
            /**
             * Held as a long, so values above 2147483647 fit without overflow; it reads 0 when
             * never set.
             */
            private long catCreateTime;
            private String catCreateName;
            private Object sysCat;
            private Object catModifiedName;
            private Object catModifiedTime;
            private int catSort;
            private int catGrade;
            private String catSeoDesc;
            private String catSeoKeyword;
            /**
             * This flag and isCar are Strings, not booleans, so any test on them is a string
             * comparison and must allow for null.
             */
            private String catDelflag;
            private int catParentId;
            private String catSeoTitle;
            private Object cateVos;
            private int typeId;
            private Object typeName;
            private String isCar;
            private Object goodsCount;
            /**
             * A double like the two prices, so exact equality checks on it can fail after
             * arithmetic rounding.
             */
            private double catRate;

            public Object getTypeName() {
                return typeName;
            }

            public void setTypeName(Object typeName) {
                this.typeName = typeName;
            }

            public int getCatId() {
                return catId;
            }

            public void setCatId(int catId) {
                this.catId = catId;
            }

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            /**
             * Returns null when no nested record was set, so getCarSeries().getMaxPrice() throws
             * NullPointerException unless the result is checked first.
             */
            public CarSeriesBean getCarSeries() {
                return carSeries;
            }

            public void setCarSeries(CarSeriesBean carSeries) {
                this.carSeries = carSeries;
            }

            public Object getCatIsShow() {
                return catIsShow;
            }

            public void setCatIsShow(Object catIsShow) {
                this.catIsShow = catIsShow;
            }

            public Object getCatDelName() {
                return catDelName;
            }

            public void setCatDelName(Object catDelName) {
                this.catDelName = catDelName;
            }

            public Object getCatDelTime() {
                return catDelTime;
            }

            public void setCatDelTime(Object catDelTime) {
                this.catDelTime = catDelTime;
            }

            public long getCatCreateTime() {
                return catCreateTime;
            }

            public void setCatCreateTime(long catCreateTime) {
                this.catCreateTime = catCreateTime;
            }

            public String getCatCreateName() {
                return catCreateName;
            }

            public void setCatCreateName(String catCreateName) {
                this.catCreateName = catCreateName;
            }

            public Object getSysCat() {
                return sysCat;
            }

            public void setSysCat(Object sysCat) {
                this.sysCat = sysCat;
            }

            public Object getCatModifiedName() {
                return catModifiedName;
            }

            public void setCatModifiedName(Object catModifiedName) {
                this.catModifiedName = catModifiedName;
            }

            public Object getCatModifiedTime() {
                return catModifiedTime;
            }

            public void setCatModifiedTime(Object catModifiedTime) {
                this.catModifiedTime = catModifiedTime;
            }

            public int getCatSort() {
                return catSort;
            }

            public void setCatSort(int catSort) {
                this.catSort = catSort;
            }

            public int getCatGrade() {
                return catGrade;
            }

            public void setCatGrade(int catGrade) {
                this.catGrade = catGrade;
            }

            public String getCatSeoDesc() {
                return catSeoDesc;
            }

            public void setCatSeoDesc(String catSeoDesc) {
                this.catSeoDesc = catSeoDesc;
            }

            public String getCatSeoKeyword() {
                return catSeoKeyword;
            }

            public void setCatSeoKeyword(String catSeoKeyword) {
                this.catSeoKeyword = catSeoKeyword;
            }

            public String getCatDelflag() {
                return catDelflag;
            }

            public void setCatDelflag(String catDelflag) {
                this.catDelflag = catDelflag;
            }

            public int getCatParentId() {
                return catParentId;
            }

            public void setCatParentId(int catParentId) {
                this.catParentId = catParentId;
            }

            public String getCatSeoTitle() {
                return catSeoTitle;
            }

            public void setCatSeoTitle(String catSeoTitle) {
                this.catSeoTitle = catSeoTitle;
            }

            public Object getCateVos() {
                return cateVos;
            }

            public void setCateVos(Object cateVos) {
                this.cateVos = cateVos;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getIsCar() {
                return isCar;
            }

            public void setIsCar(String isCar) {
                this.isCar = isCar;
            }

            public Object getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(Object goodsCount) {
                this.goodsCount = goodsCount;
            }

            public double getCatRate() {
                return catRate;
            }

            public void setCatRate(double catRate) {
                this.catRate = catRate;
            }

            /**
             * Holds an image string and a maximum and minimum price; nothing here checks that
             * minPrice is at most maxPrice.
             */
            public static class CarSeriesBean {

                private String carSeriesImg;
                private double maxPrice;
                private double minPrice;

                public String getCarSeriesImg() {
                    return carSeriesImg;
                }

                public void setCarSeriesImg(String carSeriesImg) {
                    this.carSeriesImg = carSeriesImg;
                }

                public double getMaxPrice() {
                    return maxPrice;
                }

                /**
                 * Takes an int although the field is a double, so setMaxPrice(12) stores 12.0; a
                 * price set through here never has a fractional part, while getMaxPrice still
                 * returns a double.
                 */
                public void setMaxPrice(int maxPrice) {
                    this.maxPrice = maxPrice;
                }

                public double getMinPrice() {
                    return minPrice;
                }

                /**
                 * Same widening as setMaxPrice: setMinPrice(5) stores 5.0.
                 */
                public void setMinPrice(int minPrice) {
                    this.minPrice = minPrice;
                }
            }
        }
    }
}
