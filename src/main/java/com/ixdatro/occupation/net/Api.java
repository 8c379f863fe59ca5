/*
 * Builds the single GankService used for network calls. The base address comes from the api.ip
 * system property or, without it, from the fixed AppType. getGankService creates the Retrofit
 * proxy on first use and returns the same instance afterwards.
 */
package com.ixdatro.occupation.net;

import com.ixdatro.commonlibrary.net.XApi;

public class Api {
    // 当前 AppType
    private static final AppType appType = AppType.NORMAL;

    // The system property api.ip (e.g. http://127.0.0.1:8088/) points the app at another backend.
    public static final String API_IP = System.getProperty("api.ip", getApiIp(appType));

    private static String getApiIp(AppType appType) {
        switch (appType) {
            case DEVELOP:
                return "http://192.168.18.30:8088/";
            case TEST:
                return "http://www.jobsite.example:8088/";
            case NORMAL:
                return "http://www.jobsite.example:8088/";
        }
        // Reached only if the switch matches no case. Java needs a return after a switch over an
        // enum even when every constant has a case.
        return "http://www.jobsite.example:8088/";
    }

    /**
     * Must stay below API_IP, because static fields initialize in source order. Placed above it,
     * API_IP would still be null and the URL would read "nullapp/".
     */
    private static final String API_BASE_URL = API_IP + "app/";

    private static volatile GankService gankService;

    public static GankService getGankService() {
        // Double-checked locking. The volatile field makes the fully built service visible to
        // other threads that pass the unlocked check.
        if (gankService == null) {
            synchronized (Api.class) {
                if (gankService == null) {
                    gankService = XApi.getInstance()
                            .getRetrofit(API_BASE_URL, true)
                            .create(GankService.class);
                }
            }
        }
        return gankService;
    }
}
