/*
 * Sets up the application process: when the base context is attached it installs MultiDex, and in
 * onCreate it stores itself in a static field and registers one network provider with XApi. The
 * provider gives no interceptors, a cookie jar that accepts every cookie, logging on, progress
 * dispatch off and no request handler. getAppInstance returns null until onCreate has run, so it
 * must not be called before the application is created.
 */
package com.ixdatro.occupation;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.ixdatro.commonlibrary.net.NetError;
import com.ixdatro.commonlibrary.net.NetProvider;
import com.ixdatro.commonlibrary.net.RequestHandler;
import com.ixdatro.commonlibrary.net.XApi;

import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class App extends Application {
    private static App appInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;

        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                // An empty array rather than null, so the provider adds no interceptors.
                return new Interceptor[0];
            }

            @Override
            public CookieJar configCookie() {
                // The default CookieManager keeps its cookies in memory only, so they last as long
                // as this jar and are not written to disk.
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
                return new JavaNetCookieJar(cookieManager);
            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public boolean configLogEnable() {
                // Logging is on in every build, since this returns a constant and does not read
                // the build flags.
                return true;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public boolean handleError(NetError e) {
                return false;
            }


        });

    }

    public static App getAppInstance() {
        return appInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // before any app code runs.
        MultiDex.install(this);
    }
}
