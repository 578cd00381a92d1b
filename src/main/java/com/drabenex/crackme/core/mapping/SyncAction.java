package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class SyncAction implements io.b.e_2 {

    private final ProfileSynchronizer owner;
    private final String user;

    private SyncAction(ProfileSynchronizer owner, String user) {
        this.owner = owner;
        this.user = user;
    }

    public static io.b.e_2 of(ProfileSynchronizer owner, String user) {
        return new SyncAction(owner, user);
    }

    @Override
    public void a(io.b.c_2 emitter) throws Exception {
        owner.remoteApi.markDelivered(user);
        owner.localStore.deleteConversation(user);
        owner.syncRepository.markSynced(user);
        owner.resultSubject.a_(ConversationEvent.ofConversationId(user));
        emitter.af_();
    }
}
