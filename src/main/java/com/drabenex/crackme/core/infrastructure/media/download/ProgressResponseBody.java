/*
 * Wraps a response body so every read of its source reports the running total of bytes read, and
 * the body's length, to the listener. ProgressInterceptor installs it on each downloaded response.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import com.drabenex.crackme.core.audio.AudioProgressListener;

class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final AudioProgressListener listener;
    /**
     * The source is created once and reused, so repeated source() calls share one buffer and one
     * counter. A fresh wrapper on each call would lose buffered bytes and restart the count.
     */
    private BufferedSource cachedSource;

    ProgressResponseBody(final ResponseBody responseBody, final AudioProgressListener listener) {
        this.body = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (cachedSource == null) {
            cachedSource = Okio.buffer(wrapSource(body.source()));
        }
        return cachedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The -1 that marks end of stream is not added. For example, 1500 bytes read as
                // 1024 and 476, then -1, report totals of 1024, 1500 and 1500.
                totalRead += isEndOfStream(bytesRead) ? 0 : bytesRead;
                // The listener is also called on the final end-of-stream read, with an unchanged
                // total. contentLength is -1 when the server sent no length.
                ProgressResponseBody.this.listener.onProgress(totalRead, body.contentLength());
                return bytesRead;
            }

            private boolean isEndOfStream(final long bytesRead) {
                return bytesRead == -1;
            }
        };
    }
}
