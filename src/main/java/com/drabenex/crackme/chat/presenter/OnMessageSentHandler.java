/*
 * Completion callback for ChatSendPipeline that keeps the ChatMenu it was built for. It forwards
 * that menu, the source event and the extras to the presenter's onMessageSent, so the presenter
 * learns which message finished.
 */
package com.drabenex.crackme.chat.presenter;

import android.os.Bundle;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.core.media3.MessageMedia;

final class OnMessageSentHandler implements ChatSendPipeline.CompletionHandler {

    private final ChatPresenter presenter;
    private final ChatMenu message;

    private OnMessageSentHandler(ChatPresenter presenter, ChatMenu message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static ChatSendPipeline.CompletionHandler create(ChatPresenter presenter, ChatMenu message) {
        return new OnMessageSentHandler(presenter, message);
    }

    @Override
    public void onComplete(MessageMedia sourceEvent, Bundle extras) {
        presenter.onMessageSent(message, sourceEvent, extras);
    }

}
