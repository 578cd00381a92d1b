/*
 * Attaches the description built by EterAgentBuilder to every request as the Eter-Agent header.
 */
package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;

import com.drabenex.pictionary.data.network.EterAgent;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class EterAgentInterceptor implements Interceptor {

    private final Context context;

    public EterAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Built anew for each request, so connectivity and locale reflect the moment of the call.
        String eterAgent = new EterAgent.EterAgentBuilder(context)
                .populate()
                .toString();

        Request.Builder requestBuilder = chain.request().newBuilder();
        // addHeader appends, so an Eter-Agent header already on the request stays alongside this
        // one.
        requestBuilder.addHeader("Eter-Agent", eterAgent);

        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

}
