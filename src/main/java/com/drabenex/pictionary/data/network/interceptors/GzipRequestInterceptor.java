package com.drabenex.pictionary.data.network.interceptors;

import h.c_2;
import h.d_2;
import h.k_2;
import h.n;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ac;
import okhttp3.ad;
import okhttp3.u;
import okhttp3.w;

public class GzipRequestInterceptor implements u {
    @Override public ad intercept(u.a_2 chain) throws IOException {
        ab originalRequest = chain.a();
        ac body = originalRequest.d();
        // Bodies that are absent, already encoded, or under 1000 bytes go out as they are.
        if (shouldSkipGzip(originalRequest, body)) return chain.a(originalRequest);
        ab compressedRequest = buildGzipRequest(originalRequest, body);
        return chain.a(compressedRequest);
    }

    private ab buildGzipRequest(ab originalRequest, ac body) throws IOException {
        // Gzip first, then buffer, so Content-Length gets the compressed size. For example, a
        // 5000-byte body sends its gzipped byte count, not 5000.
        ac gzipBody = compress(wrapStreaming(body));
        return originalRequest.f()
                .a("Content-Encoding", "gzip")
                .a("Content-Length", String.valueOf(gzipBody.contentLength()))
                .a(originalRequest.b(), gzipBody)
                .b();
    }

    private boolean shouldSkipGzip(ab originalRequest, ac body) throws IOException {
        return isNullBody(body) || hasContentEncoding(originalRequest) || isSmallBody(body);
    }

    private boolean isSmallBody(ac body) throws IOException {
        // An unknown length (-1) also counts as small, so such bodies are never gzipped.
        return body.contentLength() < 1000;
    }

    private boolean hasContentEncoding(ab originalRequest) {
        return originalRequest.a("Content-Encoding") != null;
    }

    // Buffers the body so that its final length is known up front
    private ac compress(final ac body) throws IOException {
        // Holds the whole compressed body in memory.
        final c_2 buffer = new c_2();
        body.writeTo(buffer);
        return new ac() {
            @Override public w contentType() {
                return body.contentType();
            }

            @Override public long contentLength() {
                return buffer.a();
            }

            @Override public void writeTo(d_2 sink) throws IOException {
                sink.c(buffer.v());
            }
        };
    }

    // Gzips the body while it is written
    private ac wrapStreaming(final ac body)  {
        return new ac() {
            @Override public w contentType() {
                return body.contentType();
            }

            @Override public void writeTo(d_2 sink) throws IOException {
                d_2 gzipSink = n.a(new k_2(sink));
                body.writeTo(gzipSink);
                // Closing finishes the compressed stream before compress() measures the buffer.
                gzipSink.close();
            }

            @Override public long contentLength() {
                // The length is unknown while streaming; compress() supplies the real one.
                return -1;
            }
        };
    }

    private boolean isNullBody(ac body) {
        return body == null;
    }
}
