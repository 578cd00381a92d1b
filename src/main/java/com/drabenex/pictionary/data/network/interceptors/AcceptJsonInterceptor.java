/*
 * Sends every request with an Accept header of application/json.
 */
package com.drabenex.pictionary.data.network.interceptors;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class AcceptJsonInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // header() replaces any Accept value already on the request instead of adding a second
        // one.
        Request.Builder requestBuilder = original.newBuilder()
                .header("Accept", "application/json");

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
