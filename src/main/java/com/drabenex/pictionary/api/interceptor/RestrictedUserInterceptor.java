package com.drabenex.pictionary.api.interceptor;

import com.drabenex.pictionary.storage.WalletFacade;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RestrictedUserInterceptor implements Interceptor {

    private final WalletFacade walletFacade;

    public RestrictedUserInterceptor(final WalletFacade walletFacade) {
        this.walletFacade = walletFacade;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request.Builder requestBuilder = chain.request().newBuilder();
        // Requests from players who are not guests are forwarded as a rebuilt copy with no
        // extra values.
        if (this.walletFacade.isGuest()) {
            // Both values are set only for guests, and the Cookie value is the session's
            // cookie.
            requestBuilder.addHeader("Cookie", this.walletFacade.getCookie());
            requestBuilder.addHeader("Restricted-User", "true");
        }

        return chain.proceed(requestBuilder.build());
    }
}
