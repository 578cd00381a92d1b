/*
 * Wraps a request body so that, while OkHttp writes it, the listener receives the running total of
 * bytes sent against the body's length. Content type and length are passed through unchanged, so
 * the request headers match the wrapped body.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.drabenex.crackme.core.audio.AudioProgressListener;

class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final AudioProgressListener listener;

    ProgressRequestBody(final RequestBody body, final AudioProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // The length must match what the wrapped body writes, or the Content-Length header will
        // not match the bytes sent.
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counting sink sits under a fresh buffer, so the listener is told about bytes as that
        // buffer passes them down in chunks, not once per write made by the wrapped body.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        // The flush is needed so the bytes still in the local buffer reach the real sink and are
        // counted before writeTo returns.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // The counter lives in the wrapper made by each writeTo call, so a repeated write
            // starts again from zero.
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // The total is reported against contentLength, which is -1 when unknown. For
                // example, a 3000-byte body passed down as 2048 and then 952 bytes reports (2048,
                // 3000) and then (3000, 3000).
                ProgressRequestBody.this.listener.onProgress(bytesWritten, body.contentLength());
            }
        };
    }
}
