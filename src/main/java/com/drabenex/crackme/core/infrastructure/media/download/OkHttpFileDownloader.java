/*
 * Downloads a url with GET into a file while a network interceptor reports read progress to the
 * caller's listener. The call is stored by url while it is pending, so other threads can ask
 * isDownloaded or cancel it with onFileComplete. A failed write deletes the partial file, and the
 * pending entry is removed whatever the outcome. downloadAudio blocks the calling thread until the
 * body is fully written.
 */
package com.drabenex.crackme.core.infrastructure.media.download;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.audio.AudioFileManager;
import com.drabenex.crackme.core.audio.AudioProgressListener;
import com.drabenex.crackme.core.infrastructure.media.errors.NetworkException;
import com.drabenex.crackme.core.infrastructure.media.errors.UnexpectedResponseException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpFileDownloader implements AudioFileManager {

    private final OkHttpClient client;
    /**
     * A concurrent map lets the thread blocked in downloadAudio and the threads querying or
     * cancelling touch the map at the same time. Two downloads of one url share a key: the second
     * put replaces the first, and whichever finishes first removes the entry for both.
     */
    private Map<String, Call> pendingCalls = new ConcurrentHashMap<>();

    public OkHttpFileDownloader(final OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void downloadAudio(final String url, final String filePath, final AudioProgressListener listener)
            throws IOException, UnexpectedResponseException, NetworkException {
        // The file is declared before the try so the catch can delete a partly written file.
        File file = null;
        try {
            file = new File(filePath);
            // Each download gets its own client copy with its own interceptor, so progress goes
            // only to this listener.
            Call call = newCall(createClient(listener), url, filePath);
            // The call is registered before execute so that onFileComplete can cancel it while
            // this thread is blocked.
            pendingCalls.put(url, call);
            Response response = execute(call);
            if (response.isSuccessful()) {
                // The byte stream passes through ProgressResponseBody, so the listener is updated
                // as the file is written. writeStream closes the stream.
                writeStream(response.body().byteStream(), file);
            } else {
                // The response is closed before throwing to free the connection, because the body
                // will never be read.
                response.close();
                throw new UnexpectedResponseException("Unexpected code " + response);
            }
        } catch (SocketException e) {
            if (file != null) {
                file.delete();
            }
            throw new NetworkException();
        } finally {
            // The entry is removed on every exit path, so isDownloaded becomes false after
            // success, failure or cancellation.
            pendingCalls.remove(url);
        }
    }

    // true while a call for this url is still pending
    @Override
    public boolean isDownloaded(String url) {
        // A null url throws NullPointerException, because ConcurrentHashMap rejects null keys.
        return Optional.ofNullable(pendingCalls.get(url)).isPresent();
    }

    // cancels the pending call for this url, if any
    @Override
    public void onFileComplete(String url) {
        // Cancelling makes the blocked execute or body read in downloadAudio fail with an
        // IOException, and its finally block then removes the entry.
        Optional.ofNullable(pendingCalls.get(url)).ifPresent(CallCanceller.getInstance());
    }

    private Call newCall(final OkHttpClient client, final String url, final String filePath) {
        return client.newCall(createRequest(url, filePath));
    }

    /**
     * Only SocketException is mapped to NetworkException. Timeouts and other IOExceptions reach
     * the caller as they are.
     */
    private Response execute(final Call call) throws IOException {
        try {
            return call.execute();
        } catch (SocketException e) {
            throw new NetworkException();
        }
    }

    private OkHttpClient createClient(final AudioProgressListener listener) {
        // A network interceptor sees the response as it comes off the connection, so the progress
        // count covers the bytes actually read from the server.
        return this.client
                .newBuilder()
                .addNetworkInterceptor(ProgressInterceptor.create(listener))
                .build();
    }

    // the file path is set as the request tag
    private Request createRequest(final String url, final String filePath) {
        return new Request.Builder()
                .url(url)
                .tag((Object) filePath)
                .get().build();
    }

    /**
     * Copies the stream in 1024-byte chunks; for example, 2500 bytes are read as 1024, 1024 and
     * 452 before read returns -1. On any IOException the file is deleted and the exception
     * rethrown. The input stream is closed in every case.
     */
    private void writeStream(InputStream reader, File renameTo) throws IOException {
        BufferedInputStream input = new BufferedInputStream(reader);
        try {
            // FileOutputStream truncates an existing file at this path. If it cannot be opened,
            // the catch still deletes the file and rethrows.
            OutputStream fileWriter = new FileOutputStream(renameTo);
            try {
                int count;
                byte data[] = new byte[1024];
                while ((count = input.read(data)) != -1) {
                    fileWriter.write(data, 0, count);
                }

                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            renameTo.delete();
            throw e;
        } finally {
            input.close();
        }
    }

    /**
     * The builder only forwards the client to the public constructor.
     */
    public static class Builder {

        private OkHttpClient client;

        public Builder(final OkHttpClient client) {
            this.client = client;
        }

        public OkHttpFileDownloader build() {
            return new OkHttpFileDownloader(this.client);
        }
    }

}
