package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;
import com.drabenex.crackme.core.message.MessageRepository;

public class ProfileSynchronizer {

    final ConversationDataSource localStore;
    final MessageRepository remoteApi;
    final ConversationSyncer syncRepository;
    final io.reactivex.subjects.PublishSubject<ConversationEvent> resultSubject;

    public ProfileSynchronizer(ConversationDataSource localStore,
                               MessageRepository remoteApi,
                               ConversationSyncer syncRepository,
                               io.reactivex.subjects.PublishSubject<ConversationEvent> resultSubject) {
        this.localStore = localStore;
        this.remoteApi = remoteApi;
        this.syncRepository = syncRepository;
        this.resultSubject = resultSubject;
    }

    public io.reactivex.Completable deleteConversation(String conversationId) {
        return io.reactivex.Completable.create(SyncAction.of(this, conversationId));
    }
}
