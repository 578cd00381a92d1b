/*
 * Callback for a stream of MessageMedia values: it casts each one and passes it to the presenter's
 * onChatEvent.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ChatEventConsumer implements Consumer {

    private final ChatPresenter presenter;

    private ChatEventConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ChatPresenter presenter) {
        return new ChatEventConsumer(presenter);
    }

    @Override
    public void accept(Object o) {
        presenter.onChatEvent((MessageMedia) o);
    }

}
