/*
 * Handles a page that passed UnsyncedPredicate. It saves the page under a freshly generated key,
 * then asks the syncer to sync that page's range for the user, passing the same key to both calls.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.util.IdGenerator;

final class UpdateConsumer implements io.reactivex.functions.Consumer {

    private final SessionUpdater updater;
    private final String userId;

    private UpdateConsumer(SessionUpdater updater, String userId) {
        this.updater = updater;
        this.userId = userId;
    }

    public static io.reactivex.functions.Consumer of(SessionUpdater updater, String userId) {
        return new UpdateConsumer(updater, userId);
    }

    @Override
    public void accept(Object argument) throws Exception {
        ConversationPage conversation = (ConversationPage) argument;
        String id = IdGenerator.generate();
        // The save runs on the io scheduler and is not awaited, so syncRange below is called
        // without waiting for the write to finish.
        updater.storage.saveEventWithKey(conversation, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();

        updater.userRepository.syncRange(userId, conversation.getTime(), conversation.getHeadTimestamp(), id);
    }
}
