package com.drabenex.crackme.chat.model;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.c.i.media.MediaItem;

/**
 * Loads each received MediaItem into the wrapped message. A later item replaces an earlier one.
 */
final class MessageConsumer implements d_2 {

    private final ChatMessage message;

    private MessageConsumer(ChatMessage message) {
        this.message = message;
    }

    public static d_2 forMessage(ChatMessage message) {
        return new MessageConsumer(message);
    }

    @Override
    public void accept(Object o) {
        message.loadAttachment((MediaItem) o);
    }

}
