/*
 * Message-level step for images. buildMessage hands it the new stanza, and it walks every
 * attachment of the bound Message2, adding one image extension for each through
 * ImageExtensionConsumer.
 */
package com.drabenex.crackme.core.infrastructure.xmpp.message;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.Stream;
import com.drabenex.crackme.core.message.Message2;

import org.jivesoftware.smack.packet.Message;

final class ImageSendConsumer implements Consumer {

    private final Message2 chatMessage;
    private final MessageFactory.ImageMessageBuilder builder;

    private ImageSendConsumer(MessageFactory.ImageMessageBuilder builder, Message2 chatMessage) {
        this.builder = builder;
        this.chatMessage = chatMessage;
    }

    public static Consumer create(MessageFactory.ImageMessageBuilder builder, Message2 chatMessage) {
        return new ImageSendConsumer(builder, chatMessage);
    }

    @Override
    public void accept(Object o) {
        // Extensions are added in attachment order; this step sets no body, so with no attachments
        // the stanza carries neither body nor extension.
        Stream.of(chatMessage.getAttachments())
                .forEach(ImageExtensionConsumer.create(builder, (Message) o));
    }
}
