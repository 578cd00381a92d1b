package com.drabenex.pictionary.data.network.interceptors;

import com.drabenex.tools.debug.DebugMode;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.u;

public class GodPasswordInterceptor implements u {

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        ab.a_2 requestBuilder = chain.a().f();
        // Outside debug mode the request is sent unchanged, without the header.
        if(DebugMode.isEnabled()){
            requestBuilder.a("god-password", DebugMode.getPassword());
        }
        ab request = requestBuilder.b();
        return chain.a(request);
    }
}
