/*
 * Adds the stored login cookie as the Cookie header of every request, reading it from the login
 * data source on each call so a renewed cookie is used at once.
 */
package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class CookieInterceptor implements Interceptor {

    private final Context context;

    public CookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();

        // With no stored cookie the request goes out unchanged; when one exists, header() replaces
        // any Cookie the request already had.
        if (getCookie() != null) {
            requestBuilder.header("Cookie", getCookie());
        }

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    private String getCookie() {
        return ContextLoginDataSource.getInstance(context).getCookie();
    }

}
