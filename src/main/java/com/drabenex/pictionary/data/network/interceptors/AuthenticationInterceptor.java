package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;
import android.content.Intent;

import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.ad;
import okhttp3.u;

public class AuthenticationInterceptor implements u {

    private final String expiredSessionAction = "com.drabenex.pictionary.EXPIRED_SESSION";
    private Context context;

    public AuthenticationInterceptor(Context context) {
        // Keeps only the application context. A null context throws NullPointerException here.
        this.context = context.getApplicationContext();
    }

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        ad response = chain.a(chain.a());

        // On a forbidden response, renew the session and retry once
        if (isUnauthorized(response)) {
            try {
                // If renewal fails, the first 403 response is returned and nothing is broadcast.
                if (isSessionValid()) {
                    // Re-sends the request as this interceptor received it.
                    response = chain.a(chain.a());
                    if (isUnauthorized(response)) {
                        // The broadcast happens only when renewal succeeded but the retry is still
                        // refused.
                        broadcastExpiredSession();
                    }
                }
            } catch (Exception e) {
                // Exceptions from renewal or from the retry are swallowed, and the last response
                // obtained is returned.
                Logger.error("AuthenticationInterceptor", e.getMessage());
            }
        }
        return response;
    }

    private boolean isUnauthorized(ad response) {
        // Only a 403 counts here; other error codes pass through untouched.
        return !response.c() && response.b() == HttpURLConnection.HTTP_FORBIDDEN;
    }

    private boolean isSessionValid() {
        return LoginSessionProvider.getInstance(context).renewSession();
    }

    private void broadcastExpiredSession() {
        Intent intent = new Intent();
        intent.setAction(expiredSessionAction);
        context.sendBroadcast(intent);
    }

}
