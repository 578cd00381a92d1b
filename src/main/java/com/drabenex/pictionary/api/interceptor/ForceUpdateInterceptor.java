/*
 * Inspects each response and, when a 400 reply carries an API error with code 614, sends an
 * app-wide broadcast. The response is returned unchanged.
 */
package com.drabenex.pictionary.api.interceptor;

import android.content.Context;
import android.content.Intent;

import com.drabenex.pictionary.data.network.ApiResponse;
import com.drabenex.pictionary.data.network.ResponseParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ForceUpdateInterceptor implements Interceptor {
    private final Context context;

    public ForceUpdateInterceptor(Context context) {
        // Holding the application context keeps no activity alive for as long as the client lives.
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // peekBody copies the body without consuming it, so the caller can still read the
        // original. The Integer.MAX_VALUE limit means the whole body is buffered.
        ResponseBody responseBody = response.peekBody(Integer.MAX_VALUE);

        // The status check runs first, so bodies of non-400 replies are never parsed.
        if(isBadRequest(response) && isForceUpdateBody(responseBody)) {
            sendForceUpdateBroadcast();
        }

        return response;
    }

    private boolean isForceUpdateBody(ResponseBody responseBody) {
        ApiResponse error= parseApiError(responseBody);

        return isForceUpdateError(error);
    }

    private ApiResponse parseApiError(ResponseBody responseBody) {
        return new ResponseParser()
                .withBody(responseBody)
                .parse();
    }

    private boolean isForceUpdateError(ApiResponse error) {
        // A null parse result counts as no force update.
        return error != null && 614 == error.getCode();
    }

    private void sendForceUpdateBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.drabenex.pictionary.FORCE_UPDATE");
        context.sendBroadcast(intent);
    }

    private boolean isBadRequest(Response response) {
        return (!response.isSuccessful() && 400 == response.code());
    }
}
