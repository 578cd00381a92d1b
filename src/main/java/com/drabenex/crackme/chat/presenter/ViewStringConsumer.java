/*
 * Casts each received value to String and shows it through the view's showText; any other type
 * throws ClassCastException.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.view.ChatView;

final class ViewStringConsumer implements Consumer {

    private final ChatView view;

    private ViewStringConsumer(ChatView view) {
        this.view = view;
    }

    public static Consumer create(ChatView view) {
        return new ViewStringConsumer(view);
    }

    @Override
    public void accept(Object t) {
        view.showText((String) t);
    }

}
