/*
 * Adapts a presenter call to RxJava's Consumer, so it can be subscribed to a source that emits
 * Conversation values.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;

final class ConversationErrorConsumer implements io.reactivex.functions.Consumer {

    private final ChatPresenter presenter;

    private ConversationErrorConsumer(final ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer of(final ChatPresenter presenter) {
        return new ConversationErrorConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        // The value is cast to Conversation; any other type throws ClassCastException before the
        // presenter is reached.
        ChatPresenter.access$13000(presenter, (Conversation) value);
    }
}
