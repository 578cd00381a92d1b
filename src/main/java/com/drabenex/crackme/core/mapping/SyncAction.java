package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class SyncAction implements io.reactivex.CompletableOnSubscribe {

    private final ProfileSynchronizer owner;
    private final String user;

    private SyncAction(ProfileSynchronizer owner, String user) {
        this.owner = owner;
        this.user = user;
    }

    public static io.reactivex.CompletableOnSubscribe of(ProfileSynchronizer owner, String user) {
        return new SyncAction(owner, user);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        owner.remoteApi.deleteConversationMessages(user);
        owner.localStore.deleteConversation(user);
        owner.syncRepository.markSynced(user);
        owner.resultSubject.onNext(ConversationEvent.conversationRemoved(user));
        emitter.onComplete();
    }
}
