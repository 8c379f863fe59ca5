/*
 * Builds and caches one Retrofit, with its own OkHttp client, per base URL, taking interceptors,
 * cookies, timeouts, logging and HTTPS setup from the NetProvider given to registerProvider. A
 * client is built once per URL and kept, so the provider has to be registered before the first
 * getRetrofit for that URL. Presenters compose getApiTransformer and getScheduler onto the
 * resulting Flowables, and ApiSubscriber reads the same provider to route errors.
 */
package com.ixdatro.commonlibrary.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit per base URL from the registered NetProvider, plus the Rx transformers the
 * presenters compose.
 */
public class XApi {
    private static final long DEFAULT_TIMEOUT_MILLS = 10 * 1000;

    /**
     * Read by buildClient and, through getProvider, by ApiSubscriber; null means default settings
     * and no central error handling.
     */
    private static NetProvider provider;
    private static XApi instance;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    private XApi() {
    }

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    static NetProvider getProvider() {
        return provider;
    }

    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /**
     * The cache key is baseUrl alone, so useRx only counts on the first call for a URL; a later
     * call with the other flag gets the cached instance. The method is synchronized, so two
     * threads cannot build two clients for the same URL.
     */
    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long connectTimeout = DEFAULT_TIMEOUT_MILLS;
        long readTimeout = DEFAULT_TIMEOUT_MILLS;
        if (provider != null) {
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            CookieJar cookieJar = provider.configCookie();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            // A value of 0 or less keeps the 10000 ms default; for example, 15000 gives a 15 s
            // connect timeout.
            if (provider.configConnectTimeoutMills() > 0) {
                connectTimeout = provider.configConnectTimeoutMills();
            }
            if (provider.configReadTimeoutMills() > 0) {
                readTimeout = provider.configReadTimeoutMills();
            }
            // Added after the provider's own interceptors, so it logs each request as those
            // interceptors left it; BODY level logs headers and bodies.
            if (provider.configLogEnable()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            // Called after the interceptors and cookie jar are set but before the timeouts are
            // applied, so any timeout set here is replaced by the ones below.
            provider.configHttps(builder);
        }
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    /**
     * A missing body becomes a NetError; every parsed body is passed on, whatever its resultCode.
     */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(model -> model == null
                ? Flowable.<T>error(new NetError("数据为空"))
                : Flowable.just(model));
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        // The subscription, and with it the request, runs on the IO scheduler, while onNext,
        // onError and onComplete are delivered on the Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
