package com.drabenex.pictionary.data.network.interceptors;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.u;

public class AcceptJsonInterceptor implements u {

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        ab original = chain.a();

        // Every request sent through this interceptor asks for application/json responses.
        ab.a_2 requestBuilder = original.f()
                .a("Accept", "application/json");

        ab request = requestBuilder.b();
        return chain.a(request);
    }
}
