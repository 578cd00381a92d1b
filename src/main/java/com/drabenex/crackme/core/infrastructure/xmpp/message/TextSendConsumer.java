package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.c.a.a.d_2;
import com.drabenex.crackme.core.domain.message.ChatMessage;

import org.jivesoftware.smack.packet.Message;

/**
 * Send step for text messages. It copies the chat message body onto the outgoing Message.
 */
final class TextSendConsumer implements d_2 {
    private final ChatMessage chatMessage;

    private TextSendConsumer(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public static d_2 create(ChatMessage chatMessage) {
        return new TextSendConsumer(chatMessage);
    }

    /**
     * The argument must be a Smack Message, otherwise the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        Message message = (Message) o;
        message.setBody(chatMessage.getBody());
    }
}
