/*
 * Fills an outgoing Message with the text of the bound Message2. TextMessageBuilder passes it to
 * buildMessage, which calls accept once with the new stanza.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.drabenex.crackme.core.message.Message2;

import org.jivesoftware.smack.packet.Message;

final class TextSendConsumer implements Consumer {
    private final Message2 chatMessage;

    private TextSendConsumer(Message2 chatMessage) {
        this.chatMessage = chatMessage;
    }

    public static Consumer create(Message2 chatMessage) {
        return new TextSendConsumer(chatMessage);
    }

    @Override
    public void accept(Object o) {
        // Anything other than a Smack Message fails this cast.
        Message message = (Message) o;
        message.setBody(chatMessage.getBody());
    }
}
