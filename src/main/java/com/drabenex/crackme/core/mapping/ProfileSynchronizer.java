package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;
import com.drabenex.crackme.core.message.MessageRepository;

public class ProfileSynchronizer {

    final ConversationDataSource localStore;
    final MessageRepository remoteApi;
    final ConversationSyncer syncRepository;
    final io.b.j.a_2<ConversationEvent> resultSubject;

    public ProfileSynchronizer(ConversationDataSource localStore,
                               MessageRepository remoteApi,
                               ConversationSyncer syncRepository,
                               io.b.j.a_2<ConversationEvent> resultSubject) {
        this.localStore = localStore;
        this.remoteApi = remoteApi;
        this.syncRepository = syncRepository;
        this.resultSubject = resultSubject;
    }

    public io.b.b_2 sync(String userId) {
        return io.b.b_2.a(SyncAction.of(this, userId));
    }
}
