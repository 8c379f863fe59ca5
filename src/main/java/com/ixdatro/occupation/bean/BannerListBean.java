/*
 * Gson fills the private fields from same-named JSON keys; with only getters, nothing changes them
 * after parsing.
 */
package com.ixdatro.occupation.bean;

/**
 * 首页轮播图
 */
public class BannerListBean {
    private String picPath;
    private String detailUrl;
    private String title;

    public String getPicPath() {
        return picPath;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getTitle() {
        return title;
    }
}
