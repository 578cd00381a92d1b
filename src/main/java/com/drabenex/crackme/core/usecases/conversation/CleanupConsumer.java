package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.domain.message.Message;

final class CleanupConsumer implements com.c.a.a.d_2 {

    private final ConversationCleaner cleaner;

    private CleanupConsumer(ConversationCleaner cleaner) {
        this.cleaner = cleaner;
    }

    public static com.c.a.a.d_2 create(ConversationCleaner cleaner) {
        return new CleanupConsumer(cleaner);
    }

    @Override
    public void accept(Object value) {
        Message message = (Message)value;
        // Only the first attachment is checked; later attachments of the same message are left as
        // they are.
        message.getFirstAttachment()
                .a(StaleMessageFilter.create(cleaner))
                .a(MessageResetConsumer.create(cleaner, message));

    }
}
