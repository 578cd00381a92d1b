/*
 * RxJava Predicate that leaves the keep-or-drop decision for each message to
 * MessagesPresenter.filterMessages, after casting the message to Message2.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.core.message.Message2;
import io.reactivex.functions.Predicate;

final class ChatEventPredicate implements Predicate {

    private final MessagesPresenter presenter;

    private ChatEventPredicate(MessagesPresenter presenter) {
        this.presenter = presenter;
    }

    public static Predicate create(MessagesPresenter presenter) {
        return new ChatEventPredicate(presenter);
    }

    @Override
    public boolean test(Object message) throws Exception {
        // The declared Exception matches RxJava's Predicate signature, so anything thrown here
        // reaches the stream as an error signal.
        return presenter.filterMessages((Message2) message);
    }
}
