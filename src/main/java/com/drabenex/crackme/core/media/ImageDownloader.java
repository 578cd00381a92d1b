/*
 * Downloads a message's first attachment to a local file. download looks the message up on the io
 * scheduler. handleDownload then fetches the file unless storage already has it, records the local
 * path and type 6 on the attachment, saves the message, and publishes a completion event. Any of
 * the caught failures reloads the message and marks it through DownloadSuccessConsumer.
 * progressSubject and uploadStore are package-visible so those helper consumers can reach them.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.usecases.media.storage.naming.MediaFileName;
import com.drabenex.crackme.core.audio.AudioFileManager;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.infrastructure.media.errors.NetworkException;
import com.drabenex.crackme.core.infrastructure.media.errors.UnexpectedResponseException;

import java.io.IOException;
import java.util.Map;

public class ImageDownloader {
    private final AudioFileManager storage;
    final io.reactivex.subjects.PublishSubject<MessageEvent> progressSubject;
    final MessageRepository uploadStore;
    private final ProgressReporter progressReporter;
    /**
     * Keyed by the message's type; each value creates the target file for that kind of media.
     */
    private final Map<String, MediaFileName> mediaCache;

    public ImageDownloader(AudioFileManager storage,
                           io.reactivex.subjects.PublishSubject<MessageEvent> progressSubject,
                           MessageRepository uploadStore,
                           ProgressReporter progressReporter,
                           Map<String, MediaFileName> mediaCache) {
        this.storage = storage;
        this.progressSubject = progressSubject;
        this.uploadStore = uploadStore;
        this.progressReporter = progressReporter;
        this.mediaCache = mediaCache;
    }

    public void download(String messageId) {
        uploadStore.findMessage(messageId).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(DownloadResultConsumer.create(this), ErrorLogConsumer.getInstance());
    }

    public void handleDownload(Message2 video) {
        // If the message has no attachment, Optional.get throws here, before the try, so the error
        // reaches the subscriber's ErrorLogConsumer instead of notifyFailure.
        final MediaItem audio = video.getFirstAttachment().get();
        try {
            saveFile(video, audio);
        }
        catch (IOException | IllegalArgumentException | UnexpectedResponseException | NetworkException | NullPointerException e) {
            notifyFailure(video);
        }
    }

    private void saveFile(Message2 video, MediaItem audio) throws IOException {
        // Titles that storage reports as already downloaded are skipped entirely: no state change,
        // no save and no event.
        if (!storage.isDownloaded(audio.getTitle())) {
            // For a message type with no entry in mediaCache, get returns null. The resulting
            // NullPointerException is among the caught types, so it leads to notifyFailure.
            final String path = mediaCache.get(video.getType()).createFile().getAbsolutePath();
            storage.downloadAudio(audio.getTitle(), path, progressReporter.createListener(video));
            // The attachment is updated and the message saved before the completion event is sent,
            // so listeners that reload the message see the local path.
            notifySuccess(video, path);
            progressSubject.onNext(MessageEvent.mediaDownloadComplete(video, path));
        }
    }

    private void notifySuccess(Message2 video, String path) {
        video.getFirstAttachment().ifPresent(DownloadProgressConsumer.create(this, path, video));
    }

    private void notifyFailure(Message2 video) {
        // Reloads the message by id rather than reusing the passed instance, so the failure
        // marking is applied to the stored copy.
        uploadStore.findMessage(video.getId()).subscribe(DownloadSuccessConsumer.create(this), ErrorLogConsumer.getInstance());
    }
}
