/*
 * Passes each request through and, when host lookup fails, broadcasts the no-network action
 * through the application context before rethrowing the error.
 */
package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.Interceptor;

public class NoNetworkInterceptor implements Interceptor {

    private final String noNetworkAction = "com.drabenex.pictionary.NO_NETWORK_CONNECTION";
    private Context context;

    public NoNetworkInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (UnknownHostException e) {
            broadcastNoNetwork();
            throw e;
        }
    }

    private void broadcastNoNetwork() {
        Intent intent = new Intent();
        intent.setAction(noNetworkAction);
        context.sendBroadcast(intent);
    }

}
