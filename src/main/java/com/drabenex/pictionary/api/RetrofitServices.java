/*
 * Builds and holds one shared OkHttp client and one Retrofit instance, and caches one generated
 * implementation per service interface. initialize sets the client, the Gson converter and an
 * empty cache, hands the same client to React Native's networking, then applies the stored base
 * URL through setBaseUrl. getService reads the cache or creates an implementation from the current
 * Retrofit. setBaseUrl replaces that Retrofit and empties the cache, so later lookups are rebuilt
 * against the new URL. All state is static, so initialize must run before any other call.
 */
package com.drabenex.pictionary.api;

import android.content.Context;

import com.drabenex.utils.Logger;
import com.drabenex.pictionary.api.cookie.EmptyCookieJar;
import com.drabenex.pictionary.api.interceptor.ForceUpdateInterceptor;
import com.drabenex.pictionary.data.network.interceptors.AcceptJsonInterceptor;
import com.drabenex.pictionary.data.network.interceptors.AuthenticationInterceptor;
import com.drabenex.pictionary.data.network.interceptors.CookieInterceptor;
import com.drabenex.pictionary.data.network.interceptors.EterAgentInterceptor;
import com.drabenex.pictionary.data.network.interceptors.GodPasswordInterceptor;
import com.drabenex.pictionary.data.network.interceptors.GzipRequestInterceptor;
import com.drabenex.pictionary.data.network.interceptors.NoNetworkInterceptor;
import com.drabenex.pictionary.data.network.interceptors.UserAgentInterceptor;
import com.drabenex.pictionary.network.GameplayUrlConfig;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class RetrofitServices {

    /**
     * Keyed by interface class. It is emptied whenever the base URL changes, so no instance bound
     * to an old URL is returned from it.
     */
    private static Map<Class, Object> services;
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    private static GsonConverterFactory converterFactory;

    public static void initialize(Context context, Gson gson, List<Interceptor> interceptors) {
        // Order matters: setBaseUrl, reached at the end, clears services and passes httpClient and
        // converterFactory to createRetrofit, so all three must be set first.
        services = new HashMap<>();
        httpClient = createHttpClient(context, interceptors);
        converterFactory = GsonConverterFactory.create(gson);
        OkHttpClientProvider.replaceOkHttpClient(httpClient);
        applyStoredBaseUrl(context);
    }

    public static <T> T getService(final Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service != null) {
            // The unchecked cast holds because each entry is stored under the very class it was
            // created from.
            return (T) service;
        }
        Object newService = retrofit.create(serviceClass);
        services.put(serviceClass, newService);
        return (T) newService;
    }

    public static void setBaseUrl(String url) {
        try {
            retrofit = createRetrofit(normalizeUrl(url), converterFactory);
            services.clear();
        } catch (IllegalArgumentException e) {
            Logger.error("RetrofitServices", "Error trying to change base url: " + e.getMessage());
        }
    }

    private static void applyStoredBaseUrl(Context context) {
        GameplayUrlConfig gameplayUrlConfig = new GameplayUrlConfig(context);
        setBaseUrl(gameplayUrlConfig.getUrl());
    }

    private static Retrofit createRetrofit(final String url, final Converter.Factory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .client(httpClient)
                .build();
    }

    private static OkHttpClient createHttpClient(Context context, List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new EmptyCookieJar())
                .addInterceptor(new AuthenticationInterceptor(context))
                .addInterceptor(new AcceptJsonInterceptor())
                .addInterceptor(new CookieInterceptor(context))
                .addInterceptor(new GodPasswordInterceptor())
                .addInterceptor(new UserAgentInterceptor(context))
                .addInterceptor(new EterAgentInterceptor(context))
                .addInterceptor(new NoNetworkInterceptor(context))
                .addInterceptor(new ForceUpdateInterceptor(context))
                .addInterceptor(new GzipRequestInterceptor());

        // Caller interceptors are added after the built-in ones, so they see each request last and
        // each response first.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    private static String normalizeUrl(final String url) {
        final String dependingProtocol = (url.startsWith("http://") || url.startsWith("https://")) ? url : "https://" + url;
        return dependingProtocol.endsWith("/") ? dependingProtocol : dependingProtocol + "/";
    }
}
