/*
 * RxJava consumer that casts each emitted value to Conversation and passes it to the presenter's
 * handleError, so it fits only streams that emit Conversation objects.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.conversations.model.Conversation;
import io.reactivex.functions.Consumer;

final class ChatErrorConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatErrorConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatErrorConsumer(presenter);
    }

    @Override
    public void accept(Object value) {
        presenter.handleError((Conversation) value);
    }

}
