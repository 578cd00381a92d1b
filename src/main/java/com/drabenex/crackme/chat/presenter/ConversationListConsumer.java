/*
 * Binds a Conversation so that a List emitted later by an RxJava source is passed to the presenter
 * together with it.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

import java.util.List;

final class ConversationListConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;
    /**
     * Set once in the constructor; every emitted list is paired with this Conversation.
     */
    private final Conversation conversation;

    private ConversationListConsumer(final ChatPresenter presenter, final Conversation conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter, final Conversation conversation) {
        return new ConversationListConsumer(presenter, conversation);
    }

    @Override
    public void accept(final Object value) throws Exception {
        // The list arrives as a raw List and its element types are not checked here, so a wrong
        // element type fails only where the presenter reads it.
        ChatPresenter.access$9600(presenter, conversation, (List) value);
    }
}
