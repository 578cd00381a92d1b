package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.ui.state.DeleteActionState;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Applies deletions made elsewhere (server events): a deleted conversation goes with its
 * messages, a deleted message goes alone.
 */
public class ConversationEventHandler implements ContactsService {

    private final PublishSubject<DeleteActionState> deletions;
    private final PublishSubject<ConversationEvent> events;
    private final ConversationDataSource conversations;
    private final MessageRepository messages;

    public ConversationEventHandler(PublishSubject<DeleteActionState> deletions, PublishSubject<ConversationEvent> events,
                                    ConversationDataSource conversations, MessageRepository messages) {
        this.deletions = deletions;
        this.events = events;
        this.conversations = conversations;
        this.messages = messages;
    }

    @Override
    public void start() {
        deletions.observeOn(Schedulers.io()).subscribe(this::apply, error -> { });
    }

    void apply(DeleteActionState state) {
        String conversationId = state.getExtra("event_conversation_id");
        if (state.isDeleteConversation()) {
            messages.deleteConversationMessages(conversationId);
            conversations.deleteConversation(conversationId);
            events.onNext(ConversationEvent.conversationRemoved(conversationId));
        } else if (state.isDeleteMessage()) {
            // sync3's EventSyncHandler removes the message row and tells the open chat; a second
            // delete here could go first, and the chat would not hear of it.
            conversations.findConversation(conversationId)
                    .subscribe(conversation -> events.onNext(ConversationEvent.lastMessageUpdate(conversation)), error -> { });
        }
    }
}
