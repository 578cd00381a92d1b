/*
 * Message-level step for audio. buildMessage hands it the new stanza, and it walks every
 * attachment of the bound Message2, adding one audio extension for each through
 * AudioExtensionConsumer.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;
import com.drabenex.crackme.core.message.Message2;

import org.jivesoftware.smack.packet.Message;

final class AudioSendConsumer implements Consumer {

    private final Message2 chatMessage;
    private final MessageFactory.AudioMessageBuilder builder;

    private AudioSendConsumer(MessageFactory.AudioMessageBuilder builder, Message2 chatMessage) {
        this.builder = builder;
        this.chatMessage = chatMessage;
    }

    public static Consumer create(MessageFactory.AudioMessageBuilder builder, Message2 chatMessage) {
        return new AudioSendConsumer(builder, chatMessage);
    }

    @Override
    public void accept(Object o) {
        // Extensions are added in attachment order; this step sets no body, so with no attachments
        // the stanza carries neither body nor extension.
        Stream.of(chatMessage.getAttachments())
                .forEach(AudioExtensionConsumer.create(builder, (Message) o));
    }
}
