package com.drabenex.crackme.chat.send;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.contact.Contact;

import io.b.d.b_2;

/**
 * Pairs each message with its sender's contact and formats it using the contact's display name.
 */
final class FormatMessageCombiner implements b_2 {

    private final MessageCopier copier;

    private FormatMessageCombiner(MessageCopier copier) {
        this.copier = copier;
    }

    public static b_2 create(MessageCopier copier) {
        return new FormatMessageCombiner(copier);
    }

    @Override
    public Object a(Object message, Object contact) throws Exception {
        return copier.formatMessage((ChatMessage) message, ((Contact) contact).getDisplayName());
    }
}
