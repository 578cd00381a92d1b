/*
 * Error callback for ChatSendPipeline that keeps the ChatMenu it was built for. It forwards that
 * menu, the throwable, the source event and the extras to the presenter's onMessageError, so the
 * presenter can tell which message failed.
 */
package com.drabenex.crackme.chat.presenter;

import android.os.Bundle;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.core.media3.MessageMedia;

final class OnMessageErrorHandler implements ChatSendPipeline.ErrorHandler {

    private final ChatPresenter presenter;
    private final ChatMenu message;

    private OnMessageErrorHandler(ChatPresenter presenter, ChatMenu message) {
        this.presenter = presenter;
        this.message = message;
    }

    public static ChatSendPipeline.ErrorHandler create(ChatPresenter presenter, ChatMenu message) {
        return new OnMessageErrorHandler(presenter, message);
    }

    @Override
    public void onError(Throwable throwable, MessageMedia sourceEvent, Bundle extras) {
        presenter.onMessageError(message, throwable, sourceEvent, extras);
    }

}
