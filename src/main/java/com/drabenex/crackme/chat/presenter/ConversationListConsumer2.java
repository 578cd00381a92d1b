/*
 * RxJava Consumer that hands each emitted List to ChatPresenter.setConversations.
 */
package com.drabenex.crackme.chat.presenter;

import io.reactivex.functions.Consumer;
import java.util.List;

final class ConversationListConsumer2 implements Consumer {

    private final ChatPresenter presenter;

    private ConversationListConsumer2(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ConversationListConsumer2(presenter);
    }

    @Override
    public void accept(Object value) {
        // The raw List cast checks only that the value is a List. The types of its elements are
        // not checked here.
        presenter.setConversations((List) value);
    }
}
