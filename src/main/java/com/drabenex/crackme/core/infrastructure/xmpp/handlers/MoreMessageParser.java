/*
 * Builds a ConversationPage from a Message that carries the more extension, using a freshly
 * generated id, the sender's local part, and the extension's total, head, tail and time. Head and
 * tail must be decimal longs, and a message without the extension throws NullPointerException.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import org.jivesoftware.smack.packet.Message;

import com.drabenex.crackme.core.conversation.ConversationPage;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.MoreExtensionElement;
import com.drabenex.crackme.core.util.IdGenerator;

public class MoreMessageParser {

    public static ConversationPage parseMore(Message message) {
        MoreExtensionElement more = (MoreExtensionElement) message.getExtension("com:drabenex:more");
        return new ConversationPage(IdGenerator.generate(), senderId(message), more.getTotal(), parseTotal(more), parseCount(more), more.getTime());
    }

    private static long parseCount(MoreExtensionElement more) {
        return Long.parseLong(more.getTail());
    }

    private static long parseTotal(MoreExtensionElement more) {
        return Long.parseLong(more.getHead());
    }

    private static String senderId(Message message) {
        return message.getFrom().split("@")[0];
    }
}
