/*
 * Stateless shared Annimon predicate that keeps only messages whose hasAttachments is true;
 * ConversationCleaner.deleteAll uses it so that CleanupConsumer sees only messages with
 * attachments.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.message.Message2;

final class SentMessageFilter implements com.annimon.stream.function.Predicate {

    private static final SentMessageFilter INSTANCE = new SentMessageFilter();

    private SentMessageFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return ((Message2)value).hasAttachments();
    }
}
