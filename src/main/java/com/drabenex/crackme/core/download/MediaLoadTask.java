/*
 * On each authenticated ConnectionEvent, loads the repository's recent messages and asks
 * AutoDownloadGate, one message at a time, whether each may be fetched automatically. With
 * concatMap, each connection's list query is subscribed only after the previous one completes, and
 * messages keep their list order. An allowed message goes to the ImageDownloader. A refused one
 * goes through finish, which marks its first attachment, publishes a mediaCanceled event on the
 * subject and saves the message.
 */
package com.drabenex.crackme.core.download;

import static io.reactivex.schedulers.Schedulers.io;

import com.drabenex.crackme.core.connection.event.ConnectionEvent;
import com.drabenex.crackme.core.media.ImageDownloader;
import com.drabenex.crackme.core.autodownload.AutoDownloadGate;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class MediaLoadTask implements ContactsService {

    /**
     * Package-visible for DownloadStatusConsumer.
     */
    final ImageDownloader downloader;
    private final AutoDownloadGate validator;
    private final PublishSubject<MessageEvent> subject;
    /**
     * Package-visible for LoadMapper, which reads the recent-message list through it.
     */
    final MessageRepository tracker;
    private final Observable<ConnectionEvent> source;

    public MediaLoadTask(final ImageDownloader downloader,
                         final AutoDownloadGate validator,
                         final PublishSubject<MessageEvent> subject,
                         final MessageRepository tracker,
                         final Observable<ConnectionEvent> source) {
        this.downloader = downloader;
        this.validator = validator;
        this.subject = subject;
        this.tracker = tracker;
        this.source = source;
    }

    @Override
    public void start() {
        source.subscribeOn(io()).filter(AvailablePredicate.instance())
                .concatMap(LoadMapper.create(this))
                .concatMap(ListToObservable.instance()).subscribe(LoadConsumer.create(this));
    }

    /**
     * Each message gets its own DownloadStatusConsumer so the gate's answer stays tied to it; the
     * subscription is not kept, so it cannot be cancelled from here.
     */
    final void fetchFile(final Message2 message) {
        validator.observeAutoDownloadAllowed(message.getType())
                .subscribe(DownloadStatusConsumer.create(this, message));
    }

    /**
     * The attachment is changed before the event is published and the message is saved, so both
     * carry type 1; a message with no attachment skips that step.
     */
    final void finish(final Message2 message) {
        message.getFirstAttachment().ifPresent(RetryConsumer.instance());
        subject.onNext(MessageEvent.mediaCanceled(message));
        tracker.saveMessage(message);
    }
}
