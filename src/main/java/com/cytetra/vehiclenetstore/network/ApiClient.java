/*
 * Sets up, once when the class is first used, the one OkHttp client and Retrofit instance behind
 * every service that createService returns. Requests carry cookies kept in shared preferences
 * across restarts, fixed headers, a 50 MiB disk cache, and 300-second connect, write and read
 * timeouts. Bodies are logged only in debuggable builds. Retrofit parses JSON with Gson and
 * returns RxJava 2 types. ECarApplication.getInstance() must already return a context when the
 * static block runs.
 */
package com.cytetra.vehiclenetstore.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.network.support.NetworkConfig;
import com.cytetra.vehiclenetstore.network.support.RequestCallbackHolder;
import com.cytetra.vehiclenetstore.network.support.ResponseHandlerInstaller;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String TAG = ApiClient.class.getSimpleName();

    private static Retrofit retrofit;

    private static OkHttpClient httpClient;

    static {
        Context context = ECarApplication.getInstance();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies along with headers: only in a
        // debuggable build, never in a release build.
        loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        NetworkConfig networkConfig = new NetworkConfig(context);

        // SetCookieCache holds cookies in memory and SharedPrefsCookiePersistor writes them to
        // shared preferences, so they survive an app restart.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));

        File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "HttpCache");
        // 50 * 1024 * 1024 = 52,428,800 bytes; past that size OkHttp evicts the least recently
        // used entries.
        Cache cache = new Cache(cacheDirectory, 50 * 1024 *1024);

        RequestCallbackHolder requestCallbackHolder = new RequestCallbackHolder();
        ResponseHandlerInstaller responseHandlerInstaller = new ResponseHandlerInstaller(requestCallbackHolder);

        // If building fails, the error is only printed and httpClient stays null; Retrofit's
        // client(null) below then throws NullPointerException, which fails class initialization.
        try {
            httpClient = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .addInterceptor(chain -> {
                        // addHeader appends, so a request already carrying one of these headers
                        // sends it twice. Accept-Encoding is left to OkHttp, which then unzips
                        // gzip answers before the converter reads them.
                        Request request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json; charset=UTF-8")
                                .addHeader("Connection", "keep-alive")
                                .addHeader("Accept", "*/*")
                                .addHeader("Cookie", "add cookies here").build();
                        // Interceptors run in the order they were added, so the logging
                        // interceptor after this one sees the added headers.
                        return chain.proceed(request);
                    })
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .writeTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Retrofit requires the base URL, taken from the ecar.baseUrl system property or the
        // default, to end in "/", or build throws IllegalArgumentException.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("ecar.baseUrl", "http://charging.example/mobile/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    /**
     * Each returned proxy shares the one client, so cookies, cache and headers apply to every
     * service.
     */
    public static <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
