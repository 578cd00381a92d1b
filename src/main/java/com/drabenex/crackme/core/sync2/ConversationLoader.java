package com.drabenex.crackme.core.sync2;

import com.drabenex.crackme.core.chat.data.ConversationDataSource;
import com.drabenex.crackme.core.chatstate.ChatStateUpdate;
import com.drabenex.crackme.core.conversation.ConversationEvent;
import com.drabenex.crackme.core.util.ContactsService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns each typing notification into a composing or paused event of its conversation.
 */
public class ConversationLoader implements ContactsService {

    private final Observable<ChatStateUpdate> chatStates;
    private final PublishSubject<ConversationEvent> events;
    private final ConversationDataSource conversations;

    public ConversationLoader(Observable<ChatStateUpdate> chatStates, PublishSubject<ConversationEvent> events,
                              ConversationDataSource conversations) {
        this.chatStates = chatStates;
        this.events = events;
        this.conversations = conversations;
    }

    @Override
    public void start() {
        chatStates.observeOn(Schedulers.io())
                .subscribe(update -> conversations.findConversation(update.getFrom())
                        .subscribe(conversation -> events.onNext(update.isComposing()
                                ? ConversationEvent.chatStateComposing(conversation)
                                : ConversationEvent.chatStatePaused(conversation)), error -> { }),
                        error -> { });
    }
}
