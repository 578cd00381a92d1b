package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.MessageEvent;

public class UploadTracker {
    private io.b.o<MessageEvent> observable;

    public UploadTracker(io.b.o<MessageEvent> observable) {
        this.observable = observable;
    }

    /**
     * Only media update or terminal events that match the given id pass through.
     */
    public io.b.o<MessageEvent> observeMedia(String messageId) {
        return observable.a(UploadFilter.create(messageId));
    }
}
