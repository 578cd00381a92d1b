package com.drabenex.crackme.chat.presenter;

import com.c.a.a.d_2;
import com.drabenex.crackme.chat.view.ChatView;

/**
 * Shows each received String as text in the view. Other types throw ClassCastException.
 */
final class ViewStringConsumer implements d_2 {

    private final ChatView view;

    private ViewStringConsumer(ChatView view) {
        this.view = view;
    }

    public static d_2 create(ChatView view) {
        return new ViewStringConsumer(view);
    }

    @Override
    public void accept(Object t) {
        view.showText((String) t);
    }

}
