/*
 * Builds an EntryChange from a message's badge extension, pairing the sender's local part with the
 * badge value.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.media2.EntryChange;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.BadgeExtensionElement;

import org.jivesoftware.smack.packet.Message;

public class BadgeMapper {

    public static EntryChange toBadge(Message message) {
        BadgeExtensionElement unread = (BadgeExtensionElement) message.getExtension("com:drabenex:badge");
        return new EntryChange(senderName(message), unread.getBadge());
    }

    private static String senderName(Message message) {
        String from = message.getFrom();
        // Keeps the text before the first '@'. If from contains none, the whole string is kept,
        // resource part included.
        return from.split("@")[0];
    }
}
