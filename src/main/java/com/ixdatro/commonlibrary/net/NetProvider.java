package com.ixdatro.commonlibrary.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Network settings registered once through XApi.registerProvider.
 */
public interface NetProvider {
    /**
     * null means no interceptors. They run in array order, before the logging interceptor.
     */
    Interceptor[] configInterceptors();

    CookieJar configCookie();

    /** 0 means the default timeout. */
    long configConnectTimeoutMills();

    RequestHandler configHandler();

    /**
     * Called after all other settings, so it can override them.
     */
    void configHttps(OkHttpClient.Builder builder);

    boolean configLogEnable();

    /** 0 means the default timeout. */
    long configReadTimeoutMills();

    boolean dispatchProgressEnable();

    /** Returns true when the error was handled here and the caller's onFail must not run. */
    boolean handleError(NetError error);
}
