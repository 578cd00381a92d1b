/*
 * Uploads a message's first attachment from its local path and tracks the state on the attachment.
 * upload runs tryUpload on the io scheduler. tryUpload skips files already uploaded, sets type 4,
 * sends the file with the session cookie and a progress listener, then sets type 6 and publishes
 * an upload-complete event carrying the server url. On a network, IO, argument or
 * unexpected-response error, the message is reloaded and UploadResultConsumer resets it.
 * uploadSubject and uploadStore are package-visible for those helper consumers.
 */
package com.drabenex.crackme.core.media;

import android.util.Log;

import com.drabenex.crackme.core.config.ServerConfig;
import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.errors.NetworkException;
import com.drabenex.crackme.core.infrastructure.media.errors.UnexpectedResponseException;
import com.drabenex.crackme.core.infrastructure.media.dto.MediaSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaUploader {
    private final com.drabenex.crackme.core.audio.MediaUploader mediaRepository;
    final io.reactivex.subjects.PublishSubject<MessageEvent> uploadSubject;
    private final ProgressReporter progressReporter;
    final MessageRepository uploadStore;

    public MediaUploader(com.drabenex.crackme.core.audio.MediaUploader mediaRepository, io.reactivex.subjects.PublishSubject<MessageEvent> uploadSubject, ProgressReporter progressReporter, MessageRepository uploadStore) {
        this.mediaRepository = mediaRepository;
        this.uploadSubject = uploadSubject;
        this.progressReporter = progressReporter;
        this.uploadStore = uploadStore;
    }

    public void upload(Message2 video) {
        // The emitted value is ignored. Only errors reach ErrorLogConsumer, such as the
        // missing-path RuntimeException from resolveLocalPath, which tryUpload does not catch.
        io.reactivex.Observable.fromCallable(UploadTaskCallable.create(this, video)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(result -> { }, ErrorLogConsumer.getInstance());
    }

    /**
     * Returns an empty annimon Optional instead of null, because Observable.fromCallable does not
     * accept a null result.
     */
    final Object tryUpload(Message2 video) {
        String localPath = resolveLocalPath(video);
        // Paths the repository reports as already uploaded are left untouched, with no type change
        // and no event.
        if (!mediaRepository.isUploaded(localPath)) {
            // Type 4 is stored and the message saved before the transfer starts, so the message
            // reads as in progress while the upload runs.
            setProgress(video, 4);
            try {
                uploadFile(video, localPath);

            } catch (NetworkException e) {
                // Network failures go straight to the reset without a log entry; the next branch
                // logs the other failures before the same reset.
                reportFailure(video);

            } catch (IOException | IllegalArgumentException | UnexpectedResponseException e) {
                Log.e("UploadMedia", "Error uploading media", e);
                reportFailure(video);
            }
        }
        return com.annimon.stream.Optional.empty();
    }

    private void reportFailure(Message2 video) {
        // Reloads the message by id before resetting it, so the reset acts on the stored copy
        // rather than the instance just set to type 4.
        uploadStore.findMessage(video.getId()).subscribe(UploadResultConsumer.create(this), ErrorLogConsumer.getInstance());
    }

    private void uploadFile(Message2 video, String localPath) throws IOException {
        // ProgressReporter's listener for this message publishes percentage updates while the
        // request runs.
        MediaSource response = mediaRepository.upload(localPath, ServerConfig.getAttachmentUploadUrl(), getHeaders(), progressReporter.createListener(video));
        // Type 6 is saved before the event is sent, so subscribers that read the repository see
        // the finished state.
        setProgress(video, 6);
        uploadSubject.onNext(MessageEvent.mediaUploadComplete(video, response.url));
    }

    private void setProgress(Message2 video, int progress) {
        // Does nothing when the message has no attachment; otherwise it sets the type and saves
        // the whole message.
        video.getFirstAttachment().ifPresent(UploadProgressConsumer.create(this, progress, video));
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The access token is sent as the whole Cookie header value. A new map is built on every
        // call, so the current token is read each time.
        headers.put("Cookie", SessionConfig.getAccessToken());
        return headers;
    }

    private String resolveLocalPath(Message2 video) {
        // Throws the RuntimeException from MissingPathSupplier when there is no attachment or the
        // mapped url is empty.
        return video.getFirstAttachment().map(MediaPathExtractor.getInstance()).orElseThrow(MissingPathSupplier.getInstance());
    }
}
