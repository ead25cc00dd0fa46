package com.cytetra.vehiclenetstore.util;

/**
 * 资讯中心广告的图片加载器: loads the news banner's pictures the same way as the home banner's.
 */
public class GlideImageLoader2 extends GlideImageLoader {
}
