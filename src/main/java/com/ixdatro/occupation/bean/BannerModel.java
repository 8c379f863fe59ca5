/*
 * Gson maps the JSON from the class comment onto these fields; getResult().getBannerList() yields
 * the banners, and either step is null when its key is missing.
 */
package com.ixdatro.occupation.bean;

import java.util.List;

/**
 * banner 的返回: {"resultCode":..,"message":..,"result":{"bannerList":[..]}}
 */
public class BannerModel {
    private String resultCode;
    private String message;
    private DataBean result;

    public String getResultCode() {
        return resultCode;
    }

    public DataBean getResult() {
        return result;
    }

    public static class DataBean {
        private List<BannerListBean> bannerList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }
    }
}
