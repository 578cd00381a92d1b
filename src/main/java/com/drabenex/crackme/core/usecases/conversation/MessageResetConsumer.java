package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.c.i.media.MediaItem;
import com.drabenex.crackme.core.domain.message.Message;

final class MessageResetConsumer implements com.c.a.a.d_2 {

    private final ConversationCleaner cleaner;
    private final Message message;

    private MessageResetConsumer(ConversationCleaner cleaner, Message message) {
        this.cleaner = cleaner;
        this.message = message;
    }

    public static com.c.a.a.d_2 create(ConversationCleaner cleaner, Message message) {
        return new MessageResetConsumer(cleaner, message);
    }

    @Override
    public void accept(Object value) {
        // Title and type are reset before saveMessage so the save sees them. There is one save per
        // stale message.
        MediaItem item = ((MediaItem)value);
        item.setTitle("");
        item.setType(1);

        cleaner.repository.saveMessage(message);
    }
}
