/*
 * Starts an upload for a message id. The message is loaded on the injected scheduler, passed
 * through UploadCompletionSubscriber to handleUpload, and handed to MediaUploader, which runs its
 * own io-scheduled work.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

public class MediaUploadService {
    private final MediaUploader uploader;
    protected final MessageRepository store;
    private final io.reactivex.Scheduler scheduler;
    protected final MediaFiles imageSource;

    public MediaUploadService(MediaUploader uploader, MessageRepository store, io.reactivex.Scheduler scheduler, MediaFiles imageSource) {
        this.uploader = uploader;
        this.store = store;
        this.scheduler = scheduler;
        this.imageSource = imageSource;
    }

    public void upload(String messageId) {
        // Both subscription and observation use the constructor's scheduler; lookup errors go to
        // ErrorLogConsumer and stop there.
        store.findMessage(messageId)
                .observeOn(scheduler)
                .subscribeOn(scheduler)
                .subscribe(UploadCompletionSubscriber.create(this),
                        ErrorLogConsumer.getInstance());
    }

    /**
     * Package-private so UploadCompletionSubscriber can call it. It returns at once because
     * MediaUploader.upload subscribes on the io scheduler.
     */
    void handleUpload(Message2 video) {
        uploader.upload(video);
    }
}
