package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationPage;

final class UnsyncedPredicate implements io.b.d.i_2 {

    private final SessionUpdater updater;

    private UnsyncedPredicate(SessionUpdater updater) {
        this.updater = updater;
    }

    public static io.b.d.i_2 of(SessionUpdater updater) {
        return new UnsyncedPredicate(updater);
    }

    @Override
    public boolean a(Object argument) throws Exception {
        ConversationPage conversation = (ConversationPage) argument;
        return !updater.userRepository.hasSyncedRange(
                conversation.getConversationId(),
                conversation.getHeadTimestamp(),
                conversation.getTime()
        );
    }
}
