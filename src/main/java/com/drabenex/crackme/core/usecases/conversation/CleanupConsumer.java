/*
 * Per-message step of ConversationCleaner.deleteAll: it checks only the first attachment and, when
 * isStale holds, hands that attachment and its message to MessageResetConsumer.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;

final class CleanupConsumer implements com.annimon.stream.function.Consumer {

    private final ConversationCleaner cleaner;

    private CleanupConsumer(ConversationCleaner cleaner) {
        this.cleaner = cleaner;
    }

    public static com.annimon.stream.function.Consumer create(ConversationCleaner cleaner) {
        return new CleanupConsumer(cleaner);
    }

    @Override
    public void accept(Object value) {
        Message2 message = (Message2)value;
        // If there is no first attachment, or it is not stale, nothing is changed or saved.
        message.getFirstAttachment()
                .filter(StaleMessageFilter.create(cleaner))
                .ifPresent(MessageResetConsumer.create(cleaner, message));

    }
}
