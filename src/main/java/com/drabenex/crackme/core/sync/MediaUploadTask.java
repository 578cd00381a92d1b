/*
 * Watches message events, keeps the ones whose media upload is complete, copies the final media
 * URL from the event's extras onto the message's first attachment, then saves and notifies. Each
 * event runs in its own Maybe, so a failure while preparing, saving or notifying drops only that
 * event and the stream keeps running. The helper mapper and consumer classes reach back into this
 * task's package-visible fields and prepareMediaUrl.
 */
package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

public class MediaUploadTask implements ContactsService {

    /**
     * Package-visible so MediaUploadCompleteConsumer can notify through it.
     */
    final MessageNotifier uploader;
    /**
     * Package-visible so MediaUploadCompleteConsumer can persist through it.
     */
    final MessageRepository store;

    private final io.reactivex.Observable<MessageEvent> source;

    public MediaUploadTask(final io.reactivex.Observable<MessageEvent> source, final MessageNotifier uploader,
                           final MessageRepository store) {
        this.source = source;
        this.uploader = uploader;
        this.store = store;

    }

    @Override
    public void start() {
        // onErrorComplete turns an error into an empty completion inside the inner Maybe, so
        // flatMapMaybe skips that event instead of ending the outer subscription.
        source.filter(ReadyPredicate.getInstance())
                .flatMapMaybe(event -> io.reactivex.Maybe.just(event)
                        .map(MediaUploadMapper.of(this))
                        .doOnSuccess(MediaUploadCompleteConsumer.of(this))
                        .onErrorComplete())
                .subscribe();
    }

    /**
     * Mutates and returns the event's message. The title is set only when the
     * "MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY" extra is present; otherwise the message passes through
     * unchanged.
     */
    final Message2 prepareMediaUrl(final MessageEvent value) {
        final Message2 message = value.getMessage();
        value.getExtra("MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY").ifPresent(MediaUrlConsumer.of(message));
        return message;
    }
}
