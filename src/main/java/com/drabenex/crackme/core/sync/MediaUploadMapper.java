package com.drabenex.crackme.core.sync;

import com.drabenex.crackme.core.domain.message.Message;
import com.drabenex.crackme.core.message.MessageEvent;

final class MediaUploadMapper implements io.b.d.g_2<MessageEvent, Message> {

    private final MediaUploadTask owner;

    private MediaUploadMapper(final MediaUploadTask owner) {
        this.owner = owner;
    }

    public static io.b.d.g_2<MessageEvent, Message> of(final MediaUploadTask owner) {
        return new MediaUploadMapper(owner);
    }

    /**
     * Delegates to prepareMediaUrl, which changes the event's own message in place rather than
     * building a new one.
     */
    @Override
    public Message apply(final MessageEvent value) {
        return owner.prepareMediaUrl(value);
    }
}
