package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.util.IdGenerator;

final class UpdateConsumer implements io.b.d.f_2 {

    private final SessionUpdater updater;
    private final String userId;

    private UpdateConsumer(SessionUpdater updater, String userId) {
        this.updater = updater;
        this.userId = userId;
    }

    public static io.b.d.f_2 of(SessionUpdater updater, String userId) {
        return new UpdateConsumer(updater, userId);
    }

    @Override
    public void a(Object argument) throws Exception {
        ConversationPage conversation = (ConversationPage) argument;
        String id = IdGenerator.newId();
        updater.storage.saveEventWithKey(conversation, id)
                .b(io.b.i.a_2.b())
                .a(io.b.i.a_2.b())
                .b();

        updater.userRepository.syncRange(userId, conversation.getTime(), conversation.getHeadTimestamp(), id);
    }
}
