/*
 * RxJava Consumer that adds each emitted value, cast to ChatMessage, to the presenter through
 * addPreviewMessage.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.model.ChatMessage;
import io.reactivex.functions.Consumer;

final class ChatMessageConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatMessageConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatMessageConsumer(presenter);
    }

    @Override
    public void accept(Object value) {
        // A value that is not a ChatMessage throws ClassCastException before the presenter is
        // called.
        presenter.addPreviewMessage((ChatMessage) value);
    }
}
