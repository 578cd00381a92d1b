package com.drabenex.pictionary.data.network.interceptors;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.ad;
import okhttp3.u;

public class NoNetworkInterceptor implements u {

    private final String noNetworkAction = "com.drabenex.pictionary.NO_NETWORK_CONNECTION";
    private Context context;

    public NoNetworkInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ad intercept(u.a_2 chain) throws IOException {
        try {
            // Only UnknownHostException triggers the broadcast. Timeouts and other IOExceptions
            // pass through without one.
            return chain.a(chain.a());
        } catch (UnknownHostException e) {
            broadcastNoNetwork();
            // Rethrown so the caller still sees the failure after the broadcast.
            throw e;
        }
    }

    private void broadcastNoNetwork() {
        Intent intent = new Intent();
        intent.setAction(noNetworkAction);
        context.sendBroadcast(intent);
    }

}
