/*
 * Network interceptor that swaps each response body for a ProgressResponseBody, so reading the
 * body reports the running byte total to one listener. OkHttpFileDownloader installs a new one for
 * each download.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import com.drabenex.crackme.core.audio.AudioProgressListener;

final class ProgressInterceptor implements Interceptor {

    private final AudioProgressListener listener;

    private ProgressInterceptor(final AudioProgressListener listener) {
        this.listener = listener;
    }

    public static Interceptor create(final AudioProgressListener listener) {
        return new ProgressInterceptor(listener);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Status and headers are kept. Only the body is replaced, after the chain returns, so
        // progress counts body bytes only.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), this.listener)).build();
    }
}
