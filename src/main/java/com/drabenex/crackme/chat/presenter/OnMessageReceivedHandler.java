/*
 * Send action for ChatSendPipeline that keeps the ChatMenu it was built for. When run, it forwards
 * that menu, the source event and the extras to the presenter's onMessageReceived, linking the
 * action to one message.
 */
package com.drabenex.crackme.chat.presenter;

import android.os.Bundle;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.core.media3.MessageMedia;

final class OnMessageReceivedHandler implements ChatSendPipeline.SendAction {

    private final ChatPresenter presenter;
    private final ChatMenu message;

    private OnMessageReceivedHandler(ChatPresenter presenter, ChatMenu message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static ChatSendPipeline.SendAction create(ChatPresenter presenter, ChatMenu message) {
        return new OnMessageReceivedHandler(presenter, message);
    }

    @Override
    public void run(MessageMedia sourceEvent, Bundle extras) {
        presenter.onMessageReceived(message, sourceEvent, extras);
    }

}
