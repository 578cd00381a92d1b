/*
 * Reads a typing state from an incoming message. The chat-state extension's element name picks the
 * ChatState constant, and the custom sender extension gives the sender id. The bare local part of
 * the from address gives the receiver id.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.handlers;

import com.drabenex.crackme.core.chatstate.ChatStateUpdate;
import com.drabenex.crackme.core.infrastructure.xmpp.extension.SenderExtensionElement;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.ChatState;

public class ChatStateParser {

    ChatStateUpdate toChatState(Message message) {
        ExtensionElement chatState = message.getExtension("http://jabber.org/protocol/chatstates");
        SenderExtensionElement senderExtension = (SenderExtensionElement) message.getExtension("com:drabenex:sender");
        String receiverId = bareSender(message);
        // valueOf needs the element name to match a ChatState constant exactly; any other name
        // throws IllegalArgumentException.
        ChatState state = ChatState.valueOf(chatState.getElementName());
        String senderId = senderExtension.getSender();
        return new ChatStateUpdate(receiverId, senderId, state);
    }

    private String bareSender(Message message) {
        String sender = message.getFrom();
        String[] senderParts = sender.split("/");
        // Drops the resource after '/' and then everything from '@' on, so 'u1@h/r' becomes 'u1@h'
        // and then 'u1'.
        return senderParts[0].split("@")[0];
    }
}
