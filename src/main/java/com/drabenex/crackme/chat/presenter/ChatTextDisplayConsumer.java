/*
 * RxJava Consumer that shows each emitted string through ChatView.displayText.
 */
package com.drabenex.crackme.chat.presenter;

import com.drabenex.crackme.chat.view.ChatView;
import io.reactivex.functions.Consumer;

final class ChatTextDisplayConsumer implements Consumer {

    private final ChatView view;

    private ChatTextDisplayConsumer(ChatView view) {
        this.view = view;
    }

    public static Consumer create(ChatView view) {
        return new ChatTextDisplayConsumer(view);
    }

    @Override
    public void accept(Object value) {
        // The value must be a String. Any other type fails the cast before the view is touched.
        view.displayText((String) value);
    }
}
