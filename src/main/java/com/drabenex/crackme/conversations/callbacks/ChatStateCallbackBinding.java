/*
 * Turns a ConfirmationListener callback into a presenter call. The ChatMenu and MessageMedia are
 * captured at creation, and each onConfirmed call passes them, with the extras it receives, to
 * owner.sendMessage.
 */
package com.drabenex.crackme.conversations.callbacks;

import android.os.Bundle;

import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.options.ConfirmationListener;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ChatStateCallbackBinding implements ConfirmationListener {
    private final ConversationsPresenter owner;
    private final ChatMenu conversation;
    private final MessageMedia session;

    private ChatStateCallbackBinding(ConversationsPresenter conversationsPresenter, ChatMenu chatMenu, MessageMedia MessageMedia) {
        owner = conversationsPresenter;
        conversation = chatMenu;
        session = MessageMedia;
    }

    public static ConfirmationListener create(ConversationsPresenter conversationsPresenter, ChatMenu chatMenu, MessageMedia MessageMedia) {
        return new ChatStateCallbackBinding(conversationsPresenter, chatMenu, MessageMedia);
    }

    @Override
    public void onConfirmed(Bundle extras) {
        // The argument order is menu, media, extras. The Bundle is passed on as received, so a
        // null extras reaches sendMessage unchanged.
        owner.sendMessage(conversation, session, extras);
    }
}
