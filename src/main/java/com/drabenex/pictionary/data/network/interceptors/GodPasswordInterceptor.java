/*
 * Adds a god-password header, taken from DebugMode, to each request while debug mode is enabled.
 */
package com.drabenex.pictionary.data.network.interceptors;

import com.drabenex.tools.debug.DebugMode;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class GodPasswordInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // Checked per request, so a change to debug mode applies to the next call; when off, the
        // request is sent unchanged.
        if(DebugMode.isEnabled()){
            requestBuilder.header("god-password", DebugMode.getPassword());
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
