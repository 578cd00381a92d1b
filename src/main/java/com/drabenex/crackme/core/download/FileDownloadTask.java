/*
 * Watches a shared stream of MessageEvents and, for each new message whose first attachment
 * reports isTypeTwo, asks AutoDownloadGate whether that message type may be fetched automatically.
 * Events pass through ReadyPredicate, then ItemUrlMapper unwraps the Message2, and
 * FileCompleteConsumer calls loadFile. FileStatusConsumer then either starts the download through
 * fileSaver or calls finish. The subject is both read and written: the mediaCanceled events that
 * finish posts flow back through isReady like any other event.
 */
package com.drabenex.crackme.core.download;

import static io.reactivex.schedulers.Schedulers.io;

import com.annimon.stream.Optional;
import com.drabenex.crackme.core.media.ImageDownloader;
import com.drabenex.crackme.core.autodownload.AutoDownloadGate;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.config.ConnectivityChecker;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.subjects.PublishSubject;

public class FileDownloadTask implements ContactsService {

    /**
     * Package-visible so FileStatusConsumer can start the download directly.
     */
    final ImageDownloader fileSaver;
    private final MessageRepository progressTracker;
    private final PublishSubject<MessageEvent> subject;
    private final AutoDownloadGate store;
    private final ConnectivityChecker errorHandler;

    public FileDownloadTask(final PublishSubject<MessageEvent> subject, final ImageDownloader fileSaver,
                            final AutoDownloadGate store, final MessageRepository progressTracker,
                            final ConnectivityChecker errorHandler) {
        this.fileSaver = fileSaver;
        this.progressTracker = progressTracker;
        this.subject = subject;
        this.store = store;
        this.errorHandler = errorHandler;
    }

    /**
     * Call once: each call adds another subscription, and the returned Disposable is dropped, so
     * the pipeline runs for as long as the subject emits.
     */
    @Override
    public void start() {
        subject.subscribeOn(io()).filter(ReadyPredicate.create(this))
                .map(ItemUrlMapper.instance()).subscribe(FileCompleteConsumer.create(this));
    }

    void loadFile(final Message2 message) {
        store.observeAutoDownloadAllowed(message.getType())
                .subscribe(FileStatusConsumer.create(this, message));
    }

    /**
     * The attachment is set to type 1 before the event is published and the message is saved, so
     * subscribers and the repository get the already-updated message; a message with no attachment
     * skips that step.
     */
    final void finish(final Message2 message) {
        message.getFirstAttachment().ifPresent(DownloadRetryConsumer.instance());
        subject.onNext(MessageEvent.mediaCanceled(message));
        progressTracker.saveMessage(message);
    }

    boolean isReady(final MessageEvent event) {
        return event.isNewMessage() && hasValidFile(event.getMessage());
    }

    /**
     * False for a message with no attachment; only the first attachment is checked, so later
     * attachments never qualify a message.
     */
    private boolean hasValidFile(final Message2 message) {
        final Optional<MediaItem> attachment = message.getFirstAttachment();
        return attachment.isPresent() && attachment.get().isTypeTwo();
    }
}
