/*
 * Success callback for ChatSendPipeline that keeps the ChatMenu it was built for. It forwards that
 * menu, the source event and the extras to the presenter's onMessageRead, so the presenter knows
 * which message the success refers to.
 */
package com.drabenex.crackme.chat.presenter;

import android.os.Bundle;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.core.media3.MessageMedia;

final class OnMessageReadHandler implements ChatSendPipeline.SuccessHandler {

    private final ChatPresenter presenter;
    private final ChatMenu message;

    private OnMessageReadHandler(ChatPresenter presenter, ChatMenu message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static ChatSendPipeline.SuccessHandler create(ChatPresenter presenter, ChatMenu message) {
        return new OnMessageReadHandler(presenter, message);
    }

    @Override
    public void onSuccess(MessageMedia sourceEvent, Bundle extras) {
        presenter.onMessageRead(message, sourceEvent, extras);
    }

}
