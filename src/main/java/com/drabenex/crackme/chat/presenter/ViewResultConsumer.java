/*
 * Casts each received value to ConversationMenu and passes it to the view's showMenu, sending the
 * result straight to the view without going through the presenter.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.chat.view.ChatView;
import com.drabenex.crackme.menu.ConversationMenu;

final class ViewResultConsumer implements Consumer {

    private final ChatView view;

    private ViewResultConsumer(ChatView view) {
        this.view = view;
    }

    public static Consumer create(ChatView view) {
        return new ViewResultConsumer(view);
    }

    @Override
    public void accept(Object o) {
        view.showMenu((ConversationMenu) o);
    }

}
