/*
 * Adapts ChatSendPipeline.ErrorHandler to the presenter. The ChatMenu is fixed at creation, while
 * the throwable, media and extras come from each onError call.
 */
package com.drabenex.crackme.conversations.callbacks;

import android.os.Bundle;

import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.send.ChatSendPipeline;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ErrorHandlerBinding implements ChatSendPipeline.ErrorHandler {
    private final ConversationsPresenter owner;
    private final ChatMenu conversation;

    private ErrorHandlerBinding(ConversationsPresenter conversationsPresenter, ChatMenu chatMenu) {
        owner = conversationsPresenter;
        conversation = chatMenu;
    }

    public static ChatSendPipeline.ErrorHandler create(ConversationsPresenter conversationsPresenter, ChatMenu chatMenu) {
        return new ErrorHandlerBinding(conversationsPresenter, chatMenu);
    }

    @Override
    public void onError(Throwable throwable, MessageMedia media, Bundle extras) {
        // The captured menu goes first, followed by the three callback arguments in the order
        // received. None of them is checked or altered here.
        owner.onMessageError(conversation, throwable, media, extras);
    }
}
