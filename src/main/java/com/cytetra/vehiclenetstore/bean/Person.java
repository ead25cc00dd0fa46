/*
 * Holds a named entry with an image string, an id and an optional description link, and orders
 * entries by the pinyin string that PinyinUtils.toPinyin returns for the name when the object is
 * constructed. Sorting a list of these objects therefore arranges them by that string, not by the
 * raw name.
 */
package com.cytetra.vehiclenetstore.bean;

import com.cytetra.vehiclenetstore.util.PinyinUtils;

/**
 * @Description 品牌bean类
 * @Package com.cytetra.vehiclenetstore.bean
 */

public class Person implements Comparable<Person> {
    private String name;
    private String pinyin;//name所对应的拼音

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private String img;
    private String brandId;
    private String brandDescHref;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandDescHref() {
        return brandDescHref;
    }

    public void setBrandDescHref(String brandDescHref) {
        this.brandDescHref = brandDescHref;
    }

    public Person(String name, String img, String brandId, String brandDescHref) {
        this.name = name;
        this.img = img;
        this.brandId = brandId;
        this.brandDescHref = brandDescHref;
        this.pinyin = PinyinUtils.toPinyin(name);
    }

    /**
     * This shorter constructor never assigns brandDescHref, so getBrandDescHref() returns null for
     * objects built this way.
     */
    public Person(String name, String img, String brandId) {
        this.name = name;
        this.img = img;
        this.brandId = brandId;
        this.pinyin = PinyinUtils.toPinyin(name);
    }

    public String getName() {
        return name;
    }

    /**
     * setName does not recompute pinyin, so after a rename the sort order still follows the old
     * name unless setPinyin is also called.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Compares the stored pinyin fields directly, so a null pinyin on either side throws
     * NullPointerException, and two different names with equal pinyin compare as 0.
     */
    @Override
    public int compareTo(Person another) {
        //此类compareTo方法中，对两个名称所对应的拼音进行比较
        return this.pinyin.compareTo(another.pinyin);
    }
}
