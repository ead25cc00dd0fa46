/*
 * Read-only share request sent by a web page: platform type, title, text, link and image address.
 * All are strings with no setters, so they come only from deserialization.
 */
package com.cytetra.vehiclenetstore.bean;

/**
 * 网页调用分享时传来的内容：{type, title, text, url, img}
 */
public class ShareBeen {
    private String type;//分享平台
    private String title;
    private String text;
    private String url;
    private String img;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
