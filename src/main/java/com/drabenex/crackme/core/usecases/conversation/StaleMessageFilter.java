/*
 * Annimon predicate that defers to ConversationCleaner.isStale. CleanupConsumer filters each
 * message's first attachment with it, so only a stale item reaches MessageResetConsumer.
 */
package com.drabenex.crackme.core.usecases.conversation;

import com.drabenex.crackme.core.c.i.media.MediaItem;

final class StaleMessageFilter implements com.annimon.stream.function.Predicate {

    private final ConversationCleaner cleaner;

    private StaleMessageFilter(ConversationCleaner cleaner) {
        this.cleaner = cleaner;
    }

    public static com.annimon.stream.function.Predicate create(ConversationCleaner cleaner) {
        return new StaleMessageFilter(cleaner);
    }

    @Override
    public boolean test(Object value) {
        return cleaner.isStale((MediaItem)value);
    }
}
