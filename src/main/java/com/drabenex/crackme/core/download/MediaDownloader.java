package com.drabenex.crackme.core.download;

import static io.b.i.a_2.b;

import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;
import com.drabenex.crackme.core.util.ContactsService;

import io.b.o;

/**
 * Registers each completed media download with the file store via the event's final URL.
 */
public class MediaDownloader implements ContactsService {

    private final o<MessageEvent> mediaStream;
    /**
     * Package-private so MediaCompleteConsumer can reach it.
     */
    final MediaFiles fileStore;

    public MediaDownloader(final o<MessageEvent> mediaStream, final MediaFiles fileStore) {
        this.mediaStream = mediaStream;
        this.fileStore = fileStore;
    }

    @Override
    public void start() {
        mediaStream.b(b()).a(CompletedPredicate.instance())
                .c(MediaCompleteConsumer.create(this));
    }
}
