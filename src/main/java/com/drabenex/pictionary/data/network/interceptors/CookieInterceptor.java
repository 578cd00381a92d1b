package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;

import com.drabenex.gamescommon.login.datasource.ContextLoginDataSource;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.u;

public class CookieInterceptor implements u {

    private final Context context;

    public CookieInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        ab.a_2 requestBuilder = chain.a().f();

        // Requests go out unchanged when no cookie is stored. Otherwise the stored cookie is added
        // as a Cookie header.
        if (getCookie() != null) {
            requestBuilder.a("Cookie", getCookie());
        }

        ab request = requestBuilder.b();

        return chain.a(request);
    }

    private String getCookie() {
        return ContextLoginDataSource.getInstance(context).getCookie();
    }

}
