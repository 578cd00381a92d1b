/*
 * Passed by ChatMessage.fromDto to Optional.ifPresent; it casts the present value to MediaItem and
 * loads it as that message's attachment.
 */
package com.drabenex.crackme.chat.model;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.c.i.media.MediaItem;

final class MessageConsumer implements Consumer {

    private final ChatMessage message;

    private MessageConsumer(ChatMessage message) {
        this.message = message;
    }

    public static Consumer forMessage(ChatMessage message) {
        return new MessageConsumer(message);
    }

    @Override
    public void accept(Object o) {
        message.loadAttachment((MediaItem) o);
    }

}
