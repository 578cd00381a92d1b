/*
 * Adapts a fixed presenter and contact into a Stream-library Consumer. Each accepted element is
 * cast to Conversation and passed, together with the contact captured at creation, to the
 * presenter's startConversation.
 */
package com.drabenex.crackme.chat.presenter;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.conversations.model.Conversation;
import com.drabenex.crackme.core.contact.Contact;

final class ChatConversationConsumer implements Consumer {

    private final ChatPresenter presenter;
    private final Contact conversation;

    private ChatConversationConsumer(ChatPresenter presenter, Contact conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static Consumer create(ChatPresenter presenter, Contact conversation) {
        return new ChatConversationConsumer(presenter, conversation);
    }

    @Override
    public void accept(Object conversationToStart) {
        // The cast throws ClassCastException for any element that is not a Conversation. The
        // contact passed on comes from the field and not from the element.
        presenter.startConversation(conversation, (Conversation) conversationToStart);
    }
}
