/*
 * Immutable pair of the two titles shown together in one marquee row; both are fixed at
 * construction, and either may be null.
 */
package com.cytetra.vehiclenetstore.bean;

/**
 * 首页滚动条的一条：两个活动名称
 */
public class MarqueeBeen {
    private String title1;
    private String title2;

    public MarqueeBeen(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
