package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageNotifier;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.util.ContactsService;

public class MediaUploadTask implements ContactsService {

    final MessageNotifier uploader;
    final MessageRepository store;

    private final io.b.o<MessageEvent> source;

    public MediaUploadTask(final io.b.o<MessageEvent> source, final MessageNotifier uploader,
                           final MessageRepository store) {
        this.source = source;
        this.uploader = uploader;
        this.store = store;

    }

    /**
     * Only events reporting a completed media upload go on; each is saved, then handed to the
     * notifier.
     */
    @Override
    public void start() {
        source.a(ReadyPredicate.getInstance())
                .f(MediaUploadMapper.of(this))
                .c(MediaUploadCompleteConsumer.of(this));
    }

    /**
     * Hands the MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY extra to MediaUrlConsumer for this message and
     * returns that same message instance.
     */
    final Message prepareMediaUrl(final MessageEvent value) {
        final Message message = value.getMessage();
        value.getExtra("MEDIA_UPLOAD_COMPLETE_FINAL_URL_KEY").a(MediaUrlConsumer.of(message));
        return message;
    }
}
