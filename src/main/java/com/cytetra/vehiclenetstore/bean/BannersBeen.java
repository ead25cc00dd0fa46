/*
 * Read-only model of a banner response: data holds bannerList, and each entry pairs an image
 * address with the address opened on tap. With no setters, the fields stay null unless
 * deserialization fills them.
 */
package com.cytetra.vehiclenetstore.bean;

import java.util.List;

/**
 * 广告：data.bannerList [{imageUrl, skipUrl}]
 */
public class BannersBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public static class BannerListBean {
            private String imageUrl;//图片地址
            private String skipUrl;//点击跳转的地址

            public String getImageUrl() {
                return imageUrl;
            }

            public String getSkipUrl() {
                return skipUrl;
            }
        }
    }
}
