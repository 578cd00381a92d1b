/*
 * The result selector for the flatMap in MessageCopier.multiMessageText: each ChatMessage is
 * paired with the Contact its lookup emitted, and the contact's display name becomes the sender
 * that formatMessage prints.
 */
package com.drabenex.crackme.chat.send;

import com.drabenex.crackme.chat.model.ChatMessage;
import com.drabenex.crackme.core.contact.Contact;

import io.reactivex.functions.BiFunction;

final class FormatMessageCombiner implements BiFunction {

    private final MessageCopier copier;

    private FormatMessageCombiner(MessageCopier copier) {
        this.copier = copier;
    }

    public static BiFunction create(MessageCopier copier) {
        return new FormatMessageCombiner(copier);
    }

    @Override
    public Object apply(Object message, Object contact) throws Exception {
        return copier.formatMessage((ChatMessage) message, ((Contact) contact).getDisplayName());
    }
}
