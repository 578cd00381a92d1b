/*
 * Deletes a conversation from every place it is kept and announces the removal. deleteConversation
 * returns a lazy Completable whose work SyncAction performs on each subscription: it removes the
 * messages, removes the stored conversation, sends the delete through the syncer and publishes a
 * conversation-removed event. Nothing runs until the Completable is subscribed. The fields are
 * package-visible so that SyncAction can reach them.
 */
package com.drabenex.crackme.core.mapping;

import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.chat.sync.ConversationSyncer;
import com.drabenex.crackme.core.message.MessageRepository;

public class ProfileSynchronizer {

    final ConversationDataSource conversations;
    final MessageRepository messages;
    final ConversationSyncer conversationSyncer;
    final io.reactivex.subjects.PublishSubject<ConversationEvent> events;

    public ProfileSynchronizer(ConversationDataSource conversations,
                               MessageRepository messages,
                               ConversationSyncer conversationSyncer,
                               io.reactivex.subjects.PublishSubject<ConversationEvent> events) {
        this.conversations = conversations;
        this.messages = messages;
        this.conversationSyncer = conversationSyncer;
        this.events = events;
    }

    public io.reactivex.Completable deleteConversation(String conversationId) {
        return io.reactivex.Completable.create(SyncAction.of(this, conversationId));
    }
}
