/*
 * Binds a presenter and a MessageMedia fixed at creation into an annimon-stream Consumer of
 * Contact. Each accepted contact is passed, after that media, to owner.onSendResponse.
 */
package com.drabenex.crackme.conversations.callbacks;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.crackme.core.media3.MessageMedia;

final class ResponseConsumerBinding implements com.annimon.stream.function.Consumer<Contact> {
    private final ConversationsPresenter owner;
    private final MessageMedia conversation;

    private ResponseConsumerBinding(ConversationsPresenter conversationsPresenter, MessageMedia MessageMedia) {
        owner = conversationsPresenter;
        conversation = MessageMedia;
    }

    /**
     * Returns a fresh binding on every call, so each MessageMedia gets its own consumer.
     */
    public static com.annimon.stream.function.Consumer<Contact> create(ConversationsPresenter conversationsPresenter, MessageMedia MessageMedia) {
        return new ResponseConsumerBinding(conversationsPresenter, MessageMedia);
    }

    @Override
    public void accept(Contact contact) {
        owner.onSendResponse(conversation, contact);
    }
}
