/*
 * Keeps one MessageMedia event from creation time, then pairs it with each ConversationMenu value
 * it receives when calling onChatEventWithResult, so the result stays tied to the event that
 * caused it.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.menu.ConversationMenu;

final class ChatEventWithResultConsumer implements Consumer {

    private final ChatPresenter presenter;
    private final MessageMedia event;

    private ChatEventWithResultConsumer(ChatPresenter presenter, MessageMedia event) {
        this.presenter = presenter;
        this.event = event;
    }

    public static Consumer create(ChatPresenter presenter, MessageMedia event) {
        return new ChatEventWithResultConsumer(presenter, event);
    }

    @Override
    public void accept(Object t) {
        presenter.onChatEventWithResult(event, (ConversationMenu) t);
    }

}
