/*
 * Last step of ConversationCleaner.deleteAll for a stale first attachment: it blanks the
 * attachment's title, sets its type to 1 and saves the owning message.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.message.Message2;

final class MessageResetConsumer implements com.annimon.stream.function.Consumer {

    private final ConversationCleaner cleaner;
    private final Message2 message;

    private MessageResetConsumer(ConversationCleaner cleaner, Message2 message) {
        this.cleaner = cleaner;
        this.message = message;
    }

    public static com.annimon.stream.function.Consumer create(ConversationCleaner cleaner, Message2 message) {
        return new MessageResetConsumer(cleaner, message);
    }

    @Override
    public void accept(Object value) {
        MediaItem item = ((MediaItem)value);
        item.setTitle("");
        item.setType(1);

        // The whole Message2 is saved, not the item; it is the message whose first attachment
        // CleanupConsumer passed in.
        cleaner.repository.saveMessage(message);
    }
}
