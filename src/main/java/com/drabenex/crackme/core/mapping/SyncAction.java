/*
 * Runs the work of ProfileSynchronizer.deleteConversation when its Completable is subscribed,
 * reaching the owner's package-visible fields.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;

final class SyncAction implements io.reactivex.CompletableOnSubscribe {

    private final ProfileSynchronizer owner;
    private final String conversationId;

    private SyncAction(ProfileSynchronizer owner, String conversationId) {
        this.owner = owner;
        this.conversationId = conversationId;
    }

    public static io.reactivex.CompletableOnSubscribe of(ProfileSynchronizer owner, String conversationId) {
        return new SyncAction(owner, conversationId);
    }

    @Override
    public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
        // Local messages go first, then the stored conversation, then the remote delete. Only then
        // is the removal event published, so listeners see it after the local data is gone. If a
        // step throws, create delivers the exception as an error and skips the later steps.
        owner.messages.deleteConversationMessages(conversationId);
        owner.conversations.deleteConversation(conversationId);
        owner.conversationSyncer.sendDeleteConversation(conversationId);
        owner.events.onNext(ConversationEvent.conversationRemoved(conversationId));
        emitter.onComplete();
    }
}
