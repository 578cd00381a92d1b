/*
 * Filter for SessionUpdater.update. It lets a conversation page through only when the updater's
 * syncer reports that the page's range, given by its head timestamp and time, is not yet synced
 * for that conversation id.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationPage;

final class UnsyncedPredicate implements io.reactivex.functions.Predicate {

    private final SessionUpdater updater;

    private UnsyncedPredicate(SessionUpdater updater) {
        this.updater = updater;
    }

    public static io.reactivex.functions.Predicate of(SessionUpdater updater) {
        return new UnsyncedPredicate(updater);
    }

    @Override
    public boolean test(Object argument) throws Exception {
        ConversationPage conversation = (ConversationPage) argument;
        return !updater.userRepository.hasSyncedRange(
                conversation.getConversationId(),
                conversation.getHeadTimestamp(),
                conversation.getTime()
        );
    }
}
