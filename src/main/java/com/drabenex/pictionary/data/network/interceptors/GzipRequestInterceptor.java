/*
 * Gzips request bodies before sending. Bodies that are absent, already carry a Content-Encoding,
 * or are under 1000 bytes go through untouched; the rest are wrapped in a streaming gzip body,
 * then fully buffered so the compressed size can be sent as Content-Length.
 */
package com.drabenex.pictionary.data.network.interceptors;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.MediaType;

public class GzipRequestInterceptor implements Interceptor {
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody body = originalRequest.body();
        if (shouldSkipGzip(originalRequest, body)) return chain.proceed(originalRequest);
        Request compressedRequest = buildGzipRequest(originalRequest, body);
        return chain.proceed(compressedRequest);
    }

    private Request buildGzipRequest(Request originalRequest, RequestBody body) throws IOException {
        // Order matters: wrapStreaming alone reports length -1, and compress runs it into a buffer
        // once so the real compressed size is known here.
        RequestBody gzipBody = compress(wrapStreaming(body));
        return originalRequest.newBuilder()
                .header("Content-Encoding", "gzip")
                .header("Content-Length", String.valueOf(gzipBody.contentLength()))
                .method(originalRequest.method(), gzipBody)
                .build();
    }

    private boolean shouldSkipGzip(Request originalRequest, RequestBody body) throws IOException {
        return isNullBody(body) || hasContentEncoding(originalRequest) || isSmallBody(body);
    }

    private boolean isSmallBody(RequestBody body) throws IOException {
        // A body of unknown length reports -1, which is below the threshold, so it is sent
        // uncompressed; a 999-byte body skips and a 1000-byte body compresses.
        return body.contentLength() < 1000;
    }

    private boolean hasContentEncoding(Request originalRequest) {
        // Stops a body that an earlier step already encoded from being compressed a second time.
        return originalRequest.header("Content-Encoding") != null;
    }

    // Buffers the body so that its final length is known up front
    private RequestBody compress(final RequestBody body) throws IOException {
        final Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return new RequestBody() {
            @Override public MediaType contentType() {
                return body.contentType();
            }

            @Override public long contentLength() {
                return buffer.size();
            }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                // Writing a snapshot leaves the buffer intact, so the body can be written more
                // than once, as for a retried request.
                sink.write(buffer.snapshot());
            }
        };
    }

    // Gzips the body while it is written
    private RequestBody wrapStreaming(final RequestBody body)  {
        return new RequestBody() {
            @Override public MediaType contentType() {
                return body.contentType();
            }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing writes the gzip trailer and also closes the sink it wraps, which in this
                // class is only the buffer inside compress.
                gzipSink.close();
            }

            @Override public long contentLength() {
                return -1;
            }
        };
    }

    private boolean isNullBody(RequestBody body) {
        return body == null;
    }
}
