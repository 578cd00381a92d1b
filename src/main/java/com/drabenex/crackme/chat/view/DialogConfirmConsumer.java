/*
 * Consumer bound to a Conversation. Each accepted AttachmentConfirmDialog is passed, together with
 * that conversation, to the static ChatFragment.onAttachmentConfirmed.
 */
package com.drabenex.crackme.chat.view;

import com.drabenex.crackme.ui.dialog.AttachmentConfirmDialog;

final class DialogConfirmConsumer implements com.annimon.stream.function.Consumer {

    /**
     * The captured Conversation is the only state held. No fragment is kept, so
     * onAttachmentConfirmed receives just the conversation and the dialog.
     */
    private final com.drabenex.crackme.conversations.model.Conversation listener;

    private DialogConfirmConsumer(final com.drabenex.crackme.conversations.model.Conversation listener) {
        this.listener = listener;
    }

    public static com.annimon.stream.function.Consumer create(final com.drabenex.crackme.conversations.model.Conversation listener) {
        return new DialogConfirmConsumer(listener);
    }

    @Override
    public void accept(final Object arg) {
        ChatFragment.onAttachmentConfirmed(listener, (AttachmentConfirmDialog) arg);
    }
}
