/*
 * Uploads a local file as a multipart form POST and parses a successful JSON reply into a
 * MediaSource. ProgressRequestBody wraps the request body so the listener sees bytes as they are
 * sent. Each request is tagged with its file path. isUploaded and onFileComplete search the client
 * dispatcher's queued and running calls for that tag to detect or cancel an upload in flight.
 * upload blocks the calling thread, so those two methods are meant to be called from other threads
 * while it runs.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import com.google.gson.Gson;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.drabenex.crackme.core.audio.AudioProgressListener;
import com.drabenex.crackme.core.audio.MediaUploader;
import com.drabenex.crackme.core.infrastructure.media.dto.MediaSource;
import com.drabenex.crackme.core.infrastructure.media.errors.NetworkException;
import com.drabenex.crackme.core.infrastructure.media.errors.UnexpectedResponseException;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader implements MediaUploader {

    private final OkHttpClient client;
    /**
     * A default Gson instance maps the response JSON onto MediaSource fields.
     */
    private Gson gson = new Gson();

    private FileUploader(OkHttpClient client) {
        // newBuilder makes a copy that keeps the given client's dispatcher and connection pool but
        // applies 30-second connect, read and write timeouts only to uploads made here.
        this.client = client.newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public MediaSource upload(final String filePath,
                              final String url,
                              final Map<String, String> headers,
                              final AudioProgressListener listener) throws IOException, UnexpectedResponseException, NetworkException {
        // The file is opened and streamed only when OkHttp writes the body during execute, not
        // while the request is built.
        Request request = buildRequest(url, createBody(new File(filePath), listener), filePath, headers);
        // Any IOException from the network, including one caused by onFileComplete cancelling the
        // call, comes out of execute as NetworkException.
        Response response = execute(request);

        try {
            if (response.isSuccessful()) {
                return gson.fromJson(response.body().charStream(), MediaSource.class);
            } else {
                // Any non-2xx status throws, and the message embeds the response's toString with
                // code and url.
                throw new UnexpectedResponseException("Unexpected code " + response);
            }
        } finally {
            // The finally block closes the body on both the parse path and the throw path, so the
            // connection is released either way.
            response.body().close();
        }
    }

    @Override
    public boolean isUploaded(final String filePath) {
        // Returns true only while a call tagged with this path is still queued or running, so it
        // turns false once the upload has finished or failed.
        return findCalls(filePath).isPresent();
    }

    // first queued or running call whose request tag is the file path
    private Optional<Call> findCalls(final String filePath) {
        // The dispatcher is shared with the builder's client, so calls started through that client
        // with the same tag also match. Queued calls are checked before running ones.
        return Stream.concat(Stream.of(client.dispatcher().queuedCalls()), Stream.of(client.dispatcher().runningCalls()))
                .filter(RequestTagPredicate.byTag(filePath))
                .findFirst();
    }

    @Override
    public void onFileComplete(final String filePath) {
        // Only the first matching call is cancelled, so with two uploads of the same path in
        // flight the second keeps running.
        findCalls(filePath).ifPresent(CallCancelConsumer.getInstance());
    }

    private Response execute(final Request request) throws IOException {
        try {
            return client.newCall(request).execute();
        } catch (IOException e) {
            // The original IOException is dropped; NetworkException carries no message or cause.
            throw new NetworkException();
        }
    }

    /**
     * The tag must be the exact file path string, because findCalls matches tags with equals.
     */
    private Request buildRequest(final String url, final RequestBody body, final String filePath, final Map<String, String> headers) {
        return new Request.Builder()
                .headers(buildHeaders(headers))
                .url(url)
                .tag((Object) filePath)
                .post(body)
                .build();
    }

    private ProgressRequestBody createBody(File file, AudioProgressListener listener) {
        // The progress wrapper goes around the whole multipart body, so the counted bytes include
        // the part headers as well as the file bytes.
        return new ProgressRequestBody(createFilePart(file), listener);
    }

    private RequestBody createFilePart(File file) {
        // Builds one form part named "file" that carries the file's base name and the octet-stream
        // type.
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
    }

    private Headers buildHeaders(final Map<String, String> headers) {
        // A null map gives a request with no extra headers instead of failing in Headers.of.
        if (headers == null) {
            return new Headers.Builder().build();
        } else {
            return Headers.of(headers);
        }
    }

    /**
     * The FileUploader constructor is private, so this builder is the only way to create an
     * uploader.
     */
    public static class Builder {

        private OkHttpClient client;

        public Builder(final OkHttpClient client) {
            this.client = client;
        }

        public FileUploader build() {
            return new FileUploader(this.client);
        }
    }
}
