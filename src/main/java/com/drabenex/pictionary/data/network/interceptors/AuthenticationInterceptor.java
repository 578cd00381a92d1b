/*
 * Sends each request and, when the answer is 403, asks LoginSessionProvider to renew the session
 * and resends the request once. If the retried request is still 403, the expired-session action is
 * broadcast through the application context. Any other status passes through untouched, and the
 * caller gets the last response received.
 */
package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;
import android.content.Intent;

import com.drabenex.gamescommon.login.datasource.LoginSessionProvider;
import com.drabenex.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Response;
import okhttp3.Interceptor;

public class AuthenticationInterceptor implements Interceptor {

    private final String expiredSessionAction = "com.drabenex.pictionary.EXPIRED_SESSION";
    private Context context;

    public AuthenticationInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // On a forbidden response, renew the session and retry once
        if (isUnauthorized(response)) {
            try {
                // When renewal reports false no retry happens and the first 403 response is
                // returned as is.
                if (isSessionValid()) {
                    // Re-sends the request as this interceptor received it. The first response is
                    // closed once the retry has answered, so a failed retry still returns it open.
                    Response retried = chain.proceed(chain.request());
                    response.close();
                    response = retried;
                    if (isUnauthorized(response)) {
                        broadcastExpiredSession();
                    }
                }
            } catch (Exception e) {
                Logger.error("AuthenticationInterceptor", e.getMessage());
            }
        }
        return response;
    }

    /**
     * Only a 403 counts; 401 and every other failure status are returned without renewal or retry.
     */
    private boolean isUnauthorized(Response response) {
        return !response.isSuccessful() && response.code() == HttpURLConnection.HTTP_FORBIDDEN;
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
