/*
 * Casts each received value to ChatMenu and passes it to the presenter's onMessageEvent; any other
 * type throws ClassCastException.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.options.ChatMenu;

final class MessageEventConsumer implements Consumer {

    private final ChatPresenter presenter;

    private MessageEventConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new MessageEventConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.onMessageEvent((ChatMenu) o);
    }

}
